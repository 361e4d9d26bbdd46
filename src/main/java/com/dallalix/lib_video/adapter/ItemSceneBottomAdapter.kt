/*
 * Shows CruiseScene names as rows with one marked selected. The row at currentPosition gets yellow
 * text and a visible check image, and every other row gets dark text with the image removed from
 * layout. A click reports the bound index and the scene id, with an empty string when the id is
 * null.
 */
package com.dallalix.lib_video.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.ItemSceneBinding
import com.teldatro.model.cruise.CruiseScene
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ItemSceneBottomAdapter(
    activity: Activity?,
    private val callback: (Int, String) -> Unit
) : BaseRecyclerViewAdapter<CruiseScene>(activity) {

    /**
     * Starts at 0, so the first row is selected until setCurrentPosition changes it.
     */
    private var currentPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSceneBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder as ViewHolder
        // The !! throws on a null entry.
        val item = mList[position]!!
        viewHolder.binding.tvName.text = item.preName
        if (position == currentPosition) {
            viewHolder.binding.tvName.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.main_text_yellow_color
                )
            )
            viewHolder.binding.imgSelect.visibility = View.VISIBLE
        } else {
            viewHolder.binding.tvName.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.color_FF333333
                )
            )
            viewHolder.binding.imgSelect.visibility = View.GONE
        }
        // The position is fixed at bind time, not read again when the click happens.
        viewHolder.binding.root.setOnClickListener { callback(position, item.id ?: "") }
    }

    /**
     * Only the field changes here; the caller has to refresh the rows for the new selection to
     * show.
     */
    fun setCurrentPosition(currentPosition: Int) {
        this.currentPosition = currentPosition
    }

    private class ViewHolder(var binding: ItemSceneBinding) :
        RecyclerView.ViewHolder(binding.root)
}
