package com.teldatro.crm.fragment

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.crm.R
import com.teldatro.crm.activity.CrmCommentActivity
import com.teldatro.crm.activity.CrmMessageListActivity
import com.teldatro.crm.activity.EditClueCommunicationActivity
import com.teldatro.crm.adapter.CrmCustomerFollowRecordAdapter
import com.teldatro.crm.adapter.CrmFollowRecordNewAdapter
import com.teldatro.crm.adapter.CrmScheduleListAdapter
import com.teldatro.crm.databinding.FragmentCrmWorkBinding
import com.teldatro.crm.dialog.CrmWorkFilterSelectDialogFragment
import com.teldatro.crm.event.CrmUpdateCommentEvent
import com.teldatro.crm.event.CrmUpdateCommentNewEvent
import com.teldatro.crm.iview.ICrmWorkView
import com.teldatro.crm.listener.ICrmCustomerLikeCommentRealQualifiedListener
import com.teldatro.crm.listener.ICrmLikeCommentRealQualifiedListener
import com.teldatro.crm.presenter.CrmWorkPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.crm.CrmCustomerFollowRecordData
import com.teldatro.model.crm.CrmCustomerFollowRecordInfo
import com.teldatro.model.crm.CrmCustomerTraceLogFilterTypeModel
import com.teldatro.model.crm.CrmFollowRecordData
import com.teldatro.model.crm.CrmFollowRecordInfo
import com.teldatro.model.crm.CrmFollowRecordLikeInfo
import com.teldatro.model.crm.CrmLinkManInfo
import com.teldatro.model.crm.CrmMessageData
import com.teldatro.model.crm.CrmScheduleData
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.DictUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.TeldaTroDatePickerBottomSheetDialogFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * CRM work page: today's schedule, the unread message entry, and the follow records of clues and
 * of customers in two tabs, each with its own filter drawer. Likes, comments, record edits,
 * deletions and the real / not real marks are sent through CrmWorkPresenter.
 *
 * showBack shows the title bar's back arrow, which closes the hosting screen.
 */
class CrmWorkFragment(private val showBack: Boolean = false) :
    BaseMvpBindingFragment<ICrmWorkView, CrmWorkPresenter, FragmentCrmWorkBinding>(), ICrmWorkView {

    companion object {
        private const val TAB_CLUE = 0
        private const val TAB_CUSTOMER = 1
        private const val PAGE_SIZE = 10

        /** Request code of the message list; the host refreshes the count when it comes back. */
        const val REQUEST_CODE_MESSAGE_LIST = 900
        private const val REQUEST_CODE_COMMENT = 400
        private const val REQUEST_CODE_EDIT_RECORD = 401

        private const val MODULE_NAME = "cluing"
    }

    private var currentTab = TAB_CLUE
    private var cluePageNum = 1
    private var customerPageNum = 1
    private var clueTotal = 0
    private var customerTotal = 0

    private lateinit var scheduleAdapter: CrmScheduleListAdapter
    private lateinit var clueRecordAdapter: CrmFollowRecordNewAdapter
    private lateinit var customerRecordAdapter: CrmCustomerFollowRecordAdapter

    // Clue filter
    private var clueCompanyName: String? = null
    private var clueCreateBy: String? = null
    private var clueLogStart: String? = null
    private var clueLogEnd: String? = null
    private var clueUpdateStart: String? = null
    private var clueUpdateEnd: String? = null
    private var clueQualified = mutableListOf<String>()
    private var clueReal = mutableListOf<String>()
    private var clueAttach = mutableListOf<String>()
    private var clueStates = mutableListOf<String>()

    // Customer filter
    private var customerName: String? = null
    private var customerCreateBy: String? = null
    private var customerLogStart: String? = null
    private var customerLogEnd: String? = null
    private var customerUpdateStart: String? = null
    private var customerUpdateEnd: String? = null
    private var customerQualified = mutableListOf<String>()
    private var customerReal = mutableListOf<String>()
    private var customerAttach = mutableListOf<String>()
    private var customerTypes = mutableListOf<String>()
    private var customerSecondTypes = mutableListOf<String>()
    private var commTypeList: List<CrmCustomerTraceLogFilterTypeModel> = emptyList()

    override fun createPresenter(): CrmWorkPresenter = CrmWorkPresenter()

    override fun fetchData() {}

    override fun dealClickAction(v: View?) {}

    override fun initialize() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initTitle()
        initSchedule()
        initFollowLists()
        initClueFilter()
        initCustomerFilter()

        binding.smartRefreshLayout.setOnRefreshListener { refreshAll() }
        binding.smartRefreshLayout.setOnLoadMoreListener { loadMore() }

        selectTab(TAB_CLUE)
        refreshAll()
        presenter?.getFollowAndCommTypeRel(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun initTitle() {
        binding.tvTitle.text = getString(R.string.crm_work)
        binding.ivBack.visibility = if (showBack) View.VISIBLE else View.GONE
        binding.ivBack.setOnClickListener { mActivity.finish() }
        ImageLoader.loadRound(mActivity, LoginUtils.getCachedUser()?.thumbUrl, binding.ivHead, 15)
        binding.llMessage.setOnClickListener {
            mActivity.startActivityForResult(Intent(mActivity, CrmMessageListActivity::class.java), REQUEST_CODE_MESSAGE_LIST)
        }
        binding.ivFilter.setOnClickListener {
            binding.layoutClueFollowFilter.root.visibility = if (currentTab == TAB_CLUE) View.VISIBLE else View.GONE
            binding.layoutCustomerFollowFilter.root.visibility = if (currentTab == TAB_CUSTOMER) View.VISIBLE else View.GONE
            binding.drawerLayoutFilter.openDrawer(Gravity.END)
        }
    }

    private fun initSchedule() {
        binding.tvDate.text = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        scheduleAdapter = CrmScheduleListAdapter(mActivity)
        binding.rcyScheduleList.layoutManager = LinearLayoutManager(mActivity)
        binding.rcyScheduleList.adapter = scheduleAdapter
    }

    private fun initFollowLists() {
        clueRecordAdapter = CrmFollowRecordNewAdapter(mActivity, object : ICrmLikeCommentRealQualifiedListener {
            override fun onItemLike(moduleOrLikeId: Int, position: Int, isCancel: Boolean) {
                if (isCancel) {
                    presenter?.deleteLikeNew(this@CrmWorkFragment, moduleOrLikeId, position, MODULE_NAME)
                } else {
                    presenter?.addLikeNew(this@CrmWorkFragment, moduleOrLikeId, position, MODULE_NAME)
                }
            }

            override fun onDeleteRecord(itemData: CrmFollowRecordInfo, position: Int) {
                presenter?.deleteClueRecord(this@CrmWorkFragment, itemData.basicLogId)
            }

            override fun onDeleteComment(itemData: CrmFollowRecordInfo, commentId: Int, position: Int) {
                presenter?.deleteCommentNew(this@CrmWorkFragment, commentId, position, MODULE_NAME)
            }

            override fun onEditRecord(itemData: CrmFollowRecordInfo) {
                // The edit screen needs the clue's contacts; they come back in onGetLinkManList.
                presenter?.getLinkManList(mActivity, this@CrmWorkFragment, itemData)
            }

            override fun onAddComment(itemData: CrmFollowRecordInfo, toUsercode: String, toUserName: String, position: Int) {
                openComment(itemData, toUsercode, toUserName, position)
            }

            override fun onRealClick(itemData: CrmFollowRecordInfo) {
                presenter?.setQualifiedList(this@CrmWorkFragment, listOf(itemData.id), -1, TAB_CLUE, "1", "isReal")
            }

            override fun onNotRealClick(itemData: CrmFollowRecordInfo) {
                presenter?.setQualifiedList(this@CrmWorkFragment, listOf(itemData.id), -1, TAB_CLUE, "0", "isReal")
            }
        }, true)
        binding.rvClueFollow.layoutManager = LinearLayoutManager(mActivity)
        binding.rvClueFollow.adapter = clueRecordAdapter

        customerRecordAdapter = CrmCustomerFollowRecordAdapter(mActivity, object : ICrmCustomerLikeCommentRealQualifiedListener {
            override fun onItemLike(moduleOrLikeId: Int, position: Int, isCancel: Boolean) {
                if (isCancel) {
                    presenter?.deleteLike(this@CrmWorkFragment, moduleOrLikeId, position, MODULE_NAME)
                } else {
                    presenter?.addLike(this@CrmWorkFragment, moduleOrLikeId, position, MODULE_NAME)
                }
            }

            override fun onDeleteComment(itemData: CrmCustomerFollowRecordInfo, commentId: Int, position: Int) {
                presenter?.deleteComment(this@CrmWorkFragment, commentId, position, MODULE_NAME)
            }

            override fun onAddComment(itemData: CrmCustomerFollowRecordInfo, toUsercode: String, toUserName: String, position: Int) {
                openComment(itemData, toUsercode, toUserName, position)
            }

            override fun onRealClick(itemData: CrmCustomerFollowRecordInfo) {
                presenter?.setQualifiedList(this@CrmWorkFragment, listOf(itemData.id), -1, TAB_CUSTOMER, "1", "isReal")
            }

            override fun onNotRealClick(itemData: CrmCustomerFollowRecordInfo) {
                presenter?.setQualifiedList(this@CrmWorkFragment, listOf(itemData.id), -1, TAB_CUSTOMER, "0", "isReal")
            }
        }, true)
        binding.rcyFollowRecordList.layoutManager = LinearLayoutManager(mActivity)
        binding.rcyFollowRecordList.adapter = customerRecordAdapter

        binding.llClueFollow.setOnClickListener { selectTab(TAB_CLUE) }
        binding.rlClueFollow.setOnClickListener { selectTab(TAB_CLUE) }
        binding.llCustomerFollow.setOnClickListener { selectTab(TAB_CUSTOMER) }
        binding.rlCustomerFollow.setOnClickListener { selectTab(TAB_CUSTOMER) }
    }

    private fun openComment(record: Serializable, toUsercode: String, toUserName: String, position: Int) {
        val intent = Intent(mActivity, CrmCommentActivity::class.java)
        intent.putExtra("INTENT_KEY_RECORD_INFO", record)
        intent.putExtra("INTENT_DATA_KEY_TO_USERCODE", toUsercode)
        intent.putExtra("INTENT_DATA_KEY_TO_USERNAME", toUserName)
        intent.putExtra("INTENT_DATA_KEY_RECORD_POSITION", position)
        intent.putExtra("INTENT_KEY_STRING_CRM_COMMENT_MODULE_NAME", MODULE_NAME)
        startActivityForResult(intent, REQUEST_CODE_COMMENT)
    }

    private fun selectTab(tab: Int) {
        currentTab = tab
        val selected = ContextCompat.getColor(mActivity, R.color.color_FF208BEE)
        val normal = ContextCompat.getColor(mActivity, R.color.color_FF333333)
        binding.tvClueFollow.setTextColor(if (tab == TAB_CLUE) selected else normal)
        binding.tvCustomerFollow.setTextColor(if (tab == TAB_CUSTOMER) selected else normal)
        binding.viewLineClueFollow.visibility = if (tab == TAB_CLUE) View.VISIBLE else View.INVISIBLE
        binding.viewLineCustomerFollow.visibility = if (tab == TAB_CUSTOMER) View.VISIBLE else View.INVISIBLE
        binding.rvClueFollow.visibility = if (tab == TAB_CLUE) View.VISIBLE else View.GONE
        binding.clueFollowStateView.visibility = if (tab == TAB_CLUE && clueRecordAdapter.itemCount == 0) View.VISIBLE else View.GONE
        binding.rcyFollowRecordList.visibility = if (tab == TAB_CUSTOMER) View.VISIBLE else View.GONE
        binding.stateview.visibility = if (tab == TAB_CUSTOMER && customerRecordAdapter.itemCount == 0) View.VISIBLE else View.GONE
        if (tab == TAB_CLUE && clueRecordAdapter.itemCount == 0) {
            refreshClueRecords()
        } else if (tab == TAB_CUSTOMER && customerRecordAdapter.itemCount == 0) {
            refreshCustomerRecords()
        }
    }

    private fun refreshAll() {
        presenter?.getScheduleList(this)
        presenter?.getMessageList(this)
        if (currentTab == TAB_CLUE) refreshClueRecords() else refreshCustomerRecords()
    }

    /**
     * Reloads the unread message count; the host calls this when the message list comes back.
     */
    fun reFreshMessageCount() {
        presenter?.getMessageList(this)
    }

    private fun loadMore() {
        if (currentTab == TAB_CLUE) {
            if (clueRecordAdapter.list.size >= clueTotal) {
                binding.smartRefreshLayout.finishLoadMore()
                ToastUtil.showToast(mActivity, getString(R.string.no_more))
                return
            }
            cluePageNum++
            requestClueRecords(false)
        } else {
            if (customerRecordAdapter.list.size >= customerTotal) {
                binding.smartRefreshLayout.finishLoadMore()
                ToastUtil.showToast(mActivity, getString(R.string.no_more))
                return
            }
            customerPageNum++
            requestCustomerRecords(false)
        }
    }

    private fun refreshClueRecords() {
        cluePageNum = 1
        requestClueRecords(true)
    }

    private fun refreshCustomerRecords() {
        customerPageNum = 1
        requestCustomerRecords(true)
    }

    private fun requestClueRecords(isRefresh: Boolean) {
        presenter?.getFollowRecordListNew(
            this, cluePageNum, PAGE_SIZE, isRefresh,
            logStartTime = clueLogStart, logEndTime = clueLogEnd,
            updateStartTime = clueUpdateStart, updateEndTime = clueUpdateEnd,
            createByUsername = clueCreateBy, companyName = clueCompanyName,
            isQualifiedList = joinOrNull(clueQualified), isRealList = joinOrNull(clueReal),
            isAttachList = joinOrNull(clueAttach), cluingStateList = joinOrNull(clueStates)
        )
    }

    private fun requestCustomerRecords(isRefresh: Boolean) {
        presenter?.getFollowRecordList(
            this, customerPageNum, PAGE_SIZE, isRefresh,
            customerName = customerName, logStartTime = customerLogStart, logEndTime = customerLogEnd,
            updateStartTime = customerUpdateStart, updateEndTime = customerUpdateEnd,
            isAttachList = joinOrNull(customerAttach), isQualifiedList = joinOrNull(customerQualified),
            isRealList = joinOrNull(customerReal), types = joinOrNull(customerTypes),
            secondTypes = joinOrNull(customerSecondTypes), createByUsername = customerCreateBy
        )
    }

    private fun joinOrNull(values: List<String>): String? = if (values.isEmpty()) null else values.joinToString(",")

    // ---------------------------------------------------------------- filters

    private fun yesNoOptions(yes: Int, no: Int) = listOf(
        CrmWorkFilterSelectDialogFragment.Option(getString(R.string.all), "", true),
        CrmWorkFilterSelectDialogFragment.Option(getString(yes), "1"),
        CrmWorkFilterSelectDialogFragment.Option(getString(no), "0")
    )

    /**
     * Opens the multi-select sheet; the picked values (without "all") are kept in target and their
     * labels shown in textView.
     */
    private fun selectOptions(
        title: String, options: List<CrmWorkFilterSelectDialogFragment.Option>,
        target: MutableList<String>, textView: TextView,
    ) {
        CrmWorkFilterSelectDialogFragment(title, options, target, true) { picked ->
            val values = picked.filterNot { it.isAll }
            target.clear()
            target.addAll(values.map { it.value })
            textView.text = if (picked.any { it.isAll }) getString(R.string.all) else values.joinToString(",") { it.label }
        }.show(childFragmentManager, "filterSelect")
    }

    private fun pickDate(textView: TextView) {
        val dialog = TeldaTroDatePickerBottomSheetDialogFragment(TeldaTroDatePickerBottomSheetDialogFragment.TYPE_YMD)
        dialog.setOnClick(CrmWorkFragmentDatePickerCallback(textView, dialog))
        dialog.show(childFragmentManager, "datePicker")
    }

    /**
     * A start after the end is refused with the app's message; otherwise the range is returned
     * with the times of the day's start and end added.
     */
    private fun readRange(start: TextView, end: TextView): Pair<String?, String?>? {
        val s = start.text.toString()
        val e = end.text.toString()
        if (s.isNotEmpty() && e.isNotEmpty() && s > e) {
            ToastUtil.showToast(mActivity, getString(R.string.start_end_date_compare))
            return null
        }
        return Pair(if (s.isEmpty()) null else "$s 00:00:00", if (e.isEmpty()) null else "$e 23:59:59")
    }

    private fun initClueFilter() {
        val filter = binding.layoutClueFollowFilter
        filter.imgCloseFilter.setOnClickListener { binding.drawerLayoutFilter.closeDrawers() }
        filter.tvCreateStarttime.setOnClickListener { pickDate(filter.tvCreateStarttime) }
        filter.tvCreateEndtime.setOnClickListener { pickDate(filter.tvCreateEndtime) }
        filter.tvUpdateStarttime.setOnClickListener { pickDate(filter.tvUpdateStarttime) }
        filter.tvUpdateEndtime.setOnClickListener { pickDate(filter.tvUpdateEndtime) }
        filter.llSelectIsQualified.setOnClickListener {
            selectOptions(getString(R.string.crm_is_qualified), yesNoOptions(R.string.crm_qualified, R.string.crm_not_qualified), clueQualified, filter.tvIsQualified)
        }
        filter.llSelectIsReal.setOnClickListener {
            selectOptions(getString(R.string.crm_is_real), yesNoOptions(R.string.crm_real, R.string.crm_not_real), clueReal, filter.tvIsReal)
        }
        filter.llSelectPicture.setOnClickListener {
            selectOptions(getString(R.string.str_communication_pictures), yesNoOptions(R.string.yes, R.string.no), clueAttach, filter.tvPicture)
        }
        filter.llSelectFollowAction.setOnClickListener {
            val options = mutableListOf(CrmWorkFilterSelectDialogFragment.Option(getString(R.string.all), "", true))
            DictUtils.getChildrenBean("cluing_state")?.forEach {
                options.add(CrmWorkFilterSelectDialogFragment.Option(it.dname ?: "", it.value ?: ""))
            }
            selectOptions(getString(R.string.str_follow_status), options, clueStates, filter.tvFollowAction)
        }
        filter.btnReset.setOnClickListener {
            filter.etCustomerName.setText("")
            filter.etFollowPerson.setText("")
            listOf(filter.tvCreateStarttime, filter.tvCreateEndtime, filter.tvUpdateStarttime, filter.tvUpdateEndtime,
                filter.tvIsQualified, filter.tvIsReal, filter.tvPicture, filter.tvFollowAction).forEach { it.text = "" }
            clueQualified.clear()
            clueReal.clear()
            clueAttach.clear()
            clueStates.clear()
        }
        filter.btnCommit.setOnClickListener {
            val create = readRange(filter.tvCreateStarttime, filter.tvCreateEndtime) ?: return@setOnClickListener
            val update = readRange(filter.tvUpdateStarttime, filter.tvUpdateEndtime) ?: return@setOnClickListener
            clueCompanyName = filter.etCustomerName.text.toString().trim().ifEmpty { null }
            clueCreateBy = filter.etFollowPerson.text.toString().trim().ifEmpty { null }
            clueLogStart = create.first
            clueLogEnd = create.second
            clueUpdateStart = update.first
            clueUpdateEnd = update.second
            binding.drawerLayoutFilter.closeDrawers()
            refreshClueRecords()
        }
    }

    private fun initCustomerFilter() {
        val filter = binding.layoutCustomerFollowFilter
        // The records are filtered by name, person, time, flags and communication type; there is
        // no list of positions or organisations to pick from here.
        filter.llSelectPosition.visibility = View.GONE
        filter.llSelectOrg.visibility = View.GONE
        filter.imgCloseFilter.setOnClickListener { binding.drawerLayoutFilter.closeDrawers() }
        filter.tvCreateStarttime.setOnClickListener { pickDate(filter.tvCreateStarttime) }
        filter.tvCreateEndtime.setOnClickListener { pickDate(filter.tvCreateEndtime) }
        filter.tvUpdateStarttime.setOnClickListener { pickDate(filter.tvUpdateStarttime) }
        filter.tvUpdateEndtime.setOnClickListener { pickDate(filter.tvUpdateEndtime) }
        filter.llSelectIsQualified.setOnClickListener {
            selectOptions(getString(R.string.crm_is_qualified), yesNoOptions(R.string.crm_qualified, R.string.crm_not_qualified), customerQualified, filter.tvIsQualified)
        }
        filter.llSelectIsReal.setOnClickListener {
            selectOptions(getString(R.string.crm_is_real), yesNoOptions(R.string.crm_real, R.string.crm_not_real), customerReal, filter.tvIsReal)
        }
        filter.llSelectPicture.setOnClickListener {
            selectOptions(getString(R.string.str_communication_pictures), yesNoOptions(R.string.yes, R.string.no), customerAttach, filter.tvPicture)
        }
        filter.llSelectCommType.setOnClickListener {
            // First-level types and their second-level types in one list; a second-level value
            // carries its parent's id before a ':'.
            val options = mutableListOf(CrmWorkFilterSelectDialogFragment.Option(getString(R.string.all), "", true))
            commTypeList.forEach { type ->
                options.add(CrmWorkFilterSelectDialogFragment.Option(type.dname ?: "", type.id.toString()))
                type.children?.forEach { child ->
                    options.add(CrmWorkFilterSelectDialogFragment.Option("${type.dname ?: ""}-${child.dname ?: ""}", "${type.id}:${child.id}"))
                }
            }
            val picked = mutableListOf<String>()
            picked.addAll(customerTypes)
            customerSecondTypes.forEach { second ->
                commTypeList.firstOrNull { type -> type.children?.any { it.id.toString() == second } == true }
                    ?.let { picked.add("${it.id}:$second") }
            }
            // The sheet writes its result back into picked, which is split into the two request
            // lists when the filter is applied.
            selectOptions(getString(R.string.crm_comm_mode), options, picked, filter.tvCommType)
            commTypeTarget = picked
        }
        filter.btnReset.setOnClickListener {
            filter.etCustomerName.setText("")
            filter.etFiller.setText("")
            listOf(filter.tvCreateStarttime, filter.tvCreateEndtime, filter.tvUpdateStarttime, filter.tvUpdateEndtime,
                filter.tvIsQualified, filter.tvIsReal, filter.tvPicture, filter.tvCommType).forEach { it.text = "" }
            customerQualified.clear()
            customerReal.clear()
            customerAttach.clear()
            customerTypes.clear()
            customerSecondTypes.clear()
            commTypeTarget = null
        }
        filter.btnCommit.setOnClickListener {
            val create = readRange(filter.tvCreateStarttime, filter.tvCreateEndtime) ?: return@setOnClickListener
            val update = readRange(filter.tvUpdateStarttime, filter.tvUpdateEndtime) ?: return@setOnClickListener
            customerName = filter.etCustomerName.text.toString().trim().ifEmpty { null }
            customerCreateBy = filter.etFiller.text.toString().trim().ifEmpty { null }
            customerLogStart = create.first
            customerLogEnd = create.second
            customerUpdateStart = update.first
            customerUpdateEnd = update.second
            commTypeTarget?.let { picked ->
                customerTypes.clear()
                customerSecondTypes.clear()
                picked.forEach {
                    if (it.contains(":")) customerSecondTypes.add(it.substringAfter(":")) else customerTypes.add(it)
                }
            }
            binding.drawerLayoutFilter.closeDrawers()
            refreshCustomerRecords()
        }
    }

    /** The communication types picked in the sheet, read when the filter is applied. */
    private var commTypeTarget: MutableList<String>? = null

    // ---------------------------------------------------------------- results

    override fun onGetScheduleList(scheduleData: CrmScheduleData?) {
        binding.smartRefreshLayout.finishRefresh()
        val today = scheduleData?.todayScheduleList
        if (ListUtils.isEmpty(today)) {
            scheduleAdapter.refreshList(emptyList())
            binding.rcyScheduleList.visibility = View.GONE
            binding.tvNoScheduleTips.visibility = View.VISIBLE
        } else {
            scheduleAdapter.refreshList(today)
            binding.rcyScheduleList.visibility = View.VISIBLE
            binding.tvNoScheduleTips.visibility = View.GONE
        }
    }

    override fun onGetMessageList(messageData: CrmMessageData?) {
        val count = messageData?.total ?: 0
        binding.tvMessageCount.visibility = if (count > 0) View.VISIBLE else View.GONE
        binding.tvMessageCount.text = if (count > 99) "99+" else count.toString()
    }

    override fun onGetFollowRecordListNew(followRecordData: CrmFollowRecordData?, isRefresh: Boolean) {
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadMore()
        val records = followRecordData?.record ?: emptyList()
        clueTotal = followRecordData?.total ?: 0
        if (isRefresh) {
            clueRecordAdapter.refreshList(records)
        } else if (records.isNotEmpty()) {
            clueRecordAdapter.list.addAll(records)
            clueRecordAdapter.notifyDataSetChanged()
        }
        if (currentTab == TAB_CLUE) {
            if (clueRecordAdapter.itemCount == 0) {
                binding.clueFollowStateView.visibility = View.VISIBLE
                binding.clueFollowStateView.showEmptyWithMsg(R.string.membership_home_current_no_data)
            } else {
                binding.clueFollowStateView.visibility = View.GONE
            }
        }
    }

    override fun onGetFollowRecordList(followRecordData: CrmCustomerFollowRecordData?, isRefresh: Boolean) {
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadMore()
        val records = followRecordData?.records ?: emptyList()
        customerTotal = followRecordData?.total ?: 0
        if (isRefresh) {
            customerRecordAdapter.refreshList(records)
        } else if (records.isNotEmpty()) {
            customerRecordAdapter.list.addAll(records)
            customerRecordAdapter.notifyDataSetChanged()
        }
        if (currentTab == TAB_CUSTOMER) {
            if (customerRecordAdapter.itemCount == 0) {
                binding.stateview.visibility = View.VISIBLE
                binding.stateview.showEmptyWithMsg(R.string.membership_home_current_no_data)
            } else {
                binding.stateview.visibility = View.GONE
            }
        }
    }

    override fun onGetFollowAndCommTypeRel(records: MutableList<CrmCustomerTraceLogFilterTypeModel>?) {
        commTypeList = records ?: emptyList()
    }

    override fun onLikeSuccess(position: Int, isCancel: Boolean, likeId: Int?) {
        val record = customerRecordAdapter.list.getOrNull(position) ?: return
        val likes = record.like?.toMutableList() ?: mutableListOf()
        if (isCancel) {
            likes.firstOrNull { it.createBy == LoginUtils.getCachedUser()?.userName }?.let { likes.remove(it) }
            record.likeCount = record.likeCount - 1
        } else {
            likes.add(newLike(likeId))
            record.likeCount = record.likeCount + 1
        }
        record.like = likes
        customerRecordAdapter.notifyDataSetChanged()
    }

    override fun onLikeNewSuccess(position: Int, isCancel: Boolean, likeId: Int?) {
        val record = clueRecordAdapter.list.getOrNull(position) ?: return
        val likes = record.like ?: mutableListOf<CrmFollowRecordLikeInfo>().also { record.like = it }
        if (isCancel) {
            likes.firstOrNull { it.createBy == LoginUtils.getCachedUser()?.userName }?.let { likes.remove(it) }
            record.likeCount = record.likeCount - 1
        } else {
            likes.add(newLike(likeId))
            record.likeCount = record.likeCount + 1
        }
        clueRecordAdapter.notifyDataSetChanged()
    }

    private fun newLike(likeId: Int?) = CrmFollowRecordLikeInfo().apply {
        username = LoginUtils.getCachedUser()?.showName.toString()
        createBy = LoginUtils.getCachedUser()?.userName.toString()
        likeId?.let { this.likeId = it }
    }

    override fun onGetLinkManList(linkManList: MutableList<CrmLinkManInfo>, record: CrmFollowRecordInfo) {
        val intent = Intent(mActivity, EditClueCommunicationActivity::class.java)
        intent.putExtra("id", record.cluingId ?: 0)
        intent.putExtra("type", 0)
        intent.putExtra("contact_json", JsonUtil.objectToJson(linkManList))
        intent.putExtra("cluing_state", record.cluingState)
        intent.putExtra("RECORD_INFO", JsonUtil.objectToJson(record))
        startActivityForResult(intent, REQUEST_CODE_EDIT_RECORD)
    }

    override fun onGetLinkManListError(msg: String?) {
        ToastUtil.showToast(mActivity, msg)
    }

    override fun onDeleteClueRecordSuccess() {
        ToastUtil.showToast(mActivity, getString(R.string.delete_success))
        refreshClueRecords()
    }

    override fun onDeleteClueRecordError(msg: String?) {
        ToastUtil.showToast(mActivity, msg)
    }

    override fun onSetQualifiedListSuccess() {
        if (currentTab == TAB_CLUE) clueRecordAdapter.notifyDataSetChanged() else customerRecordAdapter.notifyDataSetChanged()
    }

    override fun onSetQualifiedListError(msg: String?) {
        ToastUtil.showToast(mActivity, msg)
        // The row was marked before the request; reload so it shows what the server keeps.
        if (currentTab == TAB_CLUE) refreshClueRecords() else refreshCustomerRecords()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_EDIT_RECORD && resultCode == Activity.RESULT_OK) {
            refreshClueRecords()
        }
    }

    /**
     * A comment written or deleted on the list shown now (CrmCommentActivity, or deleteComment on
     * the customer list).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CrmUpdateCommentEvent) {
        if (currentTab == TAB_CLUE) {
            updateClueComment(event.crmFollowRecordCommentInfo, event.position, event.isDelete)
        } else {
            val record = customerRecordAdapter.list.getOrNull(event.position) ?: return
            val comments = record.comment?.toMutableList() ?: mutableListOf()
            if (event.isDelete) {
                comments.firstOrNull { it.commentId == event.crmFollowRecordCommentInfo.commentId }?.let { comments.remove(it) }
                record.commentCount = record.commentCount - 1
            } else {
                comments.add(event.crmFollowRecordCommentInfo)
                record.commentCount = record.commentCount + 1
            }
            record.comment = comments
            customerRecordAdapter.notifyDataSetChanged()
        }
    }

    /** A comment deleted on the clue list (deleteCommentNew). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CrmUpdateCommentNewEvent) {
        updateClueComment(event.crmFollowRecordCommentInfo, event.position, event.isDelete)
    }

    private fun updateClueComment(info: com.teldatro.model.crm.CrmFollowRecordCommentInfo, position: Int, isDelete: Boolean) {
        val record = clueRecordAdapter.list.getOrNull(position) ?: return
        val comments = record.comment ?: mutableListOf<com.teldatro.model.crm.CrmFollowRecordCommentInfo>().also { record.comment = it }
        if (isDelete) {
            comments.firstOrNull { it.commentId == info.commentId }?.let { comments.remove(it) }
            record.commentCount = record.commentCount - 1
        } else {
            comments.add(info)
            record.commentCount = record.commentCount + 1
        }
        clueRecordAdapter.notifyDataSetChanged()
    }
}
