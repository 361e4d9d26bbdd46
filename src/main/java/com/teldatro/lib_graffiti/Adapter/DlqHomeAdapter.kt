/*
 * Shows one row per IotKkVo, each with a name, a fixed icon and an online or offline state, and
 * opens DlqInfoActivity when a row's info area is tapped. The parent device data sent with that
 * tap comes from the hosting Context, through ParentDeviceInfoProvider, and is read once at
 * construction. The only delegate claims every item, so all rows share one layout. Each bind
 * writes the row's views into shared lateinit fields and then fills them, so those fields always
 * point at the row bound most recently.
 */
package com.teldatro.lib_graffiti.Adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.teldatro.lib_graffiti.R
import com.teldatro.lib_graffiti.activity.DlqInfoActivity
import com.teldatro.lib_graffiti.model.network.IotKkVo
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.DeviceBean
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.delegate.ItemViewDelegate
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder

class DlqHomeAdapter(context: Context) : KingRecyclerViewAdapter<IotKkVo>(context) {
    /**
     * Read once in init from the provider; stays null when the Context does not implement
     * ParentDeviceInfoProvider.
     */
    private val parentDeviceStatusId: Int?
    private val parentDevice: DeviceBean.Infor?

    private var depId = 0
    /**
     * Reassigned on every bind, so between binds these hold the views of the last bound row, not
     * of any fixed row.
     */
    lateinit var ivDevice: ImageView
    lateinit var tvDeviceName: TextView
    lateinit var tvDeviceState: TextView
    lateinit var llDeviceInfor: LinearLayout

    /**
     * The fields are read here only, so a provider whose values change later does not update rows;
     * a Context without the interface leaves both fields null.
     */
    init {
        // 在init块中获取父设备信息
        val provider = context as? ParentDeviceInfoProvider
        parentDeviceStatusId = provider?.parentDeviceStatusId
        parentDevice = provider?.parentDevice

        // isForViewType returns true, so this delegate handles every position and no other
        // delegate is ever chosen.
        addItemViewDelegate(object : ItemViewDelegate<IotKkVo> {
            override fun getItemViewLayoutId(): Int {
                return R.layout.item_binded_device_state
            }

            override fun isForViewType(item: IotKkVo?, position: Int): Boolean {
                return true
            }

            override fun convert(holder: BaseRecyclerViewHolder?, iotKkVo: IotKkVo?, position: Int) {
                if (holder != null) {
                    ivDevice = (holder.getView(R.id.iv_device) as ImageView)
                    tvDeviceName = holder.getView(R.id.tv_device_name) as TextView
                    tvDeviceState = holder.getView(R.id.tv_device_state) as TextView
                    llDeviceInfor = holder.getView(R.id.ll_device_infor) as LinearLayout
                }
                // The lambda captures this bind's iotKkVo, so each row opens its own item even
                // though the view fields are shared. A null parentDeviceStatusId is sent as
                // device_id 0.
                llDeviceInfor.setOnClickListener {
                    val intent = Intent(context, DlqInfoActivity::class.java)
                    val bundle = Bundle()
                    bundle.putSerializable("DLQ", iotKkVo)
                    bundle.putInt("device_id", parentDeviceStatusId ?: 0)
                    bundle.putSerializable("device_infor", parentDevice)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }

                // 设置设备名称
                tvDeviceName.text = iotKkVo?.deviceName

                // 设置设备图标
                val imgId = context.resources.getIdentifier(
                    "img_zndlq",
                    "mipmap",
                    context.packageName

                )
                // The icon is looked up by resource name on each bind and is the same for every
                // row, whatever the item.
                ImageLoader.loadRound(context, imgId, ivDevice, 5)

                // 设置在线状态
                if (iotKkVo?.online == 1) {
                    // Only online == 1 counts as online; 0, any other value and a null item all
                    // take the offline branch.
                    tvDeviceState.text = mContext.getText(R.string.tuya_online)
                    tvDeviceState.setTextColor(ContextCompat.getColor(context, R.color.text_333333))
                    tvDeviceName.setTextColor(ContextCompat.getColor(context, R.color.text_333333))
                } else {
                    // Only the offline branch sets visibility; the online branch leaves the state
                    // view's visibility as it was.
                    tvDeviceState.setVisibility(View.VISIBLE)
                    tvDeviceState.text = mContext.getText(R.string.tuya_offline)
                    tvDeviceName.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_7F7F7F
                        )
                    )
                    tvDeviceState.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_FFA600
                        )
                    )
                }
            }
        })
    }

    fun setDepId(depId: Int) {
        this.depId = depId
    }

    /**
     * Implemented by the hosting Context to supply the parent device and its status id that are
     * forwarded in the click bundle.
     */
    interface ParentDeviceInfoProvider {
        val parentDevice: DeviceBean.Infor?

        val parentDeviceStatusId: Int?
    }
}
