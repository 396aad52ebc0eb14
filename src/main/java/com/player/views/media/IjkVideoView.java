package com.player.views.media;

import android.content.Context;
import android.util.AttributeSet;

import com.player.views.GVideoPlayer;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/** The video view that the controls drive, with start, seek and a screen scale. */
public class IjkVideoView extends GVideoPlayer {
    /** Set when the decoder setting changed, so the next open takes it. */
    public boolean decoderChanged;
    private int screenScale;

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    public void seekTo(int msec) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(msec);
        }
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        completionListener = listener;
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(listener);
        }
    }

    /** 0 fills the screen, 1 fits a 16:9 picture, 2 a 4:3 picture, 3 shows the picture at half size. */
    public void setScreenScale(int scale) {
        screenScale = scale;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (screenScale == 1 || screenScale == 2) {
            float aspect = screenScale == 1 ? 16f / 9f : 4f / 3f;
            if (width > height * aspect) {
                width = (int) (height * aspect);
            } else {
                height = (int) (width / aspect);
            }
        } else if (screenScale == 3) {
            width /= 2;
            height /= 2;
        }
        setMeasuredDimension(width, height);
    }
}
