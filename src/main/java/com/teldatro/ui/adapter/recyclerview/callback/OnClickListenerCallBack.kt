/*
 * Callback that receives a clicked view together with its list position and holder.
 */
package com.teldatro.ui.adapter.recyclerview.callback

import android.view.View

import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder

interface OnClickListenerCallBack {
    fun onClickListenerCallBack(position: Int, view: View, holder: BaseRecyclerViewHolder)
}
