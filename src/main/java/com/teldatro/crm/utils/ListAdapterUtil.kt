/*
 * Submits a list to a ListAdapter, substituting a copy when it equals the current list so that
 * resubmitting the same instance is not skipped by the differ; null passes through unchanged.
 */
package com.teldatro.crm.utils

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

fun <T, VH : RecyclerView.ViewHolder> ListAdapter<T, VH>.updateList(list: List<T>?) {
    this.submitList(if (list != null && list == this.currentList) list.toList() else list)
}
