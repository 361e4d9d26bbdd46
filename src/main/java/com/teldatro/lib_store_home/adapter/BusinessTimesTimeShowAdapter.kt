package com.teldatro.lib_store_home.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_store_home.databinding.ItemBusinessTimesTimeShowBinding
import com.teldatro.lib_store_home.model.BusinessTimesModel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * Description: 营业时间 时段展示，一行一个时段，跨天的结束时间带 "(+1)"
 */
class BusinessTimesTimeShowAdapter(
    activity: Activity?
) : BaseRecyclerViewAdapter<BusinessTimesModel>(activity) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemBusinessTimesTimeShowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TimeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val model = getItem(position)
        (holder as TimeViewHolder).binding.tvTime.text =
            model.fromTime + "-" + model.toTime + if (model.isDaySpan == 1) "(+1)" else ""
    }

    class TimeViewHolder(val binding: ItemBusinessTimesTimeShowBinding) : RecyclerView.ViewHolder(binding.root)
}
