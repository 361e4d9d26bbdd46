/*
 * Binds HandCaptureScenes to grid cells that show a scene's name and one of these states:
 * completed, waiting for a photo, showing a progress value, or failed. Taps on the camera view
 * call takePhoto on an IHandCaptureActionCallBack, and taps on the failed view call reUpload. Each
 * call passes the cell's adapter position, read when the tap happens. The callback comes from the
 * constructor and may be null, in which case taps do nothing.
 */
package com.dallalix.teldatro.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ItemGridHandCaptureBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.image.ImageOptions
import com.teldatro.result.obj.HandCaptureScenes
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.CommonUtils

class HandCaptureTaskAdapter(activity: Activity?, var callBack: IHandCaptureActionCallBack?) : BaseRecyclerViewAdapter<HandCaptureScenes>(activity){
    /**
     * A copy of the constructor's activity. The bind code shown uses the base class's mActivity
     * instead.
     */
    var activity: Activity?
    init {
        this.activity = activity
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CaptureTaskViewHolder(ItemGridHandCaptureBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val captureViewHolder = holder as CaptureTaskViewHolder
        val taskModel = mList[position]
        if (taskModel != null) {
            captureViewHolder.binding.itemGridHandTaskName.text = taskModel.sceneName
            // A completed scene hides the camera, progress and failed views, clears the image, and
            // returns before the click listeners below are set.
            if (taskModel.isComplete == 1) {
                captureViewHolder.binding.itemGridHandTaskCamera.visibility = View.GONE
                captureViewHolder.binding.itemGridHandTaskComplete.visibility = View.VISIBLE
                captureViewHolder.binding.itemGridHandTaskProgress.visibility = View.GONE
                captureViewHolder.binding.itemGridHandTaskFailed.visibility = View.GONE
                captureViewHolder.binding.itemGridHandTaskImage.setImageDrawable(null)
                return
            } else {
                captureViewHolder.binding.itemGridHandTaskCamera.visibility = View.VISIBLE
                captureViewHolder.binding.itemGridHandTaskComplete.visibility = View.GONE
                // Any non-null imageUrl replaces the camera icon with the loaded, center-cropped
                // image.
                if (taskModel.imageUrl != null) {
                    captureViewHolder.binding.itemGridHandTaskCamera.visibility = View.GONE
                    ImageLoader.load(mActivity, taskModel.imageUrl,captureViewHolder.binding.itemGridHandTaskImage, ImageOptions.Builder().centerCrop().build())
                } else {
                    captureViewHolder.binding.itemGridHandTaskImage.setImageDrawable(null)
                }
                // A progress of -1 marks failure: the progress view hides and the failed view
                // shows. Any other value, for example 40, is shown as the progress.
                if (taskModel.progress == -1) {
                    captureViewHolder.binding.itemGridHandTaskProgress.visibility = View.GONE
                    captureViewHolder.binding.itemGridHandTaskFailed.visibility = View.VISIBLE
                } else {
                    captureViewHolder.binding.itemGridHandTaskProgress.visibility = View.VISIBLE
                    captureViewHolder.binding.itemGridHandTaskProgress.progress = taskModel.progress
                    captureViewHolder.binding.itemGridHandTaskFailed.visibility = View.GONE
                }
            }
        } else {
            // A null scene shows only the camera. The image is not cleared in this branch.
            captureViewHolder.binding.itemGridHandTaskCamera.visibility = View.VISIBLE
            captureViewHolder.binding.itemGridHandTaskProgress.visibility = View.GONE
            captureViewHolder.binding.itemGridHandTaskFailed.visibility = View.GONE
        }

        captureViewHolder.binding.itemGridHandTaskCamera.setOnClickListener {
            if (callBack != null) {
                // bindingAdapterPosition is read at click time, so the reported index follows any
                // moves made after binding.
                callBack!!.takePhoto(captureViewHolder.bindingAdapterPosition)
            }
        }

        captureViewHolder.binding.itemGridHandTaskFailed.setOnClickListener {
            // Taps that CommonUtils.isFastRepeatClick(600) reports as repeats are dropped before
            // any state changes.
            if (CommonUtils.isFastRepeatClick(600)) {
                return@setOnClickListener
            }
            if (callBack == null) {
                return@setOnClickListener
            }
            if (taskModel.imageUrl == null) {
                return@setOnClickListener
            }
            if (taskModel.progress == -1) {
                // The failed view is hidden before reUpload runs. It shows again only when a later
                // bind sees progress -1.
                captureViewHolder.binding.itemGridHandTaskFailed.visibility = View.GONE
                callBack!!.reUpload(captureViewHolder.bindingAdapterPosition, taskModel.imageUrl)
            }
        }
    }


    /**
     * Styles each holder once, when it is created: the image gets an original size of 50 by 50,
     * and the progress view gets small_text sizing and stroke widths of 16. After that, binds only
     * change visibility and values.
     */
    private inner class CaptureTaskViewHolder(var binding: ItemGridHandCaptureBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.itemGridHandTaskImage.setOriginalSize(50, 50)
            binding.itemGridHandTaskProgress.textSize =
                mActivity.resources.getDimension(R.dimen.small_text)
            binding.itemGridHandTaskProgress.finishedStrokeWidth = 16f
            binding.itemGridHandTaskProgress.unfinishedStrokeWidth = 16f
            binding.itemGridHandTaskProgress.innerBottomTextSize =
                mActivity.resources.getDimension(R.dimen.small_text)
        }
    }



    /**
     * Implemented by the grid's owner. takePhoto receives the tapped cell's position, and reUpload
     * receives the position plus the scene's imageUrl.
     */
    interface IHandCaptureActionCallBack {
        fun takePhoto(position: Int)
        fun reUpload(position: Int, path: String)
    }


}
