/*
 * Drives an on-screen control bar for two video views, a GVideoPlayer and an IjkVideoView, using
 * whichever one is shown. The constructor inflates the bar and installs a key listener: left and
 * right move the seek bar in growing steps while held and apply the seek on key release, center
 * toggles playback, and up and down shift a time-shift window by one day. In time-shift mode a
 * seek rebuilds the stream address from CategoryList fields in loadSegment and reloads the view,
 * while otherwise the view seeks directly. One Handler runs two tasks, a 10-second auto-hide and a
 * once-a-second progress refresh, both created lazily and cancelled or re-posted by the key, click
 * and playback paths.
 */
package app.player.controls;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.common.text.util.TextBuilder;
import app.player.data.CategoryList;
import app.remote.TimeFormat;
import app.widget.seek.SeekChangeListener;

import com.player.views.GVideoPlayer;
import com.player.views.media.IjkVideoView;
import com.px.R;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.IndicatorStayLayout;

import java.text.SimpleDateFormat;

/**
 * Most state lives in public fields, and the time-shift position and window live in static
 * CategoryList fields shared with other code.
 */
public class PlayerControls {
    public Context context;
    public GVideoPlayer player;
    public IjkVideoView videoView;
    public View controlsView;
    public TextView startTimeText;
    public TextView rangeText;
    public LinearLayout controlBar;
    public TextView timeText;
    public ImageView playButton;
    public IndicatorSeekBar seekBar;
    public IndicatorStayLayout indicatorLayout;
    /**
     * Created on the constructing thread's Looper, so the constructor must run on a thread that
     * has one, normally the main thread.
     */
    public Handler handler = new Handler();

    /**
     * Both tasks stay null until scheduleHide or startProgressUpdates first creates them.
     */
    public Runnable hideTask;
    public Runnable progressUpdater;
    public Listener listener;
    /**
     * Time-shift position saved on pause and written back to CategoryList.currentTime on resume.
     */
    public long savedPosition;
    public boolean keyDown = false;
    /**
     * Seek step in seconds, reset to 30 on every key release and grown while a direction key is
     * held.
     */
    public long seekStep = 30L;
    public View contentView;
    public PopupWindow popup;


    public interface Listener{
        void onSourceChanged();
    }

    /**
     * Sets up the views, sizes and listeners only; progress updates begin only once
     * startProgressUpdates is called.
     */
    public PlayerControls(Context ctx, GVideoPlayer player, IjkVideoView videoView) {
        this.context = ctx;
        this.player = player;
        this.videoView = videoView;
        // Initialize control views
        LayoutInflater inflater = LayoutInflater.from(ctx);
        this.contentView = inflater.inflate(R.string.abc_prepend_shortcut_label,null);
        this.controlsView = inflater.inflate(com.yunying.zb.R.layout.layout0032, null);
        this.startTimeText = controlsView.findViewById(com.yunying.zb.R.id.id0149);
        this.rangeText = controlsView.findViewById(com.yunying.zb.R.id.id014c);
        this.timeText = controlsView.findViewById(com.yunying.zb.R.id.id0174);
        this.indicatorLayout = controlsView.findViewById(com.yunying.zb.R.id.id009f);
        this.seekBar = controlsView.findViewById(com.yunying.zb.R.id.id0107);
        this.playButton = controlsView.findViewById(com.yunying.zb.R.id.id00a8);
        this.controlBar = controlsView.findViewById(com.yunying.zb.R.id.id00c2);


        // Sizes are given in raw pixels, so Dimens.textSize must already be in pixels.
        rangeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize);
        startTimeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize);
        timeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize);

        // Click play/pause
        ViewGroup.LayoutParams playButtonParams = playButton.getLayoutParams();
        // Square button one sixth of the screen height, for example 180 by 180 px on a 1080 px
        // tall screen.
        playButtonParams.width = Dimens.screenSize.y / 6;
        playButtonParams.height = Dimens.screenSize.y / 6;
        playButton.setLayoutParams(playButtonParams);
        playButton.setOnClickListener(v -> {
            togglePlayback();
        });

        // Tapping the bar while either view plays hides the popup and stops the refresh loop; when
        // paused it does nothing, so the paused controls stay up.
        controlBar.setOnClickListener(v -> {
            if (this.player.isPlaying() || videoView.isPlaying()) {
                popup.dismiss();
                handler.removeCallbacks(progressUpdater);
            }
        });

        // Left and right only move the seek bar while held; the actual seek or reload happens on
        // ACTION_UP.
        controlsView.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                keyDown = true;
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    handler.removeCallbacks(progressUpdater);
                    // Each press restarts the 10-second hide timer, so the controls stay up while
                    // keys repeat.
                    scheduleHide();
                    if (CategoryList.timeShift) {
                        // In time-shift mode the shared current time moves with the bar, so the
                        // refresh task and togglePlayback see the new position.
                        CategoryList.currentTime = seekBar.getProgress() - seekStep;
                        seekBar.setProgress(seekBar.getProgress() - seekStep);
                        if (CategoryList.dateText.isEmpty()) {
                            if (keyDown && seekStep < 600L) {
                                // Integer growth by 10/8 each repeat: 30, 37, 46, 57, 71, 88, 110
                                // and on up to 647 seconds, the first value not below 600, where
                                // growth stops.
                                seekStep = seekStep * 10L / 8L;
                            }
                        } else {
                            // With a date range set, growth stops at 71, the first value not below
                            // 61.
                            if (keyDown && seekStep < 61L) {
                                seekStep = seekStep * 10L / 8L;
                            }
                        }
                    } else {
                        seekBar.setProgress(seekBar.getProgress() - seekStep);
                        // Outside time-shift the step also stops at 71 seconds, the first value in
                        // 30, 37, 46, 57, 71 that is not below 60.
                        if (keyDown && seekStep < 60L) seekStep = seekStep * 10L / 8L;
                    }
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    handler.removeCallbacks(progressUpdater);
                    scheduleHide();
                    if (CategoryList.timeShift) {
                        // Forward moves in time-shift are allowed only while the bar is more than
                        // 30 seconds behind the wall clock in epoch seconds; otherwise the press
                        // changes nothing except the timers.
                        if (seekBar.getProgress() + 30L < System.currentTimeMillis() / 1000) {
                            CategoryList.currentTime = seekBar.getProgress() + seekStep;
                            seekBar.setProgress(seekBar.getProgress() + seekStep);
                            if (CategoryList.dateText.isEmpty()) {
                                if (keyDown && seekStep < 600L) {
                                    seekStep = seekStep * 10L / 8L;
                                }
                            } else {
                                if (keyDown && seekStep < 61L) {
                                    seekStep = seekStep * 10L / 8L;
                                }
                            }
                        }
                    } else {
                        seekBar.setProgress(seekBar.getProgress() + seekStep);
                        if (keyDown && seekStep < 60L) seekStep = seekStep * 10L / 8L;
                    }
                } else if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                    // center click pause
                    togglePlayback();
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    // span by day up
                    if (CategoryList.timeShift) {
                        if (CategoryList.dateText.isEmpty()) {
                            // 60 * 60 * 24 is 86400 seconds, one day; moving the whole window back
                            // a day keeps its length, and the stream reloads at once.
                            CategoryList.currentTime = CategoryList.currentTime - 60 * 60 * 24;
                            CategoryList.endTime = CategoryList.endTime - 60 * 60 * 24;
                            loadSegment(CategoryList.currentTime);
                        }
                    }
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    // span by day down
                    if (CategoryList.timeShift) {
                        if (CategoryList.dateText.isEmpty()) {
                            long windowEnd = System.currentTimeMillis() / 1000;
                            // Goes forward a day only when the position is more than a day behind
                            // now; otherwise both position and window end snap to now, so the
                            // window never runs past the present.
                            if (CategoryList.currentTime < windowEnd - 60 * 60 * 24) {
                                CategoryList.currentTime = CategoryList.currentTime + 60 * 60 * 24;
                                windowEnd = CategoryList.endTime + 60 * 60 * 24;
                            } else {
                                CategoryList.currentTime = windowEnd;
                            }
                            CategoryList.endTime = windowEnd;
                            loadSegment(CategoryList.currentTime);
                        }
                    }
                }
            } else if (event.getAction() == KeyEvent.ACTION_UP) {
                // Every key release, not only left or right, ends the hold and resets the step to
                // 30 seconds.
                keyDown = false;
                seekStep = 30L;
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    if (CategoryList.timeShift) {
                        // Time-shift seeks reload the stream from the chosen position instead of
                        // seeking within it.
                        loadSegment(seekBar.getProgress());
                    } else {
                        if (videoView.isShown()) {
                            // The bar holds seconds and seekTo takes milliseconds, so 90 on the
                            // bar becomes 90000; the cast to int limits videoView seeks to about
                            // 24 days.
                            videoView.seekTo((int) (seekBar.getProgress() * 1000L));
                        } else {
                            this.player.mediaPlayer.seekTo(seekBar.getProgress() * 1000L);
                        }
                    }
                    // Restarts the refresh loop that the key-down branch cancelled.
                    handler.post(progressUpdater);
                }
            }
            // Returning false leaves every key unconsumed, so the view's normal key handling still
            // runs.
            return false;
        });
    }

    /**
     * Restarts the 10-second auto-hide; removing the pending task first ensures only one hide is
     * queued however often this is called.
     */
    public final void scheduleHide() {
        if (hideTask == null) {
            hideTask = () -> {
                // Dismissing requires popup to have been assigned before the task fires, or this
                // throws NullPointerException.
                popup.dismiss();
                handler.removeCallbacks(progressUpdater);
            };
        } else {
            handler.removeCallbacks(hideTask);
        }
        handler.postDelayed(hideTask, 10000);
    }

    /**
     * Rebuilds the time-shift stream address for a start time given in epoch seconds, loads it
     * into the shown view and notifies the listener.
     */
    public final void loadSegment(long seconds) {
        String targetUrl;
        String baseUrl = CategoryList.baseUrl;
        SimpleDateFormat dateFormat = new SimpleDateFormat(decode(0,14,9454));
        String suffix = decode(14,15,7304);
        // Keeps baseUrl up to the first occurrence of the separator, then adds the separator back,
        // so any query already on the base address is dropped.
        String prefix = baseUrl.contains(suffix) ? baseUrl.substring(0, baseUrl.indexOf(suffix)) : baseUrl;
        StringBuilder urlBuilder = TextBuilder.create(prefix, suffix);
        // The extra parameter and its trailing joiner are appended only when extraParam is
        // non-empty.
        if(!CategoryList.extraParam.isEmpty()) {
            urlBuilder.append(CategoryList.extraParam);
            urlBuilder.append(decode(15,16,9551));
        }
        String filledUrl = urlBuilder.toString();

        // Address families are told apart by marker substrings, checked in this order; the first
        // match decides the format and the last branch catches the rest.
        if (filledUrl.contains(decode(16,36,2957)) || filledUrl.contains(decode(38,52,9654))) {
            // Tail is everything after the last separator; the start and end times are inserted
            // before it and it is re-appended at the end.
            String tail = filledUrl.substring(filledUrl.lastIndexOf(decode(210,211,7583))+1);
            if (CategoryList.dayTags.contains(decode(36,38,2073))) {
                filledUrl = filledUrl.replace(decode(211,217,4686),decode(217,227,2070));
                // When dayTags holds the tag, the end is fixed at three hours after the start, 180
                // * 60 * 1000 = 10,800,000 ms; otherwise the window end CategoryList.endTime is
                // used.
                targetUrl = TextBuilder.create(filledUrl.substring(0,filledUrl.lastIndexOf(decode(210,211,7583))),decode(210,211,7583)).append(dateFormat.format(seconds*1000)).append(decode(210,211,7583)).append(dateFormat.format(seconds*1000+180*60*1000)).append(decode(210,211,7583)).append(tail).toString();
            } else {
                filledUrl = filledUrl.replace(decode(227,231,274),decode(231,239,9594));
                targetUrl = TextBuilder.create(filledUrl.substring(0,filledUrl.lastIndexOf(decode(210,211,7583))),decode(210,211,7583)).append(dateFormat.format(seconds*1000)).append(decode(210,211,7583)).append(dateFormat.format(CategoryList.endTime*1000)).append(decode(210,211,7583)).append(tail).toString();
            }
        } else if (filledUrl.contains(decode(52,66,529))) {
            // This family writes each time with two formats, one for the date and one for the
            // time, joined by a single separator.
            dateFormat = new SimpleDateFormat(decode(85,93,4895));
            SimpleDateFormat segmentFormat = new SimpleDateFormat(decode(93,99,4971));
            filledUrl = filledUrl.replace(decode(99,110,4736),decode(110,121,1607)).replace(decode(121,123,9351),"");
            if (CategoryList.dayTags.contains(decode(36,38,2073))) {
                targetUrl = TextBuilder.create(filledUrl,decode(75,85,3464)).append(dateFormat.format(seconds*1000)).append(decode(127,128,5198)).append(segmentFormat.format(seconds*1000)).append(decode(123,127,8571)).toString();
                targetUrl = TextBuilder.create(targetUrl,decode(66,75,4209)).append(dateFormat.format(seconds*1000+180*60*1000)).append(decode(127,128,5198)).append(segmentFormat.format(seconds*1000+180*60*1000)).append(decode(123,127,8571)).toString();
            } else {
                targetUrl = TextBuilder.create(filledUrl,decode(75,85,3464)).append(dateFormat.format(seconds*1000)).append(decode(127,128,5198)).append(segmentFormat.format(seconds*1000)).append(decode(123,127,8571)).toString();
                targetUrl = TextBuilder.create(targetUrl,decode(66,75,4209)).append(dateFormat.format(CategoryList.endTime*1000)).append(decode(127,128,5198)).append(segmentFormat.format(CategoryList.endTime*1000)).append(decode(123,127,8571)).toString();
            }
        } else if (filledUrl.contains(decode(128,139,969))) {
            // These two families take raw epoch seconds; with the day tag the end is one day
            // later, so a start of 1000 gives an end of 87400.
            if (CategoryList.dayTags.contains(decode(36,38,2073))) {
                targetUrl = filledUrl + decode(75,85,3464) + seconds;
                targetUrl = targetUrl + decode(66,75,4209) + (seconds + 60 * 60 * 24) + decode(139,169,3185);
            } else {
                targetUrl = filledUrl + decode(75,85,3464) + seconds;
                targetUrl = TextBuilder.create(targetUrl,decode(66,75,4209)).append(CategoryList.endTime).append(decode(139,169,3185)).toString();
            }
        } else if (filledUrl.contains(decode(169,188,5485))) {
            if (CategoryList.dayTags.contains(decode(36,38,2073))) {
                targetUrl = filledUrl + decode(75,85,3464) + seconds;
                targetUrl = targetUrl + decode(66,75,4209) + (seconds + 60 * 60 * 24) + decode(139,169,3185);
            } else {
                targetUrl = filledUrl + decode(75,85,3464) + seconds;
                // Unlike the branch above, no trailing parameter string is appended after the end
                // time here.
                targetUrl = TextBuilder.create(targetUrl,decode(66,75,4209)).append(CategoryList.endTime).toString();
            }
        } else {
            // Default family: start and end formatted with the first pattern, then one substring
            // of the result is replaced.
            if (CategoryList.dayTags.contains(decode(36,38,2073))) {
                targetUrl = TextBuilder.create(filledUrl,decode(189,198,9437)).append(dateFormat.format(seconds*1000)).append(decode(188,189,4418)).append(dateFormat.format(seconds*1000+180*60*1000)).toString();
            } else {
                targetUrl = TextBuilder.create(filledUrl,decode(189,198,9437)).append(dateFormat.format(seconds*1000)).append(decode(188,189,4418)).append(dateFormat.format(CategoryList.endTime*1000)).toString();
            }
            targetUrl = targetUrl.replace(decode(198,204,2148),decode(204,210,9951));
        }

        // The address goes only to the view currently on screen, matching how togglePlayback picks
        // its target.
        if (player.isShown()) {
            player.setVideoPath(targetUrl);
        } else {
            videoView.setVideoPath(targetUrl);
        }

        // Flags the reload in CategoryList and calls the listener, which must be set before any
        // seek or day shift, or this throws NullPointerException.
        CategoryList.reloadRequired = true;
        listener.onSourceChanged();
        scheduleHide();
    }

    /**
     * Pauses or resumes the shown view; pausing cancels both handler tasks so the controls stay
     * visible, while resuming restarts the hide timer and the refresh loop.
     */
    public void togglePlayback(){
        if (player.isShown()) {
            if (player.isPlaying()) {
                // Saves the time-shift position so that resuming continues from where playback was
                // paused.
                savedPosition = CategoryList.currentTime;
                handler.removeCallbacks(progressUpdater);
                player.pause();
                playButton.setImageDrawable(context.getResources().getDrawable(R.id.title));
                playButton.setVisibility(View.VISIBLE);
                handler.removeCallbacks(hideTask);
                return;
            }
            scheduleHide();
            CategoryList.currentTime = savedPosition;
            handler.post(progressUpdater);
            // Resume on the player is skipped when its mediaPlayer is null, yet the timers and the
            // icon are still updated.
            if(player.mediaPlayer != null){
                player.mediaPlayer.start();
            }
        } else {
            if (videoView.isPlaying()) {
                savedPosition = CategoryList.currentTime;
                handler.removeCallbacks(progressUpdater);
                videoView.pause();
                playButton.setImageDrawable(context.getResources().getDrawable(R.id.title));
                playButton.setVisibility(View.VISIBLE);
                handler.removeCallbacks(hideTask);
                return;
            }
            scheduleHide();
            CategoryList.currentTime = savedPosition;
            handler.post(progressUpdater);
            videoView.start();
        }
        // Reached only on resume, because both pause paths return early.
        playButton.setImageDrawable(context.getResources().getDrawable(R.id.time));

    }

    /**
     * Sets the seek bar range and labels once, then starts the one-second refresh loop; calling it
     * again restarts the loop instead of adding a second one.
     */
    public final void startProgressUpdates(){
        if (CategoryList.timeShift) {
            rangeText.setText(CategoryList.dateText);
            if(!TextUtils.isEmpty(CategoryList.dateText)){
                // A set date range starts at startTime; without one the bar covers the last day
                // before endTime, for example 86400 seconds up to endTime.
                seekBar.setMin(CategoryList.startTime);
            }else{
                seekBar.setMin(CategoryList.endTime - 60 * 60 * 24);
            }
            seekBar.setMax(CategoryList.endTime);
            seekBar.setProgress(CategoryList.currentTime);
            timeText.setText(new SimpleDateFormat(decode(253, 267, 8098)).format(CategoryList.currentTime * 1000));
        } else {
            timeText.setText("");
            rangeText.setText("");
            seekBar.setMin(0);
            if(videoView.isShown()){
                // Durations and positions come in milliseconds and the bar works in seconds, so
                // 125000 ms becomes 125.
                seekBar.setMax(videoView.getDuration() / 1000);
                seekBar.a(videoView.getCurrentPosition() / 1000, videoView.getBufferPercentage());
            }else{
                seekBar.setMax(this.player.getDuration() / 1000);
                seekBar.a(this.player.getCurrentPosition() / 1000, this.player.getBufferPercentage());
            }
        }
        // A new SeekChangeListener is installed on every call and replaces the previous one.
        seekBar.setOnSeekChangeListener(new SeekChangeListener());

        // The task is built once and then reused, so later calls only cancel and re-post it.
        if (progressUpdater == null) {
            progressUpdater = () -> {
                if (CategoryList.timeShift) {
                    rangeText.setText(CategoryList.dateText);
                    if(!TextUtils.isEmpty(CategoryList.dateText)){
                        seekBar.setMin(CategoryList.startTime);
                    }else{
                        seekBar.setMin(CategoryList.endTime - 60 * 60 * 24);
                    }
                    seekBar.setMax(CategoryList.endTime);
                    seekBar.a(CategoryList.currentTime, 0L);

                    timeText.setText(new SimpleDateFormat(decode(239, 253, 7711)).format(CategoryList.currentTime * 1000));
                } else {
                    seekBar.setMin(0);
                    if(videoView.isShown()){
                        seekBar.setMax(videoView.getDuration() / 1000);
                        seekBar.a(videoView.getCurrentPosition() / 1000, videoView.getBufferPercentage());
                        timeText.setText(TimeFormat.format(videoView.getDuration() / 1000L));
                    }else{
                        seekBar.setMax(this.player.getDuration() / 1000);
                        seekBar.a(this.player.getCurrentPosition() / 1000, this.player.getBufferPercentage());
                        timeText.setText(TimeFormat.format(this.player.getDuration() / 1000));
                    }
                }
                // Re-posting itself every 1000 ms keeps the loop alive until removeCallbacks stops
                // it.
                handler.postDelayed(progressUpdater, 1000);
            };
        } else {
            // Cancelling the queued run before the post below keeps a second call from starting a
            // parallel loop that would refresh twice a second.
            handler.removeCallbacks(progressUpdater);
        }
        handler.post(progressUpdater);
	}

    /**
     * Builds end minus start characters, each an encodedChars entry XORed with key; casting to
     * char keeps the low 16 bits of the result.
     */
    private static String decode(int start, int end, int key) {
        char[] buffer = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            buffer[i] = (char) (encodedChars[start + i] ^ key);
        }
        return new String(buffer);
    }
    private static short[] encodedChars = {
        9367, 9367, 9367, 9367, 9379, 9379, 9354, 9354,
        9382, 9382, 9347, 9347, 9373, 9373, 7351, 9577,
        3060, 3070, 3065, 3048, 3043, 2976, 3055, 3064,
        3070, 3044, 3043, 3048, 3070, 3070, 3040, 3042,
        3055, 3044, 3041, 3048, 28143, 29154, 9679, 9669,
        9666, 9683, 9688, 9627, 9684, 9667, 9669, 9695,
        9688, 9683, 9669, 9669, 632, 613, 615, 575,
        626, 636, 615, 632, 629, 628, 638, 575,
        626, 639, 4183, 4116, 4127, 4117, 4101, 4120,
        4124, 4116, 4172, 3579, 3580, 3561, 3578, 3580,
        3580, 3553, 3557, 3565, 3509, 4966, 4966, 4966,
        4966, 4946, 4946, 4987, 4987, 4899, 4899, 4870,
        4870, 4888, 4888, 4774, 4844, 4841, 4854, 4837,
        4845, 4847, 4836, 4837, 4797, 4785, 1633, 1579,
        1582, 1585, 1570, 1578, 1576, 1571, 1570, 1658,
        1651, 9402, 9402, 8533, 8523, 8523, 8481, 5146,
        998, 942, 928, 957, 959, 918, 933, 928,
        959, 940, 998, 3159, 3074, 3075, 3090, 3097,
        3102, 3074, 3077, 3148, 3078, 3078, 3078, 3167,
        3074, 3076, 3100, 3088, 3167, 3090, 3102, 3100,
        3159, 3096, 3074, 3106, 3076, 3100, 3088, 3148,
        3136, 5442, 5377, 5380, 5403, 5384, 5442, 5405,
        5407, 5378, 5386, 5407, 5388, 5376, 5442, 5377,
        5380, 5403, 5384, 5442, 4463, 9389, 9393, 9404,
        9380, 9390, 9400, 9400, 9398, 9440, 2123, 2100,
        2088, 2096, 2098, 2123, 9968, 9867, 9865, 9872,
        9883, 9968, 7600, 4705, 4642, 4647, 4664, 4651,
        4705, 2105, 2170, 2169, 2169, 2173, 2164, 2167,
        2165, 2173, 2105, 382, 379, 356, 375, 9494,
        9493, 9493, 9489, 9496, 9499, 9497, 9489, 7782,
        7782, 7782, 7782, 16491, 7762, 7762, 30999, 7803,
        7803, 31738, 7743, 7770, 7770, 8155, 8155, 8155,
        8155, 16854, 8175, 8175, 30890, 8134, 8134, 31303,
        8066, 8167, 8167
    };
}
