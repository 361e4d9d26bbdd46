/*
 * Shows ProblemOrderBean rows as a multi-select list in which tapping a row flips that bean's
 * isSelect flag and redraws only that row. The selection is stored on the beans themselves and no
 * callback is raised, so whoever owns the list reads the choices back from the items.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libproblem.R
import com.teldatro.libproblem.databinding.ItemProblemCheckMethodBinding
import com.teldatro.model.problem.ProblemOrderBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ProblemCheckMethodAdapter(activity: Activity) : BaseRecyclerViewAdapter<ProblemOrderBean>(activity) {

    private class ViewHolder(var binding: ItemProblemCheckMethodBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemProblemCheckMethodBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val bean = mList[position]!!
        holder.binding.tvName.text = bean.orderName
        // Both branches set the background, text colour and check icon, so a recycled holder never
        // keeps the styling of the row it showed before.
        if (bean.isSelect){
            holder.binding.root.setBackgroundColor(ContextCompat.getColor(mActivity,R.color.color_FFFAFAFA))
            holder.binding.tvName.setTextColor(ContextCompat.getColor(mActivity,R.color.main_text_yellow_color))
            holder.binding.ivSelect.visibility = View.VISIBLE
        }else{
            holder.binding.root.setBackgroundColor(ContextCompat.getColor(mActivity,R.color.transparent))
            holder.binding.tvName.setTextColor(ContextCompat.getColor(mActivity,R.color.color_FF333333))
            holder.binding.ivSelect.visibility = View.GONE
        }
        holder.binding.root.setOnClickListener {
            // Flipping the flag and then calling notifyItemChanged makes this method run again for
            // the row, which applies the other branch above.
            bean.isSelect = !bean.isSelect
            notifyItemChanged(position)
        }
    }
}
