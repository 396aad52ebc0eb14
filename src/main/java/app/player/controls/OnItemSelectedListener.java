/*
 * Receives the index of the item that was selected.
 */
package app.player.controls;

public interface OnItemSelectedListener {
    void onItemSelected(int select);
}
