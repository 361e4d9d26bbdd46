package com.teldatro.lib_checkcenter.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_checkcenter.R
import com.teldatro.lib_checkcenter.databinding.ListItemUnreadCheckCenterBinding
import com.teldatro.model.ungroup.CheckingCenterData
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * Rows of the unread check centre: task name, store, whether it has pictures and, for a task not
 * done yet (state 0), the status mark. A tap hands the row's task to onItemClick.
 */
class UnreadCheckCenterAdapter(activity: Activity?, private val onItemClick: (CheckingCenterData) -> Unit) :
    BaseRecyclerViewAdapter<CheckingCenterData>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ListItemUnreadCheckCenterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val binding = (viewHolder as ViewHolder).binding
        val item = list[position] ?: return
        binding.listItemCheckCenterTitle.text = item.getName()
        binding.listItemCheckCenterCheckuser.text = item.getDeptName()
        binding.listItemCheckCenterStatus.visibility = if (item.getState() == 0) View.VISIBLE else View.GONE
        binding.listItemCheckCenterImage.setImageResource(if (item.isHaveImage()) R.drawable.ico_check_pic else R.drawable.ico_check_nopic)
        binding.listItemCheckCenterContainer.setOnClickListener { onItemClick(item) }
    }

    class ViewHolder(val binding: ListItemUnreadCheckCenterBinding) : RecyclerView.ViewHolder(binding.root)
}
