/*
 * Binds one warning record into a child row of the per-day list: a time label, a message built
 * from the record, and a processing status. A record with dealStatus 0 gets a red untreated label
 * and a handle button; any other value gets a grey processed label with the handler's name and the
 * deal time. Tapping the handle button sends the record id and the shown message to the
 * WarnRecordInterface.
 */
package com.teldatro.lib_graffiti.Adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_graffiti.R
import com.teldatro.lib_graffiti.databinding.ItemRecordChildBinding
import com.teldatro.lib_graffiti.event.WarnRecordInterface
import com.teldatro.model.DeviceBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import java.util.Date

class WarnItemRecordAdapter(val activity: Activity, val callback: WarnRecordInterface) : BaseRecyclerViewAdapter<DeviceBean.Infor>(activity) {

    public class ViewHolder(var binding: ItemRecordChildBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder as ViewHolder
        val data = mList[position]
        // warnTime must be set, because the !! throws when it is null and the whole bind fails.
        val warnTime = data.warnTime!!
        holder.binding.tvTime.text =
            if (DateChangeUtils.DateToString(Date(warnTime!!), DateChangeUtils.DateStyle.YYYY_MM_DD) == (DateChangeUtils.DateToString(Date(), DateChangeUtils.DateStyle.YYYY_MM_DD))) {
                DateChangeUtils.setDateTime(activity, DateChangeUtils.DateToString(Date(warnTime!!), DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS))
            } else {
                DateChangeUtils.getTime(Date(warnTime!!))
            }
        // The string resource is filled in order with the department, the nice name and the
        // warning keywords.
        holder.binding.tvContent.text = String.format(activity.getString(R.string.temperature_warn_info), data.deptName, data.niceName, data.warnKeywords)
        val status = data.dealStatus
        if (status == 0) {
            holder.binding.tvStatus.text = activity.getString(R.string.untreated)
            holder.binding.tvStatus.setTextColor(ContextCompat.getColor(activity, R.color.color_FF1111))
            holder.binding.tvStatus.isEnabled = false
            holder.binding.tvHandler.visibility = View.GONE
            holder.binding.tvToHandle.visibility = View.VISIBLE
        } else {
            holder.binding.tvStatus.text = activity.getString(R.string.processed)
            holder.binding.tvStatus.setTextColor(ContextCompat.getColor(activity, R.color.color_B2B2B2))
            holder.binding.tvStatus.isEnabled = true
            holder.binding.tvHandler.visibility = View.VISIBLE
            holder.binding.tvToHandle.visibility = View.GONE
            // A processed record must carry dealTime, because the !! throws when it is null.
            val dealTime = DateChangeUtils.DateToString(Date(data.dealTime!!), DateChangeUtils.DateStyle.MM_DD_HH_MM_SS_EN)
            holder.binding.tvHandler.text = String.format(activity.getString(R.string.handle_date), data.dealUserName, dealTime)
        }
        // The listener is set on every bind and captures this bind's data, so a recycled row
        // reports the record it now shows; the text it sends is the formatted message.
        holder.binding.tvToHandle.setOnClickListener {
            callback.toHandle(data.id.toString(), holder.binding.tvContent.text.toString())
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRecordChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }


}
