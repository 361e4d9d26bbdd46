/*
 * Shows problem type names as chips. Each bean's isCheck picks a yellow-on-selected or
 * grey-on-unselected background and text colour. A tap reports only the position through
 * ProblemDialogCallback, so the caller owns the selection state and must rebind to show changes.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libproblem.R
import com.teldatro.model.aiproblem.ProblemTypeBoListBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ProblemAiDialogAdapter(activity: Activity, private val callback: ProblemDialogCallback) : BaseRecyclerViewAdapter<ProblemTypeBoListBean>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_problem_dialog_category, parent, false)
        return ViewHolder(view)
    }

    /**
     * Both branches set the background and colour, which resets recycled holders.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        viewHolder as ViewHolder
        val data = list[position] as ProblemTypeBoListBean
        viewHolder.tvName.text = data.typeName;
        if (data.isCheck) {
            viewHolder.tvName.setBackgroundResource(R.drawable.problem_common_tv_bg)
            viewHolder.tvName.setTextColor(mActivity.resources.getColor(R.color.main_text_yellow_color))
        } else {
            viewHolder.tvName.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
            viewHolder.tvName.setTextColor(mActivity.resources.getColor(R.color.black_40))
        }

        // The position is captured at bind time, so the list must be rebound after items are
        // inserted or removed.
        viewHolder.tvName.setOnClickListener {
            callback.onItemClick(position)
        }
    }

    interface ProblemDialogCallback {
        fun onItemClick(position: Int)
    }

    /**
     * Looks up the name view once per inflated item rather than on every bind.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.tv_name)
    }
}
