/*
 * Lists ActivityDocument attachments with their name and an icon picked from the file type, and
 * hands a tapped document to the OnFileCallBack supplied by the caller. The type key comes from
 * FileTypeUtils.fileTypeOther applied to the document's url, not its name, and is matched against
 * fixed strings in update. Each bind also installs a click listener that drops too-fast repeat
 * taps with a toast before invoking the callback. Here onBindViewHolder calls update directly,
 * without calling the base adapter's onBindViewHolder.
 */
package com.teldatro.train.ui.offline.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.model.train.ActivityDocument
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemOfflineSignFileBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.FileTypeUtils
import com.teldatro.utils.ToastUtil

/**
 * 签到签退通知文件查看
 */

class SignDetailFileDisplayAdapter(activity: Activity, var callback: OnFileCallBack?) :
    BaseRecyclerViewAdapter<ActivityDocument>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemOfflineSignFileBinding.inflate(
            LayoutInflater.from(
                mActivity
            ), parent, false
        )
        return FileDisplayViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FileDisplayViewHolder).update(position)
    }

    /**
     * Implemented by the screen that hosts the list. The adapter calls onGotoFileReader only from
     * the row click, and nothing happens if callback is null.
     */
    interface OnFileCallBack {
        fun onGotoFileReader(bean: ActivityDocument)
    }

    inner class FileDisplayViewHolder(private val binding: ItemOfflineSignFileBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun update(position: Int) {
            val item = getItem(
                position
            )
            binding.tvFileName
                .text = item.name

            // Example: a url whose key resolves to "jpg" gets the picture icon, the same as "bmp"
            // and "gif". "pps" and "ppt" share the ppt icon. Any key not listed falls through to
            // the other icon.
            val type = FileTypeUtils.fileTypeOther(
                item.url
            )
            // Every branch sets an icon, so a recycled row never shows the previous document's
            // icon.
            when (type) {
                "bmp" -> binding.ivFileIcon.setImageDrawable(
                    ContextCompat
                        .getDrawable(
                            mActivity, R.drawable.icon_new_material_course_picture
                        )
                )
                "doc" -> binding.ivFileIcon.setImageDrawable(
                    ContextCompat
                        .getDrawable(
                            mActivity,
                            R.drawable.icon_new_material_course_word
                        )
                )
                "gif" -> binding.ivFileIcon.setImageDrawable(
                    ContextCompat
                        .getDrawable(
                            mActivity, R.drawable.icon_new_material_course_picture
                        )
                )

                "jpg" -> binding.ivFileIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        mActivity, R.drawable.icon_new_material_course_picture
                    )
                )

                "mp3" -> binding.ivFileIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        mActivity, R.drawable.icon_new_material_course_audio
                    )
                )

                "mp4" -> binding.ivFileIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        mActivity, R.drawable.icon_new_material_course_video
                    )
                )
                "pdf" -> binding.ivFileIcon.setImageDrawable(
                    ContextCompat
                        .getDrawable(
                            mActivity, R.drawable.icon_new_material_course_pdf
                        )
                )
                "pps" -> binding.ivFileIcon.setImageDrawable(
                    ContextCompat
                        .getDrawable(
                            mActivity,
                            R.drawable.icon_new_material_course_ppt
                        )
                )
                "ppt" -> binding.ivFileIcon.setImageDrawable(
                    ContextCompat
                        .getDrawable(
                            mActivity,
                            R.drawable.icon_new_material_course_ppt
                        )
                )
                "txt" -> binding.ivFileIcon.setImageDrawable(
                    ContextCompat
                        .getDrawable(
                            mActivity,
                            R.drawable.icon_new_material_course_text
                        )
                )
                "zip" -> binding.ivFileIcon.setImageDrawable(
                    ContextCompat
                        .getDrawable(
                            mActivity,
                            R.drawable.icon_new_material_course_zip
                        )
                )
                "excel" -> binding.ivFileIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        mActivity,
                        R.drawable.icon_new_material_course_excel
                    )
                )
                else -> {
                    binding.ivFileIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            mActivity,
                            R.drawable.icon_new_material_course_other
                        )
                    )

                }
            }

            // The listener is replaced on each bind, so the captured item always matches the
            // current position.
            itemView.setOnClickListener {
                // When CommonUtils reports a fast repeat for the 1000L interval, a
                // train_str_click_fast toast is shown and the return skips the callback. This
                // keeps the reader from being opened twice by quick taps.
                if (CommonUtils.isFastRepeatClick(1000L)) {
                    ToastUtil.showToast(
                        mActivity, R.string.train_str_click_fast
                    )
                    return@setOnClickListener

                }
                // callback is a public var read at click time, so a callback set or cleared after
                // binding still takes effect.
                callback?.onGotoFileReader(item!!)
            }
        }
    }
}
