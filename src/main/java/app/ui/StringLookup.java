/*
 * Static helpers that read a context the activity sets: a short toast of any value, and the app's
 * version name.
 */
package app.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

public class StringLookup {
    /** The application context, set when the activity starts. */
    public static Context context;

    public static void showToast(Object text) {
        // String.valueOf makes null show as "null" rather than throw.
        Toast.makeText(context, String.valueOf(text), Toast.LENGTH_SHORT).show();
    }

    /** The app's version name. */
    public static String getInfoText() {
        try {
            // Reads the version of the app's own package.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty text stands in when the package lookup fails.
            return "";
        }
    }
}
