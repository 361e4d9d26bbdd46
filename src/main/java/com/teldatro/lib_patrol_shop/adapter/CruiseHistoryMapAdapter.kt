/*
 * Lists journey records, each showing creation time, start and end department, distance, duration,
 * taxi fee, and play and share actions. onBindViewHolder passes each JourneyItem to
 * RoadViewHolder.setData, which fills the bound views and wires the two actions to the
 * ItemClickCallback. formatSeconds in the companion turns a second count into a readable duration,
 * with day, hour, minute and second words taken from string resources. CommonViewHolder gives
 * every holder a setData that can be called uniformly.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ItemCruiseHistoryMapBinding
import com.teldatro.model.approve.JourneyItem
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LoginUtils
import com.socks.library.KLog
import java.text.DecimalFormat

/**
 * 路书(地图巡店历史)
 */
class CruiseHistoryMapAdapter(
    activity: Activity?,
    private val callback: ItemClickCallback
) : BaseRecyclerViewHolderAdapter<JourneyItem, CruiseHistoryMapAdapter.RoadViewHolder>(activity) {

    companion object {
        const val TAG = "CruiseHistoryMapAdapter"

        // 获取小时,分钟,秒数格式化时间
        fun formatSeconds(context: Context, seconds: Long): String {
            var str = seconds.toString() + context.getString(R.string.second)
            if (seconds > 60) {
                //分钟
                val second = seconds % 60
                val min = seconds / 60
                str = min.toString() + context.getString(R.string.minute) + second + context.getString(R.string.second)
                if (min > 60) {
                    //小时
                    val minute = min % 60
                    val hour = min / 60
                    str = hour.toString() + context.getString(R.string.hour) + minute + context.getString(R.string.minute)
                    if (hour > 24) {
                        //天
                        val hour1 = hour % 24
                        val day = hour / 24
                        str = day.toString() + context.getString(R.string.day_) + hour1 + context.getString(R.string.hour)
                    }
                }
            }
            return str
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoadViewHolder {
        val itemBinding = ItemCruiseHistoryMapBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RoadViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: RoadViewHolder, position: Int) {
        KLog.i(TAG, "onBindViewHolder~")
        // Any exception from setData is printed and swallowed.
        // The row keeps whatever was bound before the failure.
        try {
            holder.setData(position, mList[position])
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    inner class RoadViewHolder(var binding: ItemCruiseHistoryMapBinding) : CommonViewHolder(binding.root) {

        override fun setData(position: Int, roadBookSectionModel: JourneyItem?) {
            super.setData(position, roadBookSectionModel)
            // With a null model or field, Kotlin's toString on null puts the literal text "null"
            // into these views.
            binding.createTimeTv.text = roadBookSectionModel?.createTime.toString()
            binding.posStartTv.text = roadBookSectionModel?.originDeptName.toString()
            binding.posEndTv.text = roadBookSectionModel?.destinationDeptName.toString()
            // Distance is divided by 1000 and shown with two decimals, so "1500" becomes "1.50km".
            // Non-numeric text counts as 0 and gives "0.00km", while an empty or null value gives
            // "0km".
            binding.journeyTv.text = if (TextUtils.isEmpty(roadBookSectionModel?.amapDistance)) {
                "0km"
            } else {
                DecimalFormat("0.00").format(
                    (roadBookSectionModel?.amapDistance?.toDoubleOrNull() ?: 0.0) / 1000
                ) + "km"
            }
            // 显示的时间
            val timeShow =
                if (LoginUtils.getMapCache(binding.createTimeTv.context) != 0) {
                    DateChangeUtils.formatSecondsToHHMMSS(roadBookSectionModel?.baidumapDuration?.toLong() ?: 0)
                } else {
                    DateChangeUtils.formatSecondsToHHMMSS(roadBookSectionModel?.amapDuration?.toLong() ?: 0)
                }
            binding.journeyTimeTv.text = timeShow
            // A missing taxi fee shows 0 after the currency sign.
            binding.journeyCostTv.text = "\uffe5${roadBookSectionModel?.amapTaxiFee ?: 0}"
            // Both actions pass the possibly null model and the position captured at bind time.
            binding.playMapTv.setOnClickListener { callback.onPlayMap(roadBookSectionModel, position) }
            binding.shareTv.setOnClickListener { callback.onShareMap(roadBookSectionModel, position) }
        }
    }

    /**
     * Its default setData does nothing, so RoadViewHolder's super call only keeps the shared entry
     * point.
     */
    abstract class CommonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        open fun setData(position: Int, roadBookSectionModel: JourneyItem?) {
        }
    }

    interface ItemClickCallback {
        fun onPlayMap(roadBookModel: JourneyItem?, position: Int)
        fun onShareMap(roadBookModel: JourneyItem?, position: Int)
    }
}
