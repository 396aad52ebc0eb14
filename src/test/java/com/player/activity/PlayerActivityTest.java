/*
 * Drives PlayerActivity under Robolectric with key events and direct calls. Each test checks the
 * address the media player was given, the controls popup, the seek bar, or the catch-up state kept
 * in static fields of CategoryList. Every test starts from the activity that
 * Launcher.startTestDocument returns. The tests use idle(ms) as elapsed time, and the assertions
 * on auto-hiding, seek-bar progress and catch-up position depend on it. Keys reach either the
 * activity's window or the popup's window, and the two paths are handled differently, so the
 * helpers pick the path on purpose.
 */
package com.player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.player.activity.Launcher.idle;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.player.controls.ListItemListener;
import app.player.controls.PlayerControls;
import app.player.data.CategoryList;
import app.player.data.Entry;
import b.b.d_2;
import setting.MySettings;
import tv.danmaku.ijk.media.player.IMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    PlayerActivity activity;
    PlayerControls controls;

    @Before
    public void start() throws Exception {
        // controls is read once here, and the tests use it as the controls of the activity just
        // started.
        activity = Launcher.startTestDocument();
        controls = activity.controls;
    }

    /** A key as the window of the shown controls receives it. */
    void key(int keyCode, int action) {
        // The key below goes to the popup's window, so when the popup is hidden an UP on the
        // activity opens it first.
        if (!controls.popup.isShowing()) {
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        }
        // idle(0) on both sides lets posted work finish, so the key lands on a settled popup and
        // its effects show in the next assertion.
        idle(0);
        controls.controlsView.getRootView().dispatchKeyEvent(new KeyEvent(action, keyCode));
        idle(0);
    }

    String playing() {
        // The address last handed to the media player; tests compare it to see whether playback
        // was reloaded.
        return activity.videoView.mediaPlayer.getDataSource();
    }

    /** Plays back the programme of today that ended last, as a past row of the guide does. */
    Entry playBackLastEnded() {
        // Index 6 is the day list the Javadoc calls today; count() - 1 picks its final row.
        int row = PlayerActivity.categoryList.get(0).items.get(0).days.get(6).count() - 1;
        // The arguments are category, channel, day and row, matching the list lookups around this
        // call.
        activity.playBack(0, 0, 6, row);
        idle(0);
        // The entry is returned so a test can derive catch-up times from its start.
        return PlayerActivity.categoryList.get(0).items.get(0).days.get(6).get(row);
    }

    @Test
    public void startLoadsTheDocumentAndPlaysTheFirstChannel() {
        assertEquals(2, PlayerActivity.categoryList.size());
        // After start, the first address of the first channel of the first category plays.
        assertEquals(PlayerActivity.categoryList.get(0).items.get(0).urls.get(0), playing());
        assertTrue(activity.videoView.isPlaying());
        // With the decoder left at its default, the other player view stays GONE and videoView
        // plays.
        assertEquals(View.GONE, activity.player.getVisibility());
    }

    @Test
    public void keysShowTheControlsPauseResumeAndSeek() {
        // UP on the activity's window shows the controls popup.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        assertTrue(controls.popup.isShowing());
        // ENTER pauses and DPAD_CENTER resumes, and the play button's drawable differs between the
        // two states.
        key(KeyEvent.KEYCODE_ENTER, KeyEvent.ACTION_DOWN);
        assertFalse(activity.videoView.isPlaying());
        Object pausedIcon = controls.playButton.getDrawable();
        key(KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.ACTION_DOWN);
        assertTrue(activity.videoView.isPlaying());
        assertNotEquals(pausedIcon, controls.playButton.getDrawable());

        // The bar counts seconds. RIGHT down moves it by one 30-second step at once, but only the
        // release seeks, to (before + 30) * 1000 ms within 999 ms.
        long before = controls.seekBar.getProgress();
        key(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.ACTION_DOWN);
        assertEquals(before + 30, controls.seekBar.getProgress());
        key(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.ACTION_UP);
        assertEquals((before + 30) * 1000, activity.videoView.getCurrentPosition(), 999);
        // While the video plays, the bar follows playback.
        idle(2000);
        assertTrue(controls.seekBar.getProgress() > before + 30);
        // With no keys for 10 s more, the controls hide themselves.
        idle(10_000);
        assertFalse(controls.popup.isShowing());
    }

    /** LEFT on the playing live channel, as the activity's window receives it. */
    void leftOnLive() {
        // The key is sent to the activity rather than the popup, so LEFT is taken as the first key
        // on a live channel.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        idle(0);
    }

    @Test
    public void catchUpKeysRebuildTheAddress() {
        // The last-ended programme plays as catch-up: timeShift is set and the address is built on
        // baseUrl.
        Entry entry = playBackLastEnded();
        String first = playing();
        assertTrue(CategoryList.timeShift);
        assertTrue(first.startsWith(CategoryList.baseUrl));
        // One RIGHT press and release moves the catch-up time by 30 s and builds a new address
        // without a full reload, since reloadRequired stays false. loadSegment for entry.start +
        // 30 gives the same address, so the step is counted from the entry's start.
        key(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.ACTION_DOWN);
        key(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.ACTION_UP);
        String moved = playing();
        assertNotEquals(first, moved);
        assertFalse(CategoryList.reloadRequired);
        controls.loadSegment(entry.start + 30);
        assertEquals(playing(), moved);
    }

    @Test
    public void leftOnALiveChannelOpensTheOneDayWindowAtNow() {
        // On channel 1 of the first category, LEFT only shows the controls and timeShift stays
        // false.
        activity.onChannelClick(0, 1);
        leftOnLive();
        assertTrue(controls.popup.isShowing());
        assertFalse(CategoryList.timeShift);
        controls.popup.dismiss();

        activity.onChannelClick(0, 0);
        String live = playing();
        // now is taken before LEFT so that it matches endTime, the end of the one-day window, in
        // whole seconds.
        long now = System.currentTimeMillis() / 1000;
        leftOnLive();
        assertTrue(CategoryList.timeShift);
        assertEquals("", CategoryList.dateText);
        assertEquals(now, CategoryList.endTime);
        // Entering the window does not reload: the live address keeps playing until a seek is
        // released.
        assertEquals(live, playing());
        // Two held LEFT presses step 30 s and then 37 s and change nothing yet. The release seeks
        // to now - 67 and loads an address built on baseUrl, which loadSegment(now - 67)
        // reproduces.
        key(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.ACTION_DOWN);
        key(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.ACTION_DOWN);
        assertEquals(live, playing());
        key(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.ACTION_UP);
        assertEquals(now - 67, CategoryList.currentTime);
        String moved = playing();
        assertTrue(moved.startsWith(CategoryList.baseUrl));
        controls.loadSegment(now - 67);
        assertEquals(moved, playing());
    }

    @Test
    public void seekStepGrowsWhileHeldAndResetsOnRelease() {
        // Releasing RIGHT first starts the held sequence from a fresh step, and progress 3000
        // leaves room for every step backwards.
        key(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.ACTION_UP);
        controls.seekBar.setProgress(3000);
        // The expected steps fit each one being the previous times 1.25 rounded down (37.5 to 37,
        // 46.25 to 46, 57.5 to 57, 71.25 to 71). Here the step stops growing at 71.
        long[] steps = {30, 37, 46, 57, 71, 71};
        for (long step : steps) {
            long before = controls.seekBar.getProgress();
            key(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.ACTION_DOWN);
            assertEquals(step, before - controls.seekBar.getProgress());
        }
        // The release returns the step to 30.
        key(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.ACTION_UP);
        assertEquals(30, controls.seekStep);

        controls.popup.dismiss();
        long now = System.currentTimeMillis() / 1000;
        leftOnLive();
        // In the live one-day window the step keeps growing. Fifteen presses give 30, 37, 46, 57,
        // 71, 88, 110, 137, 171, 213, 266, 332, 415, 518 and 647, and seekStep holds the last one.
        // The bar's minimum is one day (86400 s) before now.
        for (int i = 0; i < 15; i++) {
            key(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.ACTION_DOWN);
        }
        assertEquals(647, controls.seekStep);
        assertEquals(now - 86400, controls.seekBar.getMin());
    }

    @Test
    public void catchUpDayStepsStayBehindNow() {
        long now = System.currentTimeMillis() / 1000;
        leftOnLive();
        // Each UP moves the catch-up window back one day. After two, the position, the window end
        // and the bar's maximum are all now - 2 * 86400.
        key(KeyEvent.KEYCODE_DPAD_UP, KeyEvent.ACTION_DOWN);
        key(KeyEvent.KEYCODE_DPAD_UP, KeyEvent.ACTION_DOWN);
        assertEquals(now - 2 * 86400, CategoryList.currentTime);
        assertEquals(now - 2 * 86400, CategoryList.endTime);
        assertEquals(now - 2 * 86400, controls.seekBar.getMax());
        String twoDaysBack = playing();
        // Building the segment again at the same time gives the same address, so the day step
        // loaded exactly that time.
        controls.loadSegment(CategoryList.currentTime);
        assertEquals(twoDaysBack, playing());
        // Each DOWN moves the window one day forward, and the second ends at now again.
        key(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.ACTION_DOWN);
        assertEquals(now - 86400, CategoryList.currentTime);
        assertEquals(now - 86400, CategoryList.endTime);
        key(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.ACTION_DOWN);
        assertEquals(now, CategoryList.currentTime);
        assertEquals(now, CategoryList.endTime);
    }

    @Test
    public void catchUpPositionMovesWhilePlayingAndHoldsWhilePaused() {
        playBackLastEnded();
        long start = CategoryList.currentTime;
        // Shows the controls so the bar can be read. After 5 s of playing, the catch-up position
        // and the bar have both moved about 5 s.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        idle(5_000);
        assertEquals(start + 5, CategoryList.currentTime, 1.0);
        assertEquals(CategoryList.currentTime, controls.seekBar.getProgress(), 1.0);
        // ENTER pauses. Over 20 s neither the position nor the bar moves, and the popup stays
        // showing instead of hiding.
        key(KeyEvent.KEYCODE_ENTER, KeyEvent.ACTION_DOWN);
        long position = CategoryList.currentTime;
        long bar = controls.seekBar.getProgress();
        idle(20_000);
        assertEquals(position, CategoryList.currentTime);
        assertEquals(bar, controls.seekBar.getProgress());
        assertTrue(controls.popup.isShowing());
        // Moving the static position back 500 s while paused shows that resuming restores the
        // position saved at the pause.
        CategoryList.currentTime = position - 500;
        key(KeyEvent.KEYCODE_ENTER, KeyEvent.ACTION_DOWN);
        assertEquals(position, CategoryList.currentTime);
        assertTrue(activity.videoView.isPlaying());
    }

    @Test
    public void helpersCastAndCallOnTheProgramsObjects() {
        // Each helper call below is checked against its direct effect on the activity's objects.
        d_2.setTextVisibility(controls.timeText, View.GONE);
        assertEquals(View.GONE, controls.timeText.getVisibility());
        assertSame(controls.playButton.getLayoutParams(), d_2.getImageLayoutParams(controls.playButton));
        d_2.saveCategory(MySettings.get(), 1);
        // The saved value goes to the "settings" preferences under "category_index".
        assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE).getInt("category_index", -1));
        boolean[] completed = {false};
        d_2.setCompletionListener(activity.videoView, (IMediaPlayer.OnCompletionListener) player -> completed[0] = true);
        activity.videoView.setVideoPath(playing());
        // One hour of idle time lets the test media reach its end and call the completion listener
        // set on videoView.
        idle(3_600_000);
        assertTrue(completed[0]);
        // Idling after showing the menu and after the click lets the menu's popups settle before
        // the check.
        activity.menu().show();
        idle(9_000);
        d_2.dispatchItemClick(new ListItemListener(activity.menu), activity.menu.optionList, activity.menu.optionList.getChildAt(0));
        idle(9_000);
        assertTrue(activity.menu.mainPopup.isShowing());
        assertEquals("x", d_2.decodeText("x"));
        assertEquals("ab", d_2.appendText(new StringBuilder("a"), "b").toString());
        assertEquals("t", d_2.getText(new c.e.b.a("t")));
    }
}
