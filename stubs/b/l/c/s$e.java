// Stand-in for the adapter of the obfuscated recycler-view library; see README.md.
package b.l.c;

import android.view.ViewGroup;

/**
 * Stand-in for the adapter of the recycler-view library: a() is the item count, a(ViewGroup, int)
 * creates a row holder, a(s$z, int) binds one, a(int) reports one changed row.
 */
public abstract class s$e<VH extends s$z> {
    public final s$f a_3 = new s$f();

    public abstract int a();

    public abstract s$z a(ViewGroup parent, int viewType);

    public abstract void a(s$z holder, int position);

    public final void a(int position) {
        a_3.a(position, 1);
    }
}
