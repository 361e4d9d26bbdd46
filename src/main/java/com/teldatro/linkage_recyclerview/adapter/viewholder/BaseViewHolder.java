/*
 * Holds one RecyclerView item view and caches its child views by id, so each child is found with
 * findViewById only once per holder.
 */
package com.teldatro.linkage_recyclerview.adapter.viewholder;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mHeaderViews;

    public final View mConvertView;

    public BaseViewHolder(View view) {
        super(view);
        mHeaderViews = new SparseArray<>();
        mConvertView = view;
    }


    /**
     * Returns the cached child, or searches the item view and caches the result; a miss stores
     * null and is searched again on the next call.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mHeaderViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mHeaderViews.put(viewId, view);
        }
        return (T) view;
    }

}
