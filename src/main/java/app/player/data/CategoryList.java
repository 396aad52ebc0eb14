package app.player.data;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.remote.AppConfig;
import setting.MySettings;

/**
 * The categories that the channel list shows: those of the channel document that are not hidden
 * in MySettings. The statics are the state of what plays, read by the controls.
 */
public class CategoryList extends ArrayList<ChannelGroup> {
    /** Catch-up mode, and whether a programme was picked for catch-up in the guide. */
    public static boolean timeShift, enabled;
    /** Catch-up position, window start and window end in epoch seconds. */
    public static long currentTime, startTime, endTime;
    /** The catch-up programme's date range text; empty for the sliding one-day window. */
    public static String dateText = "";
    public static String baseUrl = "", extraParam = "", dayTags = "";
    public static boolean reloadRequired;
    /** The playing channel: its category and row, in the guide and in the channel list. */
    public static int focusedCategory, focusedChannel, playingGroup, playingIndex;
    public static int selectedSourceIndex;
    /** Every category name of the document, hidden ones included. */
    public static ArrayList<String> extraCategories = new ArrayList<>();
    /** The folder that keeps the last channel document. */
    public static String cachePath = "";

    private static final String CACHE_FILE = "channels.json";

    public CategoryList(List<ChannelGroup> all) {
        for (ChannelGroup group : all) {
            if (!MySettings.get().isCategoryHide(group.name)) {
                add(group);
            }
        }
    }

    /** What the settings menu shows for the playing channel. */
    public static class Data {
        /** The source names of the playing channel. */
        public List<String> sourceNames = new ArrayList<>();
    }

    public Data getData() {
        Data data = new Data();
        ChannelItem channel = playingChannel();
        if (channel != null) {
            data.sourceNames.addAll(channel.sourceNames);
        }
        return data;
    }

    public ChannelItem playingChannel() {
        if (playingGroup < 0 || playingGroup >= size() || playingIndex < 0 || playingIndex >= get(playingGroup).items.size()) {
            return null;
        }
        return get(playingGroup).items.get(playingIndex);
    }

    /**
     * Reads the channel document from an http(s) or file address, or a file path, and keeps its
     * text in AppConfig.cachedData and under cachePath. When the address cannot be read, the kept
     * file is read instead.
     */
    public static String load(String address) throws IOException {
        File cache = new File(cachePath, CACHE_FILE);
        String text;
        try {
            text = read(address);
        } catch (IOException e) {
            if (!cache.exists()) {
                throw e;
            }
            text = new String(Files.readAllBytes(cache.toPath()), StandardCharsets.UTF_8);
        }
        AppConfig.cachedData = text;
        cache.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cache)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return text;
    }

    private static String read(String address) throws IOException {
        if (!address.contains("://")) {
            return new String(Files.readAllBytes(new File(address).toPath()), StandardCharsets.UTF_8);
        }
        try (InputStream in = new URL(address).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    /**
     * Every category of the document, with its channels and their programmes sorted into days.
     * Sets AppConfig's values and extraCategories as it goes.
     */
    public static List<ChannelGroup> parse(String text) throws JSONException {
        JSONObject document = new JSONObject(text);
        AppConfig.showExtraInfo = document.optBoolean("showExtraInfo");
        AppConfig.extraGroups = strings(document.optJSONArray("extraGroups"));
        extraCategories = new ArrayList<>();
        List<ChannelGroup> groups = new ArrayList<>();
        JSONArray categories = document.getJSONArray("categories");
        for (int i = 0; i < categories.length(); i++) {
            JSONObject category = categories.getJSONObject(i);
            ChannelGroup group = new ChannelGroup();
            group.name = category.getString("name");
            JSONArray channels = category.getJSONArray("channels");
            for (int j = 0; j < channels.length(); j++) {
                group.items.add(channel(channels.getJSONObject(j)));
            }
            extraCategories.add(group.name);
            groups.add(group);
        }
        return groups;
    }

    private static ChannelItem channel(JSONObject json) throws JSONException {
        ChannelItem item = new ChannelItem();
        item.name = json.getString("name");
        item.number = json.optString("number");
        item.hasIcon = json.optBoolean("icon");
        item.hasBadge = json.optBoolean("badge");
        item.catchUpUrl = json.optString("catchUp");
        item.extraParam = json.optString("extraParam");
        item.dayTags = json.optString("dayTags");
        JSONObject attributes = json.optJSONObject("attributes");
        if (attributes != null) {
            for (Iterator<String> keys = attributes.keys(); keys.hasNext(); ) {
                String key = keys.next();
                item.attributes.add(new AbstractMap.SimpleEntry<>(key, attributes.getString(key)));
            }
        }
        JSONArray sources = json.getJSONArray("sources");
        for (int i = 0; i < sources.length(); i++) {
            item.urls.add(sources.getJSONObject(i).getString("url"));
            item.sourceNames.add(sources.getJSONObject(i).optString("name"));
        }
        for (int day = 0; day < 9; day++) {
            EntryList list = new EntryList();
            list.playable = !item.catchUpUrl.isEmpty();
            item.days.add(list);
        }
        Calendar today = Calendar.getInstance();
        long now = today.getTimeInMillis() / 1000;
        SimpleDateFormat clock = new SimpleDateFormat("HH:mm", Locale.US);
        JSONArray programmes = json.optJSONArray("programmes");
        for (int i = 0; programmes != null && i < programmes.length(); i++) {
            JSONObject programme = programmes.getJSONObject(i);
            Entry entry = new Entry();
            entry.start = programme.getLong("start");
            entry.end = programme.getLong("end");
            entry.subtitle = programme.getString("title");
            entry.name = clock.format(entry.start * 1000);
            entry.number = clock.format(entry.end * 1000);
            int day = 6 + daysFrom(today, entry.start);
            if (day >= 0 && day < 9) {
                item.days.get(day).add(entry);
            }
            if (entry.start <= now && now < entry.end) {
                item.subtitle = entry.subtitle;
            }
        }
        return item;
    }

    /** Whole calendar days from today to the day of the given epoch second. */
    private static int daysFrom(Calendar today, long seconds) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(seconds * 1000);
        Calendar start = (Calendar) today.clone();
        int days = 0;
        while (start.get(Calendar.YEAR) != day.get(Calendar.YEAR) || start.get(Calendar.DAY_OF_YEAR) != day.get(Calendar.DAY_OF_YEAR)) {
            int step = start.before(day) ? 1 : -1;
            start.add(Calendar.DAY_OF_YEAR, step);
            days += step;
            if (Math.abs(days) > 9) {
                break;
            }
        }
        return days;
    }

    private static ArrayList<String> strings(JSONArray array) throws JSONException {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(array.getString(i));
        }
        return list;
    }
}
