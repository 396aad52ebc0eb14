// Stand-in for the indicatorseekbar library (not served as a jar here); see README.md.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for the seek bar library's layout that keeps the indicator shown: a plain FrameLayout. */
public class IndicatorStayLayout extends FrameLayout {
    public IndicatorStayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
