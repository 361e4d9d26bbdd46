/*
 * Binds each alarm device row: the device name, a text listing its alert types, and an on/off
 * switch whose state and visibility come from the device's alert type and status. Views are only
 * shown or filled here. Each tap on the switch goes to the callback, together with the row
 * position, the device's status id and the switch's checked state. Every row re-sets the text, the
 * switch and both click listeners, so a recycled view does not keep the previous device's
 * listeners.
 */
package com.teldatro.libalarm.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libalarm.R
import com.teldatro.libalarm.callback.IOnItemCheckedCallback
import com.teldatro.libalarm.databinding.ItemAlarmDevicesBinding
import com.teldatro.libalarm.utils.AlarmUtils
import com.teldatro.model.alarm.AlarmDepDevice
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.StringUtils

class AlarmDevicesAdapter(
    activity: Activity,
    private val callback: IOnItemCheckedCallback?
) : BaseRecyclerViewHolderAdapter<AlarmDepDevice, AlarmDevicesAdapter.AlarmDetailViewHolder>(
    activity
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlarmDetailViewHolder {
        // The row layout is inflated without attaching it to the parent, as RecyclerView attaches
        // holder views itself.
        val binding = ItemAlarmDevicesBinding.inflate(
            LayoutInflater.from(mActivity), parent, false
        )
        return AlarmDetailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AlarmDetailViewHolder, position: Int) {
        holder.onBind(position)
    }

    inner class AlarmDetailViewHolder(private val binding: ItemAlarmDevicesBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            val device = mList[position]
            device?.let {
                binding.listItemAlarmDevicesTitle.text = it.deviceName
                // A device with no alert types can't be switched, so the switch is disabled and
                // hidden but still takes up its space.
                if (StringUtils.isBlank(it.alertType)) {
                    binding.listItemAlarmDevicesType.text = ""
                    binding.listItemAlarmDevicesSwitch.isEnabled = false
                    binding.listItemAlarmDevicesSwitch.visibility = View.INVISIBLE
                    // Status -1 replaces the empty type text set just above with the cannot-open
                    // message; any other status leaves it empty.
                    if (it.status == -1) {
                        binding.listItemAlarmDevicesType.setText(R.string.alarm_can_not_open)
                    }
                } else {
                    when(it.status) {   // 1: alarm on, 0: alarm off, -1: cannot be opened
                        1->{
                            binding.listItemAlarmDevicesSwitch.isEnabled = true
                            binding.listItemAlarmDevicesSwitch.visibility = View.VISIBLE
                            // For example, alertType "2,5" gives ["2","5"], which becomes the
                            // label for type 2, then ";", then the label for type 5. Every piece
                            // must parse as an Int, because toInt throws otherwise.
                            val ss =
                                it.alertType?.split(",")?.toTypedArray()
                            val builder = StringBuilder()
                            // The !! cannot fail here, since the blank check above already ruled
                            // out a null alertType.
                            for (i in ss!!.indices) {
                                if (i > 0) {
                                    builder.append(";")
                                }
                                builder.append(
                                    AlarmUtils.getAlarmType(
                                        mActivity, ss[i].toInt()
                                    )
                                )
                            }
                            binding.listItemAlarmDevicesType.text = builder.toString()
                            binding.listItemAlarmDevicesSwitch.isChecked = true
                        }
                        // When the alarm is off, no types are listed, but the switch stays usable
                        // so the user can turn the alarm on.
                        0->{
                            binding.listItemAlarmDevicesType.text = ""
                            binding.listItemAlarmDevicesSwitch.isEnabled = true
                            binding.listItemAlarmDevicesSwitch.visibility = View.VISIBLE
                            binding.listItemAlarmDevicesSwitch.isChecked = false
                        }

                        -1->{
                            binding.listItemAlarmDevicesType.setText(R.string.alarm_can_not_open)
                            binding.listItemAlarmDevicesSwitch.isEnabled = false
                            binding.listItemAlarmDevicesSwitch.visibility = View.INVISIBLE
                        }
                    }
                }

                // The lambda keeps the bind-time position. It reads isChecked when the click runs,
                // after the switch has already toggled, so the callback gets the new state. The id
                // is turned into a String by concatenation.
                binding.listItemAlarmDevicesSwitch.setOnClickListener { view: View ->
                    callback?.onItemChecked(
                        view,
                        position,(""+it.deviceStatusId),binding.listItemAlarmDevicesSwitch.isChecked
                    )
                }
                // An empty listener makes the container clickable, so a tap on the row body does
                // nothing.
                binding.listItemAlarmDevicesContainer.setOnClickListener { }
            }
        }
    }
}
