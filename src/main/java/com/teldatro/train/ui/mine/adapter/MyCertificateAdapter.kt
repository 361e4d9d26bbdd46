/*
 * Shows certificates as rows with a name, a thumbnail loaded from item.url, and status overlays.
 * The tapped CertificateInfo is passed to an optional CallBack. The status codes in the companion
 * object decide whether the mask and tag images are visible and which tag icon is drawn.
 */
package com.teldatro.train.ui.mine.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.train.CertificateInfo
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemTrainCertificateBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class MyCertificateAdapter(activity: Activity, private val callback: CallBack?) :
    BaseRecyclerViewAdapter<CertificateInfo>(activity) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemTrainCertificateBinding.inflate(
            LayoutInflater.from(mActivity), parent,
            false
        )
        return CertificatesViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates a CertificatesViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CertificatesViewHolder).update(position)
    }

    inner class CertificatesViewHolder(private val binding: ItemTrainCertificateBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun update(position: Int) {
            val item = getItem(position)
            binding.tvCertificatesName.text = item.certificateName
            ImageLoader.load(mActivity, item.url, binding.ivCertificateThumbnail)
            // Status 1 hides both overlays. Status 2 shows only the tag, with ico_validate. Status
            // 3 shows the mask and the tag, with ico_recycle. Any other status changes nothing, so
            // a recycled row keeps its earlier overlays.
            when (item.status) {
                STATUS_VALIDATE -> {
                    binding.ivMaskValidate.visibility = View.GONE
                    binding.ivTag.visibility = View.GONE
                }
                STATUS_INVALIDATE -> {
                    binding.ivMaskValidate.visibility = View.GONE
                    binding.ivTag.visibility = View.VISIBLE
                    binding.ivTag.background =
                        ContextCompat.getDrawable(mActivity, R.drawable.ico_validate)
                }
                STATUS_RECYCLE -> {
                    binding.ivMaskValidate.visibility = View.VISIBLE
                    binding.ivTag.visibility = View.VISIBLE
                    binding.ivTag.background =
                        ContextCompat.getDrawable(mActivity, R.drawable.ico_recycle)
                }
            }
            // With a null callback the row still takes the click, but nothing is reported.
            itemView.setOnClickListener { callback?.onClick(item!!) }
        }
    }

    /**
     * Declared as a fun interface, so callers can pass a lambda instead of an object.
     */
    fun interface CallBack {
        fun onClick(info: CertificateInfo)
    }

    companion object {
        const val STATUS_VALIDATE = 1

        const val STATUS_INVALIDATE = 2

        const val STATUS_RECYCLE = 3
    }
}
