/*
 * Shows a list of OpenShopAttachment entries as RecyclerView rows. Each row has a cover chosen
 * from the file type, plus the name, creator, creation time and an optional size.
 * onCreateViewHolder inflates a binding into a FileManageViewHolder. onBindViewHolder casts each
 * holder back to that type and calls onBindContent, which reads the item through getItem. Taps on
 * the download icon and on the whole row are passed to the optional ListCallback with the item and
 * the position it was bound at.
 */
package com.teldatro.lib_open_shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_open_shop.R
import com.teldatro.lib_open_shop.bean.OpenShopAttachment
import com.teldatro.lib_open_shop.databinding.ItemSummaryFileListBinding
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.FileTypeUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil

import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * listCallback may be null, and then taps on a row or its download icon do nothing.
 */
class OpenShopSummaryFileListAdapter(
    activity: Activity,
    private val listCallback: ListCallback?
) : BaseRecyclerViewAdapter<OpenShopAttachment>(activity) {
    /**
     * Both methods receive the item bound to the row and the position captured when that row was
     * bound.
     */
    interface ListCallback {
        fun download(fileManageBean: OpenShopAttachment, position: Int)
        fun onItemClick(fileManageBean: OpenShopAttachment, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSummaryFileListBinding.inflate(
            LayoutInflater.from(mActivity), parent, false
        )
        return FileManageViewHolder(
            binding
        )
    }

    /**
     * The cast holds because onCreateViewHolder builds a FileManageViewHolder for every view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FileManageViewHolder).onBindContent(position)
    }

    inner class FileManageViewHolder(private val binding: ItemSummaryFileListBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        fun onBindContent(position: Int) {
            val bean = getItem(position)
            // The divider is hidden only for the first row, so the list has no leading line. Both
            // branches set it because holders are recycled.
            if (position == 0) {
                binding.viewLine.setVisibility(View.GONE)
            } else {
                binding.viewLine.setVisibility(View.VISIBLE)
            }

            // This is reset on every bind so a recycled holder that showed a video does not keep
            // ivCoverVideo visible. Only the mp4 branch turns it back on.
            binding.ivCoverVideo.visibility = View.GONE

            // A null item or URL is classified as an empty string. Any type not listed falls
            // through to the generic icon. Only the jpg and mp4 cases load remote images; the
            // others use bundled drawables.
            when (FileTypeUtils.fileTypeOther(bean?.fileUrl ?: "")) {
                "doc"->{
                    binding.ivCover.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.material_file_word))
                }
                "jpg"->{
                    // The image is loaded from the file URL itself with rounded corners. The same
                    // drawable is shown while loading and on failure.
                    binding.ivCover.loadImage(bean.fileUrl){
                        round(15)
                        placeholder(R.drawable.nopicture)
                        error(R.drawable.nopicture)
                    }
                }
                "mp3"->{
                    binding.ivCover.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.material_file_music))
                }
                "mp4"->{
                    binding.ivCoverVideo.visibility = View.VISIBLE
                    // OSS video snapshot used as the cover thumbnail
                    val url = "${bean.fileUrl}?spm=qipa250&x-oss-process=video/snapshot,t_7000,f_jpg,w_100,h_100,m_fast,ar_auto"
                    // Unlike the jpg case, no placeholder or error image is set for the snapshot.
                    binding.ivCover.loadImage(url)

                }
                "pdf"->{
                    binding.ivCover.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.file_pdf))
                }
                "ppt"->{
                    binding.ivCover.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.material_file_ppt))
                }
                "txt"->{
                    binding.ivCover.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.file_select_txt))
                }
                "zip"->{
                    binding.ivCover.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.material_file_zip))
                }
                "excel"->{
                    binding.ivCover.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.material_file_excel))
                }
                else->{
                    binding.ivCover.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ico_file_train_other))
                }
            }



            binding.tvMaterialName.setText(bean.fileName)
            binding.tvUserName.setText(bean.creatorName)
            binding.tvTime.setText(TimeUtil.stampToDate2(bean?.createTime ?: 0))
            // The size label appears only when the item carries a size; otherwise the view is
            // collapsed so it takes no space.
            if (bean.fileSize != null) {
                binding.tvSize.setVisibility(View.VISIBLE)
                binding.tvSize.setText(formatFileSize(bean?.fileSize ?: 0))
            } else {
                binding.tvSize.setVisibility(View.GONE)
            }
            // A tap that isFastRepeatClick(300) flags as a repeat shows a toast instead of
            // starting a download.
            binding.ivDownload.setOnClickListener {
                if (CommonUtils.isFastRepeatClick(300)){
                    ToastUtil.showToast(mActivity, mActivity.getString(R.string.str_click_fast))
                }else{
                    // The position passed is the one captured at bind time, not the holder's
                    // current adapter position.
                    listCallback?.download(bean!!, position)
                }
            }

            itemView.setOnClickListener {
                listCallback?.onItemClick(bean!!, position)
            }

        }

        /**
         * Converts a byte count into the largest binary unit it reaches. For example, 1536 bytes
         * is at least 1024 and below 1048576, so it becomes 1536 / 1024 = 1.5 and prints as
         * "1.5KB".
         */
        private fun formatFileSize(length: Long): String {
            val unit = 1024
            val unitB = unit.toLong()
            val unitM = unit.toLong() * unit.toLong()
            val unitG = unit.toLong() * unit.toLong() * unit.toLong()

            // DOWN truncates instead of rounding, so 1638 bytes (1.599… KB) prints as 1.5KB.
            // Trailing zeros are dropped, so 2048 bytes prints as 2KB.
            val formatter = DecimalFormat().apply {
                maximumFractionDigits = 1
                roundingMode = RoundingMode.DOWN
            }
            // Thresholds are checked from largest to smallest, so 1023 stays "1023B" and exactly
            // 1048576 becomes "1MB".
            return when{
                length>=unitG ->"${formatter.format(length/unitG.toDouble())}GB"
                length>=unitM -> "${formatter.format(length/unitM.toDouble())}MB"
                length>=unitB -> "${formatter.format(length/unitB.toDouble())}KB"
                else -> "${length}B"
            }
        }
    }
}
