/*
 * Shows files and folders for picking. Each row gets a name, an icon chosen from the item's type,
 * and a tick image that reflects isSelect. Folders (fileType 0) show a folder icon and hide the
 * tick. Other entries map their suffix through FileManageUtil.fileType to a category string, and
 * image files load a cropped thumbnail from absolutePath instead of a fixed icon. Every row click
 * goes to CallBack.onItemClick with the position and the bean, and the adapter itself never
 * changes isSelect.
 */
package com.teldatro.libfilemanage.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.teldatro.libfilemanage.R
import com.teldatro.libfilemanage.databinding.ItemFileSelectBinding
import com.teldatro.libfilemanage.util.FileManageUtil
import com.teldatro.model.filemanage.FileSelectBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class FileSelectAdapter(activity: Activity, private val callback: CallBack?) :
    BaseRecyclerViewAdapter<FileSelectBean>(activity) {


    interface CallBack {
        fun onItemClick(position: Int, fileSelectBean: FileSelectBean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemFileSelectBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return FileSelectViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FileSelectViewHolder).onBind(position)
    }

    /**
     * The holder is an inner class so that it can reach the adapter's getItem and mActivity.
     */
    inner class FileSelectViewHolder(private val binding: ItemFileSelectBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(position: Int) {
            val item = getItem(position)
            binding.tvFileselectTitle.text = item.fileName

            // file type 0 is a folder
            if (item.fileType == 0) {
                // Folders always use the fixed folder drawable, with the unknown-file icon as both
                // placeholder and error fallback.
                Glide.with(mActivity).load(R.drawable.file_select_folder)
                    .placeholder(R.drawable.file_select_unknow)
                    .error(R.drawable.file_select_unknow).into(binding.ivFileselectPic)
                // The tick is hidden for folders, but its image is still set further down from
                // isSelect because that step runs for every row.
                binding.ivFileselectSelect.visibility = View.INVISIBLE
            } else {
                // This must be reset to VISIBLE because ViewHolders are reused. Otherwise a row
                // that last showed a folder would keep the tick hidden.
                binding.ivFileselectSelect.visibility = View.VISIBLE
                // Categories are matched as exact strings returned by FileManageUtil.fileType.
                // Only the branches listed here load an image into the icon view.
                when (FileManageUtil.fileType(item.suffix)) {
                    "apk" -> {
                        // Non-image categories all load a bundled drawable, so placeholder and
                        // error only matter if that resource fails to load.
                        Glide.with(mActivity).load(R.drawable.file_select_apk)
                            .placeholder(R.drawable.file_select_unknow)
                            .error(R.drawable.file_select_unknow).into(binding.ivFileselectPic)
                    }
                    "doc" -> {
                        Glide.with(mActivity).load(R.drawable.file_select_word)
                            .placeholder(R.drawable.file_select_unknow)
                            .error(R.drawable.file_select_unknow).into(binding.ivFileselectPic)
                    }
                    "jpg" -> {
                        // Image files are decoded from their own path and center-cropped to fill
                        // the icon view. The generic picture drawable shows while loading and if
                        // decoding fails.
                        Glide.with(mActivity).load(item.absolutePath)
                            .transform(CenterCrop())
                            .placeholder(R.drawable.file_select_pic)
                            .error(R.drawable.file_select_pic).into(binding.ivFileselectPic)
                    }
                    "pdf" -> {
                        Glide.with(mActivity).load(R.drawable.file_select_pdf)
                            .placeholder(R.drawable.file_select_unknow)
                            .error(R.drawable.file_select_unknow).into(binding.ivFileselectPic)
                    }
                    "ppt" -> {
                        Glide.with(mActivity).load(R.drawable.file_select_ppt)
                            .placeholder(R.drawable.file_select_unknow)
                            .error(R.drawable.file_select_unknow).into(binding.ivFileselectPic)
                    }
                    "txt" -> {
                        Glide.with(mActivity).load(R.drawable.file_select_txt)
                            .placeholder(R.drawable.file_select_unknow)
                            .error(R.drawable.file_select_unknow).into(binding.ivFileselectPic)
                    }
                    "html" -> {
                        Glide.with(mActivity).load(R.drawable.file_select_html)
                            .placeholder(R.drawable.file_select_unknow)
                            .error(R.drawable.file_select_unknow).into(binding.ivFileselectPic)
                    }
                    "excel" -> {
                        Glide.with(mActivity).load(R.drawable.file_select_excel)
                            .placeholder(R.drawable.file_select_unknow)
                            .error(R.drawable.file_select_unknow).into(binding.ivFileselectPic)
                    }
                    "music" -> {
                        Glide.with(mActivity).load(R.drawable.file_select_music)
                            .placeholder(R.drawable.file_select_unknow)
                            .error(R.drawable.file_select_unknow).into(binding.ivFileselectPic)
                    }
                    "other" -> {
                        // The "other" category loads the unknown icon itself, so the placeholder,
                        // error and result are all the same image.
                        Glide.with(mActivity).load(R.drawable.file_select_unknow)
                            .placeholder(R.drawable.file_select_unknow)
                            .error(R.drawable.file_select_unknow).into(binding.ivFileselectPic)
                    }
                    "video" -> {
                        Glide.with(mActivity).load(R.drawable.file_select_video)
                            .placeholder(R.drawable.file_select_unknow)
                            .error(R.drawable.file_select_unknow).into(binding.ivFileselectPic)
                    }
                }
            }
            // For example, an item with isSelect true shows file_select_select and one with false
            // shows file_select_cancel. This applies even to folders, whose tick is invisible.
            if (item.isSelect) {
                binding.ivFileselectSelect.setImageResource(R.drawable.file_select_select)
            } else {
                binding.ivFileselectSelect.setImageResource(R.drawable.file_select_cancel)
            }

            // The whole row root is the click target. Position and item are captured at bind time,
            // so the callback gets the bean this row was last bound with.
            binding.rlFileselectRoot.setOnClickListener {
                callback?.onItemClick(position, item)
            }
        }
    }

}
