/*
 * Caches child view lookups per parent in a SparseArray kept as the parent's tag, so repeated get
 * calls for one id skip findViewById.
 */
package com.teldatro.ui.base;

import android.util.SparseArray;
import android.view.View;

public class BaseViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int viewId) {
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(viewId);
        if (childView == null) {
            childView = view.findViewById(viewId);
            // A null from findViewById is stored but reads as absent on get, so that id is
            // searched again on the next call.
            viewHolder.put(viewId, childView);

        }
        return (T) childView;
    }

}
