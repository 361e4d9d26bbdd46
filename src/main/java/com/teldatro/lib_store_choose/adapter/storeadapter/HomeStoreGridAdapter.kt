/*
 * Supplies Device entries to an AdapterView, showing each as one inflated item whose text view
 * gets the device name and an icon set from its status and icon fields. The list is swapped
 * through setData, which triggers a refresh. getView reuses recycled item views, keeping a
 * ViewHolder in each view's tag.
 */
package com.teldatro.lib_store_choose.adapter.storeadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import androidx.appcompat.widget.AppCompatTextView

import com.teldatro.lib_store_choose.R
import com.teldatro.model.ungroup.Device
import com.teldatro.utils.DeviceIcoUtils
import com.socks.library.KLog

/**
 * description: 设备适配器
 */

class HomeStoreGridAdapter(private val context: Context, private var list: List<Device>) : BaseAdapter() {

    init {
        KLog.i(TAG, "new NewStoreGridAdapter()~")
    }

    /**
     * A null list is ignored, so the previous data stays shown; otherwise the reference is
     * replaced and the view reloads.
     */
    fun setData(list: List<Device>?) {
        list ?: return
        this.list = list
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Device {
        return list[position]
    }

    /**
     * The id is just the position, so it changes when setData reorders devices.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var convertView = convertView
        val holder: ViewHolder?
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_new_store_item_gridview, parent, false)
            holder = ViewHolder()
            holder.tv = convertView!!.findViewById(R.id.item_store_device)
            convertView.tag = holder
        } else {
            // Assumes every recycled view was inflated here with a ViewHolder tag.
            holder = convertView.tag as ViewHolder
        }

        val device = list[position]

        holder.tv?.text = device.name
        // Runs after the text is set, so every reused view gets icon and status redrawn for this
        // device.
        setDeviceInfo(holder.tv, device)
        return convertView
    }

    private fun setDeviceInfo(textView: AppCompatTextView?, deviceInfo: Device) {
        DeviceIcoUtils.setDeviceIcon(context, textView, deviceInfo.status, deviceInfo.devIcon)
    }

    inner class ViewHolder {
        var tv: AppCompatTextView? = null
    }

    companion object {
        private const val TAG = "NewStoreGridAdapter"
    }
}
