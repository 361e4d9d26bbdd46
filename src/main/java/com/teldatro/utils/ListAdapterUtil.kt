/*
 * Submits a list to a ListAdapter, passing a copy when it equals the current list so the adapter
 * diffs it again.
 */
package com.teldatro.utils

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

fun <T, VH : RecyclerView.ViewHolder> ListAdapter<T, VH>.updateList(list: List<T>?) {
    val newList = if (list == currentList) {
        list?.toList()
    } else {
        list
    }
    submitList(newList)
}
