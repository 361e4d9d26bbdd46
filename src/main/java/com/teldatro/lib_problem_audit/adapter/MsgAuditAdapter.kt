/*
 * Lists AuditMsgListBean audit messages, showing each application name, creation time and a detail
 * sentence built from the department and label names. A tapped row's position goes to the
 * constructor callback.
 */
package com.teldatro.lib_problem_audit.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_problem_audit.R
import com.teldatro.lib_problem_audit.databinding.ItemAuditMsgBinding
import com.teldatro.model.problemaudit.AuditMsgListBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * 单一应用异常项检测adapter
 */
class MsgAuditAdapter(activity: Activity,private val callback: (Int) -> Unit): BaseRecyclerViewAdapter<AuditMsgListBean>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var binding = ItemAuditMsgBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val entity = mList[position]!!

        holder.binding.tvName.text = entity.applicationName
        holder.binding.tvTime.text = entity.createTime
        // labelNames is split on commas and each part is wrapped in brackets with no separator, so
        // "a,b" becomes "[a][b]". Empty or null labelNames leaves the buffer empty.
        val buffer = StringBuffer()
        if(!TextUtils.isEmpty(entity.labelNames)){
            val split = entity.labelNames!!.split(",")
            split.forEach {
                buffer.append("[${it}]")
            }
        }
        // The department is bracketed the same way, and both pieces fill the placeholders of the
        // string resource.
        holder.binding.tvDetail.text = mActivity.resources.getString(R.string.abnormal_detection_please_see_details,"[${entity.deptName}]",buffer.toString())

        // Only the position is handed back, taken when the row was bound.
        holder.itemView.setOnClickListener {
            callback.invoke(position)
        }


    }


    private inner class ViewHolder(var binding: ItemAuditMsgBinding) :
        RecyclerView.ViewHolder(binding.root)
}
