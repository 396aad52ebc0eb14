// Stand-in for the lottie library (not served as a jar here); see README.md.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Stand-in for the animation view of the lottie library: a plain ImageView with no animation renderer. */
public class LottieAnimationView extends ImageView {
    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
