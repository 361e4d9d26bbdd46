/*
 * Shows a list of VideoGuidanceBean entries as recycler rows, each with the entry's name and icon.
 * Rows with a nonzero videoId hand the bean to the optional callback when tapped. Rows with
 * videoId 0 show the module_enable toast instead. Rows are filled only by update, which is called
 * from onBindViewHolder.
 */
package com.teldatro.lib_video_guidance.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.lib_video_guidance.R
import com.teldatro.lib_video_guidance.databinding.ItemGuidanceViewBinding
import com.teldatro.lib_video_guidance.model.VideoGuidanceBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.ToastUtil

/**
 * callback may be null, and then taps on rows with a video do nothing.
 */
class GuidanceAdapter(activity: Activity, val callback: CallBack?) :
    BaseRecyclerViewAdapter<VideoGuidanceBean>(activity) {

    fun interface CallBack {
        fun onFolderClick(bean: VideoGuidanceBean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate =
            ItemGuidanceViewBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return CertificatesViewHolder(inflate)
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates CertificatesViewHolder, so there
     * is a single view type; adding a new view type means branching here first.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CertificatesViewHolder).update(position)
    }

    inner class CertificatesViewHolder(var binding: ItemGuidanceViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun update(position: Int) {
            val item = getItem(position)
            binding.tvGuidanceName.text = item.name
            binding.ivGuidanceType.loadImage(item.icon)

            // Items without a video are shown dimmed; recycled views must be reset
            if (item.videoId == 0){
                itemView.alpha = 0.5F
            } else {
                itemView.alpha = 1F
            }

            // The listener is set again on every bind so that a recycled row captures its current
            // item; the captured item stays the same until the row is bound again.
            itemView.setOnClickListener {
                // This uses the same videoId check as the alpha above, so a dimmed row is always
                // one that shows the toast; change both together.
                if (item.videoId != 0)
                    callback?.onFolderClick(item)
                else
                    ToastUtil.showToast(mActivity, mActivity.getString(R.string.module_enable))
            }
        }
    }
}
