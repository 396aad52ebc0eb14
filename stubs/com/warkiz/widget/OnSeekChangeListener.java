// Stand-in for the indicatorseekbar library (not served as a jar here); see README.md.
package com.warkiz.widget;

/** Stand-in for the seek bar library's listener: told when the user moves the bar. */
public interface OnSeekChangeListener {
    void onSeeking(IndicatorSeekBar seekBar, long progress);
}
