/*
 * Runs the player headlessly under Robolectric on a 960 by 540 landscape screen, and gives the
 * other tests their setup helpers. document writes a time-shifted copy of the test channel file,
 * and middayClock moves the time zone so that now is noon. start saves an address as the channel
 * URL, builds PlayerActivity and waits for its list to load. The start test loads a given or
 * generated list, prints its channels, what plays and the panel's texts, and saves a drawing of
 * the screen as target/screen.png.
 */
package com.player.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.player.data.CategoryList;
import app.player.data.ChannelGroup;
import app.player.data.ChannelItem;
import setting.MySettings;

/**
 * The start: mvn -B test -Dtest=Launcher -Dplayer.list=PATH_OR_URL. Without player.list it plays
 * src/test/resources/channels.json with its programmes placed around now.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    /** Writes the test document with each "@offset" replaced by now + offset seconds. */
    public static String document() throws IOException {
        // The path is relative to the working directory, which is the project root when the tests
        // run through Maven.
        String template = new String(Files.readAllBytes(new File("src/test/resources/channels.json").toPath()), StandardCharsets.UTF_8);
        long now = System.currentTimeMillis() / 1000;
        // Matches "@" followed by a signed whole number: with now at 1000000, "@-1800" becomes
        // 998200 and "@600" becomes 1000600.
        Matcher matcher = Pattern.compile("@(-?\\d+)").matcher(template);
        StringBuffer text = new StringBuffer();
        while (matcher.find()) {
            // The replacement holds only digits and a minus sign, so appendReplacement finds no
            // group references or escapes in it.
            matcher.appendReplacement(text, String.valueOf(now + Long.parseLong(matcher.group(1))));
        }
        // Copies the text after the last match.
        matcher.appendTail(text);
        File file = new File("target/channels.json");
        Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        return file.getAbsolutePath();
    }

    /** Moves the default time zone so that it is midday now, and the test programmes all fall on today. */
    public static void middayClock() {
        // Seconds since midnight UTC, so the offset 43200 - secondOfDay lies between -43199 and
        // 43200 seconds. At 18:00 UTC, secondOfDay is 64800, the offset is -6 hours and local time
        // is 12:00.
        long secondOfDay = System.currentTimeMillis() / 1000 % 86400;
        // The cast comes before the multiplication, and 43200 times 1000 is 43200000, well inside
        // the int range.
        java.util.TimeZone.setDefault(new java.util.SimpleTimeZone((int) (43200 - secondOfDay) * 1000, "midday"));
    }

    /** Starts PlayerActivity on the channel address and waits until its document is loaded. */
    public static PlayerActivity start(String address) throws Exception {
        // The activity is pointed at the address through the saved channel URL, so the address is
        // saved before the activity is built.
        MySettings.init(RuntimeEnvironment.getApplication()).saveChannelUrl(address);
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        // Waits for the loader to finish, then runs the main-thread tasks it posted so the loaded
        // list is in place.
        activity.loader.join();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** For tests: every address plays for an hour, it is midday, and the test document is loaded. */
    public static PlayerActivity startTestDocument() throws Exception {
        // Every data source reports one hour (3600000 ms) and no preparation delay, so each opened
        // address prepares at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        middayClock();
        return start(document());
    }

    public static void idle(long millis) {
        // Moves the paused main looper's clock forward and runs the tasks due by then; 0 runs only
        // the tasks due now.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    @Test
    public void start() throws Exception {
        String address = System.getProperty("player.list", "");
        if (address.isEmpty()) {
            address = document();
        }
        CategoryList.cachePath = "target/launcher-cache";
        // Parsed first so that each channel address has media info registered with the shadow
        // player before the activity opens it.
        for (ChannelGroup group : CategoryList.parse(CategoryList.load(address))) {
            for (ChannelItem channel : group.items) {
                for (String url : channel.urls) {
                    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
                }
            }
        }
        PlayerActivity activity = start(address);
        assertNotNull("no channel list loaded from " + address, PlayerActivity.categoryList);
        for (ChannelGroup group : PlayerActivity.categoryList) {
            System.out.println("category " + group.name);
            for (ChannelItem channel : group.items) {
                System.out.println("  " + channel.number + " " + channel.name + " | " + channel.subtitle + " | " + channel.urls);
            }
        }
        System.out.println("playing " + activity.shownPlayer().mediaPlayer.getDataSource()
                + (activity.shownPlayer().isPlaying() ? " (playing)" : " (not playing)"));
        activity.showChannelPanel();
        shadowOf(Looper.getMainLooper()).idle();
        View window = activity.getWindow().getDecorView();
        View panel = activity.panel.getContentView();
        // Gives the panel's content the window's height and at most its width, then lays it out at
        // the origin, so its texts and drawing have sizes.
        panel.measure(View.MeasureSpec.makeMeasureSpec(window.getWidth(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(window.getHeight(), View.MeasureSpec.EXACTLY));
        panel.layout(0, 0, panel.getMeasuredWidth(), panel.getMeasuredHeight());
        StringBuilder screen = new StringBuilder();
        texts(panel, screen);
        System.out.println("screen:" + screen);
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        window.draw(canvas);
        // The panel lives in a popup window of its own, so it is drawn separately over the decor
        // view on the same canvas.
        panel.draw(canvas);
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/screen.png");
    }

    private static void texts(View view, StringBuilder out) {
        // Collects the text of each shown, non-empty TextView, depth first. A group is searched
        // even when it is hidden, but the isShown test drops its texts.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
