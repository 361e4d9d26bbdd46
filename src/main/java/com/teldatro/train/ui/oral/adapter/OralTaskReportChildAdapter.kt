/*
 * Lists the scenes of one report part as numbered rows showing the question and score, and hands a
 * tapped row's scene to the listener given at construction. onBindViewHolder delegates to the
 * holder's update, which reads the item by position, writes the texts and installs the click
 * handler for that bind.
 */
package com.teldatro.train.ui.oral.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.model.train.OralTaskReportScene
import com.teldatro.train.databinding.ItemOralDetailChildBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class OralTaskReportChildAdapter(mActivity: Activity, var onItemClickListener: OnItemClickListener?) : BaseRecyclerViewAdapter<OralTaskReportScene>(mActivity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemOralDetailChildBinding.inflate(LayoutInflater.from(mActivity), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        viewHolder.update(position)
    }

    inner class ViewHolder(val binding: ItemOralDetailChildBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The number comes from the position, not from the scene: position 0 shows "01", 8 shows
         * "09", and 9 shows "10" through the unpadded branch.
         */
        fun update(position: Int) {
            val bean = getItem(position)
            // Two-digit sequence number: 01, 02, ...
            binding.tvChildNumber.text = if (position < 9) {
                "0" + (position + 1)
            } else {
                (position + 1).toString() + ""
            }
            binding.tvChildQuestion.text = bean.question
            binding.tvChildScore.text = bean.score.toString()

            // Each bind replaces the handler, so a recycled row reports the scene it now shows,
            // and a null listener makes the tap do nothing.
            binding.llAnswer.setOnClickListener {
                onItemClickListener?.onItemClick(bean!!)
            }
        }
    }

    /**
     * This is a plain interface rather than a fun interface, so callers implement it with an
     * object expression.
     */
    interface OnItemClickListener {
        fun onItemClick(task: OralTaskReportScene)
    }

}
