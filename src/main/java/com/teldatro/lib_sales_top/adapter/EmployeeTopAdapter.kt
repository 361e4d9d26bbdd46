/*
 * Shows a list of strings in a RecyclerView. onCreateViewHolder inflates one item binding per row,
 * and onBindViewHolder takes the string at that position from the base adapter's list and passes
 * it to the holder's update.
 */
package com.teldatro.lib_sales_top.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_sales_top.databinding.ItemEmployeeTopViewBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class EmployeeTopAdapter(activity: Activity) : BaseRecyclerViewAdapter<String>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with attachToParent false leaves attaching the row to the RecyclerView.
        val binding = ItemEmployeeTopViewBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return AbnormalOrderDetailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The cast holds because onCreateViewHolder only creates this holder type; any other
        // holder would throw ClassCastException here.
        val viewHolder = holder as AbnormalOrderDetailViewHolder

        val bean: String = list[position]
        viewHolder.update(bean)
    }

    inner class AbnormalOrderDetailViewHolder(private val binding: ItemEmployeeTopViewBinding) : RecyclerView.ViewHolder(binding.root) {

        fun update(string: String) {

        }
    }
}
