/*
 * Single-method interface that binds one item of type T into a holder at a position.
 */
package com.teldatro.ui.adapter.recyclerview.callback

import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder

fun interface SingleItem<in T> {
    fun bindData(holder: BaseRecyclerViewHolder, t: T, position: Int)
}
