/*
 * Lists PtzTourPatrol entries as swipeable rows with a numbered name, edit and delete actions and
 * an on/off switch. Each action goes to IDevicePresetCallback with the row's position at click
 * time and the data captured at bind. The adapter remembers the swipe row that is open and closes
 * it with animation when another row starts opening or finishes opening.
 */
package com.dallalix.teldatro.module.videosetting.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ItemDevicePresetBinding
import com.dallalix.teldatro.module.videosetting.model.PtzTourPatrol
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.widget.SwipeItemLayout

class DevicePresetAdapter(activity: Activity?, private val callback: IDevicePresetCallback) :
    BaseRecyclerViewHolderAdapter<PtzTourPatrol, DevicePresetAdapter.DevicePresetViewHolder>(activity) {

    /**
     * Holds the row whose swipe actions are open; it is set when a row finishes opening and
     * cleared only when that same row closes.
     */
    private var openSwipeItemLayout: SwipeItemLayout? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DevicePresetViewHolder {
        val binding = ItemDevicePresetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DevicePresetViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DevicePresetViewHolder, position: Int) {
        val data = mList[position] ?: return
        with(holder.binding) {
            // A recycled row may still be open from its previous item, so it is closed before
            // rebinding.
            itemPresetSwipeLayout.close()
            itemPresetSwipeLayout.setDelegate(object : SwipeItemLayout.SwipeItemLayoutDelegate {
                override fun onSwipeItemLayoutStartOpen(swipeItemLayout: SwipeItemLayout) {
                    // Closing the other row as soon as a swipe starts means the two rows are never
                    // both fully open.
                    if (openSwipeItemLayout != null && openSwipeItemLayout != swipeItemLayout) {
                        openSwipeItemLayout?.closeWithAnim()
                    }
                }

                override fun onSwipeItemLayoutOpened(swipeItemLayout: SwipeItemLayout) {
                    if (openSwipeItemLayout != null && openSwipeItemLayout != swipeItemLayout) {
                        openSwipeItemLayout?.closeWithAnim()
                    }

                    openSwipeItemLayout = swipeItemLayout
                }

                override fun onSwipeItemLayoutClosed(swipeItemLayout: SwipeItemLayout) {
                    if (openSwipeItemLayout == swipeItemLayout) {
                        openSwipeItemLayout = null
                    }
                }
            })
            // The name is the patrol-path string plus the 1-based position, so position 0 gives
            // suffix 1; it is computed at bind time only.
            tvPresetName.text = root.context.getString(R.string.device_preset_patrol_path) + (position + 1)
            viewPresetContent.setOnClickListener {
                // The position is read at click time, and clicks are dropped while it is
                // NO_POSITION, such as after the item is removed and before the layout updates.
                holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.run {
                    callback.onPresetEdit(this, data)
                }
            }
            tvPresetEdit.setOnClickListener {
                holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.run {
                    // Edit closes the swipe first, then reports the same call as a tap on the
                    // content.
                    itemPresetSwipeLayout.closeWithAnim()
                    callback.onPresetEdit(this, data)
                }
            }
            tvPresetDelete.setOnClickListener {
                holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.run {
                    // Delete also closes the swipe before reporting, so the row is not left open.
                    itemPresetSwipeLayout.closeWithAnim()
                    callback.onPresetDelete(this, data)
                }
            }
            with(sbPresetStatus) {
                // The listener is removed before isChecked is set, so restoring state from
                // data.status (checked only when it is 1) does not fire onPresetSwitch for a
                // recycled row.
                setOnCheckedChangeListener(null)
                isChecked = data.status == 1
                setOnCheckedChangeListener { _, isChecked ->
                    holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.run {
                        callback.onPresetSwitch(this, data, isChecked)
                    }
                }
            }
        }
    }

    interface IDevicePresetCallback {
        fun onPresetEdit(position: Int, data: PtzTourPatrol)

        fun onPresetDelete(position: Int, data: PtzTourPatrol)

        fun onPresetSwitch(position: Int, data: PtzTourPatrol, isChecked: Boolean)
    }

    class DevicePresetViewHolder(val binding: ItemDevicePresetBinding) : RecyclerView.ViewHolder(binding.root)
}
