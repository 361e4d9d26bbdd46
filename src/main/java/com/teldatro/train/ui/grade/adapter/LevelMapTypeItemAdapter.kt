/*
 * Lists report task counts per task type, each row showing a type label, a coloured marker and the
 * count. Codes 1 to 6 map to fixed labels and colours, and any other code falls back to the other
 * label. Both when blocks run on every bind, so a recycled holder never keeps the previous row's
 * label or colour.
 */
package com.teldatro.train.ui.grade.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.model.train.LevelMapUserReportModuleTaskVo
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemMapStudyTypeBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class LevelMapTypeItemAdapter(activity: Activity) : BaseRecyclerViewAdapter<LevelMapUserReportModuleTaskVo>(activity) {


    /**
     * This is the only holder type created, which the unchecked cast in onBindViewHolder relies
     * on.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemStudyTaskViewHolder {
        val binding = ItemMapStudyTypeBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ItemStudyTaskViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ItemStudyTaskViewHolder
        holder.onUpdate(position)
    }

    inner class ItemStudyTaskViewHolder(private val binding: ItemMapStudyTypeBinding)
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * Read once when the holder is built, before any bind, because setBackgroundColor changes
         * the view's background and a later read would return the previous row's colour. It is
         * null when the layout gives the marker no background, and then the fallback leaves the
         * marker with none.
         */
        private val defaultTypeColor = binding.viewTypeColor.background?.constantState

        @SuppressLint("SetTextI18n")
        fun onUpdate(position: Int) {
            val module = getItem(position)
            binding.tvTypeKey.text = when (module.taskType) {
                1 -> mActivity.getString(R.string.train_course)
                2 -> mActivity.getString(R.string.train_examination)
                3 -> mActivity.getString(R.string.train_study_sign)
                4 -> mActivity.getString(R.string.train_study_operate)
                5 -> mActivity.getString(R.string.train_material_map)
                6 -> mActivity.getString(R.string.train_work_job)
                else -> mActivity.getString(R.string.train_other)
            }
            // A type outside 1 to 6 gets the marker's layout default background back, so it
            // never keeps the colour from its previous binding.
            when (module.taskType) {
                1 -> binding.viewTypeColor.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_FF12CC62))
                2 -> binding.viewTypeColor.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_FFFFAA1A))
                3 -> binding.viewTypeColor.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_FF4F72FF))
                4 -> binding.viewTypeColor.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_FF926BFF))
                5 -> binding.viewTypeColor.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_FFFF5F5F))
                6 -> binding.viewTypeColor.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_FFFF9F63))
                else -> binding.viewTypeColor.background = defaultTypeColor?.newDrawable()
            }
            // taskNum is shown with plain toString, so 1200 prints as 1200 with no locale
            // grouping.
            binding.tvTypeValue.text = module.taskNum.toString()
        }
    }

}
