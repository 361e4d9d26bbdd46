/*
 * Shows one shelf layer as a horizontal strip. Element 0 is drawn as a head cell holding the layer
 * number, and every later element as a Good cell with a cover image, a bordered background and an
 * optional status label. getItemViewType decides the type from position alone, so the caller must
 * put a placeholder Good at index 0, which ItemLayerAdapter does.
 */
package com.teldatro.lib_stockout_warn.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_stockout_warn.R
import com.teldatro.lib_stockout_warn.databinding.ItemItemLayerBinding
import com.teldatro.lib_stockout_warn.databinding.ItemLayerNumBinding
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.displaytask.Good
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ItemItemLayerAdapter(activity: Activity) : BaseRecyclerViewAdapter<Good>(activity) {
    /**
     * These view-type ids are returned by getItemViewType and checked in onCreateViewHolder; any
     * value other than TYPE_HEAD yields a Good cell.
     */
    val TYPE_HEAD: Int = 1
    val TYPE_LAYER: Int = 2
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEAD) {
            val headViewHolder = ItemLayerNumBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            HeadViewHolder(headViewHolder)
        } else {
            val binding = ItemItemLayerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHolder(binding)
        }
    }

    /**
     * The branch is chosen by the holder class created for the view type, so both branches read
     * the same list but use different fields.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        if (viewHolder is ViewHolder) {
            val good = list[position] as Good
            viewHolder.binding.ivGoods.loadImage(good.coverImg)
            // Each known obj_result sets btvBg through setContentColor with 1 as the third
            // argument; "M", "L" and "N" share color_1FFF1111/color_FFFF1111 and differ only in
            // the tvStatus drawable and text.
            when (good.obj_result) {
                "Y" -> {
                    // "Y" uses transparent with green and hides tvStatus.
                    viewHolder.binding.btvBg.setContentColor(
                        ContextCompat.getColor(mActivity, R.color.transparent),
                        ContextCompat.getColor(mActivity, R.color.green),
                        1
                    )
                    viewHolder.binding.tvStatus.visibility = View.GONE
                }
                "M" -> {
                    viewHolder.binding.btvBg.setContentColor(
                        ContextCompat.getColor(mActivity, R.color.color_1FFF1111),
                        ContextCompat.getColor(mActivity, R.color.color_FFFF1111),
                        1
                    )
                    viewHolder.binding.tvStatus.visibility = View.VISIBLE
                    viewHolder.binding.tvStatus.background =
                        ContextCompat.getDrawable(mActivity, R.drawable.circle_dispaly_yellow)
                    viewHolder.binding.tvStatus.text = mActivity.getString(R.string.display_more)
                }
                "L" -> {
                    viewHolder.binding.btvBg.setContentColor(
                        ContextCompat.getColor(mActivity, R.color.color_1FFF1111),
                        ContextCompat.getColor(mActivity, R.color.color_FFFF1111),
                        1
                    )
                    viewHolder.binding.tvStatus.visibility = View.VISIBLE
                    viewHolder.binding.tvStatus.background =
                        ContextCompat.getDrawable(mActivity, R.drawable.circle_dispaly_black)
                    viewHolder.binding.tvStatus.text = mActivity.getString(R.string.display_leak)
                }
                "N" -> {
                    viewHolder.binding.btvBg.setContentColor(
                        ContextCompat.getColor(mActivity, R.color.color_1FFF1111),
                        ContextCompat.getColor(mActivity, R.color.color_FFFF1111),
                        1
                    )
                    viewHolder.binding.tvStatus.visibility = View.VISIBLE
                    viewHolder.binding.tvStatus.background =
                        ContextCompat.getDrawable(mActivity, R.drawable.circle_dispaly_red)
                    viewHolder.binding.tvStatus.text = mActivity.getString(R.string.display_mistake)
                }
                else -> {
                    // Any other code passes color_FFF7F7F7 for both colors with 0 as the third
                    // argument and hides tvStatus. Every branch sets the tvStatus visibility, so a
                    // recycled cell does not keep a stale label.
                    viewHolder.binding.btvBg.setContentColor(
                        ContextCompat.getColor(mActivity, R.color.color_FFF7F7F7),
                        ContextCompat.getColor(mActivity, R.color.color_FFF7F7F7),
                        0
                    )
                    viewHolder.binding.tvStatus.visibility = View.GONE
                }
            }
        } else if (viewHolder is HeadViewHolder) {
            // Only obj_layer of the element at index 0 is shown; its other fields are ignored.
            val good = list[position] as Good
            viewHolder.binding.tvLayer.text = good.obj_layer.toString()
        }
    }


    /**
     * Only position 0 is a head, e.g. a list of one placeholder and four goods gives the types 1,
     * 2, 2, 2, 2.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            TYPE_HEAD
        } else {
            TYPE_LAYER
        }
    }

    private inner class ViewHolder(var binding: ItemItemLayerBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class HeadViewHolder(var binding: ItemLayerNumBinding) : RecyclerView.ViewHolder(binding.root)
}
