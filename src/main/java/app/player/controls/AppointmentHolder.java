/*
 * Finds an appointment row's title, subtitle and badge views, sizes their text from
 * Dimens.textSize and fixes the row height once, when the holder is created.
 */
package app.player.controls;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import b.l.c.s$z;

import com.player.views.ScrollTextView;
import com.yunying.zb.R;

/**
 * Text sizes are in pixels as fractions of Dimens.textSize; e.g. 30 gives title 21,
 * subtitle 24 and badge 18.
 */
public class AppointmentHolder extends s$z {
    public TextView badge;
    public ScrollTextView subtitle;
    public TextView title;

    public AppointmentHolder(View view) {
        super(view);
        this.title = view.findViewById(R.id.id0146);
        this.subtitle = view.findViewById(R.id.id0145);
        this.badge = view.findViewById(R.id.id014a);
        // Integer division truncates, so a textSize of 31 gives 217/10 = 21, 248/10 = 24 and 93/5
        // = 18.
        this.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize * 7 / 10);
        this.subtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize * 8 / 10);
        this.badge.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize * 3 / 5);
        // The row keeps the layout params it got from being inflated against its parent; only the
        // height is replaced, with Dimens.appointmentHeight.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = Dimens.appointmentHeight;
        view.setLayoutParams(layoutParams);
    }
}
