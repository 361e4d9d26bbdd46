/*
 * Caches child views by id in a SparseArray kept as the parent view's tag, so repeated lookups
 * skip findViewById.
 */
package com.teldatro.utils

import android.util.SparseArray
import android.view.View

object ViewHolderUtils {
    @JvmStatic
    operator fun <T : View?> get(view: View, id: Int): T {
        // The tag must be unused or already this cache, otherwise the cast fails.
        var viewHolder = view.tag as SparseArray<View?>?
        if (viewHolder == null) {
            viewHolder = SparseArray<View?>()
            view.tag = viewHolder
        }
        var childView = viewHolder.get(id)
        if (childView == null) {
            childView = view.findViewById(id)
            viewHolder.put(id, childView)
        }
        // Unchecked cast: the caller's T decides the type.
        return childView as T
    }
}
