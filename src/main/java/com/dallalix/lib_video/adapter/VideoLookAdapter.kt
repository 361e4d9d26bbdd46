/*
 * Shows a one-choice filter list whose item at selectPosition is drawn with the checked background
 * and yellow text, while the other items are drawn with the normal style. Tapping another item
 * only reports its position through the callback. The highlight moves only after the caller calls
 * updatePosition and then refreshes the list.
 */
package com.dallalix.lib_video.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.ItemVideoLookFilterBinding
import com.teldatro.model.NameItemEntity
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class VideoLookAdapter(
    activity: Activity,
    private val callback: (Int) -> Unit
) : BaseRecyclerViewAdapter<NameItemEntity>(activity) {
    /**
     * Index of the highlighted item; 0 highlights the first entry until updatePosition is called.
     */
    var selectPosition = 0


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemVideoLookFilterBinding.inflate(
            LayoutInflater.from(
                viewGroup.context
            ), viewGroup, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val item = mList[position]
        holder.binding.tvTime.text = item.name
        if(selectPosition == position){
            holder.binding.tvTime.setBackgroundResource(R.drawable.abnormal_order_filter_btn_checked)
            holder.binding.tvTime.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
        }else{
            holder.binding.tvTime.setBackgroundResource(R.drawable.pop_filter_task_rb_normal)
            holder.binding.tvTime.setTextColor(ContextCompat.getColor(mActivity, R.color.color_4D000000))
        }
        holder.itemView.setOnClickListener {
            // Tapping the item that is already selected does nothing.
            if(position != selectPosition)
                callback(position)
        }
    }

    /**
     * Only stores the index. The caller must notify the adapter itself, or the old highlight stays
     * on screen.
     */
    fun updatePosition(position: Int) {
        selectPosition = position
    }

    private inner class ViewHolder(var binding: ItemVideoLookFilterBinding) :
        RecyclerView.ViewHolder(binding.root)
}
