/*
 * Shows one row per ProblemTaskNameBean with its task name, department name, source type name and
 * commit time, and hands the tapped bean to callBack.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libproblem.databinding.ItemProblemTaskNameBinding
import com.teldatro.model.cruise.ProblemTaskNameBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * 关联任务名称
 */
class ProblemTaskNameAdapter(activity: Activity, private val callBack: (ProblemTaskNameBean) -> Unit) :
    BaseRecyclerViewAdapter<ProblemTaskNameBean>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemProblemTaskNameBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, postion: Int) {
        super.onBindViewHolder(viewHolder, postion)
        val holer = viewHolder as ViewHolder
        val data = getList()[postion]
        holer.binding.tvName.text = data.taskName
        holer.binding.tvStore.text = data.deptName
        holer.binding.btvType.text = data.taskSourceTypeName
        holer.binding.tvTime.text = data.commitTime
        // The bean itself is captured at bind time and passed on, so the caller gets the row's
        // data directly rather than a position that could shift when the list changes.
        holer.binding.root.setOnClickListener { callBack.invoke(data) }
    }

    private inner class ViewHolder(var binding: ItemProblemTaskNameBinding) :
        RecyclerView.ViewHolder(binding.root)

}
