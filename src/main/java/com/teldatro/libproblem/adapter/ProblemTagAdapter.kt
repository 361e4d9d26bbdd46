/*
 * Shows selectable tags, each with an icon chosen from ProblemTagBean.isSelect and with the bean's
 * keyWord highlighted inside its name, and reports taps by position to callback. Selection state
 * lives only in the beans: this adapter reads isSelect on each bind and never changes it, so the
 * caller must update the bean and rebind the row for the icon to change.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libproblem.R
import com.teldatro.libproblem.databinding.ItemProblemTagBinding
import com.teldatro.model.problem.ProblemTagBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.StringUtils

class ProblemTagAdapter(activity: Activity, private val callback: (position: Int) -> Unit) :
    BaseRecyclerViewAdapter<ProblemTagBean>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ItemProblemTagBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val item = getList()[position]
        holder.binding.tvName.text = item.name

        if (item.isSelect) {
            holder.binding.ivStatus.setImageResource(R.drawable.ico_selected)
        } else {
            holder.binding.ivStatus.setImageResource(R.drawable.ico_unselect_circle)
        }

        // The name is first set as plain text above, then passed again with keyWord and the yellow
        // colour to StringUtils.stringhighlight on the same view.
        StringUtils.stringhighlight(
            holder.binding.tvName, item.keyWord, item.name,
            ContextCompat.getColor(mActivity, R.color.main_text_yellow_color)
        )
        // The position is the one captured at bind time, so it stays accurate only while rows are
        // rebound after list changes.
        holder.binding.root.setOnClickListener { callback.invoke(position) }
    }

    private inner class ViewHolder(var binding: ItemProblemTagBinding) :
        RecyclerView.ViewHolder(binding.root)
}
