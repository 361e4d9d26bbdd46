/*
 * A RecyclerView adapter for watermark processing tasks, where each row shows the task name, a
 * status icon and label chosen from item.status, and a thumbnail taken from the first file in the
 * item's JSON params. A handle icon passes the task to the callback. For in-progress rows, the
 * ViewHolder builds a looping rotation animator for the status icon. Both rebinding and recycling
 * cancel that animator, so a reused row never keeps spinning or stays tilted.
 */
package com.teldatro.train.ui.material.adapter

import android.animation.ObjectAnimator
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.train.MaterialWatermarkBean
import com.teldatro.model.train.MaterialWatermarkParams
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemWatermarkProcessTaskBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.FileTypeUtils
import com.teldatro.utils.StringUtils

/**
 *@Description
 * 水印处理适配器
 */
class MaterialWatermarkProcessAdapter(activity: Activity, var callback: CallBack?) : BaseRecyclerViewAdapter<MaterialWatermarkBean>(activity) {


    /**
     * Called when a row's handle icon is tapped; that icon is only visible for status 2, so only
     * finished tasks can be pushed.
     */
    interface CallBack {
        /**
         * 推入队列
         */
        fun onPushQueue(task: MaterialWatermarkBean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemWatermarkProcessTaskBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        val viewHolder = holder as ViewHolder
        viewHolder.onBindContent(position)
    }

    /**
     * Cancels the infinite rotation so a recycled row does not keep animating off screen or come
     * back tilted.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        val viewHolder = holder as ViewHolder
        viewHolder.stopLoadingAnimation()
    }


    inner class ViewHolder(private val binding: ItemWatermarkProcessTaskBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Stays null until the row is first bound with an in-progress status; each such bind
         * replaces it with a new animator.
         */
        private var rotateAnimator: ObjectAnimator? = null

        fun onBindContent(position: Int) {
            val item = getItem(position)
            binding.tvProcessTaskName.text = item.name
            // 2：处理完成，3：处理失败，其余为处理中
            stopLoadingAnimation()
            when (item.status) {
                2 -> {
                    binding.ivProcessStatus.visibility = View.VISIBLE
                    binding.ivProcessStatus.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ico_process_finish))
                    binding.ivHandleIcon.visibility = View.VISIBLE
                    binding.tvDownloadStatus.text = mActivity.getString(R.string.train_tv_download_status_process_finish)
                }
                3 -> {
                    binding.ivProcessStatus.visibility = View.VISIBLE
                    binding.ivProcessStatus.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ico_process_fail))
                    binding.ivHandleIcon.visibility = View.GONE
                    binding.tvDownloadStatus.text = mActivity.getString(R.string.train_tv_download_status_process_fail)
                }
                else -> {
                    binding.ivProcessStatus.visibility = View.VISIBLE
                    // The new animator has not been started, so its isRunning is false and
                    // startLoadingAnimation starts it.
                    initRotateAnimation()
                    startLoadingAnimation()
                    binding.ivProcessStatus.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.process_loading))
                    binding.ivHandleIcon.visibility = View.GONE
                    binding.tvDownloadStatus.text = mActivity.getString(R.string.train_tv_download_status_processing)
                }
            }
            // Only the first entry of fileList decides the thumbnail; empty params or an empty
            // list fall back to the generic icon.
            if (!StringUtils.isEmpty(item.params)) {
                val params = JSON.parseObject<MaterialWatermarkParams>(item.params, MaterialWatermarkParams::class.java)
                if (params.fileList.isNotEmpty()) {
                    // A null first entry makes this throw a NullPointerException during binding.
                    val model = params.fileList[0]!!
                    if (FileTypeUtils.isPictureFile(model.url) || FileTypeUtils.isGifFile(model.url)) {
                        // For a GIF file the image is loaded from item.url, while a picture file
                        // is loaded from its own model.url.
                        val url = if (FileTypeUtils.isGifFile(model.url)) item.url else model.url
                        ImageLoader.load(mActivity, url, binding.ivProcessIcon)
                    } else {
                        // Non-image files get a type icon keyed by the string fileTypeOther
                        // returns, and any unrecognised type gets the generic icon.
                        when (FileTypeUtils.fileTypeOther(model.url)) {
                            "doc" -> binding.ivProcessIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.icon_new_material_course_word))
                            "ppt" -> binding.ivProcessIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.icon_new_material_course_ppt))
                            "pdf" -> binding.ivProcessIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.icon_new_material_course_pdf))
                            "txt" -> binding.ivProcessIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.icon_new_material_course_text))
                            "mp4" -> binding.ivProcessIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.icon_new_material_course_video))
                            "mp3" -> binding.ivProcessIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.icon_new_material_course_audio))
                            "zip" -> binding.ivProcessIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.icon_new_material_course_zip))
                            "excel" -> binding.ivProcessIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.icon_new_material_course_excel))
                            else -> binding.ivProcessIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.icon_new_material_course_other))
                        }
                    }
                } else {
                    binding.ivProcessIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.icon_new_material_course_other))
                }
            } else {
                binding.ivProcessIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.icon_new_material_course_other))
            }

            // The listener is set again on every bind so that it captures the item now at this
            // position; a null callback makes the tap do nothing.
            binding.ivHandleIcon.setOnClickListener {
                callback?.onPushQueue(item)
            }
        }

        private fun initRotateAnimation() {
            // Turns the status icon from 0 to 360 degrees over 1000 ms. repeatCount -1 is
            // ValueAnimator.INFINITE and repeatMode 1 is RESTART, so it loops until cancelled.
            rotateAnimator = ObjectAnimator.ofFloat(binding.ivProcessStatus, "rotation", 0.0f, 360.0f).apply {
                duration = 1000
                repeatCount = -1
                repeatMode = 1
                pause()
            }
        }

        fun startLoadingAnimation() {
            // When the animator is null the comparison is false, so nothing starts before
            // initRotateAnimation has run.
            if (rotateAnimator?.isRunning == false) {
                rotateAnimator?.start()
            }
        }

        fun stopLoadingAnimation() {
            if (rotateAnimator != null) {
                // Cancelling leaves the view at its current angle, so the rotation is reset to 0
                // explicitly.
                rotateAnimator?.cancel()
                binding.ivProcessStatus.rotation = 0.0f
            }
        }
    }


}
