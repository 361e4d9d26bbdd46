/*
 * Binds a list of DeviceConnectBean groups, each row showing a heading plus a nested RecyclerView
 * of the group's list, filled through AddDeviceAdapter and laid out by AutoFixLayoutManager.
 * jungleType turns the row's integer type into the adapter-wide type string, which convert reads
 * right after to set the heading.
 */
package com.teldatro.lib_graffiti.Adapter

import android.content.Context
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_graffiti.R
import com.teldatro.lib_graffiti.model.bean.DeviceConnectBean
import com.teldatro.manager.AutoFixLayoutManager
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.delegate.ItemViewDelegate
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder

/**
 * Every item is bound with item_device_type, because the only delegate's isForViewType returns
 * true.
 */
class DeviceTypeAdapter (context: Context) : KingRecyclerViewAdapter<DeviceConnectBean>(context) {

    init {
        this.addItemViewDelegate(object : ItemViewDelegate<DeviceConnectBean> {
            override fun getItemViewLayoutId(): Int {
                return R.layout.item_device_type
            }

            override fun convert(
                holder: BaseRecyclerViewHolder?,
                deviceConnect: DeviceConnectBean?,
                position: Int
            ) {
                // A row of type 1 returns before any view is touched, so its recycled view keeps
                // its previous content.
                if (deviceConnect?.type==1){
                    return
                }
                deviceConnect?.run {
                    if (holder != null) {
                        rvAddDevice = holder.getView(R.id.rv_add_device)

                        tvAddDeviceType = holder.getView(R.id.tv_add_device_type)
                    }

                    // For values other than 1, 2 or 3 the type field is left unchanged, so the
                    // heading repeats the last value set, or "" if none has been.
                    jungleType(type)

                    tvAddDeviceType.text = this@DeviceTypeAdapter.type
                    // A new layout manager and child adapter are created on every bind and filled
                    // with this group's list.
                    autoFixLayoutManager = AutoFixLayoutManager()
                    autoFixLayoutManager.setAutoMeasureEnabled(true)
                    addDeviceAdapter = AddDeviceAdapter(this@DeviceTypeAdapter.context)
                    addDeviceAdapter.addAll(list)
                    rvAddDevice.layoutManager = autoFixLayoutManager
                    rvAddDevice.adapter = addDeviceAdapter
                }

            }

            override fun isForViewType(item: DeviceConnectBean?, position: Int): Boolean {
                return true
            }

        })
    }

    /**
     * Kept apart from the base class's mContext and used to build the child adapters.
     */
    var context: Context = context

    lateinit var addDeviceAdapter: AddDeviceAdapter

    lateinit var rvAddDevice: RecyclerView
    lateinit var tvAddDeviceType: TextView

    /**
     * Holds the heading text last computed by jungleType; it is shared by all rows.
     */
    var type: String = ""

    lateinit var autoFixLayoutManager: AutoFixLayoutManager

    fun jungleType(types: Int) {
        when (types) {
            1 -> {
                type = mContext.getString(R.string.tuya_sensors)
            }
            2 -> {
                type = mContext.getString(R.string.tuya_gateway)
            }
            3 -> {
                type = mContext.getString(R.string.tuya_electric)
            }
        }
    }

}
