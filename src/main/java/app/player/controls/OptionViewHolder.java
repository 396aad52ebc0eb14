/*
 * Holds the one text view of a group row, sets its text size to Dimens.textSize in raw pixels, and
 * sizes the row from Dimens.
 */
package app.player.controls;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import b.l.c.s$z;

import com.yunying.zb.R;

public class OptionViewHolder extends s$z {
    public TextView textView;

    public OptionViewHolder(View view) {
        super(view);
        this.textView = view.findViewById(R.id.id014e);
        // The row height is set to optionItemHeight.
        this.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize);
        // The root needs layout params from being inflated with a parent, or getLayoutParams
        // returns null.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = Dimens.optionItemHeight;
        view.setLayoutParams(params);
    }
}
