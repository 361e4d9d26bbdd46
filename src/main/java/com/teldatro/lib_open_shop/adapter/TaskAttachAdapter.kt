/*
 * Shows attachment rows, each with its file name, an icon chosen from the type of the file URL,
 * and either a preview or a remove control. The isReadMode flag decides at bind time which of the
 * two controls a row shows, and taps on them are forwarded to the optional OnItemListener; with no
 * listener set, taps do nothing. The adapter itself never changes its list.
 */
package com.teldatro.lib_open_shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_open_shop.R
import com.teldatro.lib_open_shop.bean.AttachModel
import com.teldatro.lib_open_shop.databinding.ItemTaskAttachmentBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.FileTypeUtils

class TaskAttachAdapter(activity: Activity?, var clickback: OnItemListener?) :
    BaseRecyclerViewAdapter<AttachModel>(activity) {

    private var isReadMode = false // 是否是查看模式

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewBinding = ItemTaskAttachmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PathViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder made by onCreateViewHolder is a PathViewHolder, so the cast after the base
        // call holds.
        super.onBindViewHolder(holder, position)
        (holder as PathViewHolder).bindContent(position)
    }

    /**
     * Only stores the flag and does not redraw; rows already on screen keep their old controls
     * until they are bound again, so set it before the data is shown or refresh the adapter
     * afterwards.
     */
    fun setIsReadMode(read: Boolean) {
        isReadMode = read
    }

    inner class PathViewHolder(private var viewBinding: ItemTaskAttachmentBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun bindContent(position: Int) {
            val item = getItem(position)
            viewBinding.tvFileName.text = item.fileName
            // Read mode shows the preview control and hides removal; otherwise the reverse, so a
            // row never offers both at once.
            if (isReadMode) {
                viewBinding.tvPreview.visibility = View.VISIBLE
                viewBinding.ivRemove.visibility = View.GONE
            } else {
                viewBinding.tvPreview.visibility = View.GONE
                viewBinding.ivRemove.visibility = View.VISIBLE
            }

            //文件格式
            val type = FileTypeUtils.fileTypeOther(item.fileUrl)
            // The type string from FileTypeUtils is matched exactly against the listed keys; any
            // other value, null included, gets the generic file icon. For example a type of "pdf"
            // picks file_pdf, while "PDF" would not match and falls to the default branch.
            when (type) {
                "pdf" -> viewBinding.ivFileIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        mActivity,
                        R.drawable.file_pdf
                    )
                )

                "ppt" -> viewBinding.ivFileIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        mActivity,
                        R.drawable.material_file_ppt
                    )
                )

                "doc" -> viewBinding.ivFileIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        mActivity,
                        R.drawable.material_file_word
                    )
                )

                "excel" -> viewBinding.ivFileIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        mActivity,
                        R.drawable.material_file_excel
                    )
                )

                "zip" -> viewBinding.ivFileIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        mActivity,
                        R.drawable.material_file_zip
                    )
                )

                "txt" -> viewBinding.ivFileIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        mActivity,
                        R.drawable.file_select_txt
                    )
                )

                "mp4" -> viewBinding.ivFileIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        mActivity,
                        R.drawable.file_icon_video
                    )
                )

                "mp3" -> viewBinding.ivFileIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        mActivity,
                        R.drawable.material_file_music
                    )
                )

                "jpg" -> viewBinding.ivFileIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        mActivity,
                        R.drawable.file_icon_image
                    )
                )

                else -> viewBinding.ivFileIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        mActivity,
                        R.drawable.ico_file_train_other
                    )
                )
            }

            // The listener receives the AttachModel bound to this row; the tap is ignored when
            // clickback is null.
            viewBinding.tvPreview.setOnClickListener {
                if (clickback != null) {
                    clickback!!.onItemPreview(item!!)
                }
            }

            //删除
            viewBinding.ivRemove.setOnClickListener {
                // Only the bound position is reported; this adapter does not drop the item itself,
                // so the listener has to change the list and refresh the rows.
                clickback?.onItemRemove(position)
            }
        }
    }

    interface OnItemListener {
        fun onItemPreview(model: AttachModel)

        fun onItemRemove(position: Int)
    }
}
