package app.player.controls;

/** What the settings menu reports to: PlayerActivity.MenuListener. */
public interface MenuCallback {
}
