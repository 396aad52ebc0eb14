/*
 * Receives the clicked view and its position in a list.
 */
package app.player.controls;

import android.view.View;

/**
 * The view comes with the position, so a handler can act on the row itself.
 */
public interface ChannelClickListener {
    void onItemClick(View view, int position);
}
