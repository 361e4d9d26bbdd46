/*
 * Shows a horizontal list of AiTaskAlgo entries in which the entry whose algoCode equals
 * currentSelectLabelId is drawn with the selected background and name color, and all other entries
 * with the unselected style. Each row also shows up to two entries from algoLabelList. A tap
 * passes the bound position and the item to callback. The selection is compared only while
 * binding, so changing currentSelectLabelId shows only after the rows are refreshed.
 */
package com.dallalix.lib_video.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.ItemAiTaskCheckHorSubscribeBinding
import com.teldatro.model.ai.event.AiTaskAlgo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ItemAiTaskHorSelectCheckAdapter(
    activity: Activity,
    private val callback: (Int, AiTaskAlgo) -> Unit
) :
    BaseRecyclerViewAdapter<AiTaskAlgo>(activity) {

    /**
     * Compared with each item's algoCode. The default empty string matches only items whose
     * algoCode is empty, and null matches only items whose algoCode is null.
     */
    var currentSelectLabelId: String? = ""

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val binding = ItemAiTaskCheckHorSubscribeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    private inner class ViewHolder(var binding: ItemAiTaskCheckHorSubscribeBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val itemHolder = viewHolder as ViewHolder
        val ai = mList[position]

        /**
         * Both branches set the background and the name color, so a recycled holder never keeps
         * the selected look of an earlier row.
         */
        if (ai.algoCode == currentSelectLabelId) {
            itemHolder.binding.root.background =
                ContextCompat.getDrawable(mActivity, R.drawable.bg_ai_task_check_subscribe_hor_select)
            itemHolder.binding.btvName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF00F4FF))
        } else {
            itemHolder.binding.root.background =
                ContextCompat.getDrawable(mActivity, R.drawable.bg_ai_task_check_subscribe_hor_unselect)
            itemHolder.binding.btvName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFBFBFBF))
        }
        itemHolder.binding.btvName.text = ai.algoName

        /**
         * Both label views are hidden first, then entry 0 fills btvTag and entry 1 fills btvSet.
         * Later entries are ignored, and a null list leaves both hidden.
         */
        itemHolder.binding.btvTag.visibility = View.GONE
        itemHolder.binding.btvSet.visibility = View.GONE
        ai.algoLabelList?.withIndex()?.forEach {
            if (it.index == 0) {
                itemHolder.binding.btvTag.visibility = View.VISIBLE
                itemHolder.binding.btvTag.text = it.value
            } else if (it.index == 1) {
                itemHolder.binding.btvSet.visibility = View.VISIBLE
                itemHolder.binding.btvSet.text = it.value
            }
        }

        /**
         * Uses the position from this bind, whatever the item's state.
         */
        itemHolder.binding.root.setOnClickListener {
            callback.invoke(position, ai)
        }
    }
}
