/*
 * Shows a list of image URL strings as upload slots: an item that is null or empty shows an "add"
 * frame, and any other item shows its image with a remove button. Each bound row sends taps on its
 * three views to the shared callback with that row's position, so the host decides what adding,
 * removing and viewing do. The callback can be replaced at any time, and rows read whichever
 * callback is current when they are tapped.
 */
package com.teldatro.lib_certificates.adapetr

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_certificates.R
import com.teldatro.lib_certificates.databinding.ItemUploadCertificateBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.video.WindowUtil
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class UploadPictureAdapter(
    activity: Activity, callback: OnUploadCallBack?
) : BaseRecyclerViewAdapter<String>(activity) {

    /**
     * The click lambdas read this field when the tap happens, not when the row is bound, so
     * setCallback also applies to rows already on screen.
     */
    private var callback: OnUploadCallBack? = callback

    fun getCallback(): OnUploadCallBack? {
        return callback
    }

    fun setCallback(callback: OnUploadCallBack?) {
        this.callback = callback
    }

    interface OnUploadCallBack {
        fun onAdd(position: Int)

        fun onRemove(position: Int)

        fun watch(position: Int)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemUploadCertificateBinding.inflate(
                LayoutInflater.from(mActivity),
                parent,
                false
            )
        return CertificatesViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as CertificatesViewHolder).update(position)
    }

    /**
     * It is an inner class so it can reach getItem, mActivity and callback from the adapter.
     */
    inner class CertificatesViewHolder(
        private val binding: ItemUploadCertificateBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun update(position: Int) {
            val urlImg = getItem(position)
            // TextUtils.isEmpty treats both null and "" as empty; for example, items ["a.jpg", ""]
            // give one image row followed by one add row.
            if (TextUtils.isEmpty(urlImg)) {
                binding.flAddUpload.visibility = View.VISIBLE
                binding.ivUploadContent.visibility = View.GONE
                binding.ivRemoveUpload.visibility = View.GONE
            } else {
                binding.flAddUpload.visibility = View.GONE
                binding.ivUploadContent.visibility = View.VISIBLE
                binding.ivRemoveUpload.visibility = View.VISIBLE
            }

            // This load runs for empty slots too, while the image view is hidden, and WindowUtil
            // turns 6 dp into pixels for the current screen density.
            ImageLoader.loadRound(
                mActivity,
                urlImg,
                binding.ivUploadContent,
                WindowUtil.dp2px(mActivity, 6.0f),
                R.drawable.nopicture
            )

            // Each listener keeps the position from this bind, and that index stays until the row
            // is bound again.
            binding.flAddUpload.setOnClickListener {
                callback?.onAdd(position)
            }

            binding.ivRemoveUpload.setOnClickListener {
                callback?.onRemove(position)
            }

            binding.ivUploadContent.setOnClickListener {
                callback?.watch(position)
            }
        }
    }
}
