/*
 * Shows UserShopTagModel tags as label chips and highlights the row at currentPosition. The
 * highlighted row gets yellow-accent content colours and text, and the other rows get white and
 * grey content with dark text. A tap gives the callback the row position and the tag's id.
 * setCurrentPosition only stores the index, so the highlight changes only when rows are rebound.
 */
package com.dallalix.lib_video.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.ItemLabelBinding
import com.teldatro.model.ungroup.UserShopTagModel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ItemLabelAdapter(activity: Activity, private val callback: (Int, Int) -> Unit) :
    BaseRecyclerViewAdapter<UserShopTagModel>(activity) {

    /**
     * This starts at 0, so the first tag is highlighted as soon as the list is shown.
     */
    private var currentPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemLabelBinding =
            ItemLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemLabelBinding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        // Entries must be non-null, because the !! throws on a null item.
        val data = mList[position]!!
        holder.binding.btvLabel.text = data.tagName
        // Both branches set content and text colours, so a recycled row never keeps the highlight
        // of its previous item.
        if (position == currentPosition) {
            holder.binding.btvLabel.setContentColor(
                ContextCompat.getColor(mActivity, R.color.color_FFFFF9EF),
                ContextCompat.getColor(mActivity, R.color.main_text_yellow_color)
            )
            holder.binding.btvLabel.setTextColor(ContextCompat.getColor(mActivity,
                R.color.main_text_yellow_color))
        } else {
            holder.binding.btvLabel.setContentColor(
                ContextCompat.getColor(mActivity, R.color.white),
                ContextCompat.getColor(mActivity, R.color.color_FFE5E5E5)
            )
            holder.binding.btvLabel.setTextColor(ContextCompat.getColor(mActivity,
                R.color.color_FF333333))
        }

        // The callback receives the tag's id rather than the model, together with the position
        // captured at this bind.
        holder.binding.root.setOnClickListener {
            callback(position, data.id)
        }
    }

    /**
     * This does not notify the adapter, so the caller must trigger a rebind for the new highlight
     * to appear.
     */
    fun setCurrentPosition(position: Int) {
        currentPosition = position
    }

    private inner class ViewHolder(var binding: ItemLabelBinding) :
        RecyclerView.ViewHolder(binding.root)
}
