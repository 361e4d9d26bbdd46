package com.dallalix.teldatro.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.haibin.calendarview.PendingTodoMsgBean
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.FragmentItemPendingBinding
import com.dallalix.teldatro.listener.ConversationFragOnItemNumShowCallback
import com.dallalix.teldatro.ui.activity.PendingSecondActivity
import com.dallalix.teldatro.ui.activity.ProblemSecondActivity
import com.dallalix.teldatro.ui.adapter.NewPendingAdapter
import com.dallalix.teldatro.ui.adapter.TodoGroupAdapter
import com.dallalix.teldatro.ui.fragment.iview.IItemPendingView
import com.dallalix.teldatro.ui.fragment.presenter.ItemPendingPresenter
import com.dallalix.teldatro.widgets.BottomPendingDialog
import com.dallalix.teldatro.widgets.BottomPendingGroupDialog
import com.dallalix.teldatro.widgets.BottomPendingSortDialog
import com.dallalix.teldatro.widgets.DialogBatchDeleteConfirmRemoveFragment
import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.pending.PendingBean
import com.teldatro.model.pending.PendingDataBean
import com.teldatro.model.pending.PendingFilteBean
import com.teldatro.roomdb.AppDatabase
import com.teldatro.roomdb.model.PendingSort
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PendingSwitchUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.BottomCommonSelectDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ItemPendingMessageFragment : BaseRefreshMvpFragment<IItemPendingView, ItemPendingPresenter>(),
    IItemPendingView {
    private val TAG = "PendingMessageFragment"

    var type = 0

    /**
     * Swipe action waiting for confirmation in mCommonDialog: 1 removes tempPendBean and 2
     * finishes it. The adapter's swipe callback sets it before the dialog is shown.
     */
    var operateType = 0

    /**
     * Created anew by removeAllEvent for each batch request, so it is only initialised after the
     * first batch action.
     */
    lateinit var confirmDialog: DialogBatchDeleteConfirmRemoveFragment

    /**
     * Group and sub-category sheet; its itemClick2 callback sets group, categories and
     * groupSelectPosition together.
     */
    lateinit var moreBottomDialog: BottomPendingGroupDialog

    /**
     * Status sheet; its item callback also handles selectType 3 for sort, and after every list
     * reply it receives stateList with fresh counts.
     */
    private lateinit var bottomDialog: BottomPendingDialog

    lateinit var sortBottomDialog: BottomPendingSortDialog


    /**
     * Labels are read from resources in initView. Their order must match the position-to-status
     * and position-to-sort mappings in the dialog callbacks.
     */
    private lateinit var pendingStateArrayList: Array<String>

    private lateinit var pendingSortArrayList: Array<String>


    /**
     * Page sent with getTodoList. Every full reload resets it to 1 and loadMoreData raises it.
     * Page 1 clears the adapter first, and later pages go to setList without clearing.
     */
    private var pageNumber = 1
    /**
     * Used both for the request and to decide whether more pages exist, because only a full page
     * keeps load-more on.
     */
    private var pageSize = 20


    /**
     * Status entries built from pending_state. After each list reply, index 0 holds the
     * in-progress total and index 1 the overdue total.
     */
    private var stateList: MutableList<PendingFilteBean> = ArrayList()

    private var sortList: MutableList<PendingFilteBean> = ArrayList()

    /**
     * Set only through getInstance. It receives the select-mode, select-bar and batch-bar updates,
     * and every use is null-safe.
     */
    private var callback: ConversationFragOnItemNumShowCallback? = null

    /**
     * Status sent with the list request. The status sheet maps position 0 to 0, 1 to 2, 2 to 1 and
     * any other position to null. Statuses 0 and 2 turn on the return check in the adapter
     * callbacks, and status 1 relaxes the selection rule.
     */
    private var status: Int? = 0

    /**
     * Sort key sent with the list request. Every sort path maps positions 0, 1 and 2 to
     * endTimeAsc, endTimeDesc and createTimeAsc, and any other position to createTimeDesc.
     */
    private var sort: String = "endTimeAsc"

    /**
     * True while batch select mode is on. Filter clicks then show a toast instead of acting,
     * refreshData does nothing, and a successful batch action hides the batch bar.
     */
    private var selectStatus = false

    /**
     * Inflated once in onCreateView and reused while rootView is kept.
     */
    lateinit var binding: FragmentItemPendingBinding

    /**
     * Bound to the same root view, giving access to the pull-to-refresh layout, state view and
     * recycler inside it.
     */
    lateinit var pushBinding: PulltorefreshRecycleviewBinding


    private lateinit var adapter: NewPendingAdapter

    //当前选中的组 默认全部
    var groupSelectPosition = 0

    /**
     * Group code sent with the list request; the group tab and group sheet callbacks set it from
     * groupList.
     */
    var group = "ALL"


    /**
     * Confirmation sheet for a single swipe action; its title and button text are set for the
     * current operateType before each show.
     */
    lateinit var mCommonDialog: BottomCommonSelectDialog


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    /**
     * The layout is inflated only while the base class has no rootView. Otherwise the existing
     * root, with its binding and listeners, is returned.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (rootView == null) {
            binding = FragmentItemPendingBinding.inflate(inflater, container, false)
            rootView = binding.root
            pushBinding = PulltorefreshRecycleviewBinding.bind(rootView)
        }
        return rootView
    }

    override fun onRetry() {}

    override fun dealClickAction(v: View?) {}

    override fun fetchData() {}

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * Wires the header buttons. Each handler starts with the same selectStatus check, so the
     * filters cannot change while items are being selected.
     */
    fun addEvents() {
        binding.llStatus.setOnClickListener {
            if (selectStatus) {
                ToastUtil.showToast(mActivity, getString(R.string.combine_disable_change_list))
                return@setOnClickListener
            }
            // The arrow toggles first. The status sheet opens only when the toggle ends not
            // expanded, and the sheet's cancel and item callbacks toggle it back.
            binding.eivStatus.switchState()
            if (!binding.eivStatus.isExpand) {
                bottomDialog.updateList(2, stateList)
                bottomDialog.showDialog()
            }

        }

        binding.llSort.setOnClickListener {
            if (selectStatus) {
                ToastUtil.showToast(mActivity, getString(R.string.combine_disable_change_list))
                return@setOnClickListener
            }
            binding.eivSort.switchState()
            if (!binding.eivSort.isExpand) {
                sortBottomDialog.showDialog()
            }
        }
        binding.ivMore.setOnClickListener {
            // Nothing can be picked before a group reply has filled groupList.
            if (ListUtils.isEmpty(groupList)) return@setOnClickListener
            if (selectStatus) {
                ToastUtil.showToast(mActivity, getString(R.string.combine_disable_change_list))
                return@setOnClickListener
            }
            moreBottomDialog.upDateList(groupList)
            moreBottomDialog.showDialog()
        }
        binding.tvCancelChoose.setOnClickListener {
            if (selectStatus) {
                ToastUtil.showToast(mActivity, getString(R.string.combine_disable_change_list))
                return@setOnClickListener
            }
            // Leaves the sub-category view. Clearing categories and marking the current group's
            // first child as selected makes the next load cover the whole group.
            binding.llOne.setVisibility(View.VISIBLE)
            binding.rlTwo.setVisibility(View.GONE)
            categories = ""
            groupList[groupSelectPosition].children?.forEachIndexed { index, module ->
                module.isSelect = index == 0
            }
            setRefresh(true)
        }
        //选择组
        binding.btvSelectName.setOnClickListener {
            if (selectStatus) {
                ToastUtil.showToast(mActivity, getString(R.string.combine_disable_change_list))
                return@setOnClickListener
            }
            moreBottomDialog.showDialog()
        }
    }

    /**
     * Tells the callback whether every selectable item is selected. An item is selectable when
     * canDel is 1, and also needs canComplete 1 unless status is 1 or type is 0. Example: with
     * three items, two selectable and both selected, selectMode(true) is sent; unselecting one
     * sends selectMode(false). With no selectable item, any finds nothing and true is sent.
     */
    private fun updateAllSelectStyle() {
        val allList: MutableList<PendingTodoMsgBean?> = adapter.list
        if (ListUtils.isEmpty(allList)) return
        //如果存在未被选择的项 则返回true
        val isNeedUnSelect = allList.any {
            // Read as (status is 1) or (type is 0), because && binds tighter than ||.
            if (status != null && status == 1 || type == 0) {
                !it!!.isSelect && it.canDel == 1
            } else {
                !it!!.isSelect && it.canDel == 1 && it.canComplete == 1
            }
        }
        if (isNeedUnSelect) {
            callback?.selectMode(false)
        } else {
            callback?.selectMode(true)
        }
    }


    /**
     * Builds the filter lists, dialogs and adapters, restores the saved sort and starts the first
     * load. addEvents runs last because its handlers use the dialogs created here.
     */
    override fun initView() {
        pendingStateArrayList = mActivity.resources.getStringArray(R.array.pending_state)
        pendingSortArrayList = mActivity.resources.getStringArray(R.array.pending_sort)

        for (i in pendingStateArrayList.indices) { //默认全选
            val string = pendingStateArrayList[i]
            // Entry 0 starts selected, which matches the field defaults status 0 and sort
            // endTimeAsc.
            stateList.add(PendingFilteBean(string, 0, i == 0, 2, 0))
        }
        for (i in pendingSortArrayList.indices) { //默认全选
            val string = pendingSortArrayList[i]
            sortList.add(PendingFilteBean(string, 0, i == 0, 3, 0))
        }
        //待办分组
        val itemClick: (Int) -> Unit = {
            if (selectStatus) {
                ToastUtil.showToast(mActivity, getString(R.string.combine_disable_change_list))
            } else {
                // Taps on the tab that is already current, and taps while isRefresh() reports
                // true, are ignored.
                if (it != groupSelectPosition && !isRefresh()) {
                    groupSelectPosition = it
                    group = groupList[it].code
                    // Afterwards exactly one group, the tapped one, has isSelect set.
                    groupList.forEachIndexed { index, module ->
                        module.isSelect = index == it
                    }
                    groupAdapter.updateSelect(it)
                    setRefresh(true)
                }
            }
        }
        groupAdapter = TodoGroupAdapter(mActivity, itemClick)
        binding.rvGroup.layoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
        binding.rvGroup.adapter = groupAdapter

        val builder = StringBuilder()
        builder.append("(")
        if (!TextUtils.isEmpty(endTimeStart)) {
            val endTimeStartTime = endTimeStart.substring(endTimeStart.indexOf("-") + 1, endTimeStart.length).replace("-", "/")

            builder.append(endTimeStartTime)
        }
        if (!TextUtils.isEmpty(endTimeEnd)) {
            if (endTimeEnd.split(" ").get(0) != endTimeStart) {
                val endTimeEndTime = endTimeEnd.split(" ").get(0).substring(endTimeEnd.split(" ").get(0).indexOf("-") + 1, endTimeEnd.split(" ").get(0).length).replace("-", "/")

            }
        }
        // Group sheet callback taking the group index, child index and child label. group is set
        // before the branch. The label is compared with the "all" string to tell the whole-group
        // entry from a sub-category.
        val itemClick2: (Int, Int, String) -> Unit = { parent, children, childText ->
            group = groupList[parent].code
            if (childText == getString(R.string.all)) {
                //全部
                binding.llOne.visibility = View.VISIBLE
                binding.rlTwo.visibility = View.GONE
                categories = ""
                groupSelectPosition = parent
                setRefresh(true)
                groupList.forEachIndexed { index, module ->
                    module.isSelect = index == parent
                }
                groupAdapter.updateSelect(groupSelectPosition)
            } else {
                binding.llOne.visibility = View.GONE
                binding.rlTwo.visibility = View.VISIBLE
                binding.btvSelectName.text = "$childText"
                groupSelectPosition = parent
                // The child's code becomes the category filter and may be null if the group has no
                // children. getPendingGroup later looks this code up to show the child's name and
                // count.
                categories = groupList[parent].children?.get(children)?.code
                setRefresh(true)
                groupList.forEachIndexed { index, module ->
                    module.isSelect = index == parent
                }
                groupAdapter.updateSelect(groupSelectPosition)
            }
            binding.rvGroup.scrollToPosition(parent)
        }
        moreBottomDialog = BottomPendingGroupDialog(mActivity, itemClick2)


        //待办状态
        bottomDialog = BottomPendingDialog(mActivity, object : BottomPendingDialog.OnDialogClickListener {
            // Cancel only flips the matching arrow back: type 2 is the status list and type 3 is
            // the sort list.
            override fun onCancelClick(type: Int) {
                when (type) {
                    2 -> {
                        //关闭
                        binding.eivStatus.switchState()
                    }
                    3 -> {
                        //关闭
                        binding.eivSort.switchState()
                    }
                }
            }

            override fun onItemClick(position: Int, selectType: Int) {
                when (selectType) {
                    2 -> {
                        binding.tvStatus.text = stateList[position].name
                        // Position 1 maps to status 2 and position 2 to status 1, so the list
                        // order does not follow the status codes.
                        when (position) {
                            0 -> status = 0
                            1 -> status = 2
                            2 -> status = 1
                            else -> status = null
                        }
                        setRefresh(true)
                        binding.eivStatus.switchState()
                    }
                    3 -> {
                        binding.tvSort.text = sortList[position].name
                        when (position) {
                            0 -> sort = "endTimeAsc"
                            1 -> sort = "endTimeDesc"
                            2 -> sort = "createTimeAsc"
                            else -> sort = "createTimeDesc"
                        }
                        setRefresh(true)
                        binding.eivSort.switchState()
                    }
                }
            }
        })

        //待办排序
        sortBottomDialog = BottomPendingSortDialog(mActivity, object : BottomPendingSortDialog.OnDialogClickListener {
            override fun onCancelClick() {
                //关闭
                binding.eivSort.switchState()
            }

            override fun onItemClick(position: Int) {

                // The choice is saved off the main thread for the cached user and type, updating
                // the existing row or inserting a new one. The label, the sort field and the
                // refresh below run at once, without waiting for the write.
                lifecycleScope.launch(Dispatchers.IO) {
                    val pendingSort = AppDatabase.getDatabase(mActivity).pendingSortDao().findPendingSort(LoginUtils.getCachedUserId(), type)
                    if (pendingSort != null) {
                        pendingSort.sortType = position
                        AppDatabase.getDatabase(mActivity).pendingSortDao().update(pendingSort)
                    } else {
                        AppDatabase.getDatabase(mActivity).pendingSortDao().insert(PendingSort(null, LoginUtils.getCachedUserId(), type, position))
                    }

                }
                binding.tvSort.text = sortList[position].name
                when (position) {
                    0 -> sort = "endTimeAsc"
                    1 -> sort = "endTimeDesc"
                    2 -> sort = "createTimeAsc"
                    else -> sort = "createTimeDesc"
                }
                setRefresh(true)
                binding.eivSort.switchState()
            }
        })
        // This restores the sort saved for this user and type. sortType indexes sortList, so it
        // must lie within the pending_sort array. The dialog is updated through
        // changeStateNoCallBack rather than onItemClick, so nothing is written back; the list is
        // then reloaded once with the restored sort.
        lifecycleScope.launch(Dispatchers.IO) {
            val pendingSort = AppDatabase.getDatabase(mActivity).pendingSortDao().findPendingSort(LoginUtils.getCachedUserId(), type)
            if (pendingSort != null) withContext(Dispatchers.Main) {
                binding.tvSort.text = sortList[pendingSort.sortType].name
                when (pendingSort.sortType) {
                    0 -> sort = "endTimeAsc"
                    1 -> sort = "endTimeDesc"
                    2 -> sort = "createTimeAsc"
                    else -> sort = "createTimeDesc"
                }
                sortBottomDialog.changeStateNoCallBack(pendingSort.sortType)
                requestDataRefresh()
            }
        }

        // Runs the confirmed swipe action on the single tempPendBean, after closing the open swipe
        // row. The item is wrapped in a one-element list so it uses the same batch calls as select
        // mode.
        val mCommonDialogListener: BottomCommonSelectDialog.OnDialogClickListener = object : BottomCommonSelectDialog.OnDialogClickListener {

            override fun onConfirm() {
                adapter.closeSwipeItemLayoutWithAnim()
                // Codes here are 1 for remove and 2 for finish, while confirmCallback uses 0 and 1
                // for the same actions.
                when (operateType) {
                    1 -> {
                        presenter.batchDelete(mActivity as HttpCycleContext, mutableListOf(tempPendBean) as MutableList<PendingTodoMsgBean>)

                    }
                    2 -> {
                        presenter.batchFinish(mActivity as HttpCycleContext, mutableListOf(tempPendBean) as MutableList<PendingTodoMsgBean>)
                    }
                }
            }
        }
        mCommonDialog = BottomCommonSelectDialog(mActivity, mCommonDialogListener)

        pushBinding.recycleview.layoutManager = LinearLayoutManager(mActivity)

        // The callbacks come in this order: item click, swipe action, selection change and
        // grouped-item click. The first records the item's id when status is 0 or 2 and opens its
        // detail, so onResume can check the item afterwards.
        adapter = NewPendingAdapter(mActivity, false, { isPing ->
            if (status == 0 || status == 2) {
                //操作完成之后更新时用id
                todoClickId = adapter.list.get(isPing).id
            }
            PendingSwitchUtils.toModuleDetail(mActivity, adapter.list.get(isPing), )
        }, { position, deleteOrComplete ->
            tempPendBean = adapter.list.get(position)
            // The action code chosen here decides both the prompt text and which presenter call
            // onConfirm makes.
            operateType = deleteOrComplete
            when (operateType) {
                1 -> {
                    // For type 0, an extra line is added to the remove prompt.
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
            // Called on each selection change so the select-all state follows the rows.
            updateAllSelectStyle()
        }) { pendingBean ->
            if (status == 0 || status == 2) {
                //操作完成之后更新时用tag
                tagId = pendingBean.tag
            }

            // Items with category TYPE_PROBLEM open ProblemSecondActivity and all others open
            // PendingSecondActivity. Both get the same extras: type, title, the item's tag as id,
            // and status as extra_id only when status is not null.
            if (pendingBean.category == "TYPE_PROBLEM") {
                val bundle = Bundle()
                bundle.putInt("type", type)
                bundle.putString("title", pendingBean.title)
                bundle.putString("id", pendingBean.tag)
                status?.let {
                    bundle.putInt("extra_id", it)
                }
                IntentUtils.readyGo(mActivity, ProblemSecondActivity::class.java, bundle)
            } else {
                val bundle = Bundle()
                bundle.putInt("type", type)
                bundle.putString("title", pendingBean.title)
                bundle.putString("id", pendingBean.tag)
                status?.let {
                    bundle.putInt("extra_id", it)
                }
                IntentUtils.readyGo(mActivity, PendingSecondActivity::class.java, bundle)
            }
        }
        pushBinding.recycleview.adapter = adapter

        setRefresh(true)

        addEvents()
    }


    /**
     * Checks the item opened last when the screen returns. A recorded id is checked first, and a
     * tag only when no id is waiting. Each reply handler clears its own marker, so each opening is
     * checked once.
     */
    override fun onResume() {
        super.onResume()
        if (todoClickId != -1) {
            presenter.getTodoStatus(this, todoClickId)
        } else if (!tagId.isNullOrEmpty()) {
            presenter.getTodoGroupFinishState(this, tagId, "endTimeAsc", status, type)
        }
    }


    override fun createPresenter(): ItemPendingPresenter {
        return ItemPendingPresenter()
    }


    /**
     * Full reload: page 1 and the group request come first, and the list follows from
     * getPendingGroup. Without a cached user id, nothing is requested.
     */
    override fun requestDataRefresh() {
        adapter.closeSwipeItemLayoutWithAnim()
        pageNumber = 1
        LoginUtils.getCachedUser()?.id?.let { presenter.getTodoGroup(this, it, type) }
    }

    /**
     * The next page also goes through the group request, and getPendingGroup then asks for the
     * list with the raised pageNumber.
     */
    override fun loadMoreData() {
        pageNumber++
        LoginUtils.getCachedUser()?.id?.let { presenter.getTodoGroup(this, it, type) }
    }

    /**
     * Second step of every load. The kept groupSelectPosition must be a valid index in the new
     * list. If that group has children, its first child is marked selected.
     */
    override fun getPendingGroup(pendingGroupBeanList: List<PendingBean>?) {
        pendingGroupBeanList ?: return
        groupList = pendingGroupBeanList as MutableList<PendingBean>
        groupList.get(groupSelectPosition).isSelect = true
        groupList.get(groupSelectPosition).children?.get(0)?.isSelect = true

        groupAdapter.refreshList(groupList)
        // Both counts of the first group must be zero. getPendingList uses this flag to pick the
        // all-complete empty view for type 1.
        isAllComplete = groupList[0].inProgressCount == 0 && groupList[0].overdueCount == 0
        // Every filter field reaches the list request only through this call.
        presenter.getTodoList(this, categories, type, sort, status, group, pageNumber, pageSize)
        //选中了子分类时，更新其名称和数量
        if (!TextUtils.isEmpty(categories)) {
            groupList[groupSelectPosition].children?.forEachIndexed { index, module ->
                if (module.code == categories) {
                    // Count suffix: 0 gives none, 42 gives " (42)" and 150 gives " (99+)".
                    val time = if (module.count == 0) {
                        ""
                    } else {
                        if (module.count <= 99) {
                            " (${module.count})"
                        } else {
                            " (99+)"
                        }
                    }
                    binding.btvSelectName.text = "${module.name}$time"
                }
            }
        }
    }


    /**
     * Clears every selection first, which also sends selectMode(false). It then sets select mode,
     * shows the select bar and the row checkboxes, closes open swipe rows and turns refresh off.
     * The flag passed to the callback and adapter, status 1 or type 0, is the same condition that
     * relaxes the selection rule.
     */
    fun changeToSelectMode() {
        selectAllEvent(false, false)
        selectStatus = true
        callback?.showSelectStatusBar(true, status == 1 || type == 0)
        adapter.closeSwipeItemLayoutWithAnim()
        adapter.setSelectLayoutVisibility(true, status == 1 || type == 0)
        enableRefresh(false, true)
    }

    /**
     * Turns select mode off and re-enables refresh. Item isSelect flags are left as they are, and
     * the next changeToSelectMode clears them.
     */
    fun changeToNormalMode() {
        selectStatus = false
        callback?.showSelectStatusBar(false, status == 1 || type == 0)

        adapter.setSelectLayoutVisibility(false, status == 1 || type == 0)
        enableRefresh(true, true)
        callback?.selectMode(false)
    }

    /**
     * Sets isSelect to select on every selectable item, using the same rule as
     * updateAllSelectStyle. With click true and no selectable item, a toast replaces the callback.
     * With click false, the callback gets select for any non-empty list. The adapter is redrawn in
     * both cases.
     */
    fun selectAllEvent(select: Boolean, click: Boolean) {
        val list: MutableList<PendingTodoMsgBean?> = adapter.list

        if (ListUtils.isEmpty(list)) {
            return
        }
        var markDelete = false

        for (pendingTodoMsgBean in list) {

            if (status != null && status == 1 || type == 0) {
                if (pendingTodoMsgBean!!.canDel == 1) {
                    pendingTodoMsgBean.isSelect = select
                    markDelete = true
                }
            } else {
                if (pendingTodoMsgBean!!.canDel == 1 && pendingTodoMsgBean.canComplete == 1) {
                    pendingTodoMsgBean.isSelect = select
                    markDelete = true
                }
            }
        }
        if (click) {
            if (markDelete) {
                val allSelect = select
                callback?.selectMode(allSelect)
            } else {
                ToastUtil.showToast(mActivity, getString(R.string.no_message_data__select_tp))
            }
        } else {
            val allSelect = select
            callback?.selectMode(allSelect)
        }
        adapter.notifyDataSetChanged()
    }



    /**
     * Collects the selected items and asks for confirmation. The type argument is the action code
     * (0 remove, 1 finish) that comes back in confirmCallback. It shadows the field, which is
     * passed separately as this.type.
     */
    fun removeAllEvent(type: Int) {
        val mList: MutableList<PendingTodoMsgBean?>? = adapter.list
        val opList: MutableList<PendingTodoMsgBean> = ArrayList()
        if (!ListUtils.isEmpty(mList)) {
            for (msg in mList!!) {
                if (msg!!.isSelect) {
                    opList.add(msg)
                }
            }
        }

        // With nothing selected, only a toast is shown and no dialog is created.
        if (!ListUtils.isEmpty(opList)) {
            confirmDialog = DialogBatchDeleteConfirmRemoveFragment(opList, type, this.type, confirmCallback)
            // The companion constant with the dialog's class name is used as the fragment tag.
            confirmDialog.show(childFragmentManager, DialogBatchDeleteConfirmRemoveFragment)
        } else {
            ToastUtil.showToast(mActivity, getString(R.string.no_message_select_tp))
        }
    }


    /**
     * Set from the first group's counts on each group reply.
     */
    var isAllComplete: Boolean = false

    //	记录点击的id 用于刷新
    var todoClickId = -1
    /**
     * Tag of the grouped item opened last while status was 0 or 2; onResume checks it and
     * getPendingFinishState clears it.
     */
    var tagId: String? = null

    //临时存放点击的bean
    var tempPendBean: PendingTodoMsgBean? = null


    /**
     * Any failed request shows its message and ends the refresh with setRefresh(false), as a list
     * reply does.
     */
    override fun getFailure(msg: String?) {
        ToastUtil.showToast(mActivity, msg)
        setRefresh(false)
    }

    /**
     * Selected sub-category code. It is empty for the whole group and null when the chosen child
     * has no code.
     */
    private var categories: String? = ""

    //当前组列表
    var groupList: MutableList<PendingBean> = mutableListOf()

    //当前组适配器
    lateinit var groupAdapter: TodoGroupAdapter

    private var endTimeStart: String = ""
    private var endTimeEnd: String = ""
    /**
     * List reply handler. setRefresh(false) comes before the null check, so it also runs for a
     * null reply.
     */
    override fun getPendingList(pendingDataBean: PendingDataBean?) {
        setRefresh(false)
        pendingDataBean ?: return

        // Index 0 gets the in-progress total and index 1 the overdue total; any other entry shows
        // 0.
        for ((index, item) in stateList.withIndex()) {
            when (index) {
                0 -> item.count = pendingDataBean.inProgressTotal
                1 -> item.count = pendingDataBean.overdueTotal
                else -> item.count = 0
            }
        }
        bottomDialog.updateList(stateList)

        // With pageSize 20, a reply of 20 items keeps load-more on, and 13 or 0 items turn it off.
        if (pendingDataBean.data.size != pageSize) {
            pushBinding.smartRefreshLayout.setEnableLoadMore(false)
        } else {
            pushBinding.smartRefreshLayout.setEnableLoadMore(true)
        }
        // Page 1 replaces the content and may pick an empty view. Later pages go to setList and
        // then recheck the select-all state.
        if (pageNumber == 1) {

            adapter.clearList()
            if (!ListUtils.isEmpty(pendingDataBean.data)) {
                pushBinding.stateview.showContent()
                adapter.setList(pendingDataBean.data)
            } else {

                // For type 1, the empty view depends on the state. If the first group has nothing
                // left, the all-complete view is shown. With status 0 and overdue items, a button
                // offers the overdue filter, and with status 2 and in-progress items, a button
                // offers the reverse. Every other case uses the plain filter empty view.
                if (type == 1) {
                    if (isAllComplete) {
                        pushBinding.stateview.setEmptyResource(R.layout.view_empty_pending_filter)
                        pushBinding.stateview.setEmptyWithMsg(R.string.has_complete_all_pending, R.drawable.ico_audit_complete, true, false)
                    } else {
                        when (status) {
                            0 -> {
                                if (pendingDataBean.overdueTotal == 0) {
                                    pushBinding.stateview.setEmptyResource(R.layout.view_empty_pending_filter)
                                    pushBinding.stateview.setEmptyWithMsg(R.string.no_pending_please_again_filte, R.drawable.img_nodata_pending, false, false)
                                } else {
                                    pushBinding.stateview.setEmptyResource(R.layout.view_empty_pending_filter)
                                    pushBinding.stateview.setEmptyWithMsg(R.string.going_complete_no_forget_overdue, R.drawable.img_nodata_pending, false, true)
                                    pushBinding.stateview.setOnCreateClickListener {
                                        // Does the same as picking entry 1 in the status sheet:
                                        // the label, status 2 and the select flags change
                                        // together, so the sheet and the request match.
                                        binding.tvStatus.text = stateList.get(1).name
                                        status = 2
                                        stateList.forEachIndexed { index, module ->
                                            module.select = index == 1
                                        }

                                        setRefresh(true)
                                    }
                                }
                            }
                            1 -> {
                                pushBinding.stateview.setEmptyResource(R.layout.view_empty_pending_filter)
                                pushBinding.stateview.setEmptyWithMsg(R.string.no_pending_please_again_filte, R.drawable.img_nodata_pending, false, false)
                            }
                            2 -> {
                                if (pendingDataBean.inProgressTotal == 0) {
                                    pushBinding.stateview.setEmptyResource(R.layout.view_empty_pending_filter)
                                    pushBinding.stateview.setEmptyWithMsg(R.string.no_pending_please_again_filte, R.drawable.img_nodata_pending, false, false)
                                } else {
                                    pushBinding.stateview.setEmptyResource(R.layout.view_empty_pending_filter)
                                    pushBinding.stateview.setEmptyWithMsg(R.string.no_overdue_no_forget_going, R.drawable.img_nodata_pending, false, true)
                                    pushBinding.stateview.setOnCreateClickListener {
                                        // Mirror of the overdue switch: entry 0 and status 0.
                                        binding.tvStatus.text = stateList.get(0).name
                                        status = 0
                                        stateList.forEachIndexed { index, module ->
                                            module.select = index == 0
                                        }
                                        setRefresh(true)
                                    }

                                }
                            }
                        }

                    }
                } else {
                    pushBinding.stateview.setEmptyResource(R.layout.view_empty_pending_filter)
                    pushBinding.stateview.setEmptyWithMsg(R.string.no_pending_please_again_filte, R.drawable.img_nodata_pending, false, false)
                }
            }
        } else {
            adapter.setList(pendingDataBean.data)
            updateAllSelectStyle()
        }
        adapter.notifyDataSetChanged()

    }


    /**
     * Result of a remove or finish action. closeDialog ends the waiting dialog that
     * confirmCallback starts. On success, the list reloads from page 1 and, in select mode, the
     * callback hides the batch bar; selectStatus itself is not changed here.
     */
    override fun batchMessage(flag: Boolean) {
        closeDialog()
        if (flag) {
            pageNumber = 1
            LoginUtils.getCachedUser()?.id?.let { presenter.getTodoGroup(this, it, type) }
            if (selectStatus) {
                callback?.hideBeatch()
            }

        } else {
            ToastUtil.showToast(mActivity, getString(R.string.delete_failed))
        }
    }

    /**
     * Removes the opened item by id if it is now completed. The id is reset to -1 in either case,
     * so onResume does not ask again.
     */
    override fun getTodoStatus(isCompleted: Boolean) {
        if (isCompleted) {
            adapter.mList.indexOfFirst { it.id == todoClickId }.let {
                if (it > -1) {
                    adapter.mList.removeAt(it)
                    adapter.notifyDataSetChanged()
                }
            }
        }
        todoClickId = -1
    }

    /**
     * Removes the opened grouped item by tag when againCount is 0, then clears tagId either way.
     */
    override fun getPendingFinishState(againCount: Int) {
        if (againCount == 0) {
            adapter.mList.indexOfFirst { it.tag == tagId }.let {
                if (it > -1) {
                    adapter.mList.removeAt(it)
                    adapter.notifyDataSetChanged()
                }
            }
        }
        tagId = null
    }

    /**
     * Reload requested from outside. It is skipped in select mode, because page 1 would clear the
     * rows being selected.
     */
    fun refreshData() {
        if (!selectStatus) {
            adapter.closeSwipeItemLayoutWithAnim()
            pageNumber = 1
            LoginUtils.getCachedUser()?.id?.let { presenter.getTodoGroup(this, it, type) }
        }

    }

    /**
     * Batch confirmation result. It shows a waiting dialog, then runs removal for code 0 or
     * finishing for code 1, with this fragment as the request context.
     */
    private val confirmCallback = object : DialogBatchDeleteConfirmRemoveFragment.OnConfirmClickListener {
        override fun onConfirm(type: Int, taskMessageIds: MutableList<PendingTodoMsgBean>) {
            startDialog(getString(R.string.waitting_tips))
            when (type) {
                0 -> presenter.batchDelete(this@ItemPendingMessageFragment, taskMessageIds)
                1 -> presenter.batchFinish(this@ItemPendingMessageFragment, taskMessageIds)
            }
        }
    }

    companion object {

        const val DialogBatchDeleteConfirmRemoveFragment = "DialogBatchDeleteConfirmRemoveFragment"

        /**
         * Creates the fragment and sets callback and type directly as fields.
         */
        fun getInstance(type: Int, callback: ConversationFragOnItemNumShowCallback?): ItemPendingMessageFragment {
            return ItemPendingMessageFragment().apply {
                this.callback = callback
                this.type = type
            }
        }
    }
}
