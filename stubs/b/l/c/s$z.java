// Stand-in for the row holder of the obfuscated recycler-view library; see README.md.
package b.l.c;

import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the row holder of the recycler-view library: a_3 is the row view, d() its position. */
public abstract class s$z {
    public final View a_3;

    public s$z(View view) {
        this.a_3 = view;
    }

    public final int d() {
        ViewGroup parent = (ViewGroup) a_3.getParent();
        return parent == null ? -1 : parent.indexOfChild(a_3);
    }
}
