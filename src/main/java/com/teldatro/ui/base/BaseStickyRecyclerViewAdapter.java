/*
 * Adapter that combines the single-layout adapter with sticky section headers. Rows are bound
 * through convert with their item and position. Headers inflate a shared layout whose root is a
 * TextView and take their text from setHeaderText.
 */
package com.teldatro.ui.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersAdapter;
import com.teldatro.lib_common.R;

/**
 * BaseSimpleRecyclerViewAdapter + StickyRecyclerHeadersAdapter
 * @param <T>
 * @param <S>
 */
public abstract class BaseStickyRecyclerViewAdapter<T,S extends RecyclerView.ViewHolder>
        extends BaseSimpleRecyclerViewAdapter<T,S> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    public BaseStickyRecyclerViewAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public void onBindViewHolder(S holder, int position) {
        // This replaces any binding in the parent chain. The item comes straight from mList at the
        // same position.
        convert(holder,mList.get(position),position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyleview_header,parent,false);
        // An empty anonymous subclass is used because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes the root of item_recyleview_header is a TextView.
        TextView textView = (TextView) holder.itemView;
        // If setHeaderText throws, for example on an index out of range, the error is printed and
        // the header keeps its previous text.
        try {
            textView.setText(setHeaderText(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    protected abstract void convert(S holder, T bean, int position);
    protected abstract String setHeaderText(int position);
}
