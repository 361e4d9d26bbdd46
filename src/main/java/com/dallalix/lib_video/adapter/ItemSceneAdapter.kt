/*
 * Binds CruiseScene items into label rows and shows one row as selected. The row whose position
 * equals currentPosition gets a pale fill with a yellow outline and yellow text. Every other row
 * gets a white and light-grey pair with dark text. A click passes the row index and the item id to
 * callback, with an empty string when the id is null.
 */
package com.dallalix.lib_video.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.ItemLabelBinding
import com.teldatro.model.cruise.CruiseScene
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ItemSceneAdapter(
    activity: Activity?,
    private val callback: (Int, String) -> Unit
) : BaseRecyclerViewAdapter<CruiseScene>(activity) {

    /**
     * Index of the highlighted row. It starts at 0, so the first item shows as selected before
     * setCurrentPosition is called.
     */
    private var currentPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder as ViewHolder
        // The !! throws if the list slot at this position holds null.
        val item = mList[position]!!
        viewHolder.binding.btvLabel.text = item.preName
        if (position == currentPosition) {
            viewHolder.binding.btvLabel.setContentColor(
                ContextCompat.getColor(mActivity, R.color.color_FFFFF9EF),
                ContextCompat.getColor(mActivity, R.color.main_text_yellow_color)
            )
            viewHolder.binding.btvLabel.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.main_text_yellow_color
                )
            )
        } else {
            viewHolder.binding.btvLabel.setContentColor(
                ContextCompat.getColor(mActivity, R.color.white),
                ContextCompat.getColor(mActivity, R.color.color_FFE5E5E5)
            )
            viewHolder.binding.btvLabel.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.color_FF333333
                )
            )
        }
        // The position is captured when the row is bound, so the callback reports the index from
        // the last bind.
        viewHolder.binding.root.setOnClickListener { callback(position, item.id ?: "") }
    }

    /**
     * This only stores the index and triggers no rebind, so rows already on screen keep their old
     * colors until they are bound again.
     */
    fun setCurrentPosition(currentPosition: Int) {
        this.currentPosition = currentPosition
    }

    private class ViewHolder(var binding: ItemLabelBinding) :
        RecyclerView.ViewHolder(binding.root)
}
