/*
 * Shows one shelf layer as a row of cells. Position 0 is always a header cell with a layer number,
 * and every later position is a product cell whose image, frame colours and status badge follow
 * the item's obj_result. onCreateViewHolder picks the binding from the type that getItemViewType
 * returns, and onBindViewHolder branches on the holder class, so the two must stay in step. The
 * header rule goes by position only, so the list passed in needs a header item at index 0, as
 * ItemLayerAdapter builds it.
 */
package com.teldatro.lib_display_comparison.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_display_comparison.R
import com.teldatro.lib_display_comparison.databinding.ItemItemLayerBinding
import com.teldatro.lib_display_comparison.databinding.ItemLayerNumBinding
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.displaytask.Good
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ItemItemLayerAdapter(activity: Activity) : BaseRecyclerViewAdapter<Good>(activity) {

    /**
     * View type ids that getItemViewType returns and onCreateViewHolder checks; any two distinct
     * values work.
     */
    val TYPE_HEAD = 1
    val TYPE_LAYER = 2


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_HEAD) {
            val binding = ItemLayerNumBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return HeadViewHolder(binding)
        }
        val binding = ItemItemLayerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }


    /**
     * Entries are unwrapped with !!, so a null item in the list throws here.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        if (viewHolder is ViewHolder) {
            val good = getList()[position]!!
            viewHolder.binding.ivGoods.loadImage(good.coverImg)
            // Every branch sets both the frame colours and the badge visibility because recycled
            // holders keep whatever the last bind left. For example, a cell bound first with "M"
            // and then rebound with "Y" would otherwise keep its visible badge.
            when (good.obj_result) {
                "M" -> {
                    viewHolder.binding.btvBg.setContentColor(ContextCompat.getColor(mActivity, R.color.color_1FFF1111), ContextCompat.getColor(mActivity, R.color.color_FFFF1111), 1)
                    viewHolder.binding.tvStatus.visibility = View.VISIBLE
                    viewHolder.binding.tvStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.circle_dispaly_yellow)
                    viewHolder.binding.tvStatus.text = mActivity.getString(R.string.display_more)

                }
                "L" -> {
                    viewHolder.binding.btvBg.setContentColor(ContextCompat.getColor(mActivity, R.color.color_1FFF1111), ContextCompat.getColor(mActivity, R.color.color_FFFF1111), 1)
                    viewHolder.binding.tvStatus.visibility = View.VISIBLE
                    viewHolder.binding.tvStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.circle_dispaly_black)
                    viewHolder.binding.tvStatus.text = mActivity.getString(R.string.display_leak)

                }
                "N" -> {
                    viewHolder.binding.btvBg.setContentColor(ContextCompat.getColor(mActivity, R.color.color_1FFF1111), ContextCompat.getColor(mActivity, R.color.color_FFFF1111), 1)
                    viewHolder.binding.tvStatus.visibility = View.VISIBLE
                    viewHolder.binding.tvStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.circle_dispaly_red)
                    viewHolder.binding.tvStatus.text = mActivity.getString(R.string.display_mistake)

                }
                "Y" -> {
                    viewHolder.binding.btvBg.setContentColor(ContextCompat.getColor(mActivity, R.color.transparent), ContextCompat.getColor(mActivity, R.color.green), 1)
                    viewHolder.binding.tvStatus.visibility = View.GONE
                }
                else -> {
                    viewHolder.binding.btvBg.setContentColor(ContextCompat.getColor(mActivity, R.color.color_FFF7F7F7), ContextCompat.getColor(mActivity, R.color.color_FFF7F7F7), 0)
                    viewHolder.binding.tvStatus.visibility = View.GONE
                }
            }
        } else if (viewHolder is HeadViewHolder) {
            // The header reads only obj_layer from the item at position 0; the other fields of
            // that item are ignored.
            val good = getList()[position]!!
            viewHolder.binding.tvLayer.text = good.obj_layer.toString()
        }
    }

    /**
     * Only the position decides the type, so with a one-item list the only cell is the header.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return TYPE_HEAD
        }
        return TYPE_LAYER
    }

    private inner class ViewHolder(var binding: ItemItemLayerBinding) :
        RecyclerView.ViewHolder(binding.root)

    private inner class HeadViewHolder(var binding: ItemLayerNumBinding) :
        RecyclerView.ViewHolder(binding.root)
}
