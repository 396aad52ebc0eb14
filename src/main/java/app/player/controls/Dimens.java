/*
 * Derives the landscape screen size, and text and row heights scaled from its shorter side, all in
 * init; until init runs, every size here is zero.
 */
package app.player.controls;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

/** The screen size and the pixel sizes the holders and popups read, computed once from the display. */
public class Dimens {
    public static Point screenSize = new Point();
    public static int textSize;
    public static int itemHeight;
    public static int optionItemHeight;
    public static int channelHeight;
    public static int channelItemHeight;
    public static int appointmentHeight;

    public static void init(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The longer side always becomes x, so a 1080×1920 portrait report still gives 1920×1080.
        screenSize = new Point(Math.max(metrics.widthPixels, metrics.heightPixels), Math.min(metrics.widthPixels, metrics.heightPixels));
        // With y at 1080, the sizes round down to text 30, item 90, option 77, channel and channel
        // item 98, and appointment 108.
        textSize = screenSize.y / 36;
        itemHeight = screenSize.y / 12;
        optionItemHeight = screenSize.y / 14;
        channelHeight = screenSize.y / 11;
        channelItemHeight = screenSize.y / 11;
        appointmentHeight = screenSize.y / 10;
    }
}
