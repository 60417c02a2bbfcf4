/*
 * Horizontal list of statuses. setStatusesFragment must run first, because until it does there is
 * no adapter and notifyStatusesUpdated does nothing.
 */
package com.galnemex.youbasha.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class IGStatusesView extends RecyclerView {
    private StatusListAdapter adapter;

    public IGStatusesView(Context context) {
        super(context);
    }

    public IGStatusesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Calling this again replaces the layout manager and adapter with new ones.
     */
    public void setStatusesFragment() {
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new StatusListAdapter();
        setAdapter(adapter);
    }

    public void notifyStatusesUpdated() {
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }
}
