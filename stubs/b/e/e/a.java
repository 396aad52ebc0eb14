// Stand-in for the obfuscated support library's context helper; see README.md.
package b.e.e;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Stand-in for the support library's context helper: a colour and a drawable by resource id. */
public final class a {
    public static int a(Context context, int id) {
        return context.getColor(id);
    }

    public static Drawable c(Context context, int id) {
        return context.getDrawable(id);
    }
}
