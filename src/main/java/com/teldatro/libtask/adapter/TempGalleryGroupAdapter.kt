/*
 * Shows gallery items grouped by task in an outer list, where each group row hosts its own
 * four-column grid of image or video thumbnails. On every bind the outer adapter copies its
 * check-visibility flag, selection cap and the group's position into the row's inner adapter, then
 * gives it the group's gallery list. Tapping a thumbnail passes the view, the group's item list
 * and the index to callback. Tapping the check box toggles isChecked on the shared model objects,
 * refuses new checks once the count across all groups reaches maxSelectCount, and calls
 * checkCallback after each accepted change.
 */
package com.teldatro.libtask.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.helper.GridSpacingItemDecoration2
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.ItemTempGalleryGroupBinding
import com.teldatro.libtask.databinding.ViewTempImgBinding
import com.teldatro.model.calendar.TaskGalleryGroupModel
import com.teldatro.model.calendar.TaskTempGalleryModel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil

class TempGalleryGroupAdapter(
    activity: Activity,
    var callback: (View, List<TaskTempGalleryModel>, Int) -> Unit = { _, _, _ -> },
    var checkCallback: () -> Unit
) : BaseRecyclerViewAdapter<TaskGalleryGroupModel>(activity) {

    // Cap on checked items across all groups, read by inner adapters only from their own copy set
    // at bind time, so a change needs a rebind; while it stays 0 every attempt to check is
    // refused.
    var maxSelectCount = 0

    // 是否调用显示选择图标
    var isCheckVisible: Boolean = false

    // 获得选中的数量
    val totalSelectedCount: Int
        get() {
            // Counts over every group, not just the tapped one, so the cap is global: 3 checked in
            // one group and 2 in another gives 5.
            var count = 0
            mList.forEach { group ->
                group.galleries.forEach { item ->
                    if (item.isChecked == true) {
                        count++
                    }
                }
            }
            return count
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemTempGalleryGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TempImageGroupViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as TempImageGroupViewHolder).update(mList[position], position)
    }

    // Being inner, the holder reads the outer isCheckVisible and maxSelectCount when it is bound.
    private inner class TempImageGroupViewHolder(var binding: ItemTempGalleryGroupBinding) : RecyclerView.ViewHolder(binding.root) {
        private var imageAdapter: TempImageAdapter? = null
        fun update(bean: TaskGalleryGroupModel, groupPosition: Int) {
            if (!StringUtils.isBlank(bean.taskName)) {
                binding.tvGroupName.text = bean.taskName
            } else {
                binding.tvGroupName.text = mActivity.getString(R.string.lib_task_task_temp_gallery_none_classify)
            }

            if (bean.startTime != null && bean.endTime != null) {
                binding.tvGroupTime.visibility = View.VISIBLE
                binding.tvGroupTime.text = TimeUtil.timeFormatTempGallery(mActivity, bean.startTime!!) + " - " + TimeUtil.timeFormatTempGallery(mActivity, bean.endTime!!)
            } else {
                binding.tvGroupTime.visibility = View.GONE
            }
            val gridLayoutManager = GridLayoutManager(mActivity, 4)
            // The adapter, spacing decoration and layout manager are attached once per holder,
            // since adding the decoration on each rebind would stack the spacing.
            if (imageAdapter == null) {
                imageAdapter = TempImageAdapter(mActivity)
                binding.recyclerView.addItemDecoration(GridSpacingItemDecoration2(4, 1, true))
                binding.recyclerView.layoutManager = gridLayoutManager
                binding.recyclerView.adapter = imageAdapter
            }
            // Values are reassigned on each bind because a recycled holder may now show a
            // different group; setting isCheckVisible also triggers notifyDataSetChanged in the
            // inner adapter.
            imageAdapter?.isCheckVisible = isCheckVisible
            imageAdapter?.maxSelectCount = maxSelectCount
            imageAdapter?.groupPosition = groupPosition
            imageAdapter?.refreshList(bean.galleries)

        }
    }

    inner class TempImageAdapter(activity: Activity) : BaseRecyclerViewAdapter<TaskTempGalleryModel>(activity) {
        var groupPosition = 0

        var isCheckVisible: Boolean = false
            set(value) {
                field = value
                notifyDataSetChanged() // 刷新列表，显示或隐藏选择图标
            }

        var maxSelectCount = 0
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ViewTempImgBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TempImageViewHolder(binding)
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            (viewHolder as TempImageViewHolder).update(mList[position], position)
        }

        inner class TempImageViewHolder(var viewBinding: ViewTempImgBinding) : RecyclerView.ViewHolder(viewBinding.root) {
            fun update(bean: TaskTempGalleryModel, position: Int) {
                // A urlType of 1 loads url with the video badge hidden; any other value loads
                // surfacePlot as the thumbnail and shows the badge.
                if (bean.urlType ==1 ){
                    viewBinding.ivVideo.visibility = View.GONE
                    viewBinding.iv.loadImage(bean.url)
                } else {
                    viewBinding.ivVideo.visibility = View.VISIBLE
                    viewBinding.iv.loadImage(bean.surfacePlot.toString())
                }
                viewBinding.ivCheck.visibility = if(isCheckVisible) View.VISIBLE else View.GONE
                viewBinding.ivCheck.isChecked = bean.isChecked == true
                viewBinding.iv.setOnClickListener {
                    // mList here is the inner adapter's list, so position indexes within this
                    // group only.
                    callback(viewBinding.iv, mList, position)
                }
                viewBinding.ivCheck.setOnClickListener {
                    val flag = bean.isChecked == true
                    if (flag){
                        // Unchecking is always allowed, whatever the cap.
                        updateItemCheckedStatus(position,false)
                    } else {
                        // With maxSelectCount 9 and 9 already checked, the toast appears and the
                        // box is set back to unchecked, since a tap can already have flipped the
                        // widget's own state.
                        val totalCount = totalSelectedCount
                        if (totalCount >= maxSelectCount) {
                            ToastUtil.showToast(mActivity, mActivity.getString(R.string.lib_task_task_temp_gallery_max_select,maxSelectCount))
                            viewBinding.ivCheck.isChecked = false
                            return@setOnClickListener
                        }
                        updateItemCheckedStatus(position,true)
                    }
                }
            }

            private fun updateItemCheckedStatus(position: Int, isChecked: Boolean) {
                // A position outside the list is ignored, with no state change and no
                // checkCallback.
                if (position >= 0 && position < mList.size) {
                    // Writing to the model itself lets totalSelectedCount see the change on the
                    // next tap, since it reads the same objects.
                    mList[position].isChecked = isChecked // 更新实际数据源
                    notifyItemChanged(position) // 刷新UI
                    checkCallback()
                }
            }
        }
    }
}
