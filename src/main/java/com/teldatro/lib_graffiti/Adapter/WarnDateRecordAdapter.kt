/*
 * Shows warning records grouped by day: each row takes a date key from the inherited mList, labels
 * it relative to today through DateChangeUtils.compareDay, and hosts a nested
 * WarnItemRecordAdapter holding that day's records. The records come from the map given to
 * setData, looked up by the same date string, so setData must run before rows bind and the keys in
 * mList must match the map keys exactly.
 */
package com.teldatro.lib_graffiti.Adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_graffiti.databinding.ItemRecordGroupBinding
import com.teldatro.lib_graffiti.event.WarnRecordInterface
import com.teldatro.model.DeviceBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import java.util.Date
import java.util.LinkedHashMap

class WarnDateRecordAdapter(val activity: Activity, val callback: WarnRecordInterface) : BaseRecyclerViewAdapter<String>(activity) {

    private var mAdapter: WarnItemRecordAdapter? = null
    /**
     * Empty until setData is called; a LinkedHashMap keeps insertion order, and while it has no
     * entries each row shows only its date.
     */
    private var groupMap: Map<String, List<DeviceBean.Infor>> = LinkedHashMap()


    public class ViewHolder(var binding: ItemRecordGroupBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder as ViewHolder
        holder.binding.tvDate.text = DateChangeUtils.compareDay(activity, mList.get(position), DateChangeUtils.getDate(Date()))
        groupMap[mList[position]]?.let {
            // The same activity and callback are passed down, so taps in the nested rows reach
            // this adapter's WarnRecordInterface.
            mAdapter = WarnItemRecordAdapter(activity, callback)
            holder.binding.rvRecordList.layoutManager = LinearLayoutManager(activity)
            holder.binding.rvRecordList.adapter = mAdapter
            holder.binding.rvRecordList.isFocusable = false
            mAdapter?.refreshList(it)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRecordGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    fun setData(groupMap: Map<String, List<DeviceBean.Infor>>) {
        this.groupMap = groupMap
    }

}
