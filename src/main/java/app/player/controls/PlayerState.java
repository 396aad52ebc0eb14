package app.player.controls;

/** Selection and focus of the channel panel, read by its adapters. */
public class PlayerState {
    /** Category row, channel row and day (0 to 8, today at 6) of the panel. */
    public static int selectedIndex, selectedSubIndex, selectedDay = 6;
    /** The category whose channels the channel column shows. */
    public static int currentGroup;
    /** The focused row of the focused column. */
    public static int focusedIndex;
    /** 1 while the channel column has focus. */
    public static int focusMode;
    /** The focused column: 0 categories, 1 channels, 2 days, 3 programmes. */
    public static int viewMode;
    /** Day and row of the programme played back. */
    public static int appointedDay = -1, appointedIndex = -1;
    public static int lastAction, lastActionArg;
    /** The PlayerActivityListener that the adapters call. */
    public static Object callback, playerListener;
}
