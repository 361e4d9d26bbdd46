/*
 * Shows child tag names, colouring the row at currentPosition as selected and the others in a
 * default colour. A tap reports the bind-time position and the tag id through callback. The
 * selection changes only when the owner calls setCurrentPosition and then rebinds.
 */
package com.dallalix.lib_video.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.ItemChildLabelBinding
import com.teldatro.model.ungroup.ChildTags
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ItemChildLabelAdapter(
    activity: Activity,
    private val callback: (Int, Int) -> Unit
) : BaseRecyclerViewAdapter<ChildTags>(activity) {
    /**
     * Starts at 0, so the first row shows as selected until setCurrentPosition is called.
     */
    private var currentPosition = 0

    private inner class ViewHolder(var binding: ItemChildLabelBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemChildLabelBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder as ViewHolder
        val bean = mList[position]
        viewHolder.binding?.btvLabel?.text = bean.tagName

        //当前选中项
        if (position == currentPosition) {
            viewHolder.binding?.btvLabel?.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.main_text_yellow_color
                )
            )
        } else {
            viewHolder.binding?.btvLabel?.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.color_FF333333
                )
            )
        }
        viewHolder.binding?.root?.setOnClickListener {
            callback(position, bean.id)
        }
    }

    /**
     * Only stores the index. The caller must notify the adapter for the colours to change.
     */
    fun setCurrentPosition(position: Int) {
        currentPosition = position
    }
}
