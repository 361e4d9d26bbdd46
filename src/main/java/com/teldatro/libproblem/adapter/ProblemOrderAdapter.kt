/*
 * Shows ProblemOrderBean items as a list of order names and reports taps by adapter position to
 * the callback given at construction. Items come from mList, which BaseRecyclerViewAdapter holds.
 * onCreateViewHolder inflates one ItemProblemOrderBinding per row, and onBindViewHolder fills it.
 * Highlighting depends only on each bean's isSelect flag, so a row's colours change only when
 * isSelect changes and that row is bound again.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libproblem.R
import com.teldatro.libproblem.databinding.ItemProblemOrderBinding
import com.teldatro.model.problem.ProblemOrderBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 *
 * @Package:        com.teldatro.libproblem.adapter
 * @Description:     整改单名称
 */
class ProblemOrderAdapter(
    activity: Activity?,
    private val callback: (position: Int) -> Unit
) :
    BaseRecyclerViewAdapter<ProblemOrderBean>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemProblemOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val bean = mList[position]
        holder.binding.tvOrderName.text = bean.orderName
        // Both branches set the background and the text colour, so a recycled row never keeps the
        // highlight of a selected bean it showed earlier.
        if (bean.isSelect) {
            holder.binding.root.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_FFFAFAFA))
            holder.binding.tvOrderName.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
        } else {
            holder.binding.root.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.transparent))
            holder.binding.tvOrderName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF333333))
        }
        // A new listener is set on every bind and captures this bind's position, which is the
        // index the callback receives.
        holder.binding.root.setOnClickListener {
            callback(position)
        }
    }

    /**
     * Keeps the inflated binding so that onBindViewHolder can reach tvOrderName and the root view.
     */
    private inner class ViewHolder : RecyclerView.ViewHolder {
        var binding: ItemProblemOrderBinding

        constructor(binding: ItemProblemOrderBinding) : super(binding.root) {
            this.binding = binding
        }
    }
}
