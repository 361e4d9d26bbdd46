/*
 * Lists FolderBean rows as either folders or files. A row counts as a folder when both fileUrl and
 * path are empty, and as a file otherwise. A file row gets an icon chosen by its extension, a
 * select box, a shop line and its size and time. The last row also shows the total row count.
 * Selection lives in each bean's selected flag, and the helper methods count, collect, set or
 * inspect those flags across the whole list. Row taps go to OnItemCallBack.onItemType. Select-box
 * taps flip the flag and then report through onSelected and onShareShow.
 */
package com.teldatro.lib_new_product.adapter

import android.app.Activity
import android.text.TextUtils
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_new_product.R
import com.teldatro.lib_new_product.bean.FolderBean
import com.teldatro.lib_new_product.databinding.ItemFolderListNewProductBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import java.util.Date

/**
 *@Description :文件夹列表适配器
 */
class NewProductFolderAdapter(activity: Activity?, var callback: OnItemCallBack) :
    BaseRecyclerViewAdapter<FolderBean>(activity) {
    /**
     * Set through setIsStoreDoc. It decides whether a file row's shop line shows
     * "templateName/projectName" (true) or depName (false, the default).
     */
    private var storeMode = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemFolderListNewProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FolderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as FolderViewHolder).onUpdate(position)
    }

    inner class FolderViewHolder(val binding: ItemFolderListNewProductBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        fun onUpdate(position: Int) {
            val folderBean = getList()[position]
            binding.tvFolderName.text = folderBean.fileName
            binding.rbFolder.isChecked = folderBean.selected
            // Having either a url or a local path makes the bean a file. Only beans with both
            // empty are treated as folders.
            if (TextUtils.isEmpty(folderBean.fileUrl) && TextUtils.isEmpty(folderBean.path)) {
                //文件夹
                binding.rbFolder.visibility = View.GONE
                binding.tvFolderShop.visibility = View.GONE
                binding.tvFolderTime.text = DateChangeUtils.DateToString(
                    Date(folderBean.createTime), DateChangeUtils.DateStyle.MM_DD_HH_MM_SS_EN
                )
                binding.ivFolder.setImageResource(R.drawable.icon_folder)
                // Only the last row shows the count, and it uses the full list size. For example,
                // with 7 rows the last row shows tip_folder_count formatted with 7.
                if (position == getList().size - 1) {
                    binding.tvCount.visibility = View.VISIBLE
                    binding.tvCount.text = String.format(
                        mActivity.resources.getString(R.string.tip_folder_count),
                        getList().size
                    )
                } else {
                    binding.tvCount.visibility = View.GONE
                }
            } else {
                //文件
                binding.ivFolder.setImageResource(fileTypeHandle(folderBean.fileName))
                if (position == getList().size - 1) {
                    binding.tvCount.visibility = View.VISIBLE
                    binding.tvCount.text = String.format(
                        mActivity.resources.getString(R.string.tip_file_count),
                        getList().size
                    )
                } else {
                    binding.tvCount.visibility = View.GONE
                }
                binding.rbFolder.visibility = View.VISIBLE
                binding.tvFolderShop.visibility = View.VISIBLE
                if (storeMode) {
                    binding.tvFolderShop.text = folderBean.templateName + "/" + folderBean.projectName
                } else {
                    binding.tvFolderShop.text = folderBean.depName
                }
                // A createTime of 0 means no time, so only the formatted size is shown. Otherwise
                // the text is the size, then " | ", then the date.
                if (folderBean.createTime != 0L) {
                    val size = folderBean.fileSize
                    binding.tvFolderTime.text = Formatter.formatFileSize(
                        mActivity,
                        size
                    ) + " | " + DateChangeUtils.DateToString(
                        Date(folderBean.createTime), DateChangeUtils.DateStyle.MM_DD_HH_MM_SS_EN
                    )
                } else {
                    binding.tvFolderTime.text = Formatter.formatFileSize(mActivity, folderBean.fileSize)
                }
            }
            binding.clItem.setOnClickListener {
                callback.onItemType(
                    folderBean.id,
                    folderBean.level,
                    folderBean.fileName,
                    folderBean.fileUrl,
                    folderBean.path
                )
            }
            binding.rbFolder.setOnClickListener {
                // The flag is stored on the bean itself, so it survives redraws and is what
                // getSelectDataCount and getSelectData read.
                if (!folderBean.selected) {
                    folderBean.selected = true
                } else {
                    folderBean.selected = false
                }
                callback.onSelected()
                notifyDataSetChanged()
                // Sharing is offered only when exactly one bean is selected. For example, 2
                // selected beans give false.
                callback.onShareShow(getSelectDataCount() == 1)
            }
        }
    }

    /**
     * 判断文件格式，返回对应图标
     */
    private fun fileTypeHandle(fileName: String): Int {
        // Takes the text after the last dot as the extension: "a.b.pdf" gives "pdf", and a name
        // with no dot gives one piece.
        val list: List<String> = fileName.split(".")
        var typeValue: String? = list[if (list.size > 1) list.size - 1 else 0]
        // With no dot the single piece is the whole name, so it is replaced with "". A file named
        // "pdf" therefore gets the other icon.
        typeValue = if (list.size > 1) typeValue else ""
        // Matching is case-sensitive. Only all-lower or all-upper forms are listed, so "Jpg" falls
        // to the other icon, and video matches only lowercase mp4 and mov.
        return when(typeValue) {
            "JPG", "jpg", "PNG", "png", "JPEG", "jpeg" -> R.drawable.file_icon_image
            "PDF", "pdf" -> R.drawable.file_icon_pdf
            "PPT", "ppt", "PPTX", "pptx" -> R.drawable.file_icon_ppt
            "XLS", "xls", "XLSX", "xlsx" -> R.drawable.file_icon_excel
            "mp4", "mov" -> R.drawable.file_icon_video
            "DOC", "doc", "DOCX", "docx" -> R.drawable.file_icon_word
            else -> R.drawable.file_icon_other
        }
    }

    interface OnItemCallBack {
        fun onItemType(id: Int, level: Int, name: String, url: String, path: String)
        fun onSelected()
        fun onShareShow(show: Boolean)
    }

    /**
     * Counts every bean in the list, including folders, whose select box is hidden.
     */
    fun getSelectDataCount(): Int {
        var count = 0
        for (bean in getList()) {
            if (bean.selected) count++
        }
        return count
    }

    fun getSelectData(): List<FolderBean> {
        val list: MutableList<FolderBean> = ArrayList()
        for (bean in getList()) {
            if (bean.selected) {
                list.add(bean)
            }
        }
        return list
    }

    /**
     * Redraws the list but calls neither onSelected nor onShareShow, so the host must update its
     * own select-dependent UI.
     */
    fun setListSelectAllStatus(select: Boolean) {
        for (bean in getList()) {
            if (bean.selected != select) {
                bean.selected = select
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Returns true as soon as one bean is unselected. An empty list gives false.
     */
    fun haveNoSelectData(): Boolean {
        for (bean in getList()) {
            if (!bean.selected) {
                return true
            }
        }
        return false
    }

    /**
     * Does not redraw the list, so the new mode shows only on the next bind. It returns this so
     * the call can be chained.
     */
    fun setIsStoreDoc(storeDoc: Boolean): NewProductFolderAdapter {
        storeMode = storeDoc
        return this
    }
}
