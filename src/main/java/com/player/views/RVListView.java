package com.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import b.b.d_2;
import b.l.c.s;

/** The program's list view: tells its item listener which row was clicked, and scrolls to a row. */
public class RVListView extends s {
    public interface ItemClickListener {
        void onItemClick(View list, View row);
    }

    private ItemClickListener itemListener;

    public RVListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemListener(ItemClickListener listener) {
        this.itemListener = listener;
    }

    public void scrollToItem(int position) {
        View row = getChildAt(position);
        if (row != null) {
            scrollTo(0, Math.max(0, row.getBottom() - getHeight()));
        }
    }

    /**
     * A row's click listener belongs to its adapter, so clicks are heard through the accessibility
     * event that every performed click sends.
     */
    @Override
    protected void onRowCreated(View row) {
        row.setAccessibilityDelegate(new AccessibilityDelegate() {
            @Override
            public void sendAccessibilityEvent(View host, int eventType) {
                super.sendAccessibilityEvent(host, eventType);
                if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED && itemListener != null) {
                    d_2.dispatchItemClick(itemListener, RVListView.this, host);
                }
            }
        });
    }
}
