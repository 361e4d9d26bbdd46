/*
 * Lists audit check items as category rows, drawing the selected row bold in a darker colour and
 * giving rows of itemType 2 a custom badge. The adapter only reflects the isSelect and itemType
 * values on each item. A tap hands the row position to callback, which leaves any selection change
 * and refresh to the caller.
 */
package com.teldatro.lib_problem_audit.adapter

import android.app.Activity
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_problem_audit.R
import com.teldatro.lib_problem_audit.databinding.ItemAppliactionNameParentBinding
import com.teldatro.model.problemaudit.AuditCheckItemBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ApplicationNameParentAdapter (activity: Activity?, private val callback:(Int)->Unit): BaseRecyclerViewAdapter<AuditCheckItemBean>(activity) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ItemAppliactionNameParentBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val item = mList[position] as AuditCheckItemBean
        holder.binding.tvType.text = item.itemName
        if (item.isSelect){
            holder.binding.tvType.setTextColor(ContextCompat.getColor(mActivity,R.color.black_80))
            holder.binding.tvType.typeface = Typeface.DEFAULT_BOLD
        }else{
            holder.binding.tvType.setTextColor(ContextCompat.getColor(mActivity,R.color.color_80000000))
            holder.binding.tvType.typeface = Typeface.DEFAULT
        }
        // Only itemType 2 shows the badge, and every other value, including 1, hides it.
        if (item.itemType == 2){
            holder.binding.btvCustom.visibility = View.VISIBLE
        }else{
            holder.binding.btvCustom.visibility = View.GONE
        }
        // The tap reports the position captured when this row was bound.
        holder.itemView.setOnClickListener { callback(position) }
    }


    private class ViewHolder internal constructor(var binding: ItemAppliactionNameParentBinding) : RecyclerView.ViewHolder(binding.root)
}
