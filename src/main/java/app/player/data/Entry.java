package app.player.data;

/** One programme: name and number are its start and end time texts, subtitle its title. */
public class Entry {
    public String name = "";
    public String number = "";
    public String subtitle = "";
    /** Start and end in epoch seconds. */
    public long start, end;
}
