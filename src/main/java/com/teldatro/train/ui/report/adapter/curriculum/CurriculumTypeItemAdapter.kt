/*
 * Shows OverviewKeyValue entries as rows of a type label, a colored circle and the value text.
 * onCreateViewHolder inflates ItemTypeDisplayBinding. onBindViewHolder calls the base bind and
 * then the holder's onUpdate, which fetches its entry through getItem by position. The integer
 * form of the key selects the label from eight string resources and the circle from eight colors.
 */
package com.teldatro.train.ui.report.adapter.curriculum

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.model.train.OverviewKeyValue
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemTypeDisplayBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class CurriculumTypeItemAdapter(activity: Activity) : BaseRecyclerViewAdapter<OverviewKeyValue>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemStudyTaskViewHolder {
        val binding = ItemTypeDisplayBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ItemStudyTaskViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast after the base bind holds because this adapter's onCreateViewHolder only
        // creates ItemStudyTaskViewHolder.
        super.onBindViewHolder(viewHolder, position)
        (viewHolder as ItemStudyTaskViewHolder).onUpdate(position)
    }


    inner class ItemStudyTaskViewHolder(private val binding: ItemTypeDisplayBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onUpdate(position: Int) {
            val keyValue = getItem(position)
            // Keys 1 to 8 each get their own label. Any other integer, such as 0 or 12, shows
            // train_other. Text that is not an integer makes toInt throw.
            binding.tvTypeKey.text = when (keyValue.key.toInt()) {
                1 -> mActivity.getString(R.string.train_open_shop_folder)
                2 -> mActivity.getString(R.string.train_picture)
                3 -> mActivity.getString(R.string.train_video)
                4 -> mActivity.getString(R.string.train_device_stting_audio)
                5 -> mActivity.getString(R.string.train_zip_name)
                6 -> mActivity.getString(R.string.train_material_rich_text)
                7 -> mActivity.getString(R.string.train_goods)
                8 -> mActivity.getString(R.string.train_course)
                else -> mActivity.getString(R.string.train_other)
            }
            // The key is converted again here. There is no else branch, so for a key outside 1 to
            // 8 the circle color is not set. A recycled holder then keeps the color of the item it
            // showed before.
            when (keyValue.key.toInt()) {
                1 -> binding.viewTypeColor.setCircleBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_FFFDA962))
                2 -> binding.viewTypeColor.setCircleBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_FFFFCE33))
                3 -> binding.viewTypeColor.setCircleBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_FF2CDEBD))
                4 -> binding.viewTypeColor.setCircleBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_FF5BA0ED))
                5 -> binding.viewTypeColor.setCircleBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_FF788AAE))
                6 -> binding.viewTypeColor.setCircleBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_FF85DA51))
                7 -> binding.viewTypeColor.setCircleBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_FF28B3D8))
                8 -> binding.viewTypeColor.setCircleBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_FFB695EB))
            }

            // The value text is displayed exactly as the entry carries it.
            binding.tvTypeValue.text = keyValue.value
        }
    }
}
