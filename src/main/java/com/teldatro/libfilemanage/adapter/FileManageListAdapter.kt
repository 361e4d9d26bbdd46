/*
 * Binds file-management entries into RecyclerView rows, each showing a role tag, a cover chosen by
 * file type, the name, time and size, and a selection circle. The adapter-wide isSelectMode flag
 * decides what a row tap does: it either toggles selection or goes to the callback. Tapping a
 * circle toggles that item, and the first such tap turns select mode on, redraws every row and
 * asks the callback to show the select tab. Selection state lives on each FileManageBean, and
 * every toggle recounts the selected items across the list and reports the count through the
 * callback.
 */
package com.teldatro.libfilemanage.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.teldatro.libfilemanage.R
import com.teldatro.libfilemanage.databinding.ItemFilemanageListBinding
import com.teldatro.libfilemanage.util.FileManageUtil
import com.teldatro.model.filemanage.FileManageBean
import com.teldatro.model.ungroup.User
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.glide.GlideUtils

class FileManageListAdapter(activity: Activity, val filemanageCallback: FilemanageCallback?) :
    BaseRecyclerViewAdapter<FileManageBean>(activity) {

    private var parentRoleId: Int = -1
    private var user: User? = null
    /**
     * When true, a row tap toggles selection instead of opening the item. In this class only a
     * circle tap sets it to true; nothing here sets it back to false.
     */
    var isSelectMode = false

    init {
        // The user is read from the login cache once, at construction, so a login change after
        // that is not seen by this adapter.
        user = LoginUtils.getCachedUser()
    }

    fun setParentRoleId( parentRoleId: Int) {
        this.parentRoleId = parentRoleId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing the parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView, which attaches the row itself.
        val binding = ItemFilemanageListBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return FileManageViewHolder(binding)
    }

    /**
     * onCreateViewHolder only ever creates FileManageViewHolder, so this cast holds for every
     * holder it receives.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FileManageViewHolder).onBindContent(position)
    }

    inner class FileManageViewHolder(val binding: ItemFilemanageListBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBindContent(position: Int) {
            val item = getItem(position)
            val activity = mActivity

            // Holders are recycled, so the tag is reset before every bind; otherwise a previous
            // row's label could stay visible. INVISIBLE rather than GONE keeps the tag's space, so
            // the row layout does not shift.
            binding.tvFilemanageRole.visibility = View.INVISIBLE
            // roleId 2: uploader, 3: controller
            when (item.roleId) {
                2 -> {
                    binding.tvFilemanageRole.visibility = View.VISIBLE
                    binding.tvFilemanageRole.text = activity.getString(R.string.filemanage_uploads)
                    binding.tvFilemanageRole.setTextColor(activity.getResources().getColor(R.color.main_blue_light))
                }

                3 -> {
                    binding.tvFilemanageRole.visibility = View.VISIBLE
                    binding.tvFilemanageRole.text = activity.getString(R.string.filemanage_controller)
                    binding.tvFilemanageRole.setTextColor(activity.getResources().getColor(R.color.main_text_yellow_color))
                }

                else -> binding.tvFilemanageRole.visibility = View.INVISIBLE
            }
            // Non-folder items created by the current user are labelled as "mine"
            if (item.fileType != 1 && (user != null && user!!.id == item.creater)) {
                // This check runs after the role switch, so ownership wins: a document with roleId
                // 3 whose creater equals the cached user's id shows the mine label in blue, not
                // the controller label.
                binding.tvFilemanageRole.visibility = View.VISIBLE
                binding.tvFilemanageRole.text = activity.getString(R.string.filemanage_mine)
                binding.tvFilemanageRole.setTextColor(activity.getResources().getColor(R.color.main_blue_light))
            }

            // The size and play icon are cleared before the type switch for the same recycling
            // reason as the role tag.
            binding.tvFilemanageSize.visibility = View.GONE
            binding.ivFilemanageVideoPause.visibility = View.GONE
            // fileType 0: image, 1: folder, 2: video, 3: document
            when (item.fileType) {
                0 -> {
                    binding.ivFilemanageVideoPause.visibility = View.GONE
                    binding.tvFilemanageSize.visibility = View.VISIBLE
                    // An image uses its own resourceUrl as the rounded cover, while a video uses
                    // coverUrl instead.
                    GlideUtils.createRound(activity, item.resourceUrl, binding.ivFilemanageCover)
                }
                1 -> {
                    binding.ivFilemanageVideoPause.visibility = View.GONE
                    binding.tvFilemanageSize.visibility = View.GONE
                    // A folder always shows a fixed drawable and no size.
                    Glide.with(activity).load(R.drawable.file_public).placeholder(R.drawable.nopicture).error(R.drawable.nopicture).into(binding.ivFilemanageCover)
                }
                2 -> {
                    binding.ivFilemanageVideoPause.visibility = View.VISIBLE
                    binding.tvFilemanageSize.visibility = View.VISIBLE
                    GlideUtils.createRound(activity, item.coverUrl, binding.ivFilemanageCover)
                }
                3 -> {
                    binding.ivFilemanageVideoPause.visibility = View.GONE
                    binding.tvFilemanageSize.visibility = View.VISIBLE
                    // A document's icon comes from the category that fileType2 derives from its
                    // URL. The "other" category and any unrecognised value both show file_rar.
                    when (FileManageUtil.fileType2(item.resourceUrl)) {
                        "doc" -> Glide.with(activity).load(R.drawable.file_word).placeholder(R.drawable.nopicture).error(R.drawable.nopicture).into(binding.ivFilemanageCover)
                        "pdf" -> Glide.with(activity).load(R.drawable.file_pdf).placeholder(R.drawable.nopicture).error(R.drawable.nopicture).into(binding.ivFilemanageCover)
                        "ppt" -> Glide.with(activity).load(R.drawable.file_ppt).placeholder(R.drawable.nopicture).error(R.drawable.nopicture).into(binding.ivFilemanageCover)
                        "excel" -> Glide.with(activity).load(R.drawable.file_excel).placeholder(R.drawable.nopicture).error(R.drawable.nopicture).into(binding.ivFilemanageCover)
                        "other" -> Glide.with(activity).load(R.drawable.file_rar).placeholder(R.drawable.nopicture).error(R.drawable.nopicture).into(binding.ivFilemanageCover)
                        else -> Glide.with(activity).load(R.drawable.file_rar).placeholder(R.drawable.nopicture).error(R.drawable.nopicture).into(binding.ivFilemanageCover)
                    }
                }
                else -> {
                    // Any other fileType shows the size but loads no cover.
                    binding.ivFilemanageVideoPause.visibility = View.GONE
                    binding.tvFilemanageSize.visibility = View.VISIBLE
                }
            }
            binding.tvFilemanageName.text = item.fileName
            binding.tvFilemanageTime.text = FileManageUtil.stampToDate(item.updatetime)
            binding.tvFilemanageSize.text = item.fileSize
            // Outside select mode the small circle is shown whatever isSelected holds; inside it,
            // the icon follows each item's flag.
            if (isSelectMode) {
                if (item.isSelected) {
                    binding.ivFilemanageSelect.setImageResource(R.drawable.file_circle_selected)
                } else {
                    binding.ivFilemanageSelect.setImageResource(R.drawable.file_circle_normal)
                }
            } else {
                binding.ivFilemanageSelect.setImageResource(R.drawable.file_circle_small)
            }
            // The listener captures the item and position from this bind, so it refers to them
            // until the row is bound again.
            binding.rlFilemanageItemRoot.setOnClickListener {
                if (isSelectMode) {
                    switchSelectStateIcon(item)
                } else {
                    filemanageCallback?.onItemClick(binding.rlFilemanageItemRoot, item, position)
                }
            }
            // Toggling happens before select mode is switched on, so the tapped item starts out
            // selected. notifyDataSetChanged then redraws every row with the normal or selected
            // circles.
            binding.ivFilemanageSelect.setOnClickListener {
                switchSelectStateIcon(item)
                if (!isSelectMode) {
                    isSelectMode = true
                    notifyDataSetChanged()
                    filemanageCallback!!.showSelectTab()
                }
            }
            // Items with parentId -1 show no selection circle. Visibility is set on every bind
            // because holders are recycled.
            if (item.parentId == -1) {
                binding.ivFilemanageSelect.visibility = View.INVISIBLE
            } else {
                binding.ivFilemanageSelect.visibility = View.VISIBLE
            }
        }

        /**
         * Flips the item's flag and updates the icon in place without notifying the adapter, then
         * recounts the selected items over the whole list. For example, with 5 items of which 2
         * are selected, tapping an unselected one reports 3; an empty list reports 0.
         */
        fun switchSelectStateIcon(fileManageBean: FileManageBean) {
            val selected = fileManageBean.isSelected
            if (selected) {
                fileManageBean.isSelected = false
                binding.ivFilemanageSelect.setImageResource(R.drawable.file_circle_normal)
            } else {
                fileManageBean.isSelected = true
                binding.ivFilemanageSelect.setImageResource(R.drawable.file_circle_selected)
            }
            if (ListUtils.isEmpty(list)) {
                if (filemanageCallback != null) {
                    filemanageCallback.setSelectNum(0)
                }
            } else {
                var selectNum = 0
                for (i in list.indices) {
                    val fileManageBean1 = list[i]
                    if (fileManageBean1.isSelected) {
                        selectNum++
                    }
                }
                filemanageCallback?.setSelectNum(selectNum)
            }
        }
    }

    /**
     * The host implements this to open items, show the running selection count and show its select
     * tab when select mode starts.
     */
    interface FilemanageCallback {
        fun onItemClick(view: View, fileManageBean: FileManageBean, position: Int)
        fun setSelectNum(num: Int)
        fun showSelectTab()
    }
}
