/*
 * Shows a list of study plan items, each with a title, type, time, progress, an optional
 * recommended badge and a rounded cover image. setData swaps in a new list and redraws every row,
 * and each ViewHolder fills its views from the item at its position. The cover background colour
 * is picked from the position, so neighbouring rows alternate between three tints. A tap on a row
 * goes to the callback when one is set; otherwise it opens the material info screen.
 */
package com.teldatro.train.ui.mine.adapter

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.train.databinding.ItemTrainMineStudyPlanBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DensityUtils

class TrainMineStudyPlanAdapter(
    activity: Activity,
    var callback: CallBack?
) : BaseRecyclerViewAdapter<SelfStudyPlanItemBean>(activity) {

    interface CallBack {
        fun onClickItem(itemBean: SelfStudyPlanItemBean)
    }

    /**
     * A null list is treated as empty, which clears the adapter; notifyDataSetChanged then redraws
     * every row, because no finer change events are sent.
     */
    fun setData(list: List<SelfStudyPlanItemBean>?) {
        val safeList = list.orEmpty()
        refreshList(safeList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemTrainMineStudyPlanBinding.inflate(
                LayoutInflater.from(mActivity),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Only holders built by onCreateViewHolder are filled; any other holder type is left
        // untouched.
        if (holder is ViewHolder) {
            holder.bind(position)
        }
    }

    private inner class ViewHolder(private val binding: ItemTrainMineStudyPlanBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            // If no item exists at this position, binding stops early and a recycled row keeps
            // whatever it showed before.
            val item = getItem(position) ?: return

            binding.tvTitle.text = item.displayTitle
            binding.tvType.text = item.getDisplayFileType(mActivity)
            binding.tvTime.text = item.getDisplayTimeInfo(mActivity)
            binding.tvProgress.text = item.getDisplayProgressText(mActivity)
            // Visibility is set in both branches because holders are recycled: only type 2 shows
            // the badge, and every other type must hide a badge left by an earlier bind.
            binding.tvRecommended.visibility = if (item.type == 2) View.VISIBLE else View.GONE
            binding.tvTime.setTextColor(Color.parseColor("#7F7F7F"))
            binding.tvProgress.setTextColor(Color.parseColor("#7F7F7F"))

            // Cover background cycles through three colors by position
            val backgroundColors = intArrayOf(
                Color.parseColor("#FFE3ECF5"),
                Color.parseColor("#FFF5EBE3"),
                Color.parseColor("#FFE3F2ED")
            )
            // The position modulo 3 picks the tint, e.g. position 4 gives 4 % 3 = 1, the second
            // colour; positions 0, 3, 6 share the first.
            val bgColor = backgroundColors[position % 3]

            // The tinted shape sits behind the image with the same 6dp corners as the image
            // rounding, so the cover area shows a rounded tint beneath the image.
            val shape = GradientDrawable().apply {
                this.shape = GradientDrawable.RECTANGLE
                cornerRadius = DensityUtils.dip2px(binding.root.context, 6f).toFloat()
                setColor(bgColor)
            }
            binding.ivCover.background = shape
            binding.ivCover.loadImage(item.displayCoverUrl) {
                round(DensityUtils.dip2px(binding.root.context, 6f))
            }

            // A non-null callback takes over the tap completely, and the default navigation below
            // runs only when callback is null.
            itemView.setOnClickListener {
                if (callback != null) {
                    callback?.onClickItem(item)
                    return@setOnClickListener
                }
                val targetMaterialId = item.targetMaterialId
                // Items whose targetMaterialId is 0 or negative do nothing on tap.
                if (targetMaterialId > 0) {
                    val bundle = Bundle()
                    bundle.putInt("MATERIAL_ID", targetMaterialId)
                    bundle.putInt("MATERIAL_BIND_TYPE", item.bindType)
                    OvoRouter.build("/train/MaterialInfoActivity")
                        .with(bundle)
                        .navigation()
                }
            }
        }
    }
}
