/*
 * Binds one item of the device pop list: a checkbox shows the item's name and checked state, and
 * the holder registers that checkbox as a click source.
 */
package com.teldatro.reception.list.activity

import android.widget.CheckBox

import com.teldatro.model.ungroup.MemberShipSelectData
import com.teldatro.reception.list.R
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder

/**
 * View item binder.
 * 更多设备.
 */
internal object MacPopItemBinder : SingleItem<MemberShipSelectData> {

    override fun bindData(holder: BaseRecyclerViewHolder, data: MemberShipSelectData, position: Int) {
        val cb = holder!!.getView(R.id.pop_member_ship_item_txt_cb) as CheckBox
        // The checked state is set from the data on every bind, so a recycled view does not keep
        // the previous item's state.
        cb.isChecked = data!!.isCheck
        cb.text = data.name
        holder.setListener(R.id.pop_member_ship_item_txt_cb)
    }
}
