/*
 * Shows one row per task type of a PostModuleTaskVo list, with the type's label and color marker,
 * the total and finished task counts, and the finish rate as both a percentage and a progress bar.
 * onBindViewHolder calls the base bind, and then the holder's onUpdate fills the row from
 * getItem(position). Types 1 to 6 have fixed labels and colors. Other types get a generic label
 * and the marker's original background.
 */
package com.teldatro.train.ui.grade.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.model.train.PostModuleTaskVo
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemMapStudyTypeDataBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DensityUtils
import com.teldatro.widget.SimpleProgressBar

import java.text.NumberFormat

class MapTypeItemDetailAdapter : BaseRecyclerViewAdapter<PostModuleTaskVo> {

    constructor(activity: Activity) : super(activity)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemStudyTaskViewHolder {
        val binding = ItemMapStudyTypeDataBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ItemStudyTaskViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        (viewHolder as ItemStudyTaskViewHolder).onUpdate(position)
    }

    inner class ItemStudyTaskViewHolder(private val binding : ItemMapStudyTypeDataBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Saved when the holder is created, before any bind changes the marker, so unknown types
         * can restore the layout's own background on recycled holders.
         */
        private val defaultTypeColor = binding.viewTypeColor.background?.constantState
        /**
         * Fills the whole row on every bind, so nothing from an earlier item survives recycling.
         * The annotation silences the lint check on setting text built from numbers.
         */
        @SuppressLint("SetTextI18n")
        fun onUpdate(position: Int) {
            val item = getItem(position)
            binding.tvTypeKey.text = when (item.taskType) {
                1 -> mActivity.getString(R.string.train_course)
                2 -> mActivity.getString(R.string.train_examination)
                3 -> mActivity.getString(R.string.train_study_sign)
                4 -> mActivity.getString(R.string.train_study_operate)
                5 -> mActivity.getString(R.string.train_material_map)
                6 -> mActivity.getString(R.string.train_work_job)
                else -> {
                    mActivity.getString(R.string.train_other)
                }
            }
            // Each branch sets the background, so a reused holder never keeps the previous type's
            // color. The else branch uses a new drawable from the saved state, or clears the
            // background if there was none.
            when (item.taskType) {
                1 -> {
                    binding.viewTypeColor.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_FF12CC62))
                }
                2 -> {
                    binding.viewTypeColor.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_FFFFAA1A))
                }
                3 -> {
                    binding.viewTypeColor.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_FF4F72FF))
                }
                4 -> {
                    binding.viewTypeColor.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_FF926BFF))
                }
                5 -> {
                    binding.viewTypeColor.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_FFFF5F5F))
                }
                6 -> {
                    binding.viewTypeColor.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_FFFF9F63))
                }
                else -> {
                    binding.viewTypeColor.background = defaultTypeColor?.newDrawable()
                }
            }
            binding.tvTypeValue.text = item.taskNum.toString()
            binding.tvTypeComplete.text = item.taskFinishNum.toString()
            // taskFinishRate is treated as a fraction, so the locale's percent format shows 0.5 as
            // 50%.
            binding.tvTypeCompleteRate.text = NumberFormat.getPercentInstance().format(item.taskFinishRate)
            // The bar's style is reapplied on every bind: hidden progress text, a 3dp corner
            // radius, reached and unreached colors, and a 6dp height for both parts, with each
            // size converted to pixels for the bar's context.
            binding.tvTypeCompleteRateBar.setProgressTextVisibility(SimpleProgressBar.ProgressTextVisibility.Invisible)
            binding.tvTypeCompleteRateBar.setCornerRadius(DensityUtils.dp2px(binding.tvTypeCompleteRateBar.context,3))
            binding.tvTypeCompleteRateBar.setReachedBarColor(ContextCompat.getColor(binding.tvTypeCompleteRateBar.context, R.color.color_FF9900))
            binding.tvTypeCompleteRateBar.setUnreachedBarColor(ContextCompat.getColor(binding.tvTypeCompleteRateBar.context, R.color.color_FFE5E5E5))
            binding.tvTypeCompleteRateBar.setReachedBarHeight(DensityUtils.dp2px(binding.tvTypeCompleteRateBar.context,6))
            binding.tvTypeCompleteRateBar.setUnreachedBarHeight(DensityUtils.dp2px(binding.tvTypeCompleteRateBar.context,6))
            // The rate is scaled by 100 and then truncated, so 0.756 gives progress 75 and 1.0
            // gives 100.
            binding.tvTypeCompleteRateBar.setProgress((item.taskFinishRate * 100).toInt())
        }
    }
}
