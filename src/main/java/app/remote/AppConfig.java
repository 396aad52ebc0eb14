package app.remote;

import java.util.ArrayList;

/** Values that the channel document carries for the whole program. */
public class AppConfig {
    /** The text of the channel document last loaded; empty after clear settings. */
    public static String cachedData = "";
    /** Whether channel rows show the seventh attribute of a channel as a tag. */
    public static boolean showExtraInfo;
    /** The provinces that the settings menu offers. */
    public static ArrayList<String> extraGroups = new ArrayList<>();
}
