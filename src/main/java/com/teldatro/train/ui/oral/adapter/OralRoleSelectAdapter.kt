/*
 * Shows OralAgentBody entries as role icons in a list that repeats without end, so a carousel can
 * keep scrolling. getItemCount reports a huge count whenever the list has data, and each
 * ViewHolder maps its adapter position back onto the real list with a modulo before loading the
 * icon and setting the click handler. Clicks report the unwrapped adapter position rather than the
 * list index.
 */
package com.teldatro.train.ui.oral.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.train.OralAgentBody
import com.teldatro.train.databinding.ItemOralRoleSelectBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class OralRoleSelectAdapter(mActivity: Activity, var onItemClickListener: OnItemClickListener?) :
    BaseRecyclerViewAdapter<OralAgentBody>(mActivity) {

    interface OnItemClickListener {
        fun onItemClick(task: OralAgentBody, position: Int)
    }

    /**
     * Makes the role icon a square whose sides both equal width in pixels; requestLayout makes the
     * new size take effect on the next layout pass.
     */
    fun setItemWidth(holder: ViewHolder, width: Int) {
        val params = holder.binding.ivRoleSelect.layoutParams
        params.width = width
        params.height = width
        holder.binding.ivRoleSelect.layoutParams = params
        holder.binding.ivRoleSelect.requestLayout()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemOralRoleSelectBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).update(position)
    }

    // Endless carousel: positions wrap around the list in update()
    override fun getItemCount(): Int {
        return if (mList.isNullOrEmpty()) 0 else Int.MAX_VALUE
    }

    inner class ViewHolder(val binding: ItemOralRoleSelectBinding) : RecyclerView.ViewHolder(binding.root) {

        fun update(position: Int) {
            // Wraps the position onto the list: with 3 agents, position 7 shows item 7 % 3 = 1,
            // and position 3 shows item 0 again.
            val item = mList[position % mList.size]
            ImageLoader.load(mActivity, item.agentIconUrl, binding.ivRoleSelect)
            binding.root.setOnClickListener {
                // Passes the unwrapped position (7 in the example above), not the list index, so
                // the receiver can tell which on-screen cell was tapped.
                onItemClickListener?.onItemClick(item, position)
            }
        }
    }
}
