/*
 * Opens the channel menu popup with MENU and checks that choosing an option in each group is saved
 * to MySettings, takes effect on the player or the channel list, and marks the chosen row. Keys go
 * to the menu popup's window. DOWN and UP move within the current column, LEFT moves focus from
 * the groups to the options (focusArea 0), RIGHT moves it back (focusArea 1), and ENTER chooses.
 * groupIndex, optionIndex and focusArea are static fields of ChannelMenuPopup, so start() resets
 * the first two before the menu opens. Some tests set these fields directly and call
 * refreshOptions so they can reach an option by clicking it.
 */
package com.player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.player.activity.Launcher.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.player.controls.ChannelMenuPopup;
import app.player.controls.SettingViewHolder;
import app.player.data.CategoryList;
import app.player.data.ChannelItem;
import p2p.P2pEngine;
import setting.MySettings;

@RunWith(RobolectricTestRunner.class)
public class SettingsMenuTest {
    /**
     * Positions of the groups in menu.groups; enter presses DOWN this many times to reach one.
     */
    static final int SOURCE = 0, SCALE = 1, DECODER = 2, TIMEOUT = 3, HIDE = 4, PROVINCE = 5, LABEL = 7, DISPLAY = 8, SYSTEM = 9;
    PlayerActivity activity;
    ChannelMenuPopup menu;
    /**
     * The text colours the tests expect for the marked option and for the other options.
     */
    int highlight, normal;

    @Before
    public void start() throws Exception {
        activity = Launcher.startTestDocument();
        // These fields are static and shared by every test, so they are reset before MENU opens
        // the menu.
        ChannelMenuPopup.groupIndex = 0;
        ChannelMenuPopup.optionIndex = 0;
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        menu = activity.menu;
        idle(0);
        highlight = activity.getColor(com.px.R.dimen.tooltip_horizontal_padding);
        normal = activity.getColor(com.px.R.dimen.compat_button_inset_horizontal_material);
    }

    void key(int keyCode) {
        // The key is sent to the root view of the menu's window, not to the activity, and idle(0)
        // lets posted work run.
        menu.listContainer.getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        idle(0);
    }

    /** Moves to the group and the option with the D-pad and presses Enter. */
    void enter(int group, int option) {
        // Group moves come first, while focus is on the group column; LEFT then moves focus into
        // the options, so the order matters.
        for (int i = 0; i < group; i++) {
            key(KeyEvent.KEYCODE_DPAD_DOWN);
        }
        key(KeyEvent.KEYCODE_DPAD_LEFT);
        for (int i = 0; i < option; i++) {
            key(KeyEvent.KEYCODE_DPAD_DOWN);
        }
        key(KeyEvent.KEYCODE_ENTER);
    }

    int colour(int option) {
        // Reads the text colour from the option's row holder in the list view.
        return ((SettingViewHolder) menu.optionList.holders.get(option)).textView.getCurrentTextColor();
    }

    String label(int option) {
        // The option names shown for the current group.
        return menu.groups.get(ChannelMenuPopup.groupIndex).names.get(option);
    }

    void assertMarked(int option, int other) {
        // Focus is moved to the group column, and a_3.a() makes each list showing the option
        // adapter create and bind its rows again, so the colours follow the saved choice. The
        // chosen row must then have the highlight colour and the other row the normal one.
        ChannelMenuPopup.focusArea = 1;
        menu.optionAdapter.a_3.a();
        assertEquals(highlight, colour(option));
        assertEquals(normal, colour(other));
    }

    @Test
    public void sourcePlaysAndIsMarked() {
        ChannelItem news = PlayerActivity.categoryList.get(0).items.get(0);
        // In the source group, the first name is the channel's first source name and the second
        // ends with "2".
        assertEquals(news.sourceNames.get(0), menu.groups.get(SOURCE).names.get(0));
        assertTrue(menu.groups.get(SOURCE).names.get(1).endsWith("2"));
        enter(SOURCE, 1);
        // Choosing source 1 plays the channel's second address.
        assertEquals(news.urls.get(1), activity.videoView.mediaPlayer.getDataSource());
        assertMarked(1, 0);
    }

    @Test
    public void scaleIsSavedAndFitsBothViews() {
        enter(SCALE, 2);
        assertEquals(2, MySettings.get().getScreenScale());
        // Both video views use the saved scale. In a 960x540 box, option 2 gives a width of 720,
        // which is 540 * 4 / 3.
        for (View view : new View[]{activity.videoView, activity.secondVideoView}) {
            view.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY));
            assertEquals(720, view.getMeasuredWidth());
        }
        assertMarked(2, 0);
    }

    @Test
    public void decoderRestartsThePlayerOnTheOtherView() {
        String address = activity.videoView.mediaPlayer.getDataSource();
        enter(DECODER, 1);
        // idle(0) lets the restart run. Then player is VISIBLE, videoView is GONE, and player
        // plays the same address as before.
        idle(0);
        assertEquals(1, MySettings.get().getMediaCodec());
        assertEquals(View.VISIBLE, activity.player.getVisibility());
        assertEquals(View.GONE, activity.videoView.getVisibility());
        assertEquals(address, activity.player.mediaPlayer.getDataSource());
        assertTrue(activity.player.isPlaying());
        assertMarked(1, 0);
    }

    @Test
    public void valueOptionsAreSavedAndMarked() {
        // Option 4 of the timeout group saves 4.
        enter(TIMEOUT, 4);
        assertEquals(4, MySettings.get().getTimeOut());
        assertMarked(4, 0);
        // The group is set directly and the options refreshed, so a click reaches the option
        // without key navigation.
        ChannelMenuPopup.groupIndex = PROVINCE;
        menu.refreshOptions();
        menu.optionList.getChildAt(1).performClick();
        // The province saved is the option's shown name.
        assertEquals(label(1), MySettings.get().getProvince());
        assertMarked(1, 0);
        ChannelMenuPopup.groupIndex = LABEL;
        menu.refreshOptions();
        int toasts = ShadowToast.shownToastCount();
        menu.optionList.getChildAt(0).performClick();
        // The label option saves the matching menuLabels entry and shows exactly one toast.
        assertEquals(ChannelMenuPopup.menuLabels.get(0), MySettings.get().getMenuOption());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertMarked(0, 1);
    }

    @Test
    public void hideCategoryRebuildsTheListAndStrikesThrough() {
        // The hide group lists categories by name, in the order of categoryList.
        String news = menu.groups.get(HIDE).names.get(0);
        assertEquals(PlayerActivity.categoryList.get(0).name, news);
        enter(HIDE, 0);
        assertTrue(MySettings.get().isCategoryHide(news));
        // Hiding a category shows a toast starting with its name and rebuilds categoryList without
        // it, leaving one of the two.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(news));
        assertEquals(1, PlayerActivity.categoryList.size());
        assertNotEquals(news, PlayerActivity.categoryList.get(0).name);
        SettingViewHolder row = (SettingViewHolder) menu.optionList.holders.get(0);
        // The hidden category's row stays among the options and is drawn struck through.
        assertTrue((row.textView.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
    }

    @Test
    public void displaySwitchesToggleAndOpenPanels() {
        enter(DISPLAY, 0);
        // Option 0 of the display group turns the time display on.
        assertTrue(MySettings.get().isShowTime());
        assertMarked(0, 1);
        // ENTER on option 7 through the key path opens no panel, while a click on the same row
        // does.
        ChannelMenuPopup.focusArea = 0;
        ChannelMenuPopup.optionIndex = 7;
        key(KeyEvent.KEYCODE_ENTER);
        assertTrue(activity.panel == null || !activity.panel.isShowing());
        menu.optionList.getChildAt(7).performClick();
        assertTrue(activity.panel.isShowing());
        // The menu is shown again and refreshed after the panel opens, so option 8 can be clicked.
        menu.show();
        ChannelMenuPopup.groupIndex = DISPLAY;
        menu.refreshOptions();
        menu.optionList.getChildAt(8).performClick();
        idle(0);
        // Option 8 opens the settings popup holding a QR image bitmap. Its action button closes
        // that popup and attaches infoView to a window.
        assertTrue(menu.settingsPopup.isShowing());
        assertNotNull(((BitmapDrawable) menu.qrImage.getDrawable()).getBitmap());
        menu.actionButton.performClick();
        idle(0);
        assertFalse(menu.settingsPopup.isShowing());
        assertTrue(menu.infoView.isAttachedToWindow());
    }

    @Test
    public void systemSwitchesToggleStartP2pAndGuardClearing() {
        enter(SYSTEM, 2);
        // Option 2 turns P2P on and starts the engine.
        assertTrue(MySettings.get().isUseP2P());
        assertTrue(P2pEngine.isRunning());
        assertMarked(2, 0);
        menu.optionList.getChildAt(0).performClick();
        assertTrue(MySettings.get().isQuickExitStyle());
        // The timeout is set first, so the final check can show that clearing did not run.
        MySettings.get().saveTimeOut(3);
        menu.optionList.getChildAt(7).performClick();
        // Option 7 asks for a code in a dialog. A wrong code gives one toast and leaves the
        // timeout at 3.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("not the code");
        int toasts = ShadowToast.shownToastCount();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(3, MySettings.get().getTimeOut());
    }

    @Test
    public void navigationStaysWithinGroupsAndOptions() {
        // UP at the first group stays there, and pressing DOWN more times than there are groups
        // stops at the last group.
        key(KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(0, ChannelMenuPopup.groupIndex);
        for (int i = 0; i < menu.groups.size() + 2; i++) {
            key(KeyEvent.KEYCODE_DPAD_DOWN);
        }
        assertEquals(menu.groups.size() - 1, ChannelMenuPopup.groupIndex);
        key(KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(0, ChannelMenuPopup.focusArea);
        // Twelve DOWN presses among the options stop at the group's last option.
        for (int i = 0; i < 12; i++) {
            key(KeyEvent.KEYCODE_DPAD_DOWN);
        }
        assertEquals(menu.groups.get(ChannelMenuPopup.groupIndex).names.size() - 1, ChannelMenuPopup.optionIndex);
        // RIGHT returns focus to the groups and keeps the current group.
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(1, ChannelMenuPopup.focusArea);
        assertEquals(menu.groups.size() - 1, ChannelMenuPopup.groupIndex);
        // After 10 s without keys the menu closes and groupIndex goes back to 0.
        idle(10_000);
        assertFalse(menu.mainPopup.isShowing());
        assertEquals(0, ChannelMenuPopup.groupIndex);
    }
}
