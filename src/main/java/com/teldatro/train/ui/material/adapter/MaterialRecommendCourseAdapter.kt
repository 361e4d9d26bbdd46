/*
 * Shows recommended material entries with a cover image, name, view count and a type label derived
 * from an integer fileType code. A row tap passes its bean to the optional callback; with a null
 * callback, taps do nothing.
 */
package com.teldatro.train.ui.material.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.train.MaterialCommonBean
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemMaterialRecommendCourseBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class MaterialRecommendCourseAdapter(activity: Activity, private val callback: ((MaterialCommonBean) -> Unit)?) :
    BaseRecyclerViewAdapter<MaterialCommonBean>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemMaterialRecommendCourseBinding.inflate(LayoutInflater.from(mActivity),parent, false)
        return RecommendViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type check means a holder of any other type is skipped rather than failing a cast.
        if (holder is RecommendViewHolder) {
            holder.bind(getItem(position))
        }
    }

    private inner class RecommendViewHolder(private val binding: ItemMaterialRecommendCourseBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(bean: MaterialCommonBean) {

            //图片
            ImageLoader.load(mActivity, bean.coverUrl, binding.ivCover, R.drawable.default_material_cover)

            binding.tvName.text = bean.showName
            // The format string from resources receives viewCount as its only argument.
            binding.tvStudyCount.text = java.lang.String.format(
                mActivity.getString(R.string.train_total_new_course_learn),
                bean.viewCount

            )

            // Codes 1 to 8 map to folder, picture, video, audio, archive, rich text, goods and
            // course labels; any other code, including 0 or a negative value, shows the generic
            // label.
            binding.tvFileType.text = when (bean.fileType){
                1 -> mActivity.getString(R.string.train_open_shop_folder)// 文件夹
                2 -> mActivity.getString(R.string.train_picture)// 图片类型
                3 -> mActivity.getString(R.string.train_video)// 视频类型
                4 -> mActivity.getString(R.string.train_device_stting_audio)// 音频类型
                5 -> mActivity.getString(R.string.train_zip_name)// 压缩包类型
                6 -> mActivity.getString(R.string.train_material_rich_text)// 富文本类型
                7 -> mActivity.getString(R.string.train_goods)// 商品类型
                8 -> mActivity.getString(R.string.train_course)// 课程类型
                else ->  mActivity.getString(R.string.train_other)
            }

            // The listener captures the bean from this bind, so a recycled row reports its current
            // entry.
            itemView.setOnClickListener {
                callback?.invoke(bean)
            }
        }
    }
}
