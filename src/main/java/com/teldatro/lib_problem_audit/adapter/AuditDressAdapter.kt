/*
 * Fills rows with TestStandardBean data, showing each bean's labelNickname and an alarm-status
 * text read from the activity's resources. There is no click handling. onCreateViewHolder inflates
 * ItemItemDressBinding, and onBindViewHolder casts the holder back to the private ViewHolder to
 * reach its views.
 */
package com.teldatro.lib_problem_audit.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_problem_audit.R
import com.teldatro.lib_problem_audit.databinding.ItemItemDressBinding
import com.teldatro.model.problemaudit.TestStandardBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class AuditDressAdapter(activity: Activity?) : BaseRecyclerViewAdapter<TestStandardBean>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemItemDressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The base class's bind runs before this row is filled.
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        // A null entry in list throws NullPointerException here through the !! assertion.
        val bean = list[position]!!
        holder.binding.tvName.text = bean.labelNickname
        // alarmStatus 1 shows the check-alarm text and 2 shows the no-check-alarm text. Any other
        // value, including null, clears tvAlarmStatus.
        if (bean.alarmStatus == 1) {
            holder.binding.tvAlarmStatus.text = mActivity.resources.getString(R.string.check_alarm)
        } else if (bean.alarmStatus == 2) {
            holder.binding.tvAlarmStatus.text = mActivity.resources.getString(R.string.no_check_alarm)
        } else {
            holder.binding.tvAlarmStatus.text = ""
        }

    }

    private inner class ViewHolder(var binding: ItemItemDressBinding) : RecyclerView.ViewHolder(binding.root)
}
