/*
 * Lists AuditOrgBean entries as striped rows with a type icon and a name, and hands the tapped
 * bean itself to callback. The stripe depends only on the row's position, and the icon depends
 * only on the bean's id string.
 */
package com.teldatro.lib_problem_audit.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_problem_audit.R
import com.teldatro.lib_problem_audit.databinding.ItemProblemDeptBinding
import com.teldatro.model.problemaudit.AuditOrgBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class AuditOrgAdapter(activity: Activity?, private val callback: (AuditOrgBean) -> Unit) :
    BaseRecyclerViewAdapter<AuditOrgBean>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemProblemDeptBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val bean = mList[position]!!
        // Even positions get the light gray background and odd ones white, so positions 0 and 2
        // are gray and 1 is white. Both branches set a background, so a recycled holder never
        // keeps the wrong stripe.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundResource(R.color.color_FFF7F7F7)
        } else {
            holder.itemView.setBackgroundResource(R.color.white)
        }

        // An id containing "O" gets the organization icon and any other non-empty id gets the
        // store icon. An empty or null id shows no icon.
        if (!TextUtils.isEmpty(bean.id)) {
            // The test is case-sensitive, so an id containing only a lowercase "o" gets the store
            // icon.
            if (bean.id!!.contains("O")) {
                holder.binding.ivIco.setImageResource(R.drawable.ico_organization)
            } else {
                holder.binding.ivIco.setImageResource(R.drawable.ico_store1)
            }
        } else {
            holder.binding.ivIco.setImageDrawable(null)
        }
        holder.binding.tvName.text = bean.name
        // The callback receives the bean captured at bind time rather than a position.
        holder.itemView.setOnClickListener {
            callback.invoke(bean)
        }
    }

    private inner class ViewHolder(var binding: ItemProblemDeptBinding) : RecyclerView.ViewHolder(binding.root)
}
