/*
 * Loads the channel document on a worker thread, builds the visible CategoryList from it on the
 * main thread and starts its first channel. The playing channel, catch-up window and panel focus
 * live in the statics of CategoryList, PlayerState and ChannelListState, which this activity, its
 * panel columns and the settings menu all read and write. refreshChannelList, showChannels and
 * showProgrammes rebuild the panel columns in that order, and panelKey moves through them by
 * updating PlayerState and asking the columns to redraw. A one-second clock advances the catch-up
 * position, and message 1003 loads the document again. Keys other than BACK are ignored until the
 * first load has set categoryList.
 */
package com.player.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.List;

import app.player.controls.AppointmentAdapter;
import app.player.controls.ChannelAdapter;
import app.player.controls.ChannelListAdapter;
import app.player.controls.ChannelListState;
import app.player.controls.ChannelMenuPopup;
import app.player.controls.DateAdapter;
import app.player.controls.Dimens;
import app.player.controls.MenuCallback;
import app.player.controls.PlayerControls;
import app.player.controls.PlayerState;
import app.player.controls.TextAdapter;
import app.player.data.CategoryList;
import app.player.data.ChannelGroup;
import app.player.data.ChannelItem;
import app.player.data.Entry;
import app.ui.StringLookup;
import b.b.d_2;
import b.b.k.h;
import b.l.c.s$e;
import com.player.views.GVideoPlayer;
import com.player.views.RVListView;
import com.player.views.media.IjkVideoView;
import com.yunying.zb.R;
import p2p.P2pEngine;
import setting.MySettings;
import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The player: loads the channel document from the chosen channel address and plays its channels.
 * OK opens the channel panel (categories, channels, days, programmes), Menu the settings menu, any
 * other key the playback controls.
 */
public class PlayerActivity extends h implements PlayerActivityListener {
    /**
     * Static so that the static menu actions at the end can reach it; it stays null until the
     * first load finishes.
     */
    public static CategoryList categoryList;
    /** Every category of the channel document, hidden ones included. */
    public List<ChannelGroup> channelData;
    /**
     * The view shown when the decoder setting is not 0.
     */
    public GVideoPlayer player;
    /**
     * videoView is the view for decoder 0; secondVideoView only gets the screen scale here.
     */
    public IjkVideoView videoView, secondVideoView;
    public PlayerControls controls;
    public ChannelMenuPopup menu;
    /**
     * Built on the first showChannelPanel and reused after that; the four column fields stay null
     * until then.
     */
    public PopupWindow panel;
    public RVListView categoryColumn, channelColumn, dayColumn, programmeColumn;
    /**
     * The worker most recently started by loadChannels; it hands its result back through
     * messageHandler.
     */
    public Thread loader;
    /** Message 1003 loads the channel list again from the channel address. */
    public final Handler messageHandler = new Handler(Looper.getMainLooper(), message -> {
        // Every other message code is consumed without effect, because the callback returns true
        // for all of them.
        if (message.what == 1003) {
            loadChannels();
        }
        return true;
    });
    /**
     * The anchor for the panel and controls popups.
     */
    private View root;
    /** While a catch-up stream plays, its position moves on a second each second. */
    private final Runnable clock = new Runnable() {
        @Override
        public void run() {
            // Counts only while catch-up is on and the shown view is playing, so a paused stream
            // keeps its position.
            if (CategoryList.timeShift && shownPlayer().isPlaying()) {
                CategoryList.currentTime++;
            }
            // Reposts itself, so it keeps running until onDestroy removes it.
            messageHandler.postDelayed(this, 1000);
        }
    };

    /** What the settings menu reports to. */
    public static class MenuListener implements MenuCallback {
        public PlayerActivity activity;

        public MenuListener(PlayerActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first because showToast and getInfoText read it.
        StringLookup.context = getApplicationContext();
        // Dimens and MySettings are set up before any view or adapter reads them.
        Dimens.init(this);
        MySettings.init(this);
        // load keeps its cache file in this folder, so the folder must be set before loadChannels
        // runs.
        CategoryList.cachePath = getCacheDir().getPath();
        d_2.setLayout(this, R.layout.activity_player);
        root = findViewById(R.id.root);
        player = findViewById(R.id.player);
        videoView = findViewById(R.id.videoView);
        secondVideoView = findViewById(R.id.secondVideoView);
        videoView.setScreenScale(MySettings.get().getScreenScale());
        secondVideoView.setScreenScale(MySettings.get().getScreenScale());
        // A stream that ends is opened again.
        d_2.setCompletionListener(videoView, (IMediaPlayer.OnCompletionListener) mp -> restartPlayer());
        // Only the view for the saved decoder is visible before anything plays.
        showDecoderView();
        // The adapters reach this activity through these statics.
        PlayerState.callback = this;
        PlayerState.playerListener = this;
        controls = new PlayerControls(this, player, videoView);
        // Whenever the controls call their listener, the reload flag is cleared and progress
        // updates start again.
        controls.listener = () -> {
            CategoryList.reloadRequired = false;
            controls.startProgressUpdates();
        };
        // A full-width strip of wrap height, made focusable so that keys reach the controls while
        // it shows.
        controls.popup = new PopupWindow(controls.controlsView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        controls.popup.setFocusable(true);
        // Starts the one-second catch-up clock.
        messageHandler.postDelayed(clock, 1000);
        // The first load comes last, so that the controls and every other field used by
        // onChannelsLoaded and onKeyDown already exist.
        loadChannels();
    }

    @Override
    protected void onDestroy() {
        // Stops the self-reposting clock; without this, it would keep posting after the activity
        // is gone.
        messageHandler.removeCallbacks(clock);
        super.onDestroy();
    }

    /** Reads the channel document on a worker thread, then plays its first channel. */
    public void loadChannels() {
        // The address is read on the calling thread, before the worker starts.
        String address = MySettings.get().getChannelUrl();
        loader = new Thread(() -> {
            try {
                // load falls back to the cached file when the address fails; a failed read with no
                // cache, or a JSON error, ends up in the catch.
                List<ChannelGroup> data = CategoryList.parse(CategoryList.load(address));
                // The result goes to the main thread, because views may only be touched there.
                messageHandler.post(() -> onChannelsLoaded(data));
            } catch (Exception e) {
                // A failure is logged and its message is toasted, and the earlier channel data
                // stays in place.
                Log.e("PlayerActivity", "cannot load " + address, e);
                messageHandler.post(() -> StringLookup.showToast(e.getMessage()));
            }
        });
        loader.start();
    }

    private void onChannelsLoaded(List<ChannelGroup> data) {
        // channelData keeps the hidden categories too, while categoryList is the filtered list
        // that every UI index refers to.
        channelData = data;
        categoryList = new CategoryList(data);
        // Selection starts again at the first category, because indexes from the old list may not
        // exist in the new one.
        PlayerState.selectedIndex = PlayerState.currentGroup = ChannelListState.categoryIndex = 0;
        PlayerState.selectedSubIndex = 0;
        refreshChannelList();
        // Plays only when the first visible category has a channel, so an empty document leaves
        // playback as it was.
        if (!categoryList.isEmpty() && !categoryList.get(0).items.isEmpty()) {
            onChannelClick(0, 0);
        }
    }

    /** The view that the decoder setting shows: IjkVideoView for 0, GVideoPlayer otherwise. */
    public GVideoPlayer shownPlayer() {
        return MySettings.get().getMediaCodec() == 0 ? videoView : player;
    }

    private void showDecoderView() {
        boolean ijk = MySettings.get().getMediaCodec() == 0;
        // Exactly one of the two views is visible at a time.
        videoView.setVisibility(ijk ? View.VISIBLE : View.GONE);
        player.setVisibility(ijk ? View.GONE : View.VISIBLE);
    }

    /** Opens the address that plays again, on the view of the saved decoder choice. */
    public void restartPlayer() {
        // The playing view is the visible one, not the one the setting names, because the setting
        // may have changed since playback began.
        GVideoPlayer previous = videoView.getVisibility() == View.VISIBLE ? videoView : player;
        // The address is taken before pausing; when nothing was opened it is null, and nothing is
        // reopened.
        String path = previous.mediaPlayer == null ? null : previous.mediaPlayer.getDataSource();
        previous.pause();
        videoView.decoderChanged = false;
        // Visibility now follows the saved decoder, so a changed setting moves playback to the
        // other view.
        showDecoderView();
        if (path != null) {
            shownPlayer().setVideoPath(path);
        }
    }

    /** Plays a channel's source live and records it as the playing channel. */
    private void playChannel(int group, int index, int source) {
        // Throws when group, index or source is out of range, so callers pass indexes taken from
        // categoryList.
        ChannelItem item = categoryList.get(group).items.get(index);
        // The focused and playing positions are set together, so the guide and the list agree on
        // which channel plays.
        CategoryList.playingGroup = CategoryList.focusedCategory = group;
        CategoryList.playingIndex = CategoryList.focusedChannel = index;
        CategoryList.selectedSourceIndex = source;
        // Live playback leaves catch-up mode and clears the guide's catch-up pick.
        CategoryList.timeShift = false;
        CategoryList.enabled = false;
        shownPlayer().setVideoPath(item.urls.get(source));
    }

    @Override
    public void onChannelClick(int group, int index) {
        // A click always starts with the first source.
        playChannel(group, index, 0);
        // Only the channel column redraws, to show the new playing channel.
        rebind(channelColumn);
    }

    @Override
    public void playLive(int category, int channel) {
        playChannel(category, channel, 0);
        // Only the programme column redraws here.
        rebind(programmeColumn);
    }

    @Override
    public void playBack(int category, int channel, int day, int row) {
        ChannelItem item = categoryList.get(category).items.get(channel);
        // day indexes the nine-day list, where 6 is today, and row indexes that day's programmes.
        Entry entry = item.days.get(day).get(row);
        CategoryList.playingGroup = CategoryList.focusedCategory = category;
        CategoryList.playingIndex = CategoryList.focusedChannel = channel;
        CategoryList.timeShift = true;
        CategoryList.enabled = true;
        // The window is the programme itself: a programme from 1000 to 4600 sets start 1000, end
        // 4600 and position 1000, and the clock then advances the position each second.
        CategoryList.startTime = entry.start;
        CategoryList.endTime = entry.end;
        CategoryList.currentTime = entry.start;
        // The date text joins the start and end times, for example 20:00-21:00.
        CategoryList.dateText = entry.name + "-" + entry.number;
        CategoryList.baseUrl = item.catchUpUrl;
        CategoryList.extraParam = item.extraParam;
        CategoryList.dayTags = item.dayTags;
        // The controls begin playback at the programme start.
        controls.loadSegment(entry.start);
        rebind(programmeColumn);
    }

    /** Stores the booking and plays the channel when the programme starts. */
    @Override
    public void bookProgram(int category, int channel, int day, int row) {
        Entry entry = categoryList.get(category).items.get(channel).days.get(day).get(row);
        // The booking is stored in MySettings, so the check below can tell whether a later booking
        // replaced this one.
        MySettings.get().saveAppointment(category, channel, day, row, entry.start);
        // Runs at the programme start, or at once if the programme has begun: a start of 2000 s
        // with the clock at 1,999,000 ms gives a 1000 ms delay.
        messageHandler.postDelayed(() -> {
            // Plays only while the saved booking still has this start, category and channel; a
            // newer booking makes this one do nothing.
            if (MySettings.get().getAppointTs() == entry.start && MySettings.get().getAppointment(1) == category
                    && MySettings.get().getAppointment(2) == channel) {
                onChannelClick(category, channel);
            }
        }, Math.max(0, entry.start * 1000 - System.currentTimeMillis()));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before the first load, and for BACK, the default key handling applies.
        if (categoryList == null || keyCode == KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            menu().show();
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            showChannelPanel();
        } else {
            ChannelItem item = categoryList.playingChannel();
            // LEFT opens the sliding catch-up window only during live playback, with the controls
            // hidden and when the channel has a catch-up address.
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && !controls.popup.isShowing() && !CategoryList.timeShift
                    && item != null && !item.catchUpUrl.isEmpty()) {
                // The one-day catch-up window opens at now; the picture stays live until a seek.
                CategoryList.timeShift = true;
                CategoryList.dateText = "";
                CategoryList.baseUrl = item.catchUpUrl;
                CategoryList.extraParam = item.extraParam;
                CategoryList.dayTags = item.dayTags;
                // The position and the window end both start at the current epoch second.
                CategoryList.currentTime = CategoryList.endTime = System.currentTimeMillis() / 1000;
            }
            // Every other key, LEFT included, shows the controls and restarts their progress
            // updates and hide timer.
            controls.popup.showAtLocation(root, Gravity.BOTTOM, 0, 0);
            controls.controlsView.requestFocus();
            controls.startProgressUpdates();
            controls.scheduleHide();
        }
        // Once the list exists, every key except BACK is consumed.
        return true;
    }

    public ChannelMenuPopup menu() {
        // Built on first use with the current list; refreshChannelList later swaps its data
        // source.
        if (menu == null) {
            menu = new ChannelMenuPopup(this, categoryList);
            menu.listener = new MenuListener(this);
        }
        return menu;
    }

    /** Opens the channel panel on the playing channel. */
    public void showChannelPanel() {
        // The views and the day adapter are built once; later calls only reset the selection and
        // rebuild the other columns.
        if (panel == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.channel_panel, null);
            categoryColumn = view.findViewById(R.id.categories);
            channelColumn = view.findViewById(R.id.channels);
            dayColumn = view.findViewById(R.id.days);
            programmeColumn = view.findViewById(R.id.programmes);
            DateAdapter dates = new DateAdapter(this);
            dates.listener = this::pickDay;
            dayColumn.setAdapter(dates);
            view.setFocusable(true);
            // Only key-down events reach panelKey, so each press acts once.
            view.setOnKeyListener((v, keyCode, event) -> event.getAction() == KeyEvent.ACTION_DOWN && panelKey(keyCode));
            panel = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            panel.setFocusable(true);
        }
        // Selection starts on the playing channel, so the panel opens where playback is.
        PlayerState.selectedIndex = PlayerState.currentGroup = ChannelListState.categoryIndex = CategoryList.playingGroup;
        PlayerState.selectedSubIndex = PlayerState.focusedIndex = ChannelListState.focusPosition = CategoryList.playingIndex;
        // Focus starts in the channel column.
        PlayerState.viewMode = PlayerState.focusMode = 1;
        refreshChannelList();
        panel.showAtLocation(root, Gravity.START, 0, 0);
        panel.getContentView().requestFocus();
    }

    /** Builds the panel's columns again from categoryList. */
    public void refreshChannelList() {
        // The menu, once built, follows the new list.
        if (menu != null) {
            menu.dataSource = categoryList;
        }
        // Until the panel exists there are no columns; showChannelPanel builds them and then calls
        // this method again.
        if (categoryColumn == null) {
            return;
        }
        TextAdapter categories = new TextAdapter(this, categoryList);
        categories.listener = this::pickCategory;
        categoryColumn.setAdapter(categories);
        // Clamps the category to the list: 5 with three categories becomes 2, and an empty list
        // gives 0, because min yields -1 and max lifts it.
        PlayerState.currentGroup = Math.max(0, Math.min(PlayerState.currentGroup, categoryList.size() - 1));
        showChannels();
    }

    private void showChannels() {
        // With no categories, the channel and programme columns keep their old adapters.
        if (categoryList.isEmpty()) {
            return;
        }
        ChannelGroup group = categoryList.get(PlayerState.currentGroup);
        // The list style wires click, focus, key and long-press hooks; the other style only opens
        // the menu from its listener.
        if (MySettings.get().isShiJiListStyle()) {
            ChannelAdapter channels = new ChannelAdapter(this, group);
            // Clicks play from ChannelListState.categoryIndex, which pickCategory and
            // showChannelPanel keep equal to the shown category.
            channels.clickListener = (view, position) -> onChannelClick(ChannelListState.categoryIndex, position);
            channels.focusListener = (view, position) -> {
                // Moving focus in the list updates the programme column at once.
                ChannelListState.focusPosition = PlayerState.selectedSubIndex = position;
                showProgrammes();
            };
            channels.keyListener = (view, keyCode, event, position) -> event.getAction() == KeyEvent.ACTION_DOWN && panelKey(keyCode);
            channels.longClickListener = (view, position) -> menu().show();
            channelColumn.setAdapter(channels);
        } else {
            ChannelListAdapter channels = new ChannelListAdapter(this, group);
            channels.listener = (view, position) -> menu().show();
            channelColumn.setAdapter(channels);
        }
        showProgrammes();
    }

    private void showProgrammes() {
        ChannelGroup group = categoryList.get(PlayerState.currentGroup);
        // A channel row outside the category leaves the programme column unchanged.
        if (PlayerState.selectedSubIndex < group.items.size()) {
            PlayerState.selectedIndex = PlayerState.currentGroup;
            programmeColumn.setAdapter(new AppointmentAdapter(this, group.items.get(PlayerState.selectedSubIndex)));
        }
    }

    private void pickCategory(int position) {
        PlayerState.selectedIndex = PlayerState.currentGroup = ChannelListState.categoryIndex = position;
        // A new category puts the channel row back on its first channel.
        PlayerState.selectedSubIndex = PlayerState.focusedIndex = ChannelListState.focusPosition = 0;
        d_2.saveCategory(MySettings.get(), position);
        rebind(categoryColumn);
        showChannels();
    }

    private void pickDay(int position) {
        // Only the day changes, and the programme column redraws for it.
        PlayerState.selectedDay = position;
        rebind(dayColumn);
        rebind(programmeColumn);
    }

    private static void rebind(RVListView column) {
        // The null checks let callers rebind columns that are not built yet.
        if (column != null && column.adapter != null) {
            column.adapter.a_3.a();
        }
    }

    /** D-pad in the panel: LEFT/RIGHT change the column, UP/DOWN the row, OK clicks the row. */
    private boolean panelKey(int keyCode) {
        RVListView[] columns = {categoryColumn, channelColumn, dayColumn, programmeColumn};
        int column = PlayerState.viewMode;
        // The row comes from the focused column: categories use selectedIndex, days use
        // selectedDay, and channels and programmes use focusedIndex.
        int row = column == 0 ? PlayerState.selectedIndex : column == 2 ? PlayerState.selectedDay : PlayerState.focusedIndex;
        // count is 0 while the column has no adapter, so UP and DOWN then do nothing.
        int count = columns[column].adapter == null ? 0 : columns[column].adapter.a();
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // The column moves by one and is clamped to 0 to 3, so LEFT in column 0 stays at
                // 0.
                column = Math.max(0, Math.min(3, column + (keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? -1 : 1)));
                PlayerState.viewMode = column;
                PlayerState.focusMode = column == 1 ? 1 : 0;
                if (column == 1) {
                    // Entering the channels column brings back the selected channel row.
                    PlayerState.focusedIndex = PlayerState.selectedSubIndex;
                } else if (column == 3) {
                    s$e programmes = programmeColumn.adapter;
                    PlayerState.focusedIndex = 0;
                    // Entering programmes on today focuses the programme on air, which is the
                    // count of ended ones, so three ended programmes give row 3; any other day
                    // starts at row 0.
                    if (programmes != null && PlayerState.selectedDay == 6) {
                        PlayerState.focusedIndex = ((AppointmentAdapter) programmes).data.days.get(6).count();
                    }
                }
                // Every column redraws, so both the old focus and the new one update.
                for (RVListView list : columns) {
                    rebind(list);
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
                row += keyCode == KeyEvent.KEYCODE_DPAD_UP ? -1 : 1;
                // A move past either end is swallowed without effect.
                if (row < 0 || row >= count) {
                    return true;
                }
                // Categories and days are selected at once; channels and programmes only move
                // focus, and in the channel column the programmes follow.
                if (column == 0) {
                    pickCategory(row);
                } else if (column == 2) {
                    pickDay(row);
                } else {
                    PlayerState.focusedIndex = row;
                    if (column == 1) {
                        PlayerState.selectedSubIndex = ChannelListState.focusPosition = row;
                        showProgrammes();
                    }
                    rebind(columns[column]);
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                // OK clicks the child view at the focused row, but only while that row is within
                // the column's current child count.
                if (row >= 0 && row < columns[column].getChildCount()) {
                    columns[column].getChildAt(row).performClick();
                }
                return true;
            default:
                return false;
        }
    }

    /** Plays the playing channel's source at CategoryList.selectedSourceIndex. */
    public static void playSelectedSource(PlayerActivity activity) {
        ChannelItem item = categoryList.playingChannel();
        // Nothing plays when no channel is playing or the index is past its sources, for example
        // index 3 on a channel with two sources.
        if (item != null && CategoryList.selectedSourceIndex < item.urls.size()) {
            activity.playChannel(CategoryList.playingGroup, CategoryList.playingIndex, CategoryList.selectedSourceIndex);
        }
    }

    /** The menu's channel-list option: opens the channel panel. */
    public static void handleMenuClick(PlayerActivity activity) {
        activity.showChannelPanel();
    }

    public static void startP2p(PlayerActivity activity) {
        P2pEngine.start();
    }

    public static void firstSourceAction(PlayerActivity activity) {
        // Each source action sets the index and then replays, so a source the channel lacks leaves
        // playback as it was.
        playSource(activity, 0);
    }

    public static void secondSourceAction(PlayerActivity activity) {
        playSource(activity, 1);
    }

    public static void thirdSourceAction(PlayerActivity activity) {
        playSource(activity, 2);
    }

    public static void fourthSourceAction(PlayerActivity activity) {
        playSource(activity, 3);
    }

    private static void playSource(PlayerActivity activity, int source) {
        CategoryList.selectedSourceIndex = source;
        playSelectedSource(activity);
    }

    /** The web DIY switch: the channel list may have been edited, so it is loaded again. */
    public static void startWebDiy(PlayerActivity activity) {
        // The reload goes through message 1003, so it starts from the handler on the main thread.
        activity.messageHandler.sendEmptyMessage(1003);
    }
}
