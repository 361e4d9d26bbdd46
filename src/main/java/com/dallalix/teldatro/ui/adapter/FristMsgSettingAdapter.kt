/*
 * Shows each MessageConfigBean's name in a row and, when the row is tapped, calls the
 * constructor's callback with that row's position.
 */
package com.dallalix.teldatro.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallalix.teldatro.databinding.FristItemMsgSettingBinding
import com.teldatro.model.message.MessageConfigBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class FristMsgSettingAdapter(activity: Activity?, private val callback: (position:Int) -> Unit) : BaseRecyclerViewAdapter<MessageConfigBean>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(FristItemMsgSettingBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        // The !! throws if the list holds null at this position.
        val item = list[position]!!
        holder.binding.tvName.text = item.name
        // The lambda captures the position passed to this bind, so the callback gets the index the
        // row had when it was bound.
        holder.binding.root.setOnClickListener {
            callback(position)
        }
    }

    private class ViewHolder(var binding:FristItemMsgSettingBinding):RecyclerView.ViewHolder(binding.root)
}
