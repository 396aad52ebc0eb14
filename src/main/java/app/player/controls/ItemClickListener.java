/*
 * Receives only the position of a clicked row, with no view.
 */
package app.player.controls;

public interface ItemClickListener {
    void onItemClick(int position);
}
