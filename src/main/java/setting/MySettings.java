/*
 * Keeps the player's settings in one private SharedPreferences file named "settings", behind a
 * single instance that init builds and get returns. Each getter passes a fallback, so a key that
 * was never written, or was removed by clearSettings, reads as that fallback. Each setter writes
 * through its own editor with apply. Boolean options change only through toggle, which flips the
 * stored value, so callers cannot set one to a chosen state. The static channelUrls list is filled
 * from a resource array on each init and supplies the default channel address.
 */
package setting;

import android.content.Context;
import android.content.SharedPreferences;

import com.yunying.zb.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** The program's settings, kept in SharedPreferences. */
public class MySettings {
    /** The three channel-list addresses the program knows. */
    public static ArrayList<String> channelUrls = new ArrayList<>();

    /**
     * Null until init has run, so get returns null before then.
     */
    private static MySettings instance;
    private final SharedPreferences prefs;

    private MySettings(Context context) {
        prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        // Replaces the static list on every construction, so any reference to the earlier list
        // keeps the old contents; getChannelUrl uses entry 0 of this list as its default.
        channelUrls = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.channel_urls)));
    }

    /** Opens the settings of this context's application; get() returns them from then on. */
    public static MySettings init(Context context) {
        // Each call builds a fresh instance over the same file, so values saved through an earlier
        // instance are still read back; using the application context keeps the instance from
        // holding on to an activity.
        instance = new MySettings(context.getApplicationContext());
        return instance;
    }

    public static MySettings get() {
        return instance;
    }

    public void clearSettings() {
        // Removes every key, after which each getter returns its fallback: getChannelUrl returns
        // channelUrls.get(0) and isEpg returns true.
        prefs.edit().clear().apply();
    }

    private int getInt(String key, int fallback) {
        return prefs.getInt(key, fallback);
    }

    private void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    private boolean is(String key, boolean fallback) {
        return prefs.getBoolean(key, fallback);
    }

    /**
     * Writes the negation of the value read with the same fallback: for "epg", whose fallback is
     * true, the first call stores false and the second stores true.
     */
    private void toggle(String key, boolean fallback) {
        prefs.edit().putBoolean(key, !is(key, fallback)).apply();
    }

    public String getChannelUrl() {
        // The fallback reads entry 0 of the list on each call, so the default follows the resource
        // array until an address is saved.
        return prefs.getString("channel_url", channelUrls.get(0));
    }

    public void saveChannelUrl(String url) {
        prefs.edit().putString("channel_url", url).apply();
    }

    public void saveCategoryIndex(int index) {
        putInt("category_index", index);
    }

    public int getScreenScale() {
        return getInt("screen_scale", 0);
    }

    public void saveScreenScale(int scale) {
        putInt("screen_scale", scale);
    }

    public int getMediaCodec() {
        return getInt("media_codec", 0);
    }

    public void saveMediaCodec(int codec) {
        putInt("media_codec", codec);
    }

    public int getTimeOut() {
        return getInt("time_out", 0);
    }

    public void saveTimeOut(int timeOut) {
        putInt("time_out", timeOut);
    }

    public int getChannelListStyle() {
        return getInt("channel_list_style", 0);
    }

    public void saveChannelListStyle(int style) {
        putInt("channel_list_style", style);
    }

    public String getProvince() {
        return prefs.getString("province", "");
    }

    public void saveProvince(String province) {
        prefs.edit().putString("province", province).apply();
    }

    public String getMenuOption() {
        return prefs.getString("menu_label", "");
    }

    public void saveMenuLabel(String label) {
        prefs.edit().putString("menu_label", label).apply();
    }

    public boolean isCategoryHide(String category) {
        return prefs.getStringSet("hidden_categories", new HashSet<>()).contains(category);
    }

    public void toggleHideCategory(String category) {
        // The set that SharedPreferences returns must not be changed in place, so it is copied;
        // writing a new set object is what stores the change.
        Set<String> hidden = new HashSet<>(prefs.getStringSet("hidden_categories", new HashSet<>()));
        // remove reports whether the name was present. One call hides an absent category, and a
        // second call shows it again. The stored set never holds duplicates.
        if (!hidden.remove(category)) {
            hidden.add(category);
        }
        prefs.edit().putStringSet("hidden_categories", hidden).apply();
    }

    /** A booking: category, channel, day and row (keys 1 to 4) and the programme's start. */
    public void saveAppointment(int category, int channel, int day, int row, long start) {
        // One editor writes all five values and applies them together, so the four indexes and the
        // start are stored as one booking; a new booking overwrites the previous one.
        prefs.edit().putInt("appointment1", category).putInt("appointment2", channel).putInt("appointment3", day)
                .putInt("appointment4", row).putLong("appoint_ts", start).apply();
    }

    public int getAppointment(int key) {
        // Keys 1 to 4 give category, channel, day and row. Each reads -1 when no booking was saved
        // or after clearSettings.
        return getInt("appointment" + key, -1);
    }

    public long getAppointTs() {
        // Reads 0 when no booking is stored.
        return prefs.getLong("appoint_ts", 0);
    }

    /**
     * Each pair below reads one boolean key and flips it with the same fallback; every fallback is
     * false except the one for "epg".
     */
    public boolean isShowTime() { return is("show_time", false); }
    public void toggleShowTime() { toggle("show_time", false); }
    public boolean isShowNetSpeed() { return is("show_net_speed", false); }
    public void toggleShowNetSpeed() { toggle("show_net_speed", false); }
    public boolean isEyeProtectMode() { return is("eye_protect", false); }
    public void toggleEyeProtectMode() { toggle("eye_protect", false); }
    public boolean isChannelNumHide() { return is("hide_channel_num", false); }
    public void toggleHideChannelNum() { toggle("hide_channel_num", false); }
    public boolean isEpg() { return is("epg", true); }
    public void toggleHideisEpg() { toggle("epg", true); }
    public boolean isShiJiListStyle() { return is("shiji_list_style", false); }
    public void toggleShiJiListStyle() { toggle("shiji_list_style", false); }
    public boolean isShowEpgList() { return is("show_epg_list", false); }
    public void toggleShowEpgList() { toggle("show_epg_list", false); }
    public boolean isQuickExitStyle() { return is("quick_exit", false); }
    public void toggleExitStyle() { toggle("quick_exit", false); }
    public boolean isUseP2P() { return is("use_p2p", false); }
    public void toggleUseP2p() { toggle("use_p2p", false); }
    public boolean isUseWebDiy() { return is("use_web_diy", false); }
    public void toggleUseWebDiy() { toggle("use_web_diy", false); }
    public boolean isRememberPlay() { return is("remember_play", false); }
    public void toggleRememberPlay() { toggle("remember_play", false); }
    public boolean isRememberURLIndex() { return is("remember_url_index", false); }
    public void toggleRememberURLIndex() { toggle("remember_url_index", false); }
    public boolean isSwitchChannelInAll() { return is("switch_in_all", false); }
    public void toggleSwitchChannelInAll() { toggle("switch_in_all", false); }
    public boolean isStartAtPowerOn() { return is("start_at_power_on", false); }
    public void toggleStartAtPowerOn() { toggle("start_at_power_on", false); }
    public boolean isReverseSwitchStyle() { return is("reverse_switch", false); }
    public void toggleSwitchStyle() { toggle("reverse_switch", false); }
    public boolean isShowSeekBack() { return is("show_seek_back", false); }
    public void toggleShowSeekBack() { toggle("show_seek_back", false); }
}
