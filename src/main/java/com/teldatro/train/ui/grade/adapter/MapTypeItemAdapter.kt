/*
 * Shows one row per task type of a PostModuleTaskVo list, with a type label, a color marker and
 * the task count. onCreateViewHolder builds an ItemStudyTaskViewHolder, and onBindViewHolder calls
 * the base bind and then the holder's onUpdate, which reads the item by position and fills the
 * row. Types 1 to 6 each have their own label and color. Any other type falls back to a generic
 * label and the marker's layout background.
 */
package com.teldatro.train.ui.grade.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.model.train.PostModuleTaskVo
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemMapStudyTypeBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class MapTypeItemAdapter : BaseRecyclerViewAdapter<PostModuleTaskVo> {

    constructor(activity: Activity) : super(activity)

    /**
     * The return type is narrowed to ItemStudyTaskViewHolder, which is the type onBindViewHolder
     * casts back to.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemStudyTaskViewHolder {
        val binding = ItemMapStudyTypeBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ItemStudyTaskViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        (viewHolder as ItemStudyTaskViewHolder).onUpdate(position)
    }

    inner class ItemStudyTaskViewHolder(private val binding : ItemMapStudyTypeBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured once when the holder is created, before any bind recolors the marker, so the
         * else branch below can restore the layout's original background on a recycled holder. It
         * is null if the layout gives the marker no background.
         */
        private val defaultTypeColor = binding.viewTypeColor.background?.constantState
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
            // Every branch sets the marker background, so a holder reused from a row of another
            // type never keeps the old color.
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
                    // newDrawable builds a fresh drawable from the saved state instead of sharing
                    // one instance between rows. A null saved state clears the background.
                    binding.viewTypeColor.background = defaultTypeColor?.newDrawable()
                }
            }
            binding.tvTypeValue.text = item.taskNum.toString()

        }
    }
}
