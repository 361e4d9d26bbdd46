/*
 * Shows a task-execution board as a horizontal strip of organization tabs and a vertical list of
 * rows, both built from the same data list. Each filter or navigation action (type choice, date
 * range, next or previous level) calls the presenter's getTaskBoardData with a start and end date,
 * a type flag, organization and parent ID strings and a level, and opens a loading dialog. The
 * presenter answers through getTaskBoardDataSuccess or getTaskBoardDataError, and both close that
 * dialog. Parent IDs for the request in flight wait in pendingParentIds and reach parentIds only
 * when a non-empty result arrives. Scrolling the list moves the tab selection, and tapping a tab
 * scrolls the list.
 */
package com.teldatro.floor.lib_home_data_floor.activity

import android.graphics.Typeface
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.floor.lib_home_data_floor.adapter.TaskBoardAdapter
import com.teldatro.floor.lib_home_data_floor.ipresenter.ITaskBoardPresenter
import com.teldatro.floor.lib_home_data_floor.iview.ITaskBoardView
import com.teldatro.floor.lib_home_data_floor.view.ChooseHomeDataDateWhiteDialog
import com.teldatro.lib_home_data_floor.R
import com.teldatro.lib_home_data_floor.databinding.ActivityTaskBoardBinding
import com.teldatro.lib_home_data_floor.databinding.ItemOa3TopBinding
import com.teldatro.model.homItemData.DataListModel
import com.teldatro.model.homItemData.OAViewInfo3
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.StatusBarUtils
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog

import java.util.Date

class TaskBoardActivity : BaseMvpActivity<ITaskBoardView, ITaskBoardPresenter>(),
    ITaskBoardView {

    private lateinit var viewBinding: ActivityTaskBoardBinding
    /**
     * Date range labels; currentDateIndex indexes them, and setDefaultTime maps 0 to today, 1 to
     * this week and 2 to this month.
     */
    private lateinit var listRangeDateChoose: MutableList<String>
    /**
     * Two type labels; currentShopTypeIndex 0 is sent to the presenter as flag 1 and index 1 as
     * flag 0.
     */
    private lateinit var listItem3DataModelList: MutableList<String>

    private lateinit var item3Adapter: TaskBoardAdapter
    private lateinit var item3HorizontalAdapter: BaseBindingAdapter<ItemOa3TopBinding, DataListModel>

    private lateinit var chooseHomeDataDateDialog: ChooseHomeDataDateWhiteDialog
    private lateinit var chooseItem3DataModelDialog: ChooseHomeDataDateWhiteDialog
    private var currentDateIndex = 0
    private var currentShopTypeIndex = 0
    /**
     * Tab position that is currently selected, written by both the tab click handler and the list
     * scroll listener, and reset to 0 on a type change.
     */
    private var currentSelectIndex = 0
    /**
     * Sent as the level argument: null for the first load, a type change and next level, 1 after
     * previous level, and passed unchanged when only the date range changes.
     */
    private var level: Int ?= null

    /**
     * Last response that had rows; its organizeIds, parentIds and hasParentId decide whether next
     * and previous level do anything.
     */
    private var mOAViewInfo3: OAViewInfo3 ?= null
    private var startTime: String = ""
    private var endTime: String = ""
    /**
     * Organization and parent IDs of the last request that returned rows, resent when the date
     * range changes.
     */
    private var organizeIds: String? = ""
    private var parentIds: String? = ""
    /**
     * Parent IDs of the request in flight; copied into parentIds only on a non-empty success, so
     * empty or failed answers leave the committed IDs alone.
     */
    private var pendingParentIds: String = ""
    /**
     * True while a type-change request is outstanding, so the error handler knows to switch the
     * type label back.
     */
    private var pendingShopTypeChange = false

    override fun addEvents() {
        viewBinding.ivBack.setOnClickListener {
            finish()
        }

        listRangeDateChoose = ArrayList()
        listRangeDateChoose.add(resources.getString(R.string.str_today))
        listRangeDateChoose.add(resources.getString(R.string.str_current_week))
        listRangeDateChoose.add(resources.getString(R.string.str_current_month))

        listItem3DataModelList = ArrayList()
        listItem3DataModelList.add(resources.getString(R.string.task_store_execute))
        listItem3DataModelList.add(resources.getString(R.string.task_user_execute))

        viewBinding.tvShopType.text = listItem3DataModelList[currentShopTypeIndex]
        viewBinding.tvTimeType.text = listRangeDateChoose[currentDateIndex]
        setDefaultTime()

        viewBinding.tvShopType.setOnClickListener {
            chooseItem3DataModelDialog =
                ChooseHomeDataDateWhiteDialog(this, resources.getString(R.string.membership_blacklist_kinds)).builder()
            chooseItem3DataModelDialog.dateList = listItem3DataModelList
            chooseItem3DataModelDialog.chooseIndex = currentShopTypeIndex
            // A type change starts again from the top: selection, level and parent IDs are
            // cleared, and the IDs are sent empty. The trailing true lets the success handler
            // switch the type back if no rows come back.
            chooseItem3DataModelDialog.onResult = {
                viewBinding.tvShopType.text = listItem3DataModelList[it]
                currentShopTypeIndex = it
                chooseItem3DataModelDialog.dismiss()
                currentSelectIndex = 0
                level = null
                pendingParentIds = ""
                pendingShopTypeChange = true
                presenter.getTaskBoardData(startTime, endTime, if (currentShopTypeIndex == 0) 1 else 0, "", "", level, true)
                startDialog(getString(R.string.loading))
            }
            chooseItem3DataModelDialog.show()
        }

        viewBinding.tvTimeType.setOnClickListener {
            chooseHomeDataDateDialog =
                ChooseHomeDataDateWhiteDialog(this, resources.getString(R.string.membership_blacklist_kinds)).builder()
            chooseHomeDataDateDialog.dateList = listRangeDateChoose
            chooseHomeDataDateDialog.chooseIndex = currentDateIndex
            // A new range recomputes startTime and endTime, then repeats the last organization,
            // parent IDs and level. pendingParentIds is set to the current parentIds so a success
            // keeps them.
            chooseHomeDataDateDialog.onResult = {
                viewBinding.tvTimeType.text = listRangeDateChoose[it]
                currentDateIndex = it
                chooseHomeDataDateDialog.dismiss()
                setDefaultTime()

                pendingParentIds = parentIds ?: ""
                presenter.getTaskBoardData(startTime, endTime, if (currentShopTypeIndex == 0) 1 else 0, organizeIds ?: "", parentIds ?: "", level)
                startDialog(getString(R.string.loading))
            }
            chooseHomeDataDateDialog.show()
        }

        viewBinding.tvNextLevel.setOnClickListener {
            // Works only when the last response had organize IDs and rows; those IDs are joined
            // with commas, so [3, 7] becomes "3,7", and sent with level null.
            if (!mOAViewInfo3?.organizeIds.isNullOrEmpty() && mOAViewInfo3?.dataList?.isNotEmpty() == true) {
                level = null
                pendingParentIds = mOAViewInfo3?.parentIds?.joinToString(",") ?: ""
                presenter.getTaskBoardData(
                    startTime,
                    endTime,
                    if (currentShopTypeIndex == 0) 1 else 0,
                    mOAViewInfo3?.organizeIds?.joinToString(",") ?: "",
                    mOAViewInfo3?.parentIds?.joinToString(",") ?: "", level
                )
                startDialog(getString(R.string.loading))
            }
        }

        viewBinding.tvPreviousLevel.setOnClickListener {
            // Sends the same joined IDs as next level but with level 1, and only when the last
            // response reported a parent.
            if (mOAViewInfo3?.hasParentId == true) {
                level = 1
                pendingParentIds = mOAViewInfo3?.parentIds?.joinToString(",") ?: ""
                presenter.getTaskBoardData(
                    startTime, endTime, if (currentShopTypeIndex == 0) 1 else 0,
                    mOAViewInfo3?.organizeIds?.joinToString(",") ?: "",
                    mOAViewInfo3?.parentIds?.joinToString(",") ?: "", level)
                startDialog(getString(R.string.loading))
            }
        }
    }

    /**
     * Dates always end today and differ only in their start; for index 1 the start is the first of
     * getWeekStartAndEnd and the end is today's date.
     */
    private fun setDefaultTime() {
        when (currentDateIndex) {
            0 -> {
                // The !! throws if getDate returns null.
                startTime = DateChangeUtils.getDate(Date(System.currentTimeMillis()))!!
                endTime = DateChangeUtils.getDate(Date(System.currentTimeMillis()))!!
            }

            1 -> {
                startTime = DateChangeUtils.getWeekStartAndEnd(Date(System.currentTimeMillis())).first
                endTime = DateChangeUtils.getDate(Date(System.currentTimeMillis()))!!
            }

            2 -> {
                startTime = DateChangeUtils.getMonthStartAndEnd(Date(System.currentTimeMillis())).first
                endTime = DateChangeUtils.getDate(Date(System.currentTimeMillis()))!!
            }
        }
    }

    override fun initViews() {
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white))
        StatusBarUtils.setStatusBarLightMode(this, true)

        // Tab strip adapter: the selected tab is bold in the darker color, and all others are
        // normal weight in grey.
        item3HorizontalAdapter = object : BaseBindingAdapter<ItemOa3TopBinding, DataListModel>() {
            override fun convert(
                holder: VBViewHolder<ItemOa3TopBinding>,
                item: DataListModel
            ) {
                holder.vb.tvName.text = item.organizeName
                if (item.isSelected) {
                    holder.vb.tvName.setTextColor(ContextCompat.getColor(this@TaskBoardActivity, R.color.text_333333))
                    holder.vb.tvName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                } else {
                    holder.vb.tvName.setTextColor(ContextCompat.getColor(this@TaskBoardActivity, R.color.color_7F7F7F))
                    holder.vb.tvName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
                // Clears every tab, selects the tapped one, and scrolls the vertical list so the
                // row at the same position sits at offset 0. That scroll fires onScrolled, which
                // selects the first visible row again, so a row the list cannot bring to the top
                // moves the selection to an earlier tab.
                holder.vb.root.setOnClickListener {
                    for (i in 0 until itemCount) {
                        data[i].isSelected = false
                        notifyItemChanged(i)
                    }
                    item.isSelected = true
                    notifyItemChanged(holder.bindingAdapterPosition)
                    viewBinding.rvOa3Top.scrollToPosition(holder.bindingAdapterPosition)
                    KLog.d(TAG, "滚动到指定位置=${holder.bindingAdapterPosition}")
                    (viewBinding.rvOa3.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(holder.bindingAdapterPosition, 0)
                    currentSelectIndex = holder.bindingAdapterPosition
                }
            }
        }
        viewBinding.rvOa3Top.adapter = item3HorizontalAdapter
        viewBinding.rvOa3Top.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        item3Adapter = TaskBoardAdapter(this, currentShopTypeIndex)
        viewBinding.rvOa3.adapter = item3Adapter
        viewBinding.rvOa3.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        // Keep the horizontal tab strip in sync with the first visible row of the list
        viewBinding.rvOa3.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Positions in the vertical list match tab positions because getTaskBoardDataSuccess
            // gives both adapters the same dataList. It returns early when the tab list is empty
            // or no row is visible (-1). Every scroll event rebinds every tab.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                if (item3HorizontalAdapter.data.isNotEmpty() && firstVisibleItemPosition != -1) {
                    for (i in 0 until item3HorizontalAdapter.itemCount) {
                        item3HorizontalAdapter.data[i].isSelected = false
                        item3HorizontalAdapter.notifyItemChanged(i)
                    }
                    item3HorizontalAdapter.data[firstVisibleItemPosition].isSelected = true
                    item3HorizontalAdapter.notifyItemChanged(firstVisibleItemPosition)
                    viewBinding.rvOa3Top.scrollToPosition(firstVisibleItemPosition)
                    currentSelectIndex = firstVisibleItemPosition
                }
            }
        })

        // First load: empty organization and parent IDs with level null, which asks for the top
        // level.
        presenter.getTaskBoardData(startTime, endTime, if (currentShopTypeIndex == 0) 1 else 0, "", "", level)
        startDialog(getString(R.string.loading))
    }

    override fun createPresenter(): ITaskBoardPresenter {
        return ITaskBoardPresenter()
    }

    override fun provideViewBindingView(): View {
        viewBinding = ActivityTaskBoardBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun dealClickAction(v: View?) {

    }

    override fun getIntentData(bundle: Bundle?) {

    }

    /**
     * An empty or null list shows a toast and returns before anything is stored, so the previous
     * rows and IDs stay on screen. Only a type-change request (isChangeModel true) switches the
     * type index and label back.
     */
    override fun getTaskBoardDataSuccess(oAViewInfo3: OAViewInfo3, organizeIds: String, isChangeModel: Boolean?) {
        closeDialog()
        pendingShopTypeChange = false
        if (oAViewInfo3.dataList == null || oAViewInfo3.dataList?.isEmpty() == true) {
            ToastUtil.showToast(this, getString(R.string.str_no_data_now))
            if (isChangeModel == true) {
                currentShopTypeIndex = if (currentShopTypeIndex == 0) 1 else 0
                viewBinding.tvShopType.text = listItem3DataModelList[currentShopTypeIndex]
            }
            return
        }
        // Commits the response and the IDs that were sent, which later next-level, previous-level
        // and range requests reuse.
        mOAViewInfo3 = oAViewInfo3
        this.organizeIds = organizeIds
        this.parentIds = pendingParentIds
        if (oAViewInfo3.dataList != null && oAViewInfo3.dataList?.isNotEmpty() == true) {
            item3Adapter.setCurrentShopTypeIndex(currentShopTypeIndex)
            item3Adapter.submitList(oAViewInfo3.dataList)
            // Marks the first row selected before the tab strip receives the list, so tab 0 is
            // highlighted.
            oAViewInfo3.dataList!![0].isSelected = true
            item3HorizontalAdapter.setNewInstance(oAViewInfo3.dataList)
            item3HorizontalAdapter.notifyItemChanged(currentSelectIndex)
            // Runs 500 ms later, after this call returns, so both lists start at the top for the
            // new data.
            viewBinding.rvOa3Top.postDelayed({
                viewBinding.rvOa3Top.scrollToPosition(0)
                viewBinding.rvOa3.scrollToPosition(0)
            }, 500)

        } else {
            ToastUtil.showToast(this, getString(R.string.str_no_data_now))
        }
        // The next-level button style follows the same test as its click handler: organize IDs and
        // rows must both be present.
        if (oAViewInfo3.organizeIds.isNullOrEmpty() || oAViewInfo3.dataList.isNullOrEmpty()) {
            viewBinding.tvNextLevel.setTextColor(ContextCompat.getColor(this@TaskBoardActivity, R.color.color_FFE6E6E6))
            val drawable = ContextCompat.getDrawable(this@TaskBoardActivity, R.drawable.ic_arrow_down_can)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            viewBinding.tvNextLevel.setCompoundDrawables(null, null, drawable, null)
        } else {
            viewBinding.tvNextLevel.setTextColor(ContextCompat.getColor(this@TaskBoardActivity, R.color.color_4D4D4D))
            val drawable = ContextCompat.getDrawable(this@TaskBoardActivity, R.drawable.ic_arrow_down_can_not)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            viewBinding.tvNextLevel.setCompoundDrawables(null, null, drawable, null)
        }

        // The previous-level button style follows hasParentId, the same flag its click handler
        // checks.
        if (oAViewInfo3.hasParentId) {
            viewBinding.tvPreviousLevel.setTextColor(ContextCompat.getColor(this@TaskBoardActivity, R.color.color_4D4D4D))
            val drawableInit = ContextCompat.getDrawable(this@TaskBoardActivity, R.drawable.ic_arrow_up_can_not)
            drawableInit?.setBounds(0, 0, drawableInit.minimumWidth, drawableInit.minimumHeight)
            viewBinding.tvPreviousLevel.setCompoundDrawables(drawableInit, null, null, null)
        } else {
            viewBinding.tvPreviousLevel.setTextColor(ContextCompat.getColor(this@TaskBoardActivity, R.color.color_FFE6E6E6))
            val drawable = ContextCompat.getDrawable(this@TaskBoardActivity, R.drawable.ic_arrow_up_can)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            viewBinding.tvPreviousLevel.setCompoundDrawables(drawable, null, null, null)
        }
    }

    /**
     * Only a failed type-change request switches the type index and label back between the two
     * entries; failed range or level requests leave all state as it was.
     */
    override fun getTaskBoardDataError(errorMessage: String?) {
        closeDialog()
        ToastUtil.showToast(this, errorMessage)
        if (pendingShopTypeChange) {
            pendingShopTypeChange = false
            currentShopTypeIndex = if (currentShopTypeIndex == 0) 1 else 0
            viewBinding.tvShopType.text = listItem3DataModelList[currentShopTypeIndex]
        }
    }

    companion object {
        /**
         * Tag used for debug logging in the tab click handler.
         */
        val TAG: String = TaskBoardActivity::class.java.simpleName
    }
}
