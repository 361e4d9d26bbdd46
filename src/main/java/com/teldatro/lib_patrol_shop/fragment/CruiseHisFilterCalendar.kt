/*
 * Builds the filter panel for a cruise history list: a RecyclerView of filter rows driven by one
 * MultiItemTypeAdapter with selection, template and contact delegates. Rows live in allList,
 * cloned in getInstance and found by row id through getRealPos. newAllList is the shown subset and
 * holds the same row objects, so editing a row and calling notifyDataSetChanged updates the
 * screen. Picks made in other screens come back as EventBus events and are written into rows and
 * into the string fields the getters return. When rows are added or removed, a new adapter is
 * built and initDelegate must run to install it.
 */
package com.teldatro.lib_patrol_shop.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.alibaba.fastjson.JSON
import com.teldatro.event.choose.ChooseStoreEvent
import com.teldatro.event.choose.MultipleStoreChooseEvent
import com.teldatro.event.cruiseshop.CruiseTemplateEvent
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_patrol_shop.activity.CruiseTemplateActivity
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libproblem.R
import com.teldatro.libproblem.activity.PlanTaskNameActivity
import com.teldatro.libproblem.adapter.ProblemContactDelegate
import com.teldatro.libproblem.adapter.ProblemSelectDelegate
import com.teldatro.libproblem.adapter.TemplateFilterDelegate
import com.teldatro.libproblem.databinding.FragmentCruiseFilterBinding
import com.teldatro.libproblem.listener.IProblemActionCallback
import com.teldatro.libproblem.listener.IProblemFilterCallback
import com.teldatro.model.cruise.CruiseTemplateResult
import com.teldatro.model.cruise.PlanNameBean
import com.teldatro.model.handover.OrgSelectModel
import com.teldatro.model.problem.ProblemFilterData
import com.teldatro.model.problem.ProblemFilterObj
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.model.ungroup.User
import com.teldatro.result.obj.RulesObj
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ItemViewDelegate

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CruiseHisFilterCalendar : BaseChangeFragment() {

    private lateinit var binding: FragmentCruiseFilterBinding

    /**
     * Replaced with a new instance each time rows are added to or removed from newAllList; only
     * the instance built before initDelegate runs has delegates attached.
     */
    private var adapter: MultiItemTypeAdapter<Any>? = null

    private var selectDelegate: ProblemSelectDelegate? = null
    private var contactDelegate: ProblemContactDelegate? = null
    private var templateDelegate: TemplateFilterDelegate? = null

    /**
     * Option titles handed to ProblemSelectDelegate; set once by getInstance.
     */
    private var titles: MutableList<String> = arrayListOf()

    /**
     * All filter rows, looked up by row id through getRealPos rather than by index; reset replaces
     * the list with freshly parsed row objects.
     */
    var allList = mutableListOf<ProblemFilterResult>()

    private var callback: IProblemActionCallback? = null

    /**
     * JSON text of the initial rows, parsed again on every reset to restore defaults.
     */
    private var jsonList: String? = null

    /**
     * When true, switchMyCruise pre-fills row id 1 with the logged-in user.
     */
    private var onlyMyCruise = false

    /**
     * The three user groups for row id 1, row id 12 and the audit row; each is passed to the
     * contact picker as its current selection and cleared together with its id and name strings.
     */
    private val selectUsers = mutableListOf<User>()
    val auditUsers = mutableListOf<User>()
    private val onsiteUsers = mutableListOf<User>()

    private var historyList = mutableListOf<ProblemFilterObj>()
    /**
     * Date range from getInstance or setDateTime; reset writes it back into row id 0, so dates
     * survive a reset.
     */
    private var mStartTime: String? = null
    private var mEndTime: String? = null
    /**
     * Ids are joined with "," and names with "/"; they are null after reset or clear, and empty
     * strings when the picker returns no users.
     */
    private var mUserIds: String? = null
    private var mUserNames: String? = null
    private var mOnsiteUserIds: String? = null
    private var mOnsiteUserNames: String? = null
    private var mAuditUserIds: String? = null
    private var mAuditUserNames: String? = null

    /**
     * Current template picks, sent to the template screen through EasyDataStore and rebuilt from
     * row id 6 by restoreFilterParams.
     */
    private var selectTemplateList = mutableListOf<CruiseTemplateResult>()
    private var allTemplateId: String? = null
    private var allTemplateName: String? = null
    private var selectOrgModels = mutableListOf<OrgSelectModel>()
    private var selectOrgIds: String? = null // 部门选择后返回的id (带标识字段 S_ 店铺， O_ 部门)
    private var selectOrgNames: String? = null
    /**
     * Set only by the selection delegate callback: null, 1 or 0 depending on which comment option
     * is checked.
     */
    var commented: Int? = null

    /**
     * Row id of the last clicked item; picker results arriving later are written into
     * allList[getRealPos(selectId)], so it must be set before a picker opens.
     */
    private var selectId = 0

    /**
     * Rows actually shown; it shares row objects with allList but can lack the first row and the
     * current-auditor row.
     */
    var newAllList = mutableListOf<ProblemFilterResult>()
    /**
     * Holds the current-auditor row while it is hidden so the selection callback can insert it
     * again.
     */
    var tempAuditFilterObj: ProblemFilterResult? = null


    /**
     * The layout is inflated through view binding in onCreateView instead of by layout id.
     */
    override fun getLayoutId() = -1

    override fun handlerMessage(message: Message) = Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflates only on the first call, so a recreated view reuses the old binding, adapter and
        // rows.
        if (rootView == null) {
            binding = FragmentCruiseFilterBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun addEvents() {
        // reset only refills the old adapter; switchMyCruise must follow to reapply the user
        // prefill, auditor row removal, privilege hiding and a fresh adapter.
        binding.problemFilterReset.setOnClickListener {
            reset()
            switchMyCruise()
        }
        // Commit only notifies the callback; the caller reads the chosen values through the
        // getters and properties below.
        binding.problemFilterCommit.setOnClickListener {
            callback?.onCommit()
        }
    }

    override fun initViews() {
        val manager = LinearLayoutManager(context)
        binding.problemFilterRecyclerview.apply {
            setHasFixedSize(true)
            layoutManager = manager
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        // 初始化adapter
        adapter = MultiItemTypeAdapter(context, allList.toList())

        // The adapter created above has no delegates yet; switchMyCruise replaces it with one
        // built from newAllList and installs it through initDelegate.
        switchMyCruise()
    }

    /**
     * Puts the cached logged-in user, if any, into row id 1 and into mUserIds and mUserNames. With
     * one user no separator is added, so user id 42 gives ids "42". With no cached user, both
     * become empty strings.
     */
    private fun initCopyUser() {
        KLog.i(TAG, "initCopyUser()~")
        selectUsers.clear()
        val user = LoginUtils.getCachedUser()
        if (user != null) {
            selectUsers.add(user)
        }

        val userNames = StringBuilder()
        val userIds = StringBuilder()
        for (index in selectUsers.indices) {
            userNames.append(selectUsers[index].showName)
            userIds.append(selectUsers[index].id)
            if (index != selectUsers.size - 1) {
                userNames.append("/")
                userIds.append(",")
            }
        }

        allList[getRealPos(1)].contact?.name = userNames.toString()
        allList[getRealPos(1)].contact?.id = userIds.toString()
        mUserIds = userIds.toString()
        mUserNames = userNames.toString()
        adapter?.notifyDataSetChanged()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initDelegate() {
        // Item width is the screen width minus the dp40 dimension; it is passed to the selection
        // delegate to size its option cells.
        val dm = DisplayMetrics()
        mContext.windowManager.defaultDisplay.getMetrics(dm)
        val width = dm.widthPixels - resources.getDimensionPixelOffset(R.dimen.dp40)
        // The last callback gets the options of the row that was clicked and decides both the
        // comment flag and whether the current-auditor row is shown.
        selectDelegate = ProblemSelectDelegate(mContext,
            titles,
            width,
            true,
            false,
            true,
            { list ->
                if (list[0].name == requireActivity().getString(R.string.whether_to_add_comments_or_not)) { // 评论类型:0-无评论 1-有评论
                    if (list[1].isChecked) {
                        commented = null
                    } else if (list[2].isChecked) {
                        commented = 1
                    } else if (list[3].isChecked) {
                        commented = 0
                    }
                    return@ProblemSelectDelegate
                }
                // Checks whether an option with id 0 or 4 is among the checked options.
                if (list.none { it.isChecked && (it.id == 0 || it.id == 4) }) { // 未选中0或4时移除当前审核人
                    for (result in newAllList) {
                        if (result.desc == mContext.getString(R.string.current_auditor)) {
                            tempAuditFilterObj = result
                            // Returning right after remove stops the for loop from going on over a
                            // list it just changed, which its iterator would reject.
                            newAllList.remove(result)
                            // Membership changed, so a new adapter over a fresh snapshot is built,
                            // and initDelegate attaches the delegates and installs it.
                            adapter = MultiItemTypeAdapter(context, newAllList.toList())
                            initDelegate()
                            adapter?.notifyDataSetChanged()
                            return@ProblemSelectDelegate
                        }
                    }
                } else { // 选中0或4时恢复当前审核人
                    for (i in newAllList.indices) {
                        // The row is inserted only when it is absent, so repeated clicks never add
                        // it twice. For example, a state row at index 2 puts the auditor row back
                        // at index 3.
                        if (!hasAuidt()) {
                            if (newAllList[i].desc == mContext.getString(R.string.str_cruise_filter_state)) {
                                tempAuditFilterObj?.let { newAllList.add(i + 1, it) }
                                adapter = MultiItemTypeAdapter(context, newAllList.toList())
                                initDelegate()
                                adapter?.notifyDataSetChanged()
                            }
                        }
                    }
                }
            },
            {

            })
        // Item clicks store the current template picks in EasyDataStore under "CRUISE_TEMPLATE"
        // and pass only that key to the template screen; its answer arrives as a
        // CruiseTemplateEvent.
        templateDelegate = TemplateFilterDelegate(mContext, object : IProblemFilterCallback {
            override fun onItemClick(position: Int, type: Int) {
                selectId = position
                val bundle = Bundle()
                if (!ListUtils.isEmpty(selectTemplateList)) {
                    EasyDataStore.putData(requireContext(), "CRUISE_TEMPLATE", JSON.toJSONString(selectTemplateList))
                    bundle.putString("list", "CRUISE_TEMPLATE")
                }
                readyGo(CruiseTemplateActivity::class.java, bundle)
            }

            override fun onTimeClick(type: Int, startTime: Boolean, time: String?) {

            }

            // Clearing templates makes every option of the state row unclickable and resets the
            // template fields; choosing templates later makes the non-completed options clickable
            // again.
            override fun onClearInfo(type: Int) {
                for (i in newAllList.indices) {
                    if (newAllList[i].desc == getString(R.string.str_cruise_filter_state)) {
                        for (j in newAllList[i].list.indices) {
                            newAllList[i].list[j].setClickable(false)
                        }
                    }
                }

                adapter = MultiItemTypeAdapter(context, newAllList.toList())
                initDelegate()
                adapter?.notifyDataSetChanged()
                clearTemplate()
            }

        })
        contactDelegate = ProblemContactDelegate(mContext, false, object : IProblemFilterCallback {
            override fun onItemClick(position: Int, type: Int) {
                KLog.i(TAG, "onItemClick :id:$position , type:$type !")
                // The value given as position is later used with getRealPos, so it acts as a row
                // id, not an adapter position.
                selectId = position // 2 - 店铺筛选 ,1 - 选择负责人， 12--选择现场负责人
                if (type == 4) { // 选择联系人
                    // Row 1 preselects selectUsers and row 12 preselects onsiteUsers; any other
                    // row id uses auditUsers.
                    val userLists = when (selectId) {
                        1 -> {
                            selectUsers
                        }
                        12 -> {
                            onsiteUsers
                        }
                        else -> {
                            auditUsers
                        }
                    }
                    getContact("CONTACT_MUTI", userLists)
                } else if (type == 15) {
                    // 任务计划名称
                    val bundle = Bundle()
                    bundle.putBoolean("boolean", true)
                    // The chosen plans come back as a List<PlanNameBean> event, handled by the
                    // matching onEventMainThread below.
                    readyGo(PlanTaskNameActivity::class.java, bundle)

                } else {  //店铺 -2
                    // The store chooser's answer is handled by the ChooseStoreEvent and
                    // MultipleStoreChooseEvent subscribers, which write into row id 2.
                    CommonIntentUtils.goToStoreChoose(activity, REQUEST_CODE_GET_ORG, "CruiseShopHistoryActivity")
                }
            }

            override fun onTimeClick(type: Int, startTime: Boolean, time: String?) {

            }

            override fun onClearInfo(type: Int) {
                // Type 4 clears all three user groups at once, whichever contact row was cleared;
                // the rows' own text is left to the delegate.
                if (type == 4) {

                    // 负责人id
                    mUserIds = null
                    mUserNames = null
                    selectUsers.clear()
                    // 现场负责人id
                    mOnsiteUserIds = null
                    mOnsiteUserNames = null
                    onsiteUsers.clear()
                    // 待审核人id
                    mAuditUserIds = null
                    mAuditUserNames = null
                    auditUsers.clear()
                } else {
                    clearShopOrg()
                }
            }
        })
        // The casts let each typed delegate join a MultiItemTypeAdapter<Any>; the last step
        // installs the adapter on the RecyclerView.
        adapter?.addItemViewDelegate(selectDelegate as ItemViewDelegate<Any>)
        adapter?.addItemViewDelegate(templateDelegate as ItemViewDelegate<Any>)
        adapter?.addItemViewDelegate(contactDelegate as ItemViewDelegate<Any>)
        binding.problemFilterRecyclerview.adapter = adapter
    }

    /**
     * Sets empty strings rather than null, so getTemplateIds and getTemplateNames return "" after
     * a clear; the row read here is only logged.
     */
    fun clearTemplate() {
        allTemplateId = ""
        allTemplateName = ""
        selectTemplateList.clear()
        val tempate = allList[getRealPos(5)].tempate

        KLog.i(TAG, "tempate id: " + tempate?.id)
    }

    /**
     * Clears only the fields; the text shown in row id 2 is left unchanged.
     */
    fun clearShopOrg() {
        selectOrgIds = ""
        selectOrgNames = ""
        selectOrgModels.clear()
    }

    /**
     * Parses jsonList into new row objects, reapplies localized labels and the saved date range,
     * and swaps the rows into the current adapter's data. Every user, template and organisation
     * selection is then nulled or emptied.
     */
    fun reset() {
        KLog.i(TAG, " reset() ：$jsonList ")
        allList = JSON.parseArray<ProblemFilterResult>(jsonList, ProblemFilterResult::class.java)
        toForInternationalization()
        KLog.i(TAG, "set alllist[0].startTime = $mStartTime")
        allList[getRealPos(0)].startTime = mStartTime
        allList[getRealPos(0)].endTime = mEndTime
        // A separate list object is given to the adapter, while its rows stay the same objects as
        // in allList.
        val newList = ArrayList<ProblemFilterResult>(allList)
        adapter?.datas?.clear()
        adapter?.datas?.addAll(newList)
        mUserIds = null
        mUserNames = null
        selectUsers.clear()
        mOnsiteUserIds = null
        mOnsiteUserNames = null
        onsiteUsers.clear()
        mAuditUserIds = null
        mAuditUserNames = null
        auditUsers.clear()
        clearTemplate()
        clearShopOrg()
        adapter?.notifyDataSetChanged()
    }

    /**
     * Opens the multi-select contact picker with selectList preselected; onResult picks the user
     * group to update from selectId, which the contact delegate set before calling.
     */
    private fun getContact(type: String, selectList: List<User>) {
        KLog.i(TAG, "select list size:${selectList.size}")
        ContactManager.openContact(activity,
                type,
                false,
                false,
                false,
                selectList,
                object : OnContactResultCallback {
                    @SuppressLint("NotifyDataSetChanged")
                    override fun onResult(
                        type: String?,
                        userList: List<User>?,
                        isAtAll: Boolean,
                        requestViewIndex: Int
                    ) {
                        // Names are joined with "/" and ids with ",": users A (id 3) and B (id 8)
                        // give "A/B" and "3,8". restoreFilterParams splits on these same
                        // separators.
                        if (selectId == 1) {
                            if (!ListUtils.isEmpty(userList)) {
                                selectUsers.clear()
                                selectUsers.addAll(userList as MutableList<User>)
                                val userNames = StringBuilder()
                                val userIds = StringBuilder()
                                for (i in selectUsers.indices) {
                                    userNames.append(selectUsers[i].showName)
                                    userIds.append(selectUsers[i].id)
                                    if (i != selectUsers.size - 1) {
                                        userNames.append("/")
                                        userIds.append(",")
                                    }
                                }

                                allList[getRealPos(selectId)].contact?.name = userNames.toString()
                                allList[getRealPos(selectId)].contact?.id = userIds.toString()
                                mUserIds = userIds.toString()
                                mUserNames = userNames.toString()
                                adapter?.notifyDataSetChanged()
                            } else {
                                selectUsers.clear()
                                allList[getRealPos(selectId)].contact?.name = ""
                                allList[getRealPos(selectId)].contact?.id = ""
                                mUserIds = ""
                                mUserNames = ""
                                adapter?.notifyDataSetChanged()
                            }
                        } else if (selectId == 12) {
                            if (!ListUtils.isEmpty(userList)) {
                                onsiteUsers.clear()
                                onsiteUsers.addAll(userList as MutableList<User>)
                                val

                                        userNames = StringBuilder()
                                val userIds = StringBuilder()
                                for (i in onsiteUsers.indices) {
                                    userNames.append(onsiteUsers[i].showName)
                                    userIds.append(onsiteUsers[i].id)
                                    if (i != onsiteUsers.size - 1) {
                                        userNames.append("/")
                                        userIds.append(",")
                                    }
                                }

                                allList[getRealPos(selectId)].contact?.name = userNames.toString()
                                allList[getRealPos(selectId)].contact?.id = userIds.toString()
                                mOnsiteUserIds = userIds.toString()
                                mOnsiteUserNames = userNames.toString()
                                adapter?.notifyDataSetChanged()
                            } else {
                                onsiteUsers.clear()
                                allList[getRealPos(selectId)].contact?.name = ""
                                allList[getRealPos(selectId)].contact?.id = ""
                                mOnsiteUserIds = ""
                                mOnsiteUserNames = ""
                                adapter?.notifyDataSetChanged()
                            }
                        } else {
                            if (!ListUtils.isEmpty(userList)) {
                                auditUsers.clear()
                                auditUsers.addAll(userList as MutableList<User>)
                                val userNames = StringBuilder()
                                val userIds = StringBuilder()
                                for (i in auditUsers.indices) {
                                    userNames.append(auditUsers[i].showName)
                                    userIds.append(auditUsers[i].id)
                                    if (i != auditUsers.size - 1) {
                                        userNames.append("/")
                                        userIds.append(",")
                                    }
                                }

                                allList[getRealPos(selectId)].contact?.name = userNames.toString()
                                allList[getRealPos(selectId)].contact?.id = userIds.toString()
                                mAuditUserIds = userIds.toString()
                                mAuditUserNames = userNames.toString()
                                adapter?.notifyDataSetChanged()
                            } else {
                                auditUsers.clear()
                                allList[getRealPos(selectId)].contact?.name = ""
                                allList[getRealPos(selectId)].contact?.id = ""
                                mAuditUserIds = ""
                                mAuditUserNames = ""
                                adapter?.notifyDataSetChanged()
                            }
                        }
                    }
                })
    }

    // 任务计划名称的选择事件
    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(planNameBeans: List<PlanNameBean>?) {
        // Names and ids are both joined with ","; they go only into the clicked row, and
        // planTaskIds and planTaskNames read them back from row id 11.
        if (planNameBeans != null) {
            val stringBuilder = StringBuilder()
            val idsBuilder = StringBuilder()

            for (index in planNameBeans.indices) {
                stringBuilder.append(planNameBeans[index].name)
                idsBuilder.append(planNameBeans[index].id)
                if (index != planNameBeans.size - 1) {
                    stringBuilder.append(",")
                    idsBuilder.append(",")
                }
            }
            allList[getRealPos(selectId)].contact?.name = stringBuilder.toString()//单个展示
            allList[getRealPos(selectId)].contact?.id = idsBuilder.toString()
            adapter?.notifyDataSetChanged()
        }
    }

    // 选择某一组织架构下的店铺
    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(chooseStoreEvent: ChooseStoreEvent?) {
        if (chooseStoreEvent?.favorShop !== null) {
            val favorShop = chooseStoreEvent.favorShop
            if (favorShop != null) {
                // A single shop gets the "S_" prefix, so shop id 25 becomes "S_25" in both
                // selectOrgIds and row id 2.
                allList[getRealPos(2)].shop?.name = favorShop.name
                selectOrgIds = "S_" + favorShop.id
                selectOrgNames = favorShop.name

                allList[getRealPos(2)].shop?.id = selectOrgIds
                adapter?.notifyDataSetChanged()
            } else {
                selectUsers.clear()
                allList[getRealPos(selectId)].contact?.name = ""
                allList[getRealPos(selectId)].contact?.id = ""
                adapter?.notifyDataSetChanged()
            }
        }
    }

    // 选择某一组织架构下的多个店铺
    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MultipleStoreChooseEvent) {
        // Only events of type ORGANIZATION are handled. Selecting everything clears the shop row's
        // text and the stored store selection.
        if (event.type == "ORGANIZATION") {
            // Each id gets "S_" unless it already contains it, and the trailing comma is dropped:
            // ids "12,S_30" give "S_12,S_30".
            if (!event.isAllChecked) {
                val names = event.names.toString().trim()
                allList[getRealPos(2)].shop?.name = names
                val idsBuilder = StringBuilder()
                val ids = event.ids.toString().trim().split(",").toTypedArray()
                for (id in ids) {
                    // 店铺id统一带 S_ 前缀
                    idsBuilder.append((if (id.contains("S_", true)) "" else "S_") + id + ",")
                }
                selectOrgIds = idsBuilder.substring(0, idsBuilder.length - 1)
                selectOrgNames = names
                allList[getRealPos(2)].shop?.id = selectOrgIds
                adapter?.notifyDataSetChanged()
            } else {
                // When everything is checked, no store filter is kept: the row text and all stored
                // store selections are cleared.
                allList[getRealPos(2)].shop?.id = ""
                allList[getRealPos(2)].shop?.name = ""
                clearShopOrg()
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * An empty shopId is ignored. The "S_" prefix is added unless the id contains an "S" in either
     * case; selectOrgNames is not changed here.
     */
    fun setFavorShop(shopName: String, shopId: String) {
        if (shopId.isNotEmpty()) {
            allList[getRealPos(2)].shop?.name = shopName
            selectOrgIds = if (!shopId.contains("S", true)) "S_$shopId" else shopId
            allList[getRealPos(2)].shop?.id = selectOrgIds
            adapter?.notifyDataSetChanged()
        }
    }

    private fun compareDate(): Boolean {
        // A compareTwoDate result of 1 is treated as start after end: a toast is shown and false
        // is returned.
        if (DateChangeUtils.compareTwoDate(allList[getRealPos(0)].startTime, allList[getRealPos(0)].endTime) == 1) {
            ToastUtil.showToast(requireActivity(), R.string.problem_time_error)
            return false
        }
        return true
    }

    /**
     * Both dates empty is accepted, both filled is checked for order, and exactly one filled is
     * rejected with the same toast.
     */
    private fun compareDate(start: String, end: String): Boolean {
        if (TextUtils.isEmpty(start) && TextUtils.isEmpty(end)) {
            return true
        }
        if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
            if (DateChangeUtils.compareTwoDate(start, end) == 1) {
                ToastUtil.showToast(requireActivity(), R.string.problem_time_error)
                return false
            }
            return true
        }
        ToastUtil.showToast(requireActivity(), R.string.problem_time_error)
        return false
    }

    /**
     * True when any history entry has the same name as the rule; the comparison is by name only.
     */
    private fun hasItem(historyList: List<ProblemFilterObj>, classify: RulesObj): Boolean {
        for (obj in historyList) {
            if (obj.name == classify.name) {
                return true
            }
        }
        return false
    }

    /**
     * Only refreshes the first adapter item when both lists are non-empty; the contents of the
     * given list are not read.
     */
    fun setStatus(list: List<ProblemFilterData>) {
        if (!ListUtils.isEmpty(allList) && !ListUtils.isEmpty(list)) {
            adapter?.notifyItemChanged(0)
        }
    }

    /**
     * Adds up the ids of the checked options in allList[type], where type is a list index, not a
     * row id. Checked ids 1 and 4 give 5; an empty allList or negative type gives 0.
     */
    fun getFilterType(type: Int): Int {
        var filterType = 0
        if (!ListUtils.isEmpty(allList) && type >= 0) {
            for (data in allList[type].list) {
                if (data.isChecked) {
                    filterType += data.id
                }
            }
        }
        return filterType
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration is paired with the unregister in onDestroy; the subscriber methods run on
        // the main thread.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Rebuilds the shown rows from allList, applies the user prefill and the saved picks, hides
     * rows and options by state and privilege, and installs a new adapter.
     */
    fun switchMyCruise() {
        KLog.i(TAG, "switchMyCruise() ~")
        newAllList.clear()
        // Copies references only, so any change to a row below is seen through both lists.
        newAllList.addAll(allList)

        if (onlyMyCruise) {
            initCopyUser()
        }
        //设置过滤条件的初值
        restoreFilterParams()
        // Indices here are list positions in allList order, taken before the first row is removed
        // further down.
        tempAuditFilterObj = newAllList[5]
        // getSourceNum joins checked ids without a separator, so the test looks at characters:
        // checked ids 2 and 7 give "27", and the auditor row is removed.
        if (!getSourceNum(newAllList[4].list).contains("0") && !getSourceNum(newAllList[4].list)
                .contains("4")
        ) {
            newAllList.removeAt(5)
        }

        //todo 权限设置

        if (!LoginUtils.isPrivileges("TO_BE_AUDITED_OR_MODIFIED")) { //was no visible
            // Hidden options get id -1 in newAllList, which holds the same objects as allList;
            // cruiseState skips negative ids, so these options never reach its result.
            val size = allList[4].list?.size?:0
            if (size > 4) {
                allList[4].list?.get(4)?.setHide(true)
                allList[4].list?.get(5)?.setHide(true)
                // 被去掉的id设置成-1,不然不会走到接口那
                newAllList[4].list[4].id = -1
                newAllList[4].list[5].id = -1
            }
        }

        if (!LoginUtils.isPrivileges("FAILED_RECORD_DISPLAY")) { //was no visible
            val size = allList[4].list?.size?:0
            if (size > 4) {
                // Same hiding for the options at indices 9 and 10 of the state row.
                allList[4].list?.get(9)?.setHide(true)
                allList[4].list?.get(10)?.setHide(true)
                newAllList[4].list[9].id = -1
                newAllList[4].list[10].id = -1
            }
        }

        // Unlike the two blocks above, this block has no size check before touching indices 2 and
        // 3.
        if (!LoginUtils.isPrivileges("IN_PROGRESS_TASK_SHOW")) { //was no visible
            allList[4].list?.get(2)?.setHide(true)
            allList[4].list?.get(3)?.setHide(true)
            newAllList[4].list[2].id = -1
            newAllList[4].list[3].id = -1
        }

        if (!LoginUtils.isPrivileges("ALL_COPY_TASK_SHOW")) { //was no visible
            // Option 1 is hidden and unchecked and option 2 is checked instead, so ccToMe then
            // returns option 2's id.
            allList[7].list?.get(1)?.setHide(true)
            allList[7].list?.get(1)?.isChecked = false
            allList[7].list?.get(2)?.isChecked = true
        }
        // The first row is only dropped from the shown list; it stays in allList, so the date
        // getters and setDateTime still reach it.
        newAllList.removeAt(0)
        adapter = MultiItemTypeAdapter(context, newAllList.toList())
        initDelegate()
        adapter?.notifyDataSetChanged()
    }

    /**
     * 从 allList 恢复筛选参数（店铺、审核人、模板）
     */
    private fun restoreFilterParams() {
        // Rebuilds selectOrgModels, auditUsers and selectTemplateList from the text stored in rows
        // id 2, 5 and 6.
        if (ListUtils.isEmpty(allList)) {
            KLog.w(TAG, "restoreFilterParams: allList is empty, skip restoring filter params")
            return
        }

        // 店铺
        val orgPos = getRealPos(2)
        // Returning here also skips the audit and template restore below.
        if (orgPos < 0 || orgPos >= allList.size) {
            KLog.w(TAG, "restoreFilterParams: org position is invalid ($orgPos), skip restoring org filter")
            return
        } else {
            selectOrgIds = allList[orgPos].shop?.id
            selectOrgNames = allList[orgPos].shop?.name
            if (!TextUtils.isEmpty(selectOrgIds)) {
                val orgIds = selectOrgIds?.split(",")
                val orgNames = selectOrgNames?.split(",")
                if (orgIds != null && orgNames != null) {
                    for (i in orgIds.indices) {
                        val orgSelectModel = OrgSelectModel()
                        // The "S_" and "O_" prefixes are stripped before parsing: "S_12" gives 12,
                        // "O_5" gives 5, and "S_null" gives -1.
                        val orgId = if (orgIds[i].replace("S_", "") == "null") -1 else orgIds[i].replace("S_", "").replace("O_", "").toInt()
                        orgSelectModel.id = orgId
                        orgSelectModel.name = orgNames[i]
                        selectOrgModels.add(orgSelectModel)
                    }
                }
            }
        }

        // 审核人（负责人）
        val auditPos = getRealPos(5)
        // This early return also skips the template restore.
        if (auditPos < 0 || auditPos >= allList.size) {
            KLog.w(TAG, "restoreFilterParams: audit position is invalid ($auditPos), skip restoring audit filter")
            return
        } else {
            mAuditUserIds = allList[auditPos].contact?.id
            mAuditUserNames = allList[auditPos].contact?.name
            if (!TextUtils.isEmpty(mAuditUserIds)) {
                val userIds = mAuditUserIds?.split(",")
                // Ids split on "," and names on "/", matching the way getContact joins them.
                val userNames = mAuditUserNames?.split("/")
                if (userIds != null && userNames != null) {
                    for (i in userIds.indices) {
                        val user = User()
                        user.id = userIds[i].toInt()
                        user.showName = userNames[i]
                        auditUsers.add(user)
                    }
                }
            }
        }

        // 模板
        val templatePos = getRealPos(6)
        // An invalid template row is only logged; nothing follows, so no return is needed.
        if (templatePos < 0 || templatePos >= allList.size) {
            KLog.w(TAG, "restoreFilterParams: template position is invalid ($templatePos), skip restoring template filter")
        } else {
            allTemplateId = allList[templatePos].tempate?.id
            allTemplateName = allList[templatePos].tempate?.name
            KLog.i("CruiseHisFilterCalendar", "allTemplateId:$allTemplateId,allTemplateName:$allTemplateName")
            if (!TextUtils.isEmpty(allTemplateId)) {
                val templateIds = allTemplateId?.split(",")
                val templateNames = allTemplateName?.split(",")
                if (templateIds != null && templateNames != null) {
                    for (i in templateIds.indices) {
                        val cruiseTemplateResult = CruiseTemplateResult(0)
                        cruiseTemplateResult.id = templateIds[i]
                        cruiseTemplateResult.name = templateNames[i]
                        selectTemplateList.add(cruiseTemplateResult)
                    }
                }
            }
        }
    }

    override fun onRealPause() {
    }

    override fun onRealResume() {
    }


    //模板选择
    @SuppressLint("SuspiciousIndentation")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(cruiseTemplateEvent: CruiseTemplateEvent?) {
        // Keeps the event's own list object as the new selection when it is non-empty, and
        // otherwise clears the template row.
        selectTemplateList.clear()
        if (cruiseTemplateEvent?.list!!.size > 0) {
            selectTemplateList = cruiseTemplateEvent.list
            allTemplateId = getAllTemplateId(cruiseTemplateEvent.list)
            allTemplateName = getAllTemplateName(cruiseTemplateEvent.list)

            // Written into the clicked row, which is the template row when its delegate set
            // selectId.
            allList[getRealPos(selectId)].tempate?.name = allTemplateName //单个展示
            allList[getRealPos(selectId)].tempate?.id = allTemplateId

            // In the state row, completed, completed-approved and auto-approved options become
            // checked; all others are unchecked and made clickable.
            for (i in newAllList.indices) {
                if (newAllList[i].desc == getString(R.string.str_cruise_filter_state)) {
                    for (j in newAllList[i].list.indices) {
                        val status = newAllList[i].list[j].name
                        if (status == getString(R.string.complete_already) || status == getString(R.string.completed_approved)
                            || status == getString(
                                R.string.completed_auto_approved
                            )
                        ) {
                            newAllList[i].list[j].isChecked = true
                        } else {
                            newAllList[i].list[j].isChecked = false
                            newAllList[i].list[j].setClickable(true)
                        }
                    }
                }
            }

            adapter = MultiItemTypeAdapter(context, newAllList.toList())
            initDelegate()
            adapter?.notifyDataSetChanged()
        } else {
            allTemplateId = ""
            allTemplateName = ""
            allList[getRealPos(selectId)].tempate?.name = ""
            allList[getRealPos(selectId)].tempate?.id = ""
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Needs a non-empty list, because the last character is cut off. The event handler calls it
     * only after checking size > 0; ids "7" and "9" give "7,9".
     */
    private fun getAllTemplateId(list: MutableList<CruiseTemplateResult>): String {
        val idsBuilder = StringBuilder()
        for (cruiseTemplateResult in list) {
            idsBuilder.append(cruiseTemplateResult.id + ",")
        }
        val s = idsBuilder.toString()
        return s.substring(0, s.length - 1)
    }

    /**
     * Same joining for names, with the same non-empty precondition.
     */
    private fun getAllTemplateName(list: MutableList<CruiseTemplateResult>): String {
        val namesBuilder = StringBuilder()
        for (cruiseTemplateResult in list) {
            namesBuilder.append(cruiseTemplateResult.name + ",")
        }
        val stringBuilder = namesBuilder.toString()
        return stringBuilder.substring(0, stringBuilder.length - 1)
    }

    /**
     * get负责人
     */
    fun getUserIds(): String? {
        return mUserIds
    }

    fun getUserNames(): String? {
        return mUserNames
    }

    /**
     * get现场负责人
     */
    fun getOnsiteUserIds(): String? {
        return mOnsiteUserIds
    }

    fun getOnsiteUserNames(): String? {
        return mOnsiteUserNames
    }

    /**
     * get审核人
     */
    fun getAuditIds(): String? {
        return mAuditUserIds
    }

    fun getAuditNames(): String? {
        return mAuditUserNames
    }

    /**
     * get模板
     */
    fun getTemplateIds(): String? {
        return allTemplateId
    }

    fun getTemplateNames(): String? {
        return allTemplateName
    }

    /**
     * 根据allList中的id获取当前元素位于allList中的位置
     *
     * @param id 元素对应的id，与界面的显示顺序有关
     */
    private fun getRealPos(id: Int): Int {
        // Returns the index of the first row with this id, or -1; every allList[getRealPos(x)]
        // call needs that row to exist.
        for (i in allList.indices) {
            if (allList[i].id == id) {
                return i
            }
        }
        return -1
    }

    val planTaskIds: String?
        get() {
             // Reads the plan names and ids from row id 11 and gives null when that row is absent.
             val planTaskPos = getRealPos(11)
            if (planTaskPos in allList.indices)
                return allList[planTaskPos].contact?.id
            else return null
        }

    val planTaskNames: String?
        get() {
            val planTaskPos = getRealPos(11)
            if (planTaskPos in allList.indices)
                return allList[planTaskPos].contact?.name
            else return null

        }

    /**
     * 部门Id集合
     */
    fun getDeptId(): String? {
        return selectOrgIds
    }

    /**
     * 部门name集合
     */
    fun getDeptName(): String? {
        return selectOrgNames
    }

    /**
     * 抄送情况
     * get选中的状态
     */
    val ccToMe: Int
        get() {
            // The last checked option wins; with none checked the result is 0.
            var ccToMe: Int? = null
            if (allList[getRealPos(7)].list != null)
                for (problemFilterData in allList[getRealPos(7)].list) {
                    if (problemFilterData.isChecked) {
                        ccToMe = problemFilterData.id
                    }
                }
            return  ccToMe ?: 0
        }

    /**
     * 抄送情况
     * set选中的状态
     */
    fun setCCToMe(ccMe: Int) {
        if (allList[getRealPos(7)].list != null) {
            for (result in allList[getRealPos(7)].list) {
                result.isChecked = (result.id == ccMe)
            }
        }
        // The adapter position is the row's index in newAllList, which can differ from its index
        // in allList.
        adapter?.notifyItemChanged(newAllList.indexOf(allList[getRealPos(7)]))
    }

    val scope: Int
        get() {
            // Last checked option id in row id 8, or -1 when none is checked.
            var scope: Int? = null
            if (allList[getRealPos(8)].list != null) {
                for (data in allList[getRealPos(8)].list) {
                    if (data.isChecked) {
                        scope = data.id
                    }
                }
            }
            return scope?: -1
    }

    val cruiseType: String?
        get() {
            // Only checked options with nameId above 0 count, and each id is shifted down by 1:
            // checked ids 2 and 3 give "1,2". A negative id is skipped only before the first value
            // is set.
            var cruiseType: String? = null
            if (allList[getRealPos(3)].list != null) {
                for (data in allList[getRealPos(3)].list) {
                    if (!data.isChecked || data.nameId <= 0) {
                        continue
                    }
                    cruiseType =
                            if (cruiseType == null) { // todo 逻辑优化, 此处直接操作接口数据，需要转义, -1 为无
                                if (data.id < 0) continue else (data.id - 1).toString()
                            } else {
                                cruiseType + "," + (data.id - 1)
                            }
                }
            }
            return cruiseType
        }

    val cruiseState: String?
        get() {
            // Options with nameId up to 5, unchecked options and negative ids (the ones hidden by
            // privilege) are skipped; ids 7 and 8 give "6,7".
            var cruiseState: String? = null
            for (data in allList[getRealPos(4)].list) {
                if (!data.isChecked || data.nameId <= 5 || data.id < 0) {
                    continue
                }
                cruiseState =
                        if (cruiseState == null) {
                            if (data.id < 0) continue else (data.id - 1).toString()
                        } else {
                            cruiseState + "," + (data.id - 1)
                        }
            }
            return cruiseState
        }


    val shopState: String?
        get() {
            // Checked ids are joined with ","; id 10 is dropped only while nothing has been added
            // yet. Checked 10 then 3 gives "3", but 3 then 10 gives "3,10".
            var shopState: String? = null
            for (data in allList[getRealPos(9)].list) {
                if (data.isChecked) {
                    shopState = if (shopState == null) {
                        if (data.id == 10) continue else data.id.toString()
                    } else {
                        shopState + "," + data.id
                    }
                }
            }
            return shopState
        }

    fun setDateTime(startTime: String?, endTime: String?) {
        KLog.i(TAG, "setDateTime($startTime,$endTime)~")
        // A null start ignores the whole call, endTime included. The values are also kept in
        // fields so reset can restore them.
        if (startTime != null) {
            mStartTime = startTime
            mEndTime = endTime
            allList[getRealPos(0)].startTime = startTime
            allList[getRealPos(0)].endTime = endTime
            adapter?.notifyItemChanged(getRealPos(0))
        }
    }

    /**
     * Appends checked ids with no separator: checked ids 1 and 4 give "14".
     */
    fun getSourceNum(list: List<ProblemFilterData>): String {
        val stringBuffer = StringBuffer()
        for (i in list.indices) {
            if (list[i].isChecked) {
                stringBuffer.append(list[i].id)
            }
        }
        return stringBuffer.toString()
    }


    companion object {


        private const val TAG = "CruiseHisFilterCalendar"

        /**
         * Clones each row so edits in the panel never touch the caller's list, and keeps jsonList
         * for reset. The date range is taken from the caller's first element, not looked up by id.
         */
        fun getInstance(
            onlyMy: Boolean,
            jsonList: String?,
            list: MutableList<ProblemFilterResult>?,
            titles: MutableList<String>,
            callback: IProblemActionCallback?
        ): CruiseHisFilterCalendar {
            val fragment = CruiseHisFilterCalendar()
            fragment.jsonList = jsonList
            fragment.onlyMyCruise = onlyMy

            KLog.i(TAG, "get instance onyMy:${onlyMy}~")
            val allList: MutableList<ProblemFilterResult> = ArrayList()
            list?.forEach {
                allList.add(it.clone() as ProblemFilterResult)
            }

            fragment.allList = allList
            fragment.mStartTime = list?.get(0)?.startTime
            fragment.mEndTime = list?.get(0)?.endTime
            fragment.titles = titles
            fragment.callback = callback
            return fragment
        }

        const val REQUEST_CODE_GET_ORG = 100
    }

    /**
     * Detects the current-auditor row by its desc, which toForInternationalization sets on row id
     * 5.
     */
    fun hasAuidt(): Boolean {
        for (result in newAllList) {
            if (result.desc == mContext.getString(R.string.current_auditor)) {
                return true
            }
        }
        return false
    }

    /**
     * Rows parsed from JSON get their labels and state option names from string resources again;
     * hasAuidt and the auditor removal match against these texts, so reset must call this before
     * they run.
     */
    fun toForInternationalization() {
        this.allList[getRealPos(0)].desc = getString(R.string.cruise_shop_create_time)
        this.allList[getRealPos(1)].desc = getString(R.string.cruise_shop_create_name)
        this.allList[getRealPos(2)].desc = getString(R.string.shop_or_organization_scope)
        this.allList[getRealPos(5)].desc = getString(R.string.current_auditor)
        this.allList[getRealPos(6)].desc = getString(R.string.str_cruise_filter_template)
        this.allList[getRealPos(4)].list[1].name = getString(R.string.all)
        this.allList[getRealPos(4)].list[2].name = getString(R.string.in_processing)
        this.allList[getRealPos(4)].list[3].name = getString(R.string.str_waiting_for_submit)
        this.allList[getRealPos(4)].list[4].name = getString(R.string.pending_audit_filter)
        this.allList[getRealPos(4)].list[5].name = getString(R.string.to_be_edit)
        this.allList[getRealPos(4)].list[6].name = getString(R.string.completed)
        this.allList[getRealPos(4)].list[7].name = getString(R.string.completed_approved)
        this.allList[getRealPos(4)].list[8].name = getString(R.string.completed_auto_approved)
        this.allList[getRealPos(4)].list[9].name = getString(R.string.has_expired_nosubmit)
        this.allList[getRealPos(4)].list[10].name = getString(R.string.has_expired_audit)
        this.allList[getRealPos(12)].desc =  getString(com.teldatro.lib_patrol_shop.R.string.onsite_responsible_person)

    }
}
