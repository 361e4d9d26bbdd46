/*
 * Lists WdzMsgBean messages, showing each one's content and a trimmed creation time. A tap on a
 * row hands the message's id, objectId, objectType and row position to the constructor lambda.
 * Unlike the label adapters, onBindViewHolder does not call super first.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.libproblem.databinding.ItemProblemMsgBinding
import com.teldatro.model.cruise.WdzMsgBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ProblemMsgAdapter(activity: Activity?,private val callback: (id: Int,objectId: Int,objectType: String,position: Int) -> Unit) :
    BaseRecyclerViewAdapter<WdzMsgBean>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemProblemMsgBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val bean = mList[position]
        holder.binding.tvDetail.text = bean.content
        // Strip the fractional seconds, if any
        val dotIndex = bean.createtime.indexOf(".")
        // A value of the form "dayTclock.123" is cut at the first dot to "dayTclock", then the T
        // becomes a space to give "day clock"; without a dot the whole string is kept.
        val timeStr = if (dotIndex >= 0) bean.createtime.substring(0, dotIndex) else bean.createtime
        holder.binding.tvTime.text = timeStr.replace("T", " ")
        holder.binding.root.setOnClickListener {
            // position is the value passed at bind time, captured in this listener.
            callback.invoke(bean.id, bean.objectId, bean.objectType, position)
        }
    }


    private inner class ViewHolder(var binding: ItemProblemMsgBinding) : RecyclerView.ViewHolder(binding.root)
}
