/*
 * Renders a list of JobWorkDocument attachments. Each row shows the document name, an icon chosen
 * from the file type of its path, and either a remove button or a go-to arrow. onCreateViewHolder
 * inflates one row layout per holder, and each bind reads the item at its position from the base
 * adapter. The bind then sets the text, visibility and icon, and wires the row and its remove
 * button to the OnItemListener. The read-mode flag is the only state the rows share, and it
 * decides which of the two buttons a row shows.
 */
package com.teldatro.train.ui.job.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.model.train.JobWorkDocument
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemUserJobMaterialListBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.FileTypeUtils

class JobAttachUploadAdapter(activity: Activity?, var clickback: OnItemListener?) : BaseRecyclerViewAdapter<JobWorkDocument>(activity) {

    /**
     * Read on every bind: false (the default) shows ivRemoveUpload, true shows ivGoto instead.
     */
    private var isReadMode = false

    /**
     * Only stores the flag, so rows already bound keep their old buttons until they are bound
     * again; set it before the list is filled, or rebind the rows afterwards.
     */
    fun setIsReadMode(read: Boolean) {
        isReadMode = read
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemUserJobMaterialListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return JobAttachUploadViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The cast holds because onCreateViewHolder only ever creates JobAttachUploadViewHolder.
        holder as JobAttachUploadViewHolder
        holder.bindContent(position)
    }

    inner class JobAttachUploadViewHolder(private var viewBinding: ItemUserJobMaterialListBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        fun bindContent(position: Int) {
            val item = getItem(position)
            // A null or empty name is written as an empty string, so a recycled row never keeps
            // the previous item's name.
            if (!TextUtils.isEmpty(item.documentName)) {
                viewBinding.tvMaterialName.text = item.documentName
            } else {
                viewBinding.tvMaterialName.text = ""
            }
            // Both branches set both views, because a recycled holder may still carry the
            // visibility it had in the other mode.
            if (isReadMode) {
                viewBinding.ivRemoveUpload.visibility = View.GONE
                viewBinding.ivGoto.visibility = View.VISIBLE
            } else {
                viewBinding.ivRemoveUpload.visibility = View.VISIBLE
                viewBinding.ivGoto.visibility = View.GONE
            }
            // The divider is hidden only when the list has exactly one item; with two or more
            // items every row shows it, the last row included.
            if (itemCount == 1) {
                viewBinding.viewDivider.visibility = View.GONE
            } else {
                viewBinding.viewDivider.visibility = View.VISIBLE
            }
            // The icon follows the type string that FileTypeUtils returns for the path, and any
            // value not listed here falls to the generic "other" icon.
            when (FileTypeUtils.fileTypeOther(item.path)) {
                "doc" -> {
                    viewBinding.ivCover.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.icon_new_material_course_word))
                }
                "zip" -> {
                    viewBinding.ivCover.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.icon_new_material_course_zip))
                }
                "mp3" -> {
                    viewBinding.ivCover.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.icon_new_material_course_audio))
                }
                "mp4" -> {
                    viewBinding.ivCover.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.icon_new_material_course_video))
                }
                "pdf" -> {
                    viewBinding.ivCover.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.icon_new_material_course_pdf))
                }
                "txt" -> {
                    viewBinding.ivCover.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.icon_new_material_course_text))
                }
                "excel" -> {
                    viewBinding.ivCover.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.icon_new_material_course_excel))
                }
                "pps", "ppt" -> {
                    viewBinding.ivCover.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.icon_new_material_course_ppt))
                }
                "jpg", "bmp", "gif" -> {
                    viewBinding.ivCover.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.icon_new_material_course_picture))
                }
                else -> {
                    viewBinding.ivCover.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.icon_new_material_course_other))
                }
            }
            // Listeners are set again on every bind, so each one captures this bind's item and
            // position rather than the row's earlier contents.
            itemView.setOnClickListener {
                clickback?.onItemPreview(item)
            }
            viewBinding.ivRemoveUpload.setOnClickListener {
                clickback?.onItemRemove(position)
            }
        }
    }

    /**
     * With a null clickback, both row taps and remove taps do nothing.
     */
    interface OnItemListener {
        fun onItemRemove(position: Int)
        fun onItemPreview(model: JobWorkDocument)
    }
}
