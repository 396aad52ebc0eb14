package app.player.controls;

import android.widget.PopupWindow;

/** The menu was dismissed: it goes back to its first group. */
public class DismissListener implements PopupWindow.OnDismissListener {
    public final ChannelMenuPopup menu;

    public DismissListener(ChannelMenuPopup menu) {
        this.menu = menu;
    }

    @Override
    public void onDismiss() {
        menu.reset();
    }
}
