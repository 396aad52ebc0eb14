package app.player.data;

import java.util.ArrayList;
import java.util.Map;

/** One channel of the channel document. */
public class ChannelItem {
    public String name = "";
    public String number = "";
    /** The programme on air when the document was loaded. */
    public String subtitle = "";
    public boolean hasIcon, hasBadge;
    /** Key/value pairs in the document's order. */
    public ArrayList<Map.Entry<String, String>> attributes = new ArrayList<>();
    /** Nine days of programmes: the six days before today, today at 6, then the two days after. */
    public ArrayList<EntryList> days = new ArrayList<>();
    /** The sources' addresses and names, by the same index. */
    public ArrayList<String> urls = new ArrayList<>();
    public ArrayList<String> sourceNames = new ArrayList<>();
    /** Catch-up base address, its extra parameter and its day tags. */
    public String catchUpUrl = "", extraParam = "", dayTags = "";
}
