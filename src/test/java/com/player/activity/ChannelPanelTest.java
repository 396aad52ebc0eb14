/*
 * Robolectric tests that drive PlayerActivity on the generated test document through its channel
 * panel. They cover category and channel clicks, D-pad moves, guide rows that play back, play live
 * or book, and row marks that follow settings. Each test starts with the panel open on day 6 and
 * the first channel's row marked as playing.
 */
package com.player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static com.player.activity.Launcher.idle;

import android.view.KeyEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.player.controls.AppointmentHolder;
import app.player.controls.ChannelAdapter;
import app.player.controls.ChannelViewHolder;
import app.player.controls.PlayerState;
import app.player.data.CategoryList;
import app.player.data.ChannelItem;
import app.player.data.Entry;
import app.remote.AppConfig;
import setting.MySettings;

@RunWith(RobolectricTestRunner.class)
public class ChannelPanelTest {
    PlayerActivity activity;

    @Before
    public void start() throws Exception {
        activity = Launcher.startTestDocument();
        // Day 6 holds the programmes placed around now, as rowsSplitAtTheLiveProgramme checks.
        PlayerState.selectedDay = 6;
        // The centre key opens the channel panel; idle(0) then runs the tasks this posted without
        // moving the clock.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        idle(0);
    }

    String playing() {
        return activity.videoView.mediaPlayer.getDataSource();
    }

    ChannelViewHolder channelRow(int row) {
        return (ChannelViewHolder) activity.channelColumn.holders.get(row);
    }

    AppointmentHolder programmeRow(int row) {
        return (AppointmentHolder) activity.programmeColumn.holders.get(row);
    }

    @Test
    public void categoriesChannelsAndClicksPlay() {
        assertTrue(activity.panel.isShowing());
        // The document has two categories, and the second has a single channel.
        assertEquals(2, activity.categoryColumn.getChildCount());
        activity.categoryColumn.getChildAt(1).performClick();
        ChannelItem sports = PlayerActivity.categoryList.get(1).items.get(0);
        assertEquals(1, activity.channelColumn.getChildCount());
        assertEquals(sports.number, channelRow(0).titleView.getText().toString());
        assertEquals(sports.name, channelRow(0).subtitleView.getText().toString());
        activity.channelColumn.getChildAt(0).performClick();
        idle(0);
        assertEquals(sports.urls.get(0), playing());
        // Playing a channel records its category index as the playing group.
        assertEquals(1, CategoryList.playingGroup);
        assertEquals(View.VISIBLE, channelRow(0).loadingIcon.getVisibility());
        // A long click on a channel row opens the main menu popup.
        activity.channelColumn.getChildAt(0).performLongClick();
        assertTrue(activity.menu.mainPopup.isShowing());
    }

    @Test
    public void listStyleSwitchUsesChannelAdapter() {
        // Toggling the list style before showChannelPanel swaps the adapter of the channel column.
        MySettings.get().toggleShiJiListStyle();
        activity.showChannelPanel();
        assertTrue(activity.channelColumn.adapter instanceof ChannelAdapter);
        activity.channelColumn.getChildAt(1).performClick();
        idle(0);
        assertEquals(PlayerActivity.categoryList.get(0).items.get(1).urls.get(0), playing());
    }

    @Test
    public void dpadMovesBetweenAndWithinColumns() {
        View panel = activity.panel.getContentView();
        // Down in the channel column moves the selection to the second channel.
        panel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        assertEquals(1, PlayerState.selectedSubIndex);
        // Left moves to the category column, where Down selects and loads the second category.
        panel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        panel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        assertEquals(1, PlayerState.currentGroup);
        assertEquals(1, activity.channelColumn.getChildCount());
        // Down on the last category leaves it selected, with no wrap back to the first.
        panel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        assertEquals(1, PlayerState.currentGroup);
        // Right returns to the channel column, and Enter plays its selected channel.
        panel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        panel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idle(0);
        assertEquals(PlayerActivity.categoryList.get(1).items.get(0).urls.get(0), playing());
    }

    @Test
    public void guideRowsPlayBackPlayLiveOrBook() {
        ChannelItem news = PlayerActivity.categoryList.get(0).items.get(0);
        // count() is the index of the programme on air, so rows before it are past and rows after
        // it are future.
        int live = news.days.get(6).count();
        // A past row plays back: time shift turns on, and the address starts with the channel's
        // catch-up address.
        activity.programmeColumn.getChildAt(live - 1).performClick();
        idle(0);
        assertTrue(CategoryList.timeShift);
        assertTrue(playing().startsWith(news.catchUpUrl));

        // The on-air row returns to the live address and ends the time shift.
        activity.programmeColumn.getChildAt(live).performClick();
        idle(0);
        assertFalse(CategoryList.timeShift);
        assertEquals(news.urls.get(0), playing());

        activity.onChannelClick(1, 0);
        String unbooked = programmeRow(live + 1).badge.getText().toString();
        // Clicking a future row books it: its row and start are saved as the booking, and its
        // badge text changes.
        activity.programmeColumn.getChildAt(live + 1).performClick();
        Entry future = news.days.get(6).get(live + 1);
        assertEquals(live + 1, MySettings.get().getAppointment(4));
        assertEquals(future.start, MySettings.get().getAppointTs());
        assertNotEquals(unbooked, programmeRow(live + 1).badge.getText().toString());
        // start is in seconds, so the clock moves to one second past the programme's start in
        // milliseconds; by then the booked channel plays live.
        idle(future.start * 1000 - System.currentTimeMillis() + 1000);
        assertEquals(news.urls.get(0), playing());
    }

    @Test
    public void rowsSplitAtTheLiveProgramme() {
        ChannelItem news = PlayerActivity.categoryList.get(0).items.get(0);
        int live = news.days.get(6).count();
        long now = System.currentTimeMillis() / 1000;
        Entry onAir = news.days.get(6).get(live);
        assertTrue(onAir.start <= now && now < onAir.end);
        assertEquals(1, news.days.get(5).size() + news.days.get(4).size());
        assertEquals(1, news.days.get(7).size());
        String playBack = programmeRow(live - 1).badge.getText().toString();
        String book = programmeRow(live + 1).badge.getText().toString();
        String liveBadge = programmeRow(live).badge.getText().toString();
        // Past, future and live rows each show a different badge text.
        assertNotEquals(playBack, book);
        assertNotEquals(playBack, liveBadge);
        // With the day marked not playable, a past row shows no badge once the rows are bound
        // again.
        news.days.get(6).playable = false;
        activity.programmeColumn.adapter.a_3.a();
        assertEquals(View.GONE, programmeRow(live - 1).badge.getVisibility());
        // A row bound again to an entry with no name keeps no text of the entry it showed.
        news.days.get(6).get(live - 1).name = "";
        activity.programmeColumn.adapter.a(programmeRow(live), live - 1);
        assertEquals("", programmeRow(live).title.getText().toString());
        assertEquals("", programmeRow(live).subtitle.getText().toString());
    }

    @Test
    public void playingMarksFollowTheChannelNumberSetting() {
        // The playing row shows the loading icon and hides its number; the next row shows no
        // loading icon.
        assertEquals(View.VISIBLE, channelRow(0).loadingIcon.getVisibility());
        assertEquals(View.GONE, channelRow(0).titleView.getVisibility());
        assertEquals(View.GONE, channelRow(1).loadingIcon.getVisibility());
        // With channel numbers hidden, the number's container is hidden; the playing row shows the
        // live icon and the next row does not.
        MySettings.get().toggleHideChannelNum();
        activity.channelColumn.adapter.a_3.a();
        assertEquals(View.GONE, channelRow(0).container.getVisibility());
        assertEquals(View.VISIBLE, channelRow(0).liveIcon.getVisibility());
        assertEquals(View.GONE, channelRow(1).liveIcon.getVisibility());
    }

    @Test
    public void tagShowsOnlyWithExtraInfoAndEpg() {
        // The first channel's tag shows its "HD" attribute, and the second channel shows no tag.
        assertEquals(View.VISIBLE, channelRow(0).tagView.getVisibility());
        assertEquals("HD", channelRow(0).tagView.getText().toString());
        assertEquals(View.GONE, channelRow(1).tagView.getVisibility());
        // Turning EPG off hides the tag, and turning it back on with extra info off hides it too,
        // so the tag needs both.
        MySettings.get().toggleHideisEpg();
        activity.channelColumn.adapter.a_3.a();
        assertEquals(View.GONE, channelRow(0).tagView.getVisibility());
        MySettings.get().toggleHideisEpg();
        AppConfig.showExtraInfo = false;
        activity.channelColumn.adapter.a_3.a();
        assertEquals(View.GONE, channelRow(0).tagView.getVisibility());
    }
}
