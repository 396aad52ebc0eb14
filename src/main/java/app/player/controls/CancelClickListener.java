package app.player.controls;

import android.content.DialogInterface;

/** The cancel button of the menu's dialogs. */
public class CancelClickListener implements DialogInterface.OnClickListener {
    public static final CancelClickListener INSTANCE = new CancelClickListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
