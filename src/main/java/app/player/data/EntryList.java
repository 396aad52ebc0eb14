package app.player.data;

import java.util.ArrayList;

/** The programmes of one day, in order. */
public class EntryList extends ArrayList<Entry> {
    /** Whether the rows can be played back: the channel has a catch-up address. */
    public boolean playable;

    /** The index of the programme on air now: the number of programmes that have ended. */
    public int count() {
        long now = System.currentTimeMillis() / 1000;
        int ended = 0;
        for (Entry entry : this) {
            if (entry.end <= now) {
                ended++;
            }
        }
        return ended;
    }
}
