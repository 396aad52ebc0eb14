/*
 * Receives the view and position of a long-pressed row.
 */
package app.player.controls;

import android.view.View;

public interface ItemLongClickListener {
    void onItemLongClick(View view, int position);
}
