// Stand-in for the indicatorseekbar library (not served as a jar here); see README.md.
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the seek bar of the indicatorseekbar library. Min, max and progress are longs, so epoch seconds keep their precision; progress stays within
 * min and max.
 */
public class IndicatorSeekBar extends View {
    private long min, max, progress;
    private OnSeekChangeListener listener;
    private final Paint paint = new Paint();

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(12);
    }

    public long getMin() {
        return min;
    }

    public long getMax() {
        return max;
    }

    public void setMin(long min) {
        this.min = min;
        invalidate();
    }

    public void setMax(long max) {
        this.max = max;
        invalidate();
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = max >= min ? Math.max(min, Math.min(max, progress)) : progress;
        if (listener != null) {
            listener.onSeeking(this, this.progress);
        }
        invalidate();
    }

    /** Sets the progress; the secondary (buffered) progress is not drawn by this stand-in. */
    public void a(long progress, long secondary) {
        setProgress(progress);
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float span = Math.max(1, max - min);
        paint.setColor(0xFF555555);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(0xFFFFC107);
        canvas.drawRect(0, 0, getWidth() * ((progress - min) / span), getHeight(), paint);
    }
}
