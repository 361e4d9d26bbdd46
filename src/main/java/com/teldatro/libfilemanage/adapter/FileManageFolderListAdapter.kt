/*
 * Binds FileManageBean folder rows and hands row clicks to an optional FilemanageCallback.
 * onBindViewHolder passes the position to FileManageViewHolder. The holder reads the item, hides
 * the size, video and select views, sets the role label, and fills in the name and time. The
 * callback is given once at construction and shared by all rows.
 */
package com.teldatro.libfilemanage.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libfilemanage.R
import com.teldatro.libfilemanage.databinding.ItemFilemanageListBinding
import com.teldatro.libfilemanage.util.FileManageUtil
import com.teldatro.model.filemanage.FileManageBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class FileManageFolderListAdapter(activity: Activity, filemanageCallback: FilemanageCallback?) :
    BaseRecyclerViewAdapter<FileManageBean>(
        activity
    ) {
    private val filemanageCallback: FilemanageCallback?
        get() = field

    /**
     * Stores the constructor's callback. Null is allowed and is checked at click time.
     */
    init {
        this.filemanageCallback = filemanageCallback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemFilemanageListBinding.inflate(LayoutInflater.from(mActivity),parent,false)
        return FileManageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val fileManageViewHolder = holder as FileManageViewHolder?
        fileManageViewHolder!!.onBindContent(position)
    }

    /**
     * Receives the bean of a tapped row.
     */
    interface FilemanageCallback {
        fun onItemClick(fileManageBean: FileManageBean)
    }

    inner class FileManageViewHolder(private val binding:ItemFilemanageListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBindContent(position: Int) {
            val fileManageBean: FileManageBean = getItem(position)!!
            // The size, video-pause and select views are hidden for every row, so the size text
            // set below is not shown.
            binding.tvFilemanageSize.visibility = View.GONE
            binding.ivFilemanageVideoPause.visibility = View.GONE
            binding.ivFilemanageSelect.visibility = View.GONE
            binding.tvFilemanageRole.visibility = View.INVISIBLE

            // roleId 2 and 3 each show a coloured role label. Any other value keeps the label
            // hidden, though it still takes its space.
            when (fileManageBean.roleId) {
                2 -> {
                    binding.tvFilemanageRole.visibility = View.VISIBLE
                    binding.tvFilemanageRole.text = mActivity.getString(R.string.filemanage_uploads)
                    binding.tvFilemanageRole.setTextColor(mActivity.resources.getColor(R.color.main_blue_light))
                }
                3 -> {
                    binding.tvFilemanageRole.visibility = View.VISIBLE
                    binding.tvFilemanageRole.text = mActivity.getString(R.string.filemanage_controller)
                    binding.tvFilemanageRole.setTextColor(mActivity.resources.getColor(R.color.main_text_yellow_color))
                }
                else -> {
                    binding.tvFilemanageRole.visibility = View.INVISIBLE
                }
            }
            // Only fileType 1 sets a cover here. Other types keep the image the view already has.
            if (fileManageBean.fileType == 1) {
                binding.ivFilemanageCover.setImageResource(R.drawable.file_public)
            }
            binding.tvFilemanageName.text = fileManageBean.fileName
            binding.tvFilemanageTime.text =
                FileManageUtil.stampToDate2(fileManageBean.updatetime)
            binding.tvFilemanageSize.text = fileManageBean.fileSize
            // A null callback makes the click do nothing. Otherwise the bean captured when this
            // row was bound is passed on.
            binding.rlFilemanageItemRoot.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (null != filemanageCallback) {
                        filemanageCallback?.onItemClick(fileManageBean)
                    }
                }
            })
        }
    }
}
