/*
 * Shows each report part as a collapsible group, with a title and score on a header and the part's
 * scenes in a nested list built by OralTaskReportChildAdapter. A scene tapped in any nested list
 * goes through the child adapter's listener to this adapter's listener, so the screen supplies
 * only one listener. Each bind creates a new child adapter and layout manager, resets the group to
 * expanded, and installs a header click handler that toggles the holder's flag, the arrow and the
 * nested list. Collapsed state is not stored per item, so a group that is collapsed and then
 * scrolled away comes back expanded.
 */
package com.teldatro.train.ui.oral.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.model.train.OralTaskReportPart
import com.teldatro.model.train.OralTaskReportScene
import com.teldatro.train.databinding.ItemOralDetailExpandBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class OralTaskReportParentAdapter(mActivity: Activity, var onItemClickListener: OnItemClickListener?) : BaseRecyclerViewAdapter<OralTaskReportPart>(mActivity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemOralDetailExpandBinding.inflate(LayoutInflater.from(mActivity), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        viewHolder.update(position)
    }

    inner class ViewHolder(val binding: ItemOralDetailExpandBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * This flag is kept per holder, not per item. update resets it, the arrow and the child
         * list's visibility, so each bind starts expanded.
         */
        private var isExpand = true

        fun update(position: Int) {
            val bean = getItem(position)
            // An empty name or score clears the text from the previous bind.
            if (!TextUtils.isEmpty(bean.partName)) {
                binding.tvGroupTitle.text = bean.partName
            } else {
                binding.tvGroupTitle.text = ""
            }
            if (!TextUtils.isEmpty(bean.score)) {
                binding.tvGroupScore.text = bean.score
            } else {
                binding.tvGroupScore.text = ""
            }

            // The child listener only relays to this adapter's listener, which is read at tap
            // time, so a null listener means taps are ignored.
            val oralTaskReportChildAdapter = OralTaskReportChildAdapter(mActivity, object : OralTaskReportChildAdapter.OnItemClickListener {
                override fun onItemClick(task: OralTaskReportScene) {
                    onItemClickListener?.onItemClick(task)
                }

            })
            binding.rvChild.layoutManager = LinearLayoutManager(mActivity)
            // The scenes are set before the adapter is attached, so the nested list shows them on
            // its first layout.
            oralTaskReportChildAdapter.setList(bean.sceneList)
            binding.rvChild.adapter = oralTaskReportChildAdapter
            // Without this reset, a holder reused from a collapsed group would show the new part
            // hidden, with its arrow flipped.
            isExpand = true
            binding.ivExpandArrow.rotation = 0f
            binding.rvChild.visibility = View.VISIBLE

            // When expanded, a tap sets the arrow to 180 and hides the nested list with GONE, so
            // the group shrinks to its header; a second tap restores rotation 0 and shows the list
            // again.
            binding.rlTitleLayout.setOnClickListener {
                if (isExpand) {
                    isExpand = false
                    binding.ivExpandArrow.rotation = 180f
                    binding.rvChild.visibility = View.GONE
                } else {
                    isExpand = true
                    binding.ivExpandArrow.rotation = 0f
                    binding.rvChild.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Because it is a fun interface, callers can pass a lambda.
     */
    fun interface OnItemClickListener {
        fun onItemClick(task: OralTaskReportScene)
    }

}
