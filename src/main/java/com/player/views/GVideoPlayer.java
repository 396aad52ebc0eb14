package com.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceView;

import b.b.d_2;
import tv.danmaku.ijk.media.player.AndroidMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;

/** A video surface that opens, prepares and starts an address. Times are milliseconds. */
public class GVideoPlayer extends SurfaceView {
    /** The player of the address last opened; null until one opens. */
    public IMediaPlayer mediaPlayer;
    protected IMediaPlayer.OnCompletionListener completionListener;
    private int bufferPercentage;

    public GVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Releases the player that plays and opens the address; it starts once it is prepared. */
    public void setVideoPath(String path) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        bufferPercentage = 0;
        mediaPlayer = new AndroidMediaPlayer();
        d_2.bindPlayerSurface(mediaPlayer, getHolder());
        mediaPlayer.setOnPreparedListener(IMediaPlayer::start);
        mediaPlayer.setOnBufferingUpdateListener((player, percent) -> bufferPercentage = percent);
        if (completionListener != null) {
            mediaPlayer.setOnCompletionListener(completionListener);
        }
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.w("GVideoPlayer", "cannot open " + path, e);
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    public long getDuration() {
        return mediaPlayer == null ? 0 : Math.max(0, mediaPlayer.getDuration());
    }

    public long getCurrentPosition() {
        return mediaPlayer == null ? 0 : Math.max(0, mediaPlayer.getCurrentPosition());
    }

    public int getBufferPercentage() {
        return bufferPercentage;
    }
}
