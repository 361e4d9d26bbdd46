/*
 * Shows each score tag as a row with its name, its score as text and a progress bar set from that
 * score. onCreateViewHolder inflates one binding per holder, and onBindViewHolder passes the
 * position to the holder's update, which reads the item through getItem and fills the views.
 */
package com.teldatro.train.ui.oral.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.model.train.OralTaskScoreTag
import com.teldatro.train.databinding.ItemAnswerAnalysisBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class OralTaskRecordScoreAdapter(mActivity: Activity) : BaseRecyclerViewAdapter<OralTaskScoreTag>(mActivity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemAnswerAnalysisBinding.inflate(LayoutInflater.from(mActivity), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's own
        // ViewHolder.
        val viewHolder = holder as ViewHolder
        viewHolder.update(position)
    }

    inner class ViewHolder(val binding: ItemAnswerAnalysisBinding) : RecyclerView.ViewHolder(binding.root) {

        fun update(position: Int) {
            val bean = getItem(position)
            binding.tvNameTitle.text = bean.tagName
            binding.tvScoreTitle.text = bean.tagScore.toString()
            // tagScore must be non-null here, because the !! throws before the progress bar is
            // set.
            binding.gsbOralTaskScore.setProgress(bean.tagScore!!.toFloat())
        }
    }
}
