/*
 * A single-method listener; the Int is the item's position in its list.
 */
package com.teldatro.train.listener

/**
 * 列表项点击回调
 * */
interface OnLiveItemClickListener {

    fun onItemClick(position:Int)
}
