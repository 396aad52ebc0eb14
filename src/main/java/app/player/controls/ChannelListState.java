package app.player.controls;

/** Focus of the list-style channel column (ChannelAdapter). */
public class ChannelListState {
    public static int focusPosition;
    public static int categoryIndex;
}
