/*
 * Shows a list of communication records, one row per CommunicationModel.ListBean, in rows inflated
 * from item_clue_detail. onCreateViewHolder builds a holder that finds its five text views once,
 * and onBindViewHolder passes each row to bindContent. bindContent reads the item at that position
 * from the inherited list and writes its result, content, follow-up flag, next contact time and
 * next contact content into those views.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.crm.R
import com.teldatro.model.crm.CommunicationModel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ClueDetailAdapter constructor(activity: Activity) : BaseRecyclerViewAdapter<CommunicationModel.ListBean>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ClueDetailViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_clue_detail, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Calls the base binding first, then fills this row's own views.
        super.onBindViewHolder(holder, position)

        bindContent(holder as ClueDetailViewHolder, position)
    }

    private fun bindContent(holder: ClueDetailViewHolder, position: Int) {
        // A true result shows str_has_progress and a false one shows str_normal_progress, both
        // looked up through the activity.
        holder.tvCommunicationResult.text = if (list[position].result) mActivity.getString(R.string.str_has_progress) else mActivity.getString(R.string.str_normal_progress)
        holder.tvCommunicationContent.text = list[position].content

        holder.tvCommunicationIsFollowUp.setText(if (list[position].has_next_contact) R.string.yes else R.string.no)    //是否需要安排回访


        if (list[position].next_contact_time != null) {
            // Only the first ten characters are shown. A shorter value is shown whole.
            holder.tvCommunicationTime.text = list[position].next_contact_time.take(10)
        } else {
            // With no next contact time the field shows the nothing string, so a recycled row
            // never keeps the previous item's time.
            holder.tvCommunicationTime.setText(R.string.nothing)
        }

        holder.tvContactContent.text = list[position].next_contact_content
    }

    /**
     * Finds each view by id once per holder, so rebinding while scrolling does no further lookups.
     */
    class ClueDetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvCommunicationResult: TextView = view.findViewById(R.id.tv_communication_result)
        var tvCommunicationContent: TextView = view.findViewById(R.id.tv_communication_content)
        var tvCommunicationIsFollowUp: TextView = view.findViewById(R.id.tv_communication_is_follow_up)
        var tvCommunicationTime: TextView = view.findViewById(R.id.tv_communication_time)
        var tvContactContent: TextView = view.findViewById(R.id.tv_contact_content)
    }
}
