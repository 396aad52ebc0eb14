package app.player.data;

import java.util.ArrayList;

/** One category of the channel document and its channels. */
public class ChannelGroup {
    public String name = "";
    public ArrayList<ChannelItem> items = new ArrayList<>();
}
