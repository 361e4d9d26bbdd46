/*
 * Renders appeal categories as tappable name chips and reports which position was tapped. Each
 * bind styles the chip from the item's isCheck flag, with a highlighted background and yellow text
 * for a selected item and a grey style otherwise. The adapter never changes isCheck itself: the
 * host must update the items and refresh the list from inside onItemClick for the highlight to
 * move.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libproblem.R
import com.teldatro.model.problem.ProblemAppealBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ProblemDialoglAdapter(act: Activity?,private val callback: ProblemDialogCallback) : BaseRecyclerViewAdapter<ProblemAppealBean>(act) {
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        super.onBindViewHolder(viewHolder, i)
        val holder = viewHolder as ViewHolder
        // Throws if the entry at this position is null.
        val b = list[i]!!
        holder.tvName.text = b.name

        if(b.isCheck){
            holder.tvName.setBackgroundResource(R.drawable.problem_common_tv_bg)
            holder.tvName.setTextColor(mActivity.resources.getColor(R.color.main_text_yellow_color))
        }else{
            holder.tvName.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
            holder.tvName.setTextColor(mActivity.resources.getColor(R.color.black_40))
        }

        holder.tvName.setOnClickListener {
            // Passes the index captured at bind time, so the host must rebind after inserting or
            // removing items to keep the positions correct.
            callback.onItemClick(i)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_problem_dialog_category, viewGroup, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tvName : TextView = itemView.findViewById(R.id.tv_name)
    }
   /**
    * Implemented by the host to react to a chip tap, usually by updating isCheck flags and
    * refreshing the adapter.
    */
   interface ProblemDialogCallback {

        fun onItemClick(position : Int)
    }

}
