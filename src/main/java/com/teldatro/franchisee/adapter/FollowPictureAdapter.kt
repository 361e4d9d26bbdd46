/*
 * Shows follow-up attachments as rounded thumbnails, each an image or a video with a play badge.
 * onCreateViewHolder inflates one item binding per row, and onBindViewHolder passes the row to
 * CertificatesViewHolder.update. That method sizes the tile for the current read mode, loads the
 * thumbnail, and sends remove and tap clicks to the OnUploadCallBack.
 */
package com.teldatro.franchisee.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.franchisee.R
import com.teldatro.franchisee.databinding.ItemFollowUploadImageBinding
import com.teldatro.franchisee.model.AttachmentModel
import com.teldatro.franchisee.utils.UploadAttachmentTypeUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.video.WindowUtil
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DensityUtils

class FollowPictureAdapter(activity: Activity, var callback: OnUploadCallBack?) : BaseRecyclerViewAdapter<AttachmentModel>(activity) {

    private var isReadMode = false

    /**
     * Only stores the flag, so rows already on screen keep their old size and remove button until
     * they are bound again.
     */
    fun setIsReadMode(read: Boolean) {
        this.isReadMode = read
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemFollowUploadImageBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return CertificatesViewHolder(binding)
    }

    override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
    ) {
        val certificatesViewHolder = holder as CertificatesViewHolder
        certificatesViewHolder.update(position)
    }


    inner class CertificatesViewHolder(private val binding: ItemFollowUploadImageBinding) : RecyclerView.ViewHolder(binding.root) {

        fun update(position: Int) {
            val item = getItem(position)
            // Read mode gives a 95dp tile with no remove button, and edit mode gives 102dp with
            // it. Each branch assigns layoutParams back so that a recycled row takes the new size.
            if (isReadMode) {
                binding.ivRemoveUpload.visibility = View.GONE
                val lp = binding.flUploadContent.layoutParams
                lp.width = DensityUtils.dp2px(mActivity, 95)
                lp.height = DensityUtils.dp2px(mActivity, 95)
                binding.flUploadContent.layoutParams = lp
            } else {
                binding.ivRemoveUpload.visibility = View.VISIBLE
                val lp = binding.flUploadContent.layoutParams
                lp.width = DensityUtils.dp2px(mActivity, 102)
                lp.height = DensityUtils.dp2px(mActivity, 102)
                binding.flUploadContent.layoutParams = lp
            }
            // 区分视频和图片
            if (UploadAttachmentTypeUtils.isSupportVideoFile(item.url)) {
                // A video thumbnail is loaded from the URL with a snapshot query appended, not
                // from the video itself. Both branches use 6dp corners and fall back to the
                // nopicture drawable.
                binding.ivMediaPlay.visibility = View.VISIBLE
                ImageLoader.loadRound(mActivity,  "${item.url}?x-oss-process=video/snapshot,t_1000,m_fast", binding.ivUploadContent, WindowUtil.dp2px(mActivity, 6f), R.drawable.nopicture)
            } else {
                binding.ivMediaPlay.visibility = View.GONE
                ImageLoader.loadRound(mActivity, item.url, binding.ivUploadContent, WindowUtil.dp2px(mActivity, 6f), R.drawable.nopicture)
            }
            // Both listeners capture this bind's position and item, so taps report the index from
            // the latest bind. With a null callback, taps do nothing.
            binding.ivRemoveUpload.setOnClickListener { callback?.onRemove(position) }
            binding.ivUploadContent.setOnClickListener { callback?.watch(item,position) }
        }


    }

    interface OnUploadCallBack {
        fun onRemove(position: Int)
        fun watch(model: AttachmentModel,position: Int)
    }


}
