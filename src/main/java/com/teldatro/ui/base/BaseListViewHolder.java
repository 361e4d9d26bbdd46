/*
 * Caches the child views of a list row in a SparseArray stored as the row view's tag, so repeated
 * lookups by id skip findViewById.
 */
package com.teldatro.ui.base;

import android.util.SparseArray;
import android.view.View;

public class BaseListViewHolder {


    /**
     * SparseArray 是android里为<Integer,Object>这样的Hashmap而专门写的类
     * 存放视图View。它比HashMap来说具有更好的性能，代替HashMap<Integer,Object>
     * 存放视图View，减少内存开销
     *
     * @param view
     * @param id
     * @param <T>
     * @return
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id) {
        //通过view的tag来存放组件
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        // The tag is reserved for this cache. A tag of any other type set elsewhere makes the cast
        // above throw ClassCastException.
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            // If the id is not in the row, null is cached and returned, and the next lookup
            // searches again.
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }
        // The cast is unchecked. A wrong target type fails at the caller's assignment, not here.
        return (T) childView;
    }

}
