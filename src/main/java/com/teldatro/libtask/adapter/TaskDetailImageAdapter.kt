/*
 * Shows task attachment thumbnails in a ListAdapter, loading each url as an image or, for videos,
 * as a snapshot frame. When the caller-set count exceeds five, the last cell becomes a total tile,
 * and tapping it calls foldOrUnFoldCallback. Thumbnail taps pass a trimmed copy of the list to
 * callback. setImageFold supplies the fold state and count that every bind reads.
 */
package com.teldatro.libtask.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.ViewTaskDetailImgBinding
import com.teldatro.model.calendar.TaskAttach

class TaskDetailImageAdapter(
    val activity: Activity,
    var callback: (View, List<TaskAttach>, position: Int) -> Unit = { _, _, _ -> },
    var foldOrUnFoldCallback: () -> Unit = {}
) : ListAdapter<TaskAttach, TaskDetailImageAdapter.TaskDetailImageViewHolder>(
    TempImageDiffCallback
) {

    inner class TaskDetailImageViewHolder(binding: ViewTaskDetailImgBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val viewBinding: ViewTaskDetailImgBinding = binding
    }

    // The count and fold state are set only by setImageFold, and rows already bound keep the old
    // values until they are rebound.
    private var mSize = 0
    private var mImageFold = true

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TaskDetailImageViewHolder {
        return TaskDetailImageViewHolder(
            ViewTaskDetailImgBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: TaskDetailImageViewHolder, position: Int) {
        if (mImageFold) {
            holder.viewBinding.ivArrow.setImageResource(R.drawable.ico_business_down_arrow)
        } else {
            holder.viewBinding.ivArrow.setImageResource(R.drawable.ico_business_up_arrow)
        }
        holder.viewBinding.tvTotal.text =
            activity.getString(R.string.lib_task_str_total_pic_unit, mSize)
        val imageUrl = getItem(position).url
        ImageLoader.load(activity, imageUrl, holder.viewBinding.iv)
        // Example: with mSize 8 the last position shows the total text instead of an image; with 5
        // or fewer every cell shows its image.
        if (mSize > 5) {
            if (position == itemCount - 1) {
                holder.viewBinding.llTotal.visibility = View.VISIBLE
                holder.viewBinding.iv.visibility = View.GONE
            } else {
                holder.viewBinding.llTotal.visibility = View.GONE
                holder.viewBinding.iv.visibility = View.VISIBLE
            }
        } else {
            holder.viewBinding.llTotal.visibility = View.GONE
            holder.viewBinding.iv.visibility = View.VISIBLE
        }
        holder.viewBinding.iv.setOnClickListener {
            // 需要重新去计算传过去的list
            val imageList = currentList.toMutableList()
            // The copy drops its last entry before it is handed to callback with the tapped
            // position.
            imageList.removeAt(imageList.size-1)
            callback.invoke(holder.viewBinding.iv, imageList, position)
        }
        if (getItem(position).isVideo == 1) {
            holder.viewBinding.ivIsVideo.visibility = View.VISIBLE
            // For videos, the x-oss-process snapshot request replaces the image loaded above with
            // a frame from the video.
            ImageLoader.load(activity, getItem(position).url + "?x-oss-process=video/snapshot,t_1000,m_fast", holder.viewBinding.iv)
        } else {
            holder.viewBinding.ivIsVideo.visibility = View.GONE
        }

        holder.viewBinding.llTotal.setOnClickListener {
            foldOrUnFoldCallback()
        }

    }

    fun setImageFold(imageFold: Boolean, size: Int) {
        mImageFold = imageFold
        mSize = size
    }

}
