/*
 * Registers one delegate for GatewayBean rows using item_device. convert looks up tv_device_name
 * and stores it in a field, but sets no text from the bean.
 */
package com.teldatro.lib_graffiti.Adapter

import android.content.Context
import android.widget.TextView
import com.teldatro.lib_graffiti.R
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.delegate.ItemViewDelegate
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.tuya.iotapp.activator.bean.GatewayBean

class DeviceAdapter(context: Context) : KingRecyclerViewAdapter<GatewayBean>(context) {

    /**
     * Holds the TextView of the most recently bound row; reading it before any bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tvDeviceName: TextView
    var context:Context = context

    init {
        addItemViewDelegate(object :ItemViewDelegate<GatewayBean>{
            override fun getItemViewLayoutId() = R.layout.item_device

            override fun convert(viewHolder: BaseRecyclerViewHolder?, t: GatewayBean?, position: Int) {
                if (viewHolder != null) {
                    // Each bind overwrites the field, so only the last bound row stays reachable.
                    tvDeviceName = viewHolder.getView(R.id.tv_device_name) as TextView
                }
            }

            override fun isForViewType(item: GatewayBean?, position: Int) = true
        })
    }
}
