/*
 * A RecyclerView that swaps itself with a separate empty view through one EmptyObserver, which
 * follows whichever adapter was set last.
 */
package com.nortezo.pkz_jwa_sps.uiutil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyRecylerView extends RecyclerView {
    View emptyView;
    private RecyclerView.AdapterDataObserver observer = new EmptyObserver(this);
    private RecyclerView.Adapter observedAdapter;

    public EmptyRecylerView(Context context) {
        super(context);
    }

    public EmptyRecylerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public EmptyRecylerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    /**
     * Must be called before setAdapter, since setAdapter syncs visibility at once and the observer
     * dereferences this view.
     */
    public void setEmptyEmpty(View v) {
        emptyView = v;
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Unregistering the previous adapter stops its later changes from toggling visibility.
        if (observedAdapter != null) {
            observedAdapter.unregisterAdapterDataObserver(observer);
            observedAdapter = null;
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
            observedAdapter = adapter;
            observer.onChanged();
        }
    }
}
