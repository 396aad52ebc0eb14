// Stand-in for the adapter's observer list of the obfuscated recycler-view library; see README.md.
package b.l.c;

import java.util.ArrayList;

/**
 * Stand-in for the adapter's observer list: the list views that show the adapter. a() reports that
 * everything changed, a(start, count) that a range of rows changed.
 */
public class s$f extends ArrayList<s> {
    public void a() {
        for (s list : new ArrayList<>(this)) {
            list.rebuild();
        }
    }

    public void a(int start, int count) {
        for (s list : new ArrayList<>(this)) {
            list.rebind(start, count);
        }
    }
}
