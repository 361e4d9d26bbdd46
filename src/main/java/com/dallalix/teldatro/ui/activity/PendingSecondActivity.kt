/*
 * Shows one filtered page of pending to-do items, with sorting, paging, swipe actions and a batch
 * mode for removing or finishing several items. Filter values come from intent extras in initViews
 * and go with sort and page number to PendingSecondPresenter.getTodoList; results return through
 * the IPendingSecondView callbacks getPendingList, batchMessage, getTodoStatus and getFailure.
 * Swipe actions store the chosen item and action in fields that the shared confirm dialog reads
 * later. Batch mode swaps toolbar views and adapter select layouts, and it ends through the
 * tvCancel click handler.
 */
package com.dallalix.teldatro.ui.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.haibin.calendarview.PendingTodoMsgBean
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityPendingSecondBinding
import com.dallalix.teldatro.ui.activity.iview.IPendingSecondView
import com.dallalix.teldatro.ui.activity.presenter.PendingSecondPresenter
import com.dallalix.teldatro.ui.adapter.PendingSecondAdapter
import com.dallalix.teldatro.widgets.BottomPendingSortDialog
import com.dallalix.teldatro.widgets.DialogBatchDeleteConfirmRemoveFragment
import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.pending.PendingDataBean
import com.teldatro.model.pending.PendingFilteBean
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.PendingSwitchUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.BottomCommonSelectDialog

class PendingSecondActivity : BaseMvpBindingActivity<IPendingSecondView, PendingSecondPresenter, ActivityPendingSecondBinding>(), IPendingSecondView {
    private lateinit var pullRefreshBinding: PulltorefreshRecycleviewBinding
    private lateinit var pendingSortArrayList: Array<String>
    lateinit var sortBottomDialog: BottomPendingSortDialog
    lateinit var mCommonDialog: BottomCommonSelectDialog
    lateinit var mAdapter: PendingSecondAdapter
    lateinit var confirmDialog: DialogBatchDeleteConfirmRemoveFragment

    /**
     * Compared with 0 to decide whether the remove prompt adds the extra note and whether
     * completion is ignored in the select-all check.
     */
    private var type = 0
    private val sortList: ArrayList<PendingFilteBean> = ArrayList()
    private var titleName: String? = ""
    private var tag: String? = ""
    private var sort = "endTimeAsc" //默认按照结束时间升序
    /**
     * Only 0 and 2 record a clicked item for the status check on resume, and 1 hides the finish
     * button in batch mode.
     */
    private var status: Int? = 0
    private var pageNumber = 1
    private var pageSize = 20
    var tempPendBean: PendingTodoMsgBean? = null
    /**
     * Set by a swipe action: 1 means remove and 2 means finish, and mCommonDialog's confirm
     * handler reads it.
     */
    var operateType = 0
    /**
     * -1 means no opened item is waiting for a status check in onResume.
     */
    var todoClickId = -1
    var isCalendar: Boolean = false
    var createTimeStr: String? = ""
    var category: String? = ""
    var tagIdIsVirtual = false

    override fun getIntentData(bundle: Bundle?) {
    }

    override fun initViews() {
        pullRefreshBinding = PulltorefreshRecycleviewBinding.bind(binding.root)
        type = intent.getIntExtra("type", 0)
        titleName = intent.getStringExtra("title")
        tag = intent.getStringExtra("id")
        status = intent.getIntExtra("extra_id", 0)
        isCalendar = intent.getBooleanExtra("boolean", false)
        createTimeStr = intent.getStringExtra("extra_id")
        category = intent.getStringExtra("picture")
        tagIdIsVirtual = intent.getBooleanExtra("boolean_second", false)
        binding.tvTitle.text = titleName
        pendingSortArrayList = resources.getStringArray(R.array.pending_sort)
        // The first entry starts selected to match the default sort "endTimeAsc", so sortList
        // indices must follow the order of the pending_sort array.
        for (x in pendingSortArrayList.indices) {
            //默认结束时间升序
            sortList.add(PendingFilteBean(pendingSortArrayList[x], 0, x == 0, 3, 0))
        }
        // The first callback handles item taps, the second handles swipe actions with their
        // operation type, and the third runs when the selection changes.
        mAdapter = PendingSecondAdapter(this, { position ->
            when (status) {
                0 -> {
                    // Remembering the id lets onResume ask for this item's status after the detail
                    // screen closes, so getTodoStatus can drop the item from the list.
                    todoClickId = mAdapter.list[position].id
                }
                2 -> {
                    todoClickId = mAdapter.list[position].id
                }
            }
            PendingSwitchUtils.toModuleDetail(this, mAdapter.list[position])
        }, { position, opType ->
            tempPendBean = mAdapter.list[position]
            operateType = opType
            when (opType) {
                1 -> {
                    // Only when type is 0 does the remove prompt add the note that the process
                    // continues.
                    mCommonDialog.setTitle(getString(R.string.sure_remove_todo) + if (type == 0) getString(R.string.not_affect_continue_process) else "")
                    mCommonDialog.setConfirmContent(getString(R.string.combine_move))
                    mCommonDialog.showDialog()
                }
                2 -> {
                    mCommonDialog.setTitle(getString(R.string.sure_finish_todo))
                    mCommonDialog.setConfirmContent(getString(R.string.finish))
                    mCommonDialog.showDialog()
                }
            }
        }, {
            updateAllSelectStyle()
        })
        pullRefreshBinding.recycleview.layoutManager = LinearLayoutManager(this)
        pullRefreshBinding.recycleview.adapter = mAdapter
        sortBottomDialog = BottomPendingSortDialog(this, object : BottomPendingSortDialog.OnDialogClickListener {
            override fun onItemClick(position: Int) {
                //0、1、2、3分别对应结束时间升序、结束时间降序、创建时间升序、创建时间降序
                binding.tvSort.text = sortList[position].name
                sort = when (position) {
                    0 -> {
                        "endTimeAsc"
                    }
                    1 -> {
                        "endTimeDesc"
                    }
                    2 -> {
                        "createTimeAsc"
                    }
                    else -> {
                        "createTimeDesc"
                    }
                }
                // Calls setRefresh(true), the same call initViews makes for its first load;
                // requestDataRefresh is what resets the page to 1.
                setRefresh(true)
                // Toggles the arrow back, because the llSort click toggled it when the dialog
                // opened.
                binding.eivSort.switchState()
            }

            override fun onCancelClick() {
                binding.eivSort.switchState()
            }
        })
        mCommonDialog = BottomCommonSelectDialog(this, object : BottomCommonSelectDialog.OnDialogClickListener {
            override fun onConfirm() {
                mAdapter.closeSwipeItemLayoutWithAnim()
                when (operateType) {
                    1 -> { //1单项删除
                        // Wraps the one swiped item in a list so single-item actions reuse the
                        // batch presenter calls.
                        presenter.batchDelete(this@PendingSecondActivity, mutableListOf(tempPendBean) as MutableList<PendingTodoMsgBean>)
                    }
                    2 -> { //2单项完成
                        presenter.batchFinish(this@PendingSecondActivity, mutableListOf(tempPendBean) as MutableList<PendingTodoMsgBean>)
                    }
                }
            }

        })
        setRefresh(true)
    }

    override fun addEvents() {
        binding.ivCancel.setOnClickListener {
            finish()
        }
        binding.llSort.setOnClickListener {
            binding.eivSort.switchState()
            // The dialog opens only when the state after the toggle is not expanded, so repeated
            // taps alternate between opening and closing.
            if (!binding.eivSort.isExpand) {
                sortBottomDialog.showDialog()
            }
        }

        binding.ivBatch.setOnClickListener {
            // Pull-to-refresh and load-more are turned off while items are being selected, and
            // tvCancel turns them back on.
            enableRefresh(false, false)
            mAdapter.closeSwipeItemLayoutWithAnim()
            binding.ivCancel.visibility = View.GONE
            binding.tvCancel.visibility = View.VISIBLE
            binding.ivBatch.visibility = View.GONE
            binding.tvFinish.visibility = if (status == 1) View.GONE else View.VISIBLE
            binding.flManageBottom.visibility = View.VISIBLE
            // The second argument uses the same condition (status 1 or type 0) that
            // updateAllSelectStyle uses to ignore canComplete.
            mAdapter.setSelectLayoutVisibility(true, (status == 1) || type == 0)
        }

        binding.tvCancel.setOnClickListener {
            enableRefresh(true, true)
            binding.ivCancel.visibility = View.VISIBLE
            binding.tvCancel.visibility = View.GONE
            binding.ivBatch.visibility = View.VISIBLE
            binding.tvFinish.visibility = View.GONE
            binding.flManageBottom.visibility = View.GONE
            mAdapter.setSelectLayoutVisibility(false, (status == 1) || type == 0)
        }

        binding.tvCombineSelectAll.setOnClickListener {
            // The label text also serves as the select-all state, so changing either string
            // resource breaks this comparison.
            if (binding.tvCombineSelectAll.text.toString() == getString(R.string.combine_select_all)) {
                binding.tvCombineSelectAll.text = getString(R.string.combine_cancel_select_all)
                selectAllItem()
            } else {
                binding.tvCombineSelectAll.text = getString(R.string.combine_select_all)
                cancelAllItem()
            }
        }
        binding.tvCombineRemove.setOnClickListener {
            removeAllEvent(0)//移除
        }
        binding.tvFinish.setOnClickListener {
            removeAllEvent(1)//完成
        }

    }

    override fun createPresenter() = PendingSecondPresenter()

    override fun dealClickAction(v: View?) {
    }

    override fun onResume() {
        super.onResume()
        // An id is set only by a tap with status 0 or 2, so other lists skip the query.
        if (todoClickId != -1) {
            presenter.getTodoStatus(this, todoClickId)
        }
    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        // A refresh always restarts at page 1, which getPendingList uses to replace the list
        // instead of appending.
        pageNumber = 1
        presenter.getTodoList(this, tag, sort, status, createTimeStr, category, type, tagIdIsVirtual, pageNumber, pageSize, isCalendar)
    }

    override fun loadMoreData() {
        super.loadMoreData()
        // The page number is raised before the request is sent, and getPendingList treats any page
        // other than 1 as an append.
        pageNumber++
        presenter.getTodoList(this, tag, sort, status, createTimeStr, category, type, tagIdIsVirtual, pageNumber, pageSize, isCalendar)
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_right, menu)
        // Replaces the menu item's icon with the batch icon, and this method returns true so the
        // menu is shown.
        menu.findItem(R.id.action_commit).setIcon(R.drawable.ico_batch)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_commit -> {

            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getPendingList(bean: PendingDataBean?) {
        // A null result returns here before setRefresh(false) runs.
        bean ?: return
        setRefresh(false)
        // The check uses pageNumber when the response arrives, so a refresh that started after a
        // load-more makes the next response count as page 1.
        if (pageNumber == 1) {
            mAdapter.refreshList(bean.data)
        } else {
            mAdapter.setList(bean.data)
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun getFailure(msg: String?) {
        ToastUtil.showToast(this, msg)
    }

    override fun batchMessage(success: Boolean) {
        if (success) {
            requestDataRefresh()
        }
        // A visible bottom bar means batch mode is on, so the cancel handler runs to restore
        // the normal toolbar. This runs whether or not the batch call succeeded.
        if (binding.flManageBottom.visibility == View.VISIBLE)
            binding.tvCancel.performClick()
    }

    override fun getTodoStatus(success: Boolean) {
        if (success) {
            val resultIndex = mAdapter.mList.indexOfFirst {
                it.id == todoClickId
            }
            if (resultIndex > -1) {
                mAdapter.mList.removeAt(resultIndex)
                mAdapter.notifyDataSetChanged()
            }
        }
        todoClickId = -1


    }

    /**
     * Sets the select-all label to its cancel form only when every item is selected or cannot be
     * acted on. With status 1 or type 0, an unselected item with canDel 0 still counts as done. In
     * other lists an unselected item also counts when canComplete is not 1. An empty list leaves
     * the label unchanged.
     */
    private fun updateAllSelectStyle() {
        val tempList = mAdapter.list
        if (!ListUtils.isEmpty(tempList)) {
            var result = true
            for (bean in tempList) {
                if (!if (status == 1 || type == 0) (bean.isSelect || bean.canDel != 1) else (bean.isSelect || bean.canDel != 1 || bean.canComplete != 1)) {
                    result = false
                    break
                }
            }
            binding.tvCombineSelectAll.text = if (result) getString(R.string.combine_cancel_select_all) else getString(R.string.combine_select_all)
        }

    }

    private fun selectAllItem() {
        // Marks every item in mList as selected, whatever its canDel or canComplete values.
        for (bean in mAdapter.mList) {
            bean.isSelect = true
        }
        mAdapter.notifyDataSetChanged()
    }

    private fun cancelAllItem() {
        for (bean in mAdapter.mList) {
            bean.isSelect = false
        }
        mAdapter.notifyDataSetChanged()
    }


    /**
     * The type parameter (0 remove, 1 finish) hides the field of the same name, so the field is
     * passed as this.type.
     */
    fun removeAllEvent(type: Int) {
        val tempList = mAdapter.list
        val resultList = mutableListOf<PendingTodoMsgBean>()
        if (!ListUtils.isEmpty(tempList)) {
            for (bean in tempList) {
                if (bean.isSelect) {
                    resultList.add(bean)
                }
            }
        }
        // With nothing selected, a toast is shown and no dialog opens.
        if (!ListUtils.isEmpty(resultList)) {
            confirmDialog = DialogBatchDeleteConfirmRemoveFragment(resultList, type, this.type, confirmCallback)
            confirmDialog.show(supportFragmentManager, "DialogBatchDeleteConfirmRemoveFragment")
        } else {
            ToastUtil.showToast(this, getString(R.string.no_message_select_tp))
        }
    }

    /**
     * Receives the action type and the selected beans from the confirmation fragment, then sends
     * them to the matching batch presenter call. batchMessage then refreshes the list and leaves
     * batch mode.
     */
    private val confirmCallback = object : DialogBatchDeleteConfirmRemoveFragment.OnConfirmClickListener {
        override fun onConfirm(type: Int, taskMessageIds: MutableList<PendingTodoMsgBean>) {
            when (type) {
                0 -> { //0移除
                    presenter.batchDelete(this@PendingSecondActivity, taskMessageIds)
                }
                1 -> { //1完成
                    presenter.batchFinish(this@PendingSecondActivity, taskMessageIds)
                }
            }
        }

    }

}
