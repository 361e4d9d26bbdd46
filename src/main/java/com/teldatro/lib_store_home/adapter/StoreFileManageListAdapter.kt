/*
 * Binds StoreFileModel items to rows showing a folder or file entry. Each bind takes one of three
 * paths. Virtual items become bare folders with no extra info. Items with an empty url become
 * folders using the fileLevel fields. Items with a url become files using the department fields
 * and a type-based cover. Taps go to ListCallback: a whole-row tap for every item, and the
 * ivFoldTag tap only for non-virtual rows. A row tap on a virtual item also stores its panType in
 * the adapter.
 */
package com.teldatro.lib_store_home.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.databinding.ItemStoreFileBinding
import com.teldatro.lib_store_home.model.StoreFileModel
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.FileTypeUtils

class StoreFileManageListAdapter(
    activity: Activity,
    private val listCallback: ListCallback?
) : BaseRecyclerViewAdapter<StoreFileModel>(activity) {

    /**
     * Both methods receive the bound item and the adapter position it was bound at.
     */
    interface ListCallback {
        fun onItemClick(fileManageBean: StoreFileModel, position: Int)
        fun onFunctionClick(fileManageBean: StoreFileModel, position: Int)
    }

    /**
     * Starts empty and is overwritten by each tap on a virtual item.
     */
    private var panType = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemStoreFileBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return FileManageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FileManageViewHolder).onBindContent(position)
    }

    inner class FileManageViewHolder(private val binding: ItemStoreFileBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBindContent(position: Int) {
            val item = getItem(position)
            // Virtual rows hide the fold tag and the extra-info block, so time and creator are not
            // set for them.
            if (item.isVirtual) {
                binding.ivFoldTag.visibility = View.GONE
                binding.llExtraInfo.visibility = View.GONE
                // A null fileLevelName falls back to a fixed literal name.
                binding.tvMaterialName.text = item.fileLevelName ?: "未命名文件夹"
                binding.ivCover.setImageDrawable(
                    ContextCompat.getDrawable(mActivity, R.drawable.material_file_folder)
                )
            } else {
                binding.ivFoldTag.visibility = View.VISIBLE
                binding.llExtraInfo.visibility = View.VISIBLE
                // A non-virtual item with an empty or null url is shown as a folder, using the
                // fileLevel name and creation time.
                if (TextUtils.isEmpty(item.url)) {
                    binding.tvMaterialName.text = item.fileLevelName ?: "未命名文件夹"
                    binding.ivCover.setImageDrawable(
                        ContextCompat.getDrawable(mActivity, R.drawable.material_file_folder)
                    )
                    binding.tvTime.text = item.fileLevelCreateTime
                } else {
                    // Items with a url are files and use the department name and creation time
                    // instead.
                    binding.tvMaterialName.text = item.departmentFileName
                    binding.tvTime.text = item.departmentFileCreateTime
                    // A null url is passed as an empty string. The "jpg" type loads the image from
                    // the url as a rounded cover with radius 15, and other types get fixed icons.
                    when (FileTypeUtils.fileTypeOther(item.url ?: "")) {
                        "ppt" -> binding.ivCover.setImageDrawable(
                            ContextCompat.getDrawable(mActivity, R.drawable.material_file_ppt)
                        )
                        "excel" -> binding.ivCover.setImageDrawable(
                            ContextCompat.getDrawable(mActivity, R.drawable.material_file_excel)
                        )
                        "mp4" -> binding.ivCover.setImageDrawable(
                            ContextCompat.getDrawable(mActivity, R.drawable.file_video)
                        )
                        "pdf" -> binding.ivCover.setImageDrawable(
                            ContextCompat.getDrawable(mActivity, R.drawable.file_pdf)
                        )
                        "doc" -> binding.ivCover.setImageDrawable(
                            ContextCompat.getDrawable(mActivity, R.drawable.material_file_word)
                        )
                        "jpg" -> ImageLoader.loadRound(
                            mActivity, item.url, binding.ivCover, 15
                        )
                        else -> binding.ivCover.setImageDrawable(
                            ContextCompat.getDrawable(mActivity, R.drawable.ico_file_train_other)
                        )
                    }
                }
                // An empty showName clears tvCreator.
                if (!TextUtils.isEmpty(item.showName)) {
                    binding.tvCreator.text = item.showName
                } else {
                    // Reused holders would otherwise keep the previous row's creator text.
                    binding.tvCreator.text = ""
                }
                // This listener is attached only on this path. Virtual rows have ivFoldTag hidden,
                // so onFunctionClick is reached only for non-virtual items.
                binding.ivFoldTag.setOnClickListener {
                    listCallback?.onFunctionClick(item, position)
                }
            }


            itemView.setOnClickListener {
                if (item.isVirtual) {
                    // The panType is recorded before onItemClick runs, so the field already holds
                    // it during the callback.
                    panType = item.panType
                }
                listCallback?.onItemClick(item, position)
            }
        }

    }
}
