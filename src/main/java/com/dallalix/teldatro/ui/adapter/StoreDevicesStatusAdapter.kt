/*
 * Binds a list of device status entries to rows that show a device name, a state label and seven
 * status dots. The header/footer base adapter calls the ExceptFH methods. getViewTypeExceptFH
 * sorts items by runtime type, onCreateHolderExceptFH builds the same row holder for every view
 * type, and onBindViewExceptFH fills it only for device entries. Each row reads two fields of its
 * entry: online sets the label and the last dot, and onlineRecordStr sets the first six dots.
 */
package com.dallalix.teldatro.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.dallalix.teldatro.BaseApplication
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ItemStoreDeviceStatusBinding
import com.teldatro.model.ungroup.DeviceStatusListForAppEntity
import com.teldatro.ui.base.BaseFootHeadRecyclerViewAdapter
import com.teldatro.utils.StringUtils

import java.util.HashMap

class StoreDevicesStatusAdapter(activity: Activity) :
    BaseFootHeadRecyclerViewAdapter<Any>(activity) {
    private val TYPE_TYPE_NORMAL = 1
    private val deviceDateArray: HashMap<String, Int> = HashMap()
    /**
     * Rebuilds the lookup from each string to its index in the list. A repeated string keeps its
     * last index, so ["a","b","a"] gives a→2 and b→1.
     */
    fun setDeviceDateList(deviceDateList: List<String>) {
        deviceDateArray.clear()
        for (i in deviceDateList.indices) {
            deviceDateArray[deviceDateList[i]] = i
        }
    }

    /**
     * Device entries get TYPE_TYPE_NORMAL, and any other object in mList falls back to the base
     * class's TYPE_DEFAULT_BLANK.
     */
    override fun getViewTypeExceptFH(position: Int): Int {
        if (mList[position] is DeviceStatusListForAppEntity) {
            return TYPE_TYPE_NORMAL
        }
        return TYPE_DEFAULT_BLANK
    }

    override fun onBindViewExceptFH(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds for every holder this adapter makes, because onCreateHolderExceptFH
        // ignores viewType; only device entries are bound.
        val statusHolder = holder as StoreDevicesStatusHolder
        if (TYPE_TYPE_NORMAL == getViewTypeExceptFH(position)) {
            statusHolder.onBindViewHolder(position)
        }
    }

    override fun onCreateHolderExceptFH(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemStoreDeviceStatusBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        val holder = StoreDevicesStatusHolder(binding)
        // Row clicks go to the adapter itself as the click listener.
        binding.root.setOnClickListener(this)
        return holder
    }

    override fun onBindFooterView(footerView: View) {}
    override fun onBindHeaderView(headerView: View) {}

    inner class StoreDevicesStatusHolder(var binding: ItemStoreDeviceStatusBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Dots 0 to 5 show the recorded history and dot 6 shows the current state, so the order of
         * this array must match the layout ids.
         */
        var ivPoint: Array<ImageView?> = arrayOf(
            itemView.findViewById<ImageView>(R.id.iv_point_0),
            itemView.findViewById<ImageView>(R.id.iv_point_1),
            itemView.findViewById<ImageView>(R.id.iv_point_2),
            itemView.findViewById<ImageView>(R.id.iv_point_3),
            itemView.findViewById<ImageView>(R.id.iv_point_4),
            itemView.findViewById<ImageView>(R.id.iv_point_5),
            itemView.findViewById<ImageView>(
                R.id.iv_point_6
            )
        )

        fun onBindViewHolder(position: Int) {
            val status = mList[position] as DeviceStatusListForAppEntity
            binding.tvDeviceName.text = status.deviceName
            // online 0 gives red "exception" text and 1 gives the running text; any other value
            // leaves tvStatus as it was.
            if (status.online == 0) {
                binding.tvStatus.setTextColor(
                    BaseApplication.getContext().resources.getColor(R.color.message_red_ll)
                )
                binding.tvStatus.text = BaseApplication.getApplicationString(R.string.exception)
            } else if (status.online == 1) {
                binding.tvStatus.setTextColor(
                    BaseApplication.getContext().resources.getColor(R.color.p2r_sub_text)
                )
                binding.tvStatus.text =
                    BaseApplication.getApplicationString(R.string.deviceinfo_running)
            }
            // Only online == 1 draws green here; 0 and every other value draw red.
            ivPoint[6]!!.setImageResource(
                if (status.online == 1) R.drawable.circle_border_and_fill_green else R.drawable.circle_border_and_fill_red
            )
            // Only the first six characters are used. "1" is green and any other character is red.
            // For example, "1101" makes dots 0, 1 and 3 green and dot 2 red, and dots 4 and 5 are
            // left empty.
            for (i in 0 until 6) {
                // Holders are reused, so all six history dots are cleared first; without this, a
                // shorter record would keep dots from an earlier row.
                ivPoint[i]!!.setImageDrawable(null)
            }
            if (!StringUtils.isBlank(status.onlineRecordStr)) {
                // Caps the record at six dots: a record of length 8 such as "11110011" uses only
                // "111100".
                val length =
                    if (status.onlineRecordStr.length > 6) 6 else status.onlineRecordStr.length
                for (i in 0 until length) {
                    ivPoint[i]!!.setImageResource(
                        if ("1" == status.onlineRecordStr.substring(
                                i,
                                i + 1
                            )
                        ) R.drawable.circle_border_and_fill_green else R.drawable.circle_border_and_fill_red
                    )
                }
            }
        }
    }
}
