/*
 * Displays uploaded attachments as rounded thumbnails, each with a remove button. isReadMode
 * decides at bind time whether the remove button is visible. Tapping the image reports the item
 * and its position to watch, and tapping remove reports the position to onRemove. The adapter
 * never edits its own list; any removal is left to the callback's owner.
 */
package com.teldatro.lib_open_shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_open_shop.R
import com.teldatro.lib_open_shop.bean.AttachModel
import com.teldatro.lib_open_shop.databinding.ItemOpenShopUploadBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.video.WindowUtil
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class UploadOpenShopPictureAdapter(activity: Activity, var callback: OnUploadCallBack?) :
    BaseRecyclerViewAdapter<AttachModel>(activity) {

    /**
     * This flag is read in update when a holder binds. setIsReadMode itself triggers no redraw, so
     * the flag shows on items bound after it is set.
     */
    private var isReadMode: Boolean = false

    interface OnUploadCallBack {
        fun watch(model: AttachModel, position: Int)

        fun onRemove(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemOpenShopUploadBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return CertificatesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CertificatesViewHolder).update(position)
    }

    fun setIsReadMode(read: Boolean) {
        this.isReadMode = read
    }

    inner class CertificatesViewHolder(private val binding: ItemOpenShopUploadBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun update(position: Int) {
            val item = getItem(position)

            if (isReadMode) {
                binding.ivRemoveUpload.visibility = View.GONE
            } else {
                binding.ivRemoveUpload.visibility = View.VISIBLE
            }

            // A 6dp corner radius is converted to pixels for the screen density, and
            // R.drawable.nopicture is passed as the default image.
            ImageLoader.loadRound(
                mActivity,
                item.fileUrl,
                binding.ivUploadContent,
                WindowUtil.dp2px(mActivity, 6f),
                R.drawable.nopicture
            )
            binding.ivRemoveUpload.setOnClickListener {
                // onRemove receives the position captured when this holder was bound; the adapter
                // itself removes nothing.
                callback?.onRemove(position)
            }
            binding.ivUploadContent.setOnClickListener {
                callback?.watch(item, position)
            }
        }
    }
}
