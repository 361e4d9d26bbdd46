/*
 * Shows AuditOrgPointBean entries as point icons only, black when isSelect is true and gray
 * otherwise, and passes the tapped row's position to callback. The adapter never changes isSelect
 * itself, so a tap changes the icon only after the bean is updated and the row is bound again.
 */
package com.teldatro.lib_problem_audit.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_problem_audit.R
import com.teldatro.lib_problem_audit.databinding.ItemOrgPointBinding
import com.teldatro.model.problemaudit.AuditOrgPointBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class AuditOrgPointAdapter(activity: Activity?, private val callback: (position: Int) -> Unit) :
    BaseRecyclerViewAdapter<AuditOrgPointBean>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemOrgPointBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        // A null entry in mList throws here through the !! assertion.
        val bean = mList[position]!!
        // Both branches set an icon, so a recycled holder never shows the previous row's selection
        // state.
        if (bean.isSelect) {
            holder.binding.ivIco.setImageResource(R.drawable.ai_org_direct_point_black)
        } else {
            holder.binding.ivIco.setImageResource(R.drawable.ai_org_direct_point_gray)
        }

        holder.itemView.setOnClickListener {
            callback.invoke(position)
        }
    }

    private inner class ViewHolder(var binding: ItemOrgPointBinding) : RecyclerView.ViewHolder(binding.root)
}
