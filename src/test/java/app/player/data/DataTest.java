/*
 * Robolectric tests that settings outlive a new MySettings instance. They also check that a
 * channel document is cached, read back from the cache when its address fails, and parsed into
 * groups, days and extra lists.
 */
package app.player.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.remote.AppConfig;
import com.player.activity.Launcher;
import setting.MySettings;

@RunWith(RobolectricTestRunner.class)
public class DataTest {

    @Test
    public void settingsSurviveANewInstanceAndClearEmptiesThem() {
        MySettings.init(RuntimeEnvironment.getApplication()).saveChannelUrl("/tmp/list.json");
        MySettings.get().toggleHideCategory("News");
        MySettings.get().saveScreenScale(3);
        // A second init shows that the three values come from the stored file rather than from the
        // first object.
        MySettings.init(RuntimeEnvironment.getApplication());
        assertEquals("/tmp/list.json", MySettings.get().getChannelUrl());
        assertTrue(MySettings.get().isCategoryHide("News"));
        assertEquals(3, MySettings.get().getScreenScale());
        MySettings.get().clearSettings();
        // After clearing, the channel address falls back to entry 0 of the resource list, which
        // holds three addresses.
        assertEquals(MySettings.channelUrls.get(0), MySettings.get().getChannelUrl());
        assertFalse(MySettings.get().isCategoryHide("News"));
        assertEquals(0, MySettings.get().getScreenScale());
        assertEquals(3, MySettings.channelUrls.size());
    }

    @Test
    public void documentIsKeptAndReadBackWhenTheAddressFails() throws Exception {
        // Set before parsing, so the programme times placed around now fall on the current day.
        Launcher.middayClock();
        MySettings.init(RuntimeEnvironment.getApplication());
        File cache = Files.createTempDirectory("cache").toFile();
        // A static path: the test asserts that the next load reads the cached text back from here
        // when its own file does not exist.
        CategoryList.cachePath = cache.getPath();
        String text = CategoryList.load(Launcher.document());
        assertEquals(text, AppConfig.cachedData);
        assertEquals(text, CategoryList.load(new File(cache, "missing.json").getPath()));

        List<ChannelGroup> all = CategoryList.parse(text);
        // Parsing also fills these static lists as a side effect.
        assertEquals(List.of("News", "Sports"), CategoryList.extraCategories);
        assertEquals(List.of("North", "South"), AppConfig.extraGroups);
        ChannelItem news = all.get(0).items.get(0);
        assertEquals(9, news.days.size());
        assertEquals(3, news.days.get(6).size());
        // count() is 1 here; the panel tests use it as the index of the programme on air among the
        // three.
        assertEquals(1, news.days.get(6).count());
        assertEquals("Noon Update", news.subtitle);
        assertEquals("HD", news.attributes.get(6).getValue());
        assertTrue(news.days.get(6).playable);
        assertFalse(all.get(0).items.get(1).days.get(6).playable);
    }
}
