/*
 * Finds a date row's label, sets its text to Dimens.textSize pixels and sets the row height to
 * Dimens.itemHeight.
 */
package app.player.controls;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import b.l.c.s$z;

import com.yunying.zb.R;

public class DateHolder extends s$z {
    public TextView label;

    public DateHolder(DateAdapter dateAdapter, View view) {
        super(view);
        this.label = view.findViewById(R.id.id015c);
        this.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize);
        // The height goes on the row view itself, using the params it got from being inflated
        // against its parent.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = Dimens.itemHeight;
        view.setLayoutParams(layoutParams);
    }
}
