/*
 * Shows a list of uploaded pictures. Each string item is handed to ImageLoader.loadRound together
 * with a 6 dp value and R.drawable.nopicture. The remove icon on each row is visible only while
 * isCanRemove is true. Taps on the icon or on the picture go, by position, to the optional
 * OnUploadCallBack. The adapter never changes its own list, so the callback owner handles removal
 * and viewing.
 */
package com.teldatro.lib_certificates.adapetr

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_certificates.R
import com.teldatro.lib_certificates.databinding.ItemInspectUploadChooseBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.video.WindowUtil
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/*
 * 督巡检图片
 */
class UploadInspectPictureAdapter constructor(
    activity: Activity,
    onUploadCallBack: OnUploadCallBack?,
    isCanRemove: Boolean
) : BaseRecyclerViewAdapter<String>(activity) {
    var callback: OnUploadCallBack? = onUploadCallBack
     set
    /**
     * This flag is read only when a row binds. Changing it affects rows that are already on screen
     * only after they are bound again, for example after notifyDataSetChanged.
     */
    var isCanRemove: Boolean = isCanRemove
     set
    override fun onCreateViewHolder(parent: ViewGroup, ViewType: Int): RecyclerView.ViewHolder {
        val binding = ItemInspectUploadChooseBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return CertificatesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CertificatesViewHolder).update(position)
    }

    inner class CertificatesViewHolder(private val binding: ItemInspectUploadChooseBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun update(position: Int) {
            val item = getItem(position)
            ImageLoader.loadRound(
                mActivity,
                item,
                binding.ivUploadContent,
                WindowUtil.dp2px(mActivity, 6f),
                R.drawable.nopicture
            )
            if (isCanRemove) {
                binding.ivRemoveUpload.visibility = View.VISIBLE
            } else {
                binding.ivRemoveUpload.visibility = View.GONE
            }
            // Listeners are set again on every bind, so a recycled view reports the position it
            // was last bound to. With a null callback, taps do nothing.
            binding.ivRemoveUpload.setOnClickListener {
                if (callback != null) {
                    callback!!.onRemove(position)
                }
            }
            binding.ivUploadContent.setOnClickListener {
                if (callback != null) {
                    callback!!.watch(position)
                }
            }
        }
    }


    interface OnUploadCallBack {
        /**
         * 移除
         * @param position
         */
        fun onRemove(position: Int)

        /**
         * 查看
         * @param position
         */
        fun watch(position: Int)
    }

}
