/*
 * Lists folders and files in a RecyclerView: a row counts as a folder when both fileUrl and path
 * are empty, and as a file otherwise. FolderViewHolder fills each row from one FolderBean and puts
 * a count label on the last row only. Selection is held in each bean's selected flag. The row
 * checkbox toggles that flag, and the selection helpers below read or set it. Row taps and
 * checkbox changes reach the host through OnItemCallBack.
 */
package com.teldatro.lib_open_shop.adapter

import android.app.Activity
import android.text.TextUtils
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_open_shop.R
import com.teldatro.lib_open_shop.bean.FolderBean
import com.teldatro.lib_open_shop.databinding.ItemFolderListBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import java.util.Date

/**
 * 文件 Adapter
 */
class FolderAdapter(
    activity: Activity?,
    var callback: OnItemCallBack
) : BaseRecyclerViewAdapter<FolderBean>(activity) {
    // 是否为门店文档模式
    private var storeMode: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemFolderListBinding =
            ItemFolderListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FolderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as FolderViewHolder).onUpdate(position)
    }

    inner class FolderViewHolder(val binding: ItemFolderListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holders are reused, so each branch sets the visibility of every view it may hide. Both
         * listeners are also set again on each bind, so they act on this bind's bean.
         */
        fun onUpdate(position: Int) {
            val bean = list[position]
            // 文件夹名称
            binding.tvFolderName.text = bean.fileName
            binding.rbFolder.isChecked = bean.selected
            // 文件夹
            if (TextUtils.isEmpty(bean.fileUrl) && TextUtils.isEmpty(bean.path)) {
                // 文件夹不显示选中框和门店名称
                binding.rbFolder.visibility = View.GONE
                binding.tvFolderShop.visibility = View.GONE
                binding.tvFolderTime.text = DateChangeUtils.DateToString(
                    Date(bean.createTime),
                    DateChangeUtils.DateStyle.MM_DD_HH_MM_SS_EN
                )
                // 图标
                binding.ivFolder.setImageResource(R.drawable.icon_folder)
                // 文件 文件夹 计数
                if (position == list.size - 1) {
                    // Only the last row shows the count. The number is list.size, which covers
                    // folders and files together, and the folder wording is chosen because that
                    // last row is a folder.
                    binding.tvCount.visibility = View.VISIBLE
                    binding.tvCount.text =
                        (String.format(mActivity.resources.getString(R.string.tip_folder_count), list.size))
                } else {
                    binding.tvCount.visibility = View.GONE
                }
            } else {
                // 文件类型图标
                binding.ivFolder.setImageResource(fileTypeHandle(bean.fileName))
                // 文件 文件夹 计数
                if (position == list.size - 1) {
                    // Here the file wording is used: with 5 rows ending in a file, only index 4
                    // shows the file text formatted with 5.
                    binding.tvCount.visibility = View.VISIBLE
                    binding.tvCount.text =
                        (String.format(mActivity.resources.getString(R.string.tip_file_count), list.size))
                } else {
                    binding.tvCount.visibility = View.GONE
                }
                // 选中框
                binding.rbFolder.visibility = View.VISIBLE
                // 门店名称
                binding.tvFolderShop.visibility = View.VISIBLE
                // storeMode is read at bind time, so a call to setIsStoreDoc changes only rows
                // bound after it.
                if (storeMode) {
                    binding.tvFolderShop.text = bean.templateName + "/" + bean.projectName
                } else {
                    binding.tvFolderShop.text = bean.depName
                }
                // 文件大小及创建时间
                if (bean.createTime != 0L) {
                    val size = bean.fileSize
                    binding.tvFolderTime.text = Formatter.formatFileSize(
                        mActivity,
                        size
                    ) + " | " + DateChangeUtils.DateToString(
                        Date(bean.createTime),
                        DateChangeUtils.DateStyle.MM_DD_HH_MM_SS_EN
                    )
                } else {
                    binding.tvFolderTime.text = Formatter.formatFileSize(mActivity, bean.fileSize)
                }
            }
            // 条目点击
            binding.clItem.setOnClickListener { v ->
                callback.onItemType(
                    bean.id,
                    bean.level,
                    bean.fileName,
                    bean.fileUrl,
                    bean.path
                )
            }
            // 选中框
            binding.rbFolder.setOnClickListener { v ->
                bean.selected = !bean.selected
                // The host hears of the change first, then all rows are redrawn, and sharing is
                // offered only when exactly one item is selected; for example, 2 selected gives
                // false.
                callback.onSelected()
                notifyDataSetChanged()
                callback.onShareShow(selectDataCount == 1)
            }
        }
    }


    /**
     * 获取文件扩展适应类型图标
     */
    private fun fileTypeHandle(fileName: String): Int {
        // The suffix is the text after the last dot, so "a.b.PDF" gives the PDF icon. A name
        // without a dot gets an empty suffix and the other icon. Matching is case-exact, so "Doc"
        // or "MP4" also get the other icon.
        val nameSplit = fileName.split(".")
        var suffix = ""
        if (nameSplit.size > 1) {
            suffix = nameSplit[nameSplit.size - 1]
        }
        return when (suffix) {
            "doc", "docx", "DOC", "DOCX" -> R.drawable.file_icon_word
            "xls", "xlsx", "XLS", "XLSX" -> R.drawable.file_icon_excel
            "ppt", "pptx", "PPT", "PPTX" -> R.drawable.file_icon_ppt
            "pdf", "PDF" -> R.drawable.file_icon_pdf
            "jpg", "JPG", "jpeg", "JPEG", "png", "PNG" -> R.drawable.file_icon_image
            "mp4", "mov" -> R.drawable.file_icon_video
            else -> R.drawable.file_icon_other
        }
    }

    /**
     * 获取选中数据数量
     */
    val selectDataCount: Int
        get() {
            // Walks the whole list on each read; an empty list gives 0.
            var count = 0
            list.forEach { folderBean ->
                if (folderBean.selected) {
                    count++
                }
            }
            return count
        }

    // 获取选中的数据
    val selectData: List<FolderBean>
        get() {
            // Returns a new list of the selected beans, in list order, on each read.
            val folderBeen: MutableList<FolderBean> = ArrayList()
            list.forEach { folderBean ->
                if (folderBean.selected) {
                    folderBeen.add(folderBean)
                }
            }
            return folderBeen
        }


    // 数据全选 或 全部不选
    fun setListSelectAllStatus(selectAll: Boolean) {
        // Sets every flag, then redraws once; no OnItemCallBack method is called.
        list.forEach { folderBean ->
            if (folderBean.selected != selectAll) {
                folderBean.selected = selectAll
            }
        }
        notifyDataSetChanged()
    }

    // 是否存在未选中的数据
    fun haveNoSelectData(): Boolean {
        // True when any bean is unselected; an empty list gives false, as a fully selected one
        // does.
        var flag: Boolean = false
        list.forEach { folderBean ->
            if (!folderBean.selected) {
                flag = true
            }
        }
        return flag
    }

    fun setIsStoreDoc(isStore: Boolean) {
        this.storeMode = isStore
    }


    /**
     * 接口回调
     */
    interface OnItemCallBack {
        /**
         * 条目点选事件 更新
         */
        fun onItemType(id: Int, level: Int, name: String, url: String, path: String)

        /**
         * 选中事件 更新
         */
        fun onSelected()

        /**
         * 设置分享事件显示
         */
        fun onShareShow(show: Boolean)
    }

}
