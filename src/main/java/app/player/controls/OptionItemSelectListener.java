/*
 * Receives the index of the option that was selected.
 */
package app.player.controls;

public interface OptionItemSelectListener {
    void onOptionItemSelect(int select);
}
