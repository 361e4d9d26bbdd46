/*
 * Shows a paged, sortable list of pending to-do items and lets the user finish or remove them one
 * at a time by swiping, or several at once in a batch mode. initViews reads the intent extras,
 * builds the adapter and both dialogs, then requests the first page. requestDataRefresh and
 * loadMoreData pass pageNumber and the current filters to the presenter, which answers through
 * getPendingList. Swipe actions store tempPendBean and operateType until mCommonDialog is
 * confirmed, and batch results come back through batchMessage, which reloads the list. When the
 * activity resumes after an item was opened, getTodoStatus drops that item if the presenter
 * reports success.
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
import com.dallalix.teldatro.ui.adapter.NewPendingAdapter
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

/***
 * 待办 从二级开始
 *
 */
class ProblemSecondActivity : BaseMvpBindingActivity<IPendingSecondView, PendingSecondPresenter, ActivityPendingSecondBinding>(), IPendingSecondView {

    /**
     * Bound to the same root view as binding, so the pull-to-refresh recycler can be reached
     * through it.
     */
    private lateinit var pullRefreshBinding: PulltorefreshRecycleviewBinding

    /**
     * Sent with every list request; 0 also adds an extra sentence to the remove prompt and limits
     * the select-all check to deletability.
     */
    private var type = 0

    private var titleName: String? = ""
    private var tag: String? = ""

    /**
     * Sort key sent to the presenter, replaced when a row of the sort dialog is picked.
     */
    private var sort = "endTimeAsc"
    private var status:Int? = 0

    /**
     * Holds one entry per string in R.array.pending_sort, built in initViews.
     */
    private val sortList = mutableListOf<PendingFilteBean>()

    lateinit var sortBottomDialog: BottomPendingSortDialog
    lateinit var mCommonDialog: BottomCommonSelectDialog

    private lateinit var pendingSortArrayList: Array<String>

    /**
     * 1 移除   2完成
     */
    var operateType: Int = 0


    /**
     * 用于保存临时点击的 对象
     */
    var tempPendBean: PendingTodoMsgBean? = null


    lateinit var mAdapter: NewPendingAdapter


    /**
     * Page 1 means the next response replaces the list; any higher page is handled as load-more in
     * getPendingList.
     */
    private var pageNumber = 1
    private var pageSize = 20

    /**
     * 是否是日历过来的
     */
    var isCalendar: Boolean = false

    /**
     * 点击待办事项的id 为-1证明 没有跳转
     */
    var todoClickId: Int = -1

    /**
     * 时间 筛选
     */
    var createTimeStr: String? = ""

    //记录 具备的 category 值
    var category:String ? = ""

    /**
     * tag的id 虚假的还是真实的 true 虚假的  false 真的
     */
    var tagIdIsVirtual: Boolean = false


    override fun createPresenter(): PendingSecondPresenter = PendingSecondPresenter()

    override fun onResume() {
        super.onResume()
        if (todoClickId != -1) {
            getPresenter().getTodoStatus(this, todoClickId)
        }

    }

    override fun initViews() {
        pullRefreshBinding = PulltorefreshRecycleviewBinding.bind(binding.root)
        val intent = intent
        type = intent.getIntExtra("type", 0)
        titleName = intent.getStringExtra("title")
        tag = intent.getStringExtra("id")
        status = intent.getIntExtra("extra_id",0)
        isCalendar = intent.getBooleanExtra("boolean",false)
        createTimeStr = intent.getStringExtra("extra_id")
        category = intent.getStringExtra("picture")
        tagIdIsVirtual = intent.getBooleanExtra("boolean_second",false)

        binding.tvTitle.text = titleName

        // Only the first sort entry gets true as its third argument, because index == 0 holds only
        // for it.
        pendingSortArrayList = resources.getStringArray(R.array.pending_sort)
        val size = pendingSortArrayList.size
        for (index in 0 until size) {
            sortList.add(PendingFilteBean(pendingSortArrayList[index], 0, index == 0, 3, 0))
        }

        mAdapter = NewPendingAdapter(this,false,
            onItemClick = {
                //中间部分的点击  进入下一级

                if (status == 0){
                    // Remembered so that onResume can ask whether the opened item changed and
                    // getTodoStatus can find its row.
                    todoClickId = mAdapter.list[it].id
                }else if (status == 2){
                    todoClickId = mAdapter.list[it].id
                }

                PendingSwitchUtils.toModuleDetail(this, mAdapter.list[it])

            },
            onSlideClick = { position, viewType ->
                /**
                 * 点击具体的哪个事件的监听
                 */

                tempPendBean = mAdapter.list[position]


                operateType = viewType

                when (viewType) {
                    // viewType 2 is finish and 1 is remove; the value is kept in operateType so
                    // onConfirm knows which request to send.
                    2 -> {
                        //点击了完成

                        mCommonDialog.setTitle(getString(R.string.sure_finish_todo))
                        mCommonDialog.setConfirmContent(getString(R.string.finish))
                        mCommonDialog.showDialog()

                    }
                    1 -> {
                        //点击了移除

                        mCommonDialog.setTitle(getString(R.string.sure_remove_todo) + if (type == 0) getString(R.string.not_affect_continue_process) else "")
                        // Both swipe actions share mCommonDialog and change only its title and
                        // confirm text before showing it.
                        mCommonDialog.setConfirmContent(getString(R.string.combine_move))
                        mCommonDialog.showDialog()
                    }
                }


            },
            onSelectClick = {
                updateAllSelectStyle()
            },
            groupClick = {

            }

        )


        pullRefreshBinding.recycleview.layoutManager = LinearLayoutManager(this)
        pullRefreshBinding.recycleview.adapter = mAdapter



        //初始化排序的dialog
        sortBottomDialog = BottomPendingSortDialog(this, object : BottomPendingSortDialog.OnDialogClickListener {
            override fun onItemClick(position: Int) {

                // The label is taken from the same list the dialog rows come from, so position
                // indexes both.
                binding.tvSort.text = sortList[position].name

                // Positions map in order, for example 1 gives "endTimeDesc"; any position of 3 or
                // more falls to "createTimeDesc".
                sort = when (position) {
                    0 -> "endTimeAsc"
                    1 -> "endTimeDesc"
                    2 -> "createTimeAsc"
                    else -> "createTimeDesc"
                }
                setRefresh(true)
                binding.eivSort.switchState()

            }

            override fun onCancelClick() {
                //筛选的取消
                binding.eivSort.switchState()
            }
        })


        // Built after the adapter, but it is only shown from a swipe callback, by which time it
        // has been assigned.
        mCommonDialog = BottomCommonSelectDialog(this, object : BottomCommonSelectDialog.OnDialogClickListener {
            override fun onConfirm() {
                //确定的点击事件


                mAdapter.closeSwipeItemLayoutWithAnim()
                // The single clicked item is wrapped in a one-element list so the batch presenter
                // calls can serve a swipe action.
                when (operateType) {
                    2 -> {
                        //点击了完成
                        getPresenter().batchFinish(this@ProblemSecondActivity, mutableListOf(tempPendBean) as MutableList<PendingTodoMsgBean>)
                    }
                    1 -> {
                        //点击了移除
                        getPresenter().batchDelete(this@ProblemSecondActivity, mutableListOf(tempPendBean) as MutableList<PendingTodoMsgBean>)

                    }
                }
            }

        })

        // Starts the first load once the views and dialogs exist.
        setRefresh(true)
    }

    override fun addEvents() {
        binding.apply {
            ivCancel.setOnClickListener {
                //左边的返回按钮
                finish()

            }

            llSort.setOnClickListener {
                //点击了排序
                val eivSort = binding.eivSort
                // The arrow state is toggled first, and the dialog opens only when the toggled
                // state is not expanded.
                eivSort.switchState()
                if (eivSort.isExpand) {
                } else {
                    //展开排序
                    sortBottomDialog.showDialog()
                }
            }

            // Entering batch mode turns refresh off, closes any open swipe row and swaps the
            // header buttons for the batch bar.
            ivBatch.setOnClickListener {
                // 进入批量处理模式
                enableRefresh(false, false)
                mAdapter.closeSwipeItemLayoutWithAnim()

                ivCancel.visibility = View.GONE
                tvCancel.visibility = View.VISIBLE
                ivBatch.visibility = View.GONE
                // With status 1 there is no finish action, so only remove stays in the batch bar.
                tvFinish.visibility = if (status == 1) View.GONE else View.VISIBLE
                flManageBottom.visibility = View.VISIBLE

                mAdapter.setSelectLayoutVisibility(true, status == 1 || type == 0)
            }

            // Reverses every visibility change made by ivBatch and turns refresh back on.
            tvCancel.setOnClickListener {
                // 退出批量处理模式
                enableRefresh(true, true)

                ivCancel.visibility = View.VISIBLE
                tvCancel.visibility = View.GONE
                ivBatch.visibility = View.VISIBLE
                tvFinish.visibility = View.GONE
                flManageBottom.visibility = View.GONE

                mAdapter.setSelectLayoutVisibility(false, status == 1 || type == 0)
            }

            tvCombineSelectAll.setOnClickListener {
                //全选
                if (tvCombineSelectAll.text.toString() == getString(R.string.combine_select_all)) {
                    tvCombineSelectAll.text = getString(R.string.combine_cancel_select_all)
                    selectAllItem()
                } else {
                    tvCombineSelectAll.text = getString(R.string.combine_select_all)
                    cancelAllItem()
                }
            }

            // Action 0 is remove and 1 is finish, the same codes that confirmCallback reads back.
            tvCombineRemove.setOnClickListener { removeAllEvent(0) }
            tvFinish.setOnClickListener { removeAllEvent(1) }
        }
    }

    override fun getIntentData(bundle: Bundle) {
    }

    override fun dealClickAction(v: View) {

    }

    /**
     * The type here is the action code from removeAllEvent, not the activity's type field; any
     * other value sends nothing.
     */
    private val confirmCallback = object : DialogBatchDeleteConfirmRemoveFragment.OnConfirmClickListener{
        override fun onConfirm(type: Int, taskMessageIds: MutableList<PendingTodoMsgBean>) {
            when (type) {
                0 -> getPresenter().batchDelete(this@ProblemSecondActivity, taskMessageIds)
                1 -> getPresenter().batchFinish(this@ProblemSecondActivity, taskMessageIds)
            }
        }

    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        // Resetting to page 1 makes getPendingList replace the list instead of treating the result
        // as load-more.
        pageNumber = 1
        getPresenter().getTodoList(this, tag, sort, status, createTimeStr,category, type,tagIdIsVirtual, pageNumber, pageSize,isCalendar)
    }

    override fun loadMoreData() {
        super.loadMoreData()
        // Advanced before the request so getPendingList sees a page above 1 and handles the result
        // as load-more.
        pageNumber++
        getPresenter().getTodoList(this, tag,sort, status, createTimeStr,category, type,tagIdIsVirtual, pageNumber, pageSize,isCalendar)
    }

    /**
     * 更新全选按钮文案
     */
    private fun updateAllSelectStyle() {
        // Nothing changes on an empty list. For status 2 and type 1, an unselected item with
        // canDel 1 and canComplete 0 still counts as selected.
        mAdapter.list?.takeIf { !ListUtils.isEmpty(it) }?.let { dataList ->
            // 已选中或不可操作的条目都视为已全选
            val isAllSelected = dataList.all {
                val baseCondition = it.isSelect || it.canDel != 1
                if (status == 1 || type == 0) baseCondition else baseCondition || it.canComplete != 1
            }
            binding.tvCombineSelectAll.text = if (isAllSelected) {
                getString(R.string.combine_cancel_select_all)
            } else {
                getString(R.string.combine_select_all)
            }
        }
    }

    /**
     * 全选
     */
    private fun selectAllItem() {
        // Every item is marked, including ones that cannot be deleted or completed.
        val dataList: MutableList<PendingTodoMsgBean> = mAdapter.mList
        dataList.forEach {
            it.isSelect = true
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * 取消全选
     */
    private fun cancelAllItem() {
        val dataList: MutableList<PendingTodoMsgBean> = mAdapter.mList
        dataList.forEach {
            it.isSelect = false
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * 批量移除和完成
     */
    fun removeAllEvent(type: Int) {
        // Only items with isSelect set are collected; with none, a toast is shown instead of the
        // dialog.
        val dataList: MutableList<PendingTodoMsgBean> = mAdapter.list
        val arrayList = ArrayList<PendingTodoMsgBean>()
        if (!ListUtils.isEmpty(dataList)) {
            for (item in dataList) {
                if (item.isSelect) {
                    arrayList.add(item)
                }
            }
        }

        if (!ListUtils.isEmpty(arrayList)) {
            // Gets both the action code and the activity's type, and reports the choice back
            // through confirmCallback.
            confirmDialog = DialogBatchDeleteConfirmRemoveFragment(arrayList, type, this.type, confirmCallback)
            confirmDialog.show(supportFragmentManager, "DialogBatchDeleteConfirmRemoveFragment")
        } else ToastUtil.showToast(this, getString(R.string.no_message_select_tp))
    }

    /**
     * Assigned each time removeAllEvent opens a confirmation.
     */
    lateinit var confirmDialog:DialogBatchDeleteConfirmRemoveFragment

    /**
     * 创建菜单
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Replaces the default icon of the action_commit item with the batch icon.
        menuInflater.inflate(R.menu.menu_right, menu)
        // 设置批量处理图标
        menu.findItem(R.id.action_commit).setIcon(R.drawable.ico_batch)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    override fun getFailure(msg: String?) {
        ToastUtil.showToast(this, msg)
    }

    override fun getPendingList(bean: PendingDataBean?) {
        // A null response is ignored, leaving the list and the refresh state unchanged.
        bean ?: return
        /**
         * 代办列表的数据
         */
        setRefresh(false)
        // Page 1 goes through refreshList; later pages assign bean.data through the list setter
        // and then redraw the whole list.
        when (pageNumber) {
            1 -> {
                //刷新
                mAdapter.refreshList(bean.data)
            }
            else -> {
                //加载更多
                mAdapter.list = bean.data

                mAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Success reloads from page 1, and if the batch bar is still open the cancel button is clicked
     * to leave batch mode either way.
     */
    override fun batchMessage(success: Boolean) {
        /**
         * 批量操作的结果
         */
        if (success){
            requestDataRefresh()
        }
        if (binding.flManageBottom.visibility == View.VISIBLE){
            binding.tvCancel.performClick()
        }

    }

    override fun getTodoStatus(success: Boolean) {
        /**
         * 获取待办待办事项的状态
         */
        if (success){

            //证明已经完成的
            var index:Int = - 1

            // Only the first row whose id matches is kept, because index stops changing once it is
            // set.
            mAdapter.mList.forEachIndexed { position, item ->
                if (item.id == todoClickId && index == -1){
                    index = position
                }
            }

            if (index > -1){
                // The row is removed locally without refetching the list.
                mAdapter.mList.removeAt(index)
                mAdapter.notifyDataSetChanged()
            }
        }

        // Cleared in every case so that a later onResume makes no status request until another
        // item is opened.
        todoClickId = -1

    }
}
