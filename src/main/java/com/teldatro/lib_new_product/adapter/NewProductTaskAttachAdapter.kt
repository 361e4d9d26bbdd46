/*
 * Lists task attachments, one row per AttachModel, showing the file name and an icon picked from
 * the file type found in its URL. A single adapter-wide flag switches every row between read mode,
 * which offers a preview action, and edit mode, which offers a remove action. Both actions are
 * reported to the optional OnItemListener. The adapter itself never changes its item list.
 */
package com.teldatro.lib_new_product.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_new_product.R
import com.teldatro.lib_new_product.bean.AttachModel
import com.teldatro.lib_new_product.databinding.ItemTaskAttachmentNewProductBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.FileTypeUtils

/**
 * clickback is nullable and mutable. While it is null, preview and remove taps are ignored.
 */
class NewProductTaskAttachAdapter(hostActivity: Activity, var clickback: OnItemListener?) : BaseRecyclerViewAdapter<AttachModel>(hostActivity) {
    /**
     * Shared by every row and read only during bind.
     */
    private var isReadMode = false


    /**
     * Rows already on screen are not redrawn here. The new mode shows up only on rows bound
     * afterwards, so set it before the list is filled or rebind the list.
     */
    fun setIsReadMode(isRead: Boolean) {
        this.isReadMode = isRead
    }

    /**
     * Preview receives the model itself, while remove receives only a position. Deleting the item
     * and refreshing the list is left to the listener.
     */
    interface OnItemListener {
        fun onItemPreview(model: AttachModel)
        fun onItemRemove(position: Int)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewBinding = ItemTaskAttachmentNewProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PathViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates PathViewHolder.
        super.onBindViewHolder(holder, position)
        (holder as PathViewHolder).bindContent(position)
    }

    inner class PathViewHolder constructor(private val viewBinding: ItemTaskAttachmentNewProductBinding) : RecyclerView.ViewHolder(viewBinding.root) {

        fun bindContent(position: Int) {
            val item = getItem(position)
            // The non-null assertion throws if getItem returns null for this position.
            viewBinding.tvFileName.text = item!!.fileName
            // Exactly one of the two actions is visible, so a row never offers both preview and
            // remove.
            if (isReadMode) {
                viewBinding.tvPreview.visibility = View.VISIBLE
                viewBinding.ivRemove.visibility = View.GONE
            } else {
                viewBinding.tvPreview.visibility = View.GONE
                viewBinding.ivRemove.visibility = View.VISIBLE
            }
            //get file type
            when (FileTypeUtils.fileTypeOther(item.fileUrl)) {
                "pdf" -> {
                    // The icon is chosen by the string key that FileTypeUtils.fileTypeOther
                    // returns for fileUrl. Any key not listed falls through to the generic icon.
                    viewBinding.ivFileIcon.setImageDrawable(
                            ContextCompat.getDrawable(mActivity, R.drawable.file_pdf))
                }
                "jpg" -> {
                    viewBinding.ivFileIcon.setImageDrawable(
                            ContextCompat.getDrawable(mActivity, R.drawable.file_icon_image))
                }
                "mp3" -> {
                    viewBinding.ivFileIcon.setImageDrawable(
                            ContextCompat.getDrawable(mActivity, R.drawable.material_file_music))
                }
                "mp4" -> {
                    viewBinding.ivFileIcon.setImageDrawable(
                            ContextCompat.getDrawable(mActivity, R.drawable.file_icon_video))
                }
                "txt" -> {
                    viewBinding.ivFileIcon.setImageDrawable(
                            ContextCompat.getDrawable(mActivity, R.drawable.file_select_txt))
                }
                "excel" -> {
                    viewBinding.ivFileIcon.setImageDrawable(
                            ContextCompat.getDrawable(mActivity, R.drawable.material_file_excel))
                }
                "ppt" -> {
                    viewBinding.ivFileIcon.setImageDrawable(
                            ContextCompat.getDrawable(mActivity, R.drawable.material_file_ppt))
                }
                "doc" -> {
                    viewBinding.ivFileIcon.setImageDrawable(
                            ContextCompat.getDrawable(mActivity, R.drawable.material_file_word))
                }
                "zip" -> {
                    viewBinding.ivFileIcon.setImageDrawable(
                            ContextCompat.getDrawable(mActivity, R.drawable.material_file_zip))
                }
                else -> {
                    // Covers every type without a dedicated drawable.
                    viewBinding.ivFileIcon.setImageDrawable(
                            ContextCompat.getDrawable(mActivity, R.drawable.ico_file_train_other))
                }
            }

            //set event
            viewBinding.tvPreview.setOnClickListener {
                // Captures the model bound to this row, so preview opens the same attachment whose
                // name is shown.
                clickback?.onItemPreview(item)
            }
            viewBinding.ivRemove.setOnClickListener {
                // Passes the position captured when this row was last bound, not one looked up at
                // tap time.
                clickback?.onItemRemove(position)
            }

        }
    }
}
