/*
 * Shows uploaded JobWorkDocument files as rounded thumbnails. A path that FileTypeUtils reports as
 * a picture is loaded directly. Any other path loads an image from a URL built by appending query
 * parameters to the path, and ivCoverVideo is made visible over it. Remove taps and thumbnail taps
 * go to OnUploadCallBack, and isReadMode hides the remove button.
 */
package com.teldatro.train.ui.job.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.video.WindowUtil
import com.teldatro.model.train.JobWorkDocument
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemJobGalleryUploadBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.FileTypeUtils

class UploadOpenShopPictureAdapter(activity: Activity, var callback: OnUploadCallBack?) :
    BaseRecyclerViewAdapter<JobWorkDocument>(activity) {
    /**
     * Read on every bind; false by default, so rows start with the remove button visible.
     */
    private var isReadMode = false
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewBinding = ItemJobGalleryUploadBinding.inflate(LayoutInflater.from(mActivity),
            parent, false)
        return CertificatesViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as CertificatesViewHolder
        holder.update(position)
    }

    inner class CertificatesViewHolder(private val binding:
                                       ItemJobGalleryUploadBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun update(position: Int) {
            val item = getItem(position)
            if (isReadMode) {
                binding.ivRemoveUpload.visibility = View.GONE
            } else {
                binding.ivRemoveUpload.visibility = View.VISIBLE
            }
            // Every path that isPictureFile does not accept takes the second branch, so the result
            // of this check alone decides whether the overlay is shown.
            if (FileTypeUtils.isPictureFile(item.path)) {
                binding.ivCoverVideo.visibility = View.GONE
                // Both branches pass ImageLoader a 6dp corner radius converted to pixels for this
                // screen, and R.drawable.nopicture.
                ImageLoader.loadRound(mActivity,
                    item.path,
                    binding.ivUploadContent, WindowUtil.dp2px(mActivity, 6f),
                    R.drawable.nopicture)
            } else {
                binding.ivCoverVideo.visibility = View.VISIBLE
                // Show a server-side snapshot frame of the video as its cover
                ImageLoader.loadRound(mActivity,
                    item.path + "?spm=qipa250&x-oss-process=video/snapshot,t_7000,f_jpg,w_100," +
                        "h_100,m_fast,ar_auto",
                    binding.ivUploadContent, WindowUtil.dp2px(mActivity, 6f),
                    R.drawable.nopicture)
            }
            // The removal callback gets the position from this bind; the thumbnail tap below gets
            // the item itself.
            binding.ivRemoveUpload.setOnClickListener {
                callback?.onRemove(position)
            }
            binding.ivUploadContent.setOnClickListener {
                callback?.watch(item)
            }
        }
    }

    /**
     * Only stores the flag, so rows already bound keep their remove button state until they are
     * bound again.
     */
    fun setIsReadMode(read: Boolean) {
        isReadMode = read
    }

    interface OnUploadCallBack {
        fun onRemove(position: Int)
        fun watch(model: JobWorkDocument)
    }
}
