/*
 * Shows uploaded attachments as a grid of rounded thumbnails. Each tile has a remove icon that is
 * hidden in read mode. Taps on a tile or on its remove icon are passed to an optional
 * OnUploadCallBack, which receives the item's position. The adapter only reports these events, so
 * the caller must change the list and refresh it.
 */
package com.teldatro.lib_new_product.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_new_product.R
import com.teldatro.lib_new_product.bean.AttachModel
import com.teldatro.lib_new_product.databinding.ItemOpenShopUploadNewProductBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.video.WindowUtil
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class NewProductUploadPictureAdapter(activity: Activity, var callback: OnUploadCallBack?) : BaseRecyclerViewAdapter<AttachModel>(activity) {
    /**
     * Starts false, so new adapters show the remove icons until read mode is switched on.
     */
    private var isReadMode = false
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemOpenShopUploadNewProductBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return CertificatesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CertificatesViewHolder).update(position)
    }

    /**
     * This only stores the flag and does not refresh anything, so rows already on screen keep
     * their icon state until they are bound again.
     */
    fun setIsReadMode(read: Boolean) {
        isReadMode = read
    }

    inner class CertificatesViewHolder(private val binding: ItemOpenShopUploadNewProductBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun update(position: Int) {
            val item = getItem(position)
            // Both branches set the visibility explicitly, because recycled holders keep whatever
            // state their last bind left.
            if (isReadMode) {
                binding.ivRemoveUpload.visibility = View.GONE
            } else {
                binding.ivRemoveUpload.visibility = View.VISIBLE
            }
            // The corner radius is 6dp turned into pixels for this activity's density, and
            // nopicture is the fallback drawable.
            ImageLoader.loadRound(
                mActivity,
                item.fileUrl,
                binding.ivUploadContent,
                WindowUtil.dp2px(mActivity, 6f),
                R.drawable.nopicture
            )
            // The position handed to the callback is the one captured when the row was bound, and
            // nothing happens when no callback is set.
            binding.ivRemoveUpload.setOnClickListener { v: View? ->
                if (callback != null) callback!!.onRemove(
                    position
                )
            }
            binding.ivUploadContent.setOnClickListener { v: View? ->
                if (callback != null) callback!!.watch(
                    item,
                    position
                )
            }
        }
    }

    /**
     * Lets the host handle removal and viewing; the adapter's own list is never changed here.
     */
    interface OnUploadCallBack {
        fun onRemove(position: Int)
        fun watch(model: AttachModel, position: Int)
    }
}
