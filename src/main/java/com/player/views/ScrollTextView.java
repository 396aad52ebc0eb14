package com.player.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/** A one-line TextView whose marquee runs whenever its row sets it to scroll (the row has focus). */
public class ScrollTextView extends TextView {
    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() {
        return getEllipsize() == TextUtils.TruncateAt.MARQUEE;
    }
}
