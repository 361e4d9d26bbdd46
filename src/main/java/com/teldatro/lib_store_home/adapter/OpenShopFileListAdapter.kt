/*
 * Lists OpenShopAttachment items in rows that show a type-based cover, the name, creator, time and
 * an optional size. The cover depends on the key returned for the file URL: videos get a loaded
 * snapshot frame, jpg files a rounded network image, and other known types a fixed icon. Download
 * and row taps are passed with the item and its bound position to the ListCallback given by the
 * host; when that callback is null, the taps reach no handler.
 */
package com.teldatro.lib_store_home.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_certificates.widget.CustomCertificateInfoToast
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.databinding.ItemOpenShopFileListBinding
import com.teldatro.lib_store_home.model.OpenShopAttachment
import com.teldatro.lib_store_home.utils.Utils
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.FileTypeUtils
import com.teldatro.utils.TimeUtil

class OpenShopFileListAdapter(
        activity: Activity,
        private val listCallback: ListCallback?
) : BaseRecyclerViewAdapter<OpenShopAttachment>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemOpenShopFileListBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return FileManageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FileManageViewHolder).onBindContent(position)
    }

    inner class FileManageViewHolder(private val binding: ItemOpenShopFileListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBindContent(position: Int) {
            val item: OpenShopAttachment? = getItem(position)
            // The first row hides its divider, so dividers appear only between rows.
            if (position == 0) {
                binding.viewLine.visibility = View.GONE
            } else {
                binding.viewLine.visibility = View.VISIBLE
            }
            // Views are recycled, so the video badge is reset here and shown again only in the mp4
            // branch.
            binding.ivCoverVideo.visibility = View.GONE

            // A missing item or a null fileUrl passes an empty string to the type check.
            var url: String = ""
            if (item != null) {
                url = item.fileUrl ?: ""
            }
                when (FileTypeUtils.fileTypeOther(url)) {
                    "mp4" -> {
                        binding.ivCoverVideo.visibility = View.VISIBLE
                        // OSS video snapshot used as cover
                        val url = item?.fileUrl + "?spm=qipa250&x-oss-process=video/snapshot,t_7000,f_jpg,w_100,h_100,m_fast,ar_auto"
                        binding.ivCover.loadImage(url)
                    }
                    "mp3" -> binding.ivCover.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.material_file_music))
                    "pdf" -> binding.ivCover.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.file_pdf))
                    "ppt" -> binding.ivCover.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.material_file_ppt))
                    "txt" -> binding.ivCover.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.file_select_txt))
                    "zip" -> binding.ivCover.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.material_file_zip))
                    "doc" -> binding.ivCover.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.material_file_word))
                    "excel" -> binding.ivCover.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.material_file_excel))
                    "jpg" -> binding.ivCover.loadImage(item?.fileUrl) {
                        round(15)
                    }
                    else -> binding.ivCover.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ico_file_train_other))
                }

            binding.tvMaterialName.text = item?.fileName
            binding.tvUserName.text = item?.creatorName
            // A missing createTime is formatted as timestamp 0.
            binding.tvTime.text = TimeUtil.stampToDate2(item?.createTime ?: 0L)
            // The size line is hidden when fileSize is null, so rows without a size show no empty
            // field.
            if (item?.fileSize != null) {
                binding.tvSize.visibility = View.VISIBLE
                binding.tvSize.text = Utils.formatFileSize(item.fileSize ?: 0L)
            } else {
                binding.tvSize.visibility = View.GONE
            }
            binding.ivDownload.setOnClickListener {
                // When isFastRepeatClick(300) returns true, the tap only shows a toast and never
                // reaches download.
                if (CommonUtils.isFastRepeatClick(300)) {
                    CustomCertificateInfoToast().showMessage(
                        mActivity, mActivity.getString(R.string.str_click_fast)
                    )
                    return@setOnClickListener
                }
                // The position passed is the one captured when this row was bound.
                listCallback?.download(item!!, position)
            }
            itemView.setOnClickListener {
                listCallback?.onItemClick(item!!, position)
            }
        }
    }

    /**
     * Host-side handlers; each receives the tapped attachment and the row position it was bound
     * at.
     */
    interface ListCallback {
        fun download(fileManageBean: OpenShopAttachment, position: Int)
        fun onItemClick(fileManageBean: OpenShopAttachment, position: Int)
    }
}
