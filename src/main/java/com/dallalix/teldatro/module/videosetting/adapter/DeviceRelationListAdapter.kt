/*
 * Shows the devices that can be linked to an NVR and keeps the user's picks in a map keyed by
 * ipcmac. Each bind fills the text rows, shows the access type, and sets the tick from that map. A
 * tap removes a picked device. On an ONVIF row a tap instead hands a small DeviceBos to the
 * callback, and setSelectedItem can later store a device for that row and redraw it. On any other
 * row a tap stores a new DeviceBos. selectedDevices reads the stored values back, and
 * clearSelectMap empties the map without redrawing any row.
 */
package com.dallalix.teldatro.module.videosetting.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallalix.teldatro.R
import com.teldatro.model.videosetting.AddNvrDevice
import com.teldatro.model.videosetting.AddNvrDevice.DeviceBos
import com.teldatro.model.videosetting.DeviceRelationModel
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.StringUtils

class DeviceRelationListAdapter(activity: Activity?, private val callback: IDeviceRelationCallback?) :
        BaseRecyclerViewHolderAdapter<DeviceRelationModel, DeviceRelationListAdapter.DeviceListV2ViewHolder>(activity) {
    /**
     * Picks keyed by ipcmac. A key whose value is null counts as not picked, both for the tick and
     * for selectedDevices, and setSelectedItem can store such a null.
     */
    private val mHashMap: MutableMap<String, DeviceBos?> = HashMap()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceListV2ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_device_nvr_relation_list, parent, false)
        return DeviceListV2ViewHolder(view)
    }

    override fun onBindViewHolder(holder: DeviceListV2ViewHolder, position: Int) {
        // A null entry skips all binding, so a reused holder keeps the views and click listener of
        // the item it showed before.
        val bos = mList[position]
        if (bos != null) {
            // 名称
            showItem(bos.deviceAliasName, holder.mName)
            // 型号
            showItem(bos.deviceType, holder.mType)
            // 编号
            showItem(bos.ipcmac, holder.mOrder)
            // IP
            showItem(bos.ipaddr, holder.mVersion)
            // 增加接入方式   1:vsip    2:onvif
            if (bos.accessType != null) {
                // The drawable and visibility are set again in every branch because holders are
                // reused: 1 shows "VSIP" with no icon, 2 shows "ONVIF" with a lock to the right of
                // the name, and any other value or null hides the label.
                holder.mAccessType!!.visibility = View.VISIBLE
                when (bos.accessType) {
                    1 -> {
                        holder.mName!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        holder.mAccessType!!.text = "VSIP"
                    }
                    2 -> {
                        holder.mName!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sbgl_icon_lock, 0)
                        holder.mAccessType!!.text = "ONVIF"
                    }
                    else -> {
                        holder.mName!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        holder.mAccessType!!.visibility = View.GONE
                    }
                }
            } else {
                holder.mName!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                holder.mAccessType!!.visibility = View.GONE
            }
            // 是否选择
            if (mHashMap[bos.ipcmac] != null) {
                holder.mSelect!!.visibility = View.VISIBLE
            } else {
                holder.mSelect!!.visibility = View.INVISIBLE
            }
            // 点击事件
            holder.mLayout!!.setOnClickListener { //  取消选择
                // The deselect check runs first, so an ONVIF row already stored through
                // setSelectedItem is cleared by a tap instead of calling the callback again.
                if (mHashMap[bos.ipcmac] != null) {
                    mHashMap.remove(bos.ipcmac)
                    holder.mSelect!!.visibility = View.INVISIBLE
                    return@setOnClickListener
                }

                // 返回onvif参数
                if (bos.accessType != null && bos.accessType == 2) {
                    // adapterPosition is read at click time, so the index reflects any shift since
                    // binding; if the row is gone it may be -1, which setSelectedItem rejects.
                    callback?.onItemOnvif(holder.adapterPosition, AddNvrDevice.DeviceBos().apply {
                        accessType = bos.accessType
                        ipcmac = bos.ipcmac
                    }, bos.deviceAliasName)
                    return@setOnClickListener
                }
                // 默认选择
                val deviceBos = AddNvrDevice.DeviceBos().apply {
                    accessType = bos.accessType
                    ipcmac = bos.ipcmac
                    ipaddr = bos.ipaddr
                }
                mHashMap[bos.ipcmac] = deviceBos
                holder.mSelect!!.visibility = View.VISIBLE
            }
        }
    }

    fun setSelectedItem(position: Int, ipcmac: String, deviceBos: DeviceBos?) {
        try {
            // Rejects a blank ipcmac and any position outside 0 until itemCount; with 5 items,
            // positions -1 and 5 are both ignored.
            if (!StringUtils.isBlank(ipcmac) && position > -1 && position < itemCount) {
                // 放入设备
                mHashMap[ipcmac] = deviceBos
                // 刷新
                notifyItemChanged(position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 判断内容是否为空
     */

    private fun showItem(itemData: String, mTextView: TextView?) {
        // A blank value hides the view with GONE, so missing fields take no space.
        if (!StringUtils.isBlank(itemData)) {
            mTextView!!.visibility = View.VISIBLE
            mTextView.text = itemData
        } else {
            mTextView!!.visibility = View.GONE
        }
    }

    /**
     * 清除已选择的Map
     */

    fun clearSelectMap() {
        // No notify follows, so ticks already on screen stay until their rows are bound again.
        mHashMap.clear()
    }

    /**
     * 获取已选中设备
     */

    val selectedDevices: List<DeviceBos>
        get() {
            // Order follows HashMap iteration, not list order, and keys holding null are skipped.
            val list: MutableList<DeviceBos> = ArrayList()
            if (mHashMap.isNotEmpty()) {
                for ((_, value) in mHashMap) {
                    if (value != null) list.add(value)
                }
            }
            return list
        }

    /**
     * Fields are nullable, but binding dereferences them with !!, so the item layout must contain
     * every one of these ids.
     */
    inner class DeviceListV2ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mLayout: LinearLayout? = itemView.findViewById(R.id.item_device_relation_list_layout)
        var mName: TextView? = itemView.findViewById(R.id.item_device_relation_list_name)
        var mType: TextView? = itemView.findViewById(R.id.item_device_relation_list_type)
        var mOrder: TextView? = itemView.findViewById(R.id.item_device_relation_list_order)
        var mVersion: TextView? = itemView.findViewById(R.id.item_device_relation_list_version)
        var mAccessType: TextView? = itemView.findViewById(R.id.item_device_relation_list_accesstype)
        var mSelect: ImageView? = itemView.findViewById(R.id.item_device_relation_list_select)

    }

    /**
     * Called only for rows with accessType 2, with the position, a DeviceBos holding accessType
     * and ipcmac, and the alias name.
     */
    interface IDeviceRelationCallback {
        fun onItemOnvif(position: Int, deviceBos: DeviceBos, name: String)
    }
}
