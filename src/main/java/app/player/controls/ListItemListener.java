package app.player.controls;

import android.view.View;

import com.player.views.RVListView;

/** A row of the menu's option list was clicked: the menu stays up for another 10 s. */
public class ListItemListener implements RVListView.ItemClickListener {
    public final ChannelMenuPopup menu;

    public ListItemListener(ChannelMenuPopup menu) {
        this.menu = menu;
    }

    @Override
    public void onItemClick(View list, View row) {
        menu.resetHideTimer();
    }
}
