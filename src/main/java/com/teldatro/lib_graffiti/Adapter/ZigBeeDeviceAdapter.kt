/*
 * Shows gateway devices in a list through a single item delegate that renders every row with the
 * device name. Clicking a row's container reports that device's id through ZigBeeDeviceCallBack.
 */
package com.teldatro.lib_graffiti.Adapter

import android.content.Context
import android.widget.LinearLayout
import com.teldatro.lib_graffiti.R
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.delegate.ItemViewDelegate
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.tuya.iotapp.activator.bean.GatewayBean

class ZigBeeDeviceAdapter(context: Context,var callback:ZigBeeDeviceCallBack):
    KingRecyclerViewAdapter<GatewayBean>(context) {
    /**
     * This is reassigned on each bind, so it refers only to the container of the last bound row.
     */
    lateinit var ll:LinearLayout
    init {
        addItemViewDelegate(object :

            ItemViewDelegate<GatewayBean> {
            override fun getItemViewLayoutId(): Int {

                return R.layout.item_zig_device
            }

            override fun isForViewType(item: GatewayBean?, position: Int): Boolean {
                return true
            }

            override fun convert(holder: BaseRecyclerViewHolder?, t: GatewayBean?, position: Int) {
                if(holder != null) {
                    ll =  holder!!.getView(R.id.ll_device) as LinearLayout
                    holder.setText(R.id.tv_device_name,t?.name)
                    holder.setListener(R.id.ll_device)
                    // The listener captures the bound item, so each row reports its own id, and a
                    // row with a null item ignores the click.
                    ll.setOnClickListener {
                        if(t!=null){
                            callback.backDeviceId(t.id)
                        }
                    }

                }
            }

        })
    }

    /**
     * Receives the id of the clicked GatewayBean.
     */
    interface  ZigBeeDeviceCallBack{
        fun backDeviceId(deviceId:String)
    }

}
