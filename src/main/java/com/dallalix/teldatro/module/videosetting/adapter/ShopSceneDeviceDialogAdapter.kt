/*
 * Lists devices in a dialog and marks those whose isClick flag is set with yellow text and a
 * visible tick. Unmarked devices get black text and a hidden tick. The adapter never changes
 * isClick itself: a tap only reports the row's position to the callback, and any change shows only
 * after a rebind.
 */
package com.dallalix.teldatro.module.videosetting.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallalix.teldatro.R
import com.teldatro.model.ungroup.Device
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ShopSceneDeviceDialogAdapter(activity: Activity?, private val callback: ShopSceneDeviceDialogCallback) : BaseRecyclerViewAdapter<Device>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_scene_device, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val deviceName: TextView = itemView.findViewById(R.id.device_name)
        val imgSelect: ImageView = itemView.findViewById(R.id.img_select)
    }

    /**
     * The base class binding runs first, and the holder is then cast, which relies on
     * onCreateViewHolder always returning this adapter's ViewHolder.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder: ViewHolder = viewHolder as ViewHolder
        val data: Device = list[position]
        holder.deviceName.setText(data.name)
        // Both branches set the colour and the tick visibility, so a reused holder never keeps the
        // look of its previous device.
        if (data.isClick) {
            holder.deviceName.setTextColor(mActivity.resources.getColor(R.color.main_text_yellow_color))
            holder.imgSelect.visibility = View.VISIBLE
        } else {
            holder.deviceName.setTextColor(mActivity.resources.getColor(R.color.main_text_black_color))
            holder.imgSelect.visibility = View.GONE
        }
        holder.itemView.setOnClickListener {
            // Passes the position from bind time, not adapterPosition, so it can be stale if items
            // move without a rebind.
            callback.onItemClick(position)

        }
    }

    interface ShopSceneDeviceDialogCallback {
        fun onItemClick(position: Int)
    }
}
