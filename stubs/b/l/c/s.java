// Stand-in for the list view of the obfuscated recycler-view library; see README.md.
package b.l.c;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the list view of the recycler-view library that the obfuscated build ships: a
 * vertical LinearLayout that creates one row per adapter item, binds it, and binds rows again when
 * the adapter reports changes through its observer list. It does not recycle rows.
 */
public class s extends LinearLayout {
    public s$e adapter;
    public final List<s$z> holders = new ArrayList<>();

    public s(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(s$e adapter) {
        if (this.adapter != null) {
            this.adapter.a_3.remove(this);
        }
        this.adapter = adapter;
        adapter.a_3.add(this);
        rebuild();
    }

    /** Creates and binds every row again; the item count may have changed. */
    void rebuild() {
        removeAllViews();
        holders.clear();
        for (int i = 0; i < adapter.a(); i++) {
            s$z holder = adapter.a(this, 0);
            holders.add(holder);
            addView(holder.a_3);
            onRowCreated(holder.a_3);
            adapter.a(holder, i);
        }
    }

    /** Binds the rows from start to start + count again, or rebuilds when the count changed. */
    void rebind(int start, int count) {
        if (holders.size() != adapter.a()) {
            rebuild();
            return;
        }
        for (int i = Math.max(0, start); i < Math.min(start + count, holders.size()); i++) {
            adapter.a(holders.get(i), i);
        }
    }

    /** Called once for every row view the list creates. */
    protected void onRowCreated(View row) {
    }
}
