/*
 * Finds a category row's label and sizes its text and height from Dimens when the holder is
 * created.
 */
package app.player.controls;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import b.l.c.s$z;

import com.yunying.zb.R;

public class TextHolder extends s$z {
    public TextView label;

    public TextHolder(View view) {
        super(view);
        this.label = view.findViewById(R.id.id013b);
        this.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize);
        // Unlike DateHolder, the height is set on the label's layout params, not on the row view,
        // so the row's own height comes from the layout.
        ViewGroup.LayoutParams layoutParams = this.label.getLayoutParams();
        layoutParams.height = Dimens.itemHeight;
        this.label.setLayoutParams(layoutParams);
    }
}
