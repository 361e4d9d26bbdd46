/*
 * Adapter base that inflates a single layout for every view type and hands it to the subclass to
 * wrap in its own ViewHolder.
 */
package com.teldatro.ui.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter;

public abstract class BaseSimpleRecyclerViewAdapter<T, S extends RecyclerView.ViewHolder>
        extends BaseRecyclerViewHolderAdapter<T, S> {


    public BaseSimpleRecyclerViewAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public S onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false with the parent gives the row the parent's layout params without attaching
        // it, which RecyclerView requires.
        View view = LayoutInflater.from(parent.getContext()).inflate(provideLayoutResourceID(), parent, false);
        // The hook runs after inflation and before the holder exists, and it does not receive the
        // view.
        onViewHolderCreated(parent, viewType);
        return createViewHolder(view);
    }

    /**
     * Provide layout resource ID with it inflated a view into Container.
     */
    protected abstract int provideLayoutResourceID();

    /**
     * Create ViewHolder
     */
    protected abstract S createViewHolder(View view);

    protected void onViewHolderCreated(ViewGroup parent, int viewType) {

    }
}
