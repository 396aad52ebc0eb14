/*
 * Receives the view and position of a row that gains focus.
 */
package app.player.controls;

import android.view.View;

public interface ItemFocusListener {
    void onItemFocus(View view, int position);
}
