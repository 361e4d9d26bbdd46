/*
 * Renders material entries as cards with a cover image, name, item and viewer counts, and a
 * file-type label, and forwards taps to an optional CallBack. onCreateViewHolder always produces a
 * CourseTaskViewHolder. onBindViewHolder calls update only after a type check, so any other holder
 * type is left unbound. The callback is a public var that taps read at click time, so replacing or
 * clearing it after construction affects later taps.
 */
package com.teldatro.train.ui.material.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.train.MaterialCommonBean
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemCurriculumMaterialMainRetBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

import java.text.NumberFormat

class CurriculumMaterialAdapter(activity: Activity, var callback: CallBack?) :
    BaseRecyclerViewAdapter<MaterialCommonBean>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCurriculumMaterialMainRetBinding.inflate(
            LayoutInflater.from(mActivity), parent, false
        )
        return CourseTaskViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CourseTaskViewHolder) holder.update(position)
    }

    interface CallBack {
        fun onClickCourse(bean: MaterialCommonBean)
    }

    private inner class CourseTaskViewHolder(private val binding: ItemCurriculumMaterialMainRetBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val nf: NumberFormat = NumberFormat.getPercentInstance()

        init {
            nf.maximumFractionDigits = 1
        }

        fun update(pos: Int) {
            val item = getItem(pos)

            ImageLoader.load(
                mActivity,
                item.coverUrl,
                binding.ivCurriculumCover,
                R.drawable.default_material_cover
            )

            binding.tvCourseName.text = item.showName
            // Both counts are inserted into localized format strings through String.format, which
            // uses the default locale.
            binding.tvChapterCount.text = String.format(
                mActivity.getString(R.string.train_total_new_course_num),
                item.materialCount
            )
            binding.tvLearnerCount.text = String.format(
                mActivity.getString(R.string.train_total_new_course_learn),
                item.viewCount
            )

            // Any code outside 1 through 8, including 0 or a negative value, falls to the generic
            // "other" label.
            binding.tvMaterialFileType.text = when (item.fileType) {
                1 -> mActivity.getString(R.string.train_open_shop_folder) // 文件夹
                2 -> mActivity.getString(R.string.train_picture) // 图片
                3 -> mActivity.getString(R.string.train_video) // 视频
                4 -> mActivity.getString(R.string.train_device_stting_audio) // 音频
                5 -> mActivity.getString(R.string.train_zip_name) // 压缩文件
                6 -> mActivity.getString(R.string.train_material_rich_text) // 富文本
                7 -> mActivity.getString(R.string.train_goods) // 商品
                8 -> mActivity.getString(R.string.train_course) // 课程
                else -> mActivity.getString(R.string.train_other) // 其他
            }

            // The listener is replaced on every bind and captures this position's item, so a
            // recycled view reports the item it now shows. If the callback is null, the tap does
            // nothing.
            itemView.setOnClickListener {
                callback?.onClickCourse(item!!)
            }
        }
    }
}
