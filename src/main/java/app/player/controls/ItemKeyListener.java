/*
 * Receives a key on a row and returns whether it was handled.
 */
package app.player.controls;

import android.view.KeyEvent;
import android.view.View;

public interface ItemKeyListener {
    boolean onItemKey(View view, int keyCode, KeyEvent event, int position);
}
