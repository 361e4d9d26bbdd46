/*
 * Lists upload slots backed by file-path strings. An empty or null path renders as an add area,
 * and a non-empty path as a rounded preview with a remove icon. Every tap goes to the optional
 * OnUploadCallBack with the row position, and this class never changes its own list.
 */
package com.teldatro.lib_store_home.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_certificates.R
import com.teldatro.lib_store_home.databinding.ItemUploadMapBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.video.WindowUtil
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class UploadMapsAdapter(activity: Activity, var callback: OnUploadCallBack?) : BaseRecyclerViewAdapter<String>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MapsViewHolder(ItemUploadMapBinding.inflate(LayoutInflater.from(mActivity),parent,false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MapsViewHolder).update(position)
    }

    inner class MapsViewHolder(private val binding: ItemUploadMapBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun update(position: Int) {
            val filePath: String? = getItem(position)
            // INVISIBLE rather than GONE keeps the remove icon's space in an empty slot, so empty
            // and filled slots keep the same layout size.
            if (!TextUtils.isEmpty(filePath)) {
                binding.flAddUpload.visibility= View.GONE
                binding.ivUploadContent.visibility=View.VISIBLE
                binding.ivRemoveUpload.visibility=View.VISIBLE
            } else {
                binding.flAddUpload.visibility = View.VISIBLE
                binding.ivUploadContent.visibility=View.GONE
                binding.ivRemoveUpload.visibility= View.INVISIBLE
            }

            // The image loads for every slot, empty ones included, with a 6dp corner radius and
            // nopicture as the fallback image.
            ImageLoader.loadRound(mActivity, filePath, binding.ivUploadContent, WindowUtil.dp2px(mActivity, 6f),
                R.drawable.nopicture);

            // Each listener captures the position at bind time, and with a null callback the taps
            // do nothing.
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

    /**
     * onAdd, onRemove and watch receive the slot position from the add area, the remove icon and
     * the preview image respectively.
     */
    interface OnUploadCallBack {
        fun onAdd(position: Int)
        fun onRemove(position: Int)
        fun watch(position: Int)
    }


}
