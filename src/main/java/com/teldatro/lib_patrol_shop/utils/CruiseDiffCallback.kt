/*
 * Tells RecyclerView's DiffUtil how two lists of CruiseShopDBviewListObj differ, so an adapter can
 * update only the changed rows. DiffUtil first pairs rows by viewShopId through areItemsTheSame.
 * It then asks areContentsTheSame whether a paired row must be redrawn.
 */
package com.teldatro.lib_patrol_shop.utils

import androidx.recyclerview.widget.DiffUtil

import com.teldatro.model.cruise.CruiseShopDBviewListObj

class CruiseDiffCallback(
    private val oldList: List<CruiseShopDBviewListObj>,
    private val newList: List<CruiseShopDBviewListObj>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList?.size ?: 0
    }

    override fun getNewListSize(): Int {
        return newList?.size ?: 0
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldId = oldList?.get(oldItemPosition)?.viewShopId
        val newId = newList?.get(newItemPosition)?.viewShopId
        // Two rows whose viewShopId values are both null count as the same item.
        return oldId == newId
    }

    /**
     * Pictures are compared by count only, so replacing one picture with another leaves the row
     * unchanged.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList?.get(oldItemPosition)?.isHide == newList?.get(newItemPosition)?.isHide &&
                oldList?.get(oldItemPosition)?.viewShopStatus == newList?.get(newItemPosition)?.viewShopStatus &&
                oldList?.get(oldItemPosition)?.viewShopId == newList?.get(newItemPosition)?.viewShopId &&
                oldList?.get(oldItemPosition)?.viewShopName == newList?.get(newItemPosition)?.viewShopName &&
                oldList?.get(oldItemPosition)?.description == newList?.get(newItemPosition)?.description &&
                oldList?.get(oldItemPosition)?.pictureList?.size == newList?.get(newItemPosition)?.pictureList?.size
    }
}
