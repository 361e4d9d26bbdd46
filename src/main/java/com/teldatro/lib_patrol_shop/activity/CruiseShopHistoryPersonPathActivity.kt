/*
 * Shows one person's patrol records for a single calendar day; the user id, name and date come
 * from the intent. initViews builds the list and calendar, and initFilter places a filter fragment
 * in the right drawer, preset from a per-item clone of cruise_history_filter.json. Committing the
 * filter copies its choices back into this activity's fields and reloads. Each load goes through
 * getCalendarHistoryList, whose CruiseHistoryListCallback fills adapter2 and then calls
 * getJourneySummary; that call inserts a journey header row at index 0. Row clicks act on the
 * record's complete state, sometimes after a server check against repeat submission, and a popup
 * lets privileged users invalidate a task.
 */
package com.teldatro.lib_patrol_shop.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.common.Constants
import com.teldatro.gallery.toolsfinal.DateUtils
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseHistoryAdapter
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseShopHistoryPersonPathBinding
import com.teldatro.lib_patrol_shop.fragment.CruiseHisFilterCalendar
import com.teldatro.lib_patrol_shop.listener.ICommonItemClickCallback
import com.teldatro.lib_patrol_shop.presenter.CruiseShopHistoryPersonPathPresenter
import com.teldatro.lib_patrol_shop.presenter.ICruiseShopHistoryPersonPathView
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.EventTrackRecord
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.libproblem.listener.IProblemActionCallback
import com.teldatro.model.approve.JourneyObject
import com.teldatro.model.cruise.CruiseShopHistoryResult
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.AssetsUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CommonPopupWindow
import com.teldatro.widget.LiveListDividerItemDecoration
import com.teldatro.widget.MaterialDialog
import com.socks.library.KLog

import java.util.ArrayList
import java.util.Date

import org.json.JSONObject

class CruiseShopHistoryPersonPathActivity :
    BaseMvpBindingActivity<ICruiseShopHistoryPersonPathView, CruiseShopHistoryPersonPathPresenter, ActivityCruiseShopHistoryPersonPathBinding>(),
    ICruiseShopHistoryPersonPathView, CommonPopupWindow.ViewInterface, CalendarView.OnCalendarSelectListener,
    CalendarView.OnYearChangeListener {

    private var userName: String? = null
    /**
     * Comma-separated user id string sent with the history, summary and filter requests; it also
     * becomes the journey header's userId.
     */
    private var mUserIds: String? = null
    /**
     * Date from the intent in year-month-day form. initViews scrolls the calendar to it, and
     * initFilter seeds the time filter group with it.
     */
    private var mStartTime: String? = null
    private var mEndTime: String? = null
    /**
     * Year and month of the last selected day. The year view opens on mYear, and onYearChange
     * shows mMonth next to the new year.
     */
    private var mYear: Int = 0
    private var mMonth: Int = 0
    /**
     * Created once and reused by every invalidate prompt; DismissDialogClickListener closes it
     * from outside, which is why it is public.
     */
    var dialog: MaterialDialog? = null
    /**
     * Public because CruiseHistoryListCallback fills and refreshes it directly.
     */
    var adapter2: CruiseHistoryAdapter? = null


    private var mCacheUserIds: String? = null
    /**
     * Set by a long press. While it is true, row clicks only update the selected-count label
     * instead of opening anything.
     */
    private var checkMode: Boolean = false
    private var mCurrentClickPos = -1

    private var popupWindow: CommonPopupWindow? = null
    /**
     * Latest records from the history request, replaced by CruiseHistoryListCallback on each
     * successful load.
     */
    var dataList2: List<CruiseShopHistoryResult?> = ArrayList()
    /**
     * -1 means no type preset; in initFilter, 0, 1 and 2 check entries 2, 3 and 4 of filter group
     * 3.
     */
    private var sourceType: Int = -1
    private var sourceTypeStr: String? = null // 巡店类型
    /**
     * Row index of the last invalidate tap. The confirm button and invalidTask both read the
     * adapter's mList at this index, so it has to stay the same while the popup and dialog are
     * open.
     */
    private var invalidPosition: Int = 0
    private var isUserTAG = true
    private var journeyObject: JourneyObject? = null


    /**
     * Drawer fragment that holds the filter choices; refreshFilterParam reads it back on commit.
     */
    private var filterCalendar: CruiseHisFilterCalendar? = null
    private var status: Int = -1
    /**
     * -1 means every scope; any other value is matched against the ids of filter group 8.
     */
    private var isInRange: Int = -1
    private var selectDepId: String? = null
    private var selectDeptName: String? = null
    /**
     * Comma-separated one-digit status codes. The default holds all nine codes, so initFilter
     * treats it as the all selection.
     */
    private var statusStr: String? = "0,1,2,3,4,5,6,7,8"
    /**
     * 1 checks entry 2 and 0 checks entry 3 of filter group 10; any other value, including null,
     * checks entry 1.
     */
    private var commented: Int? = null
    private var mTemplateIds: String? = null
    private var mTemplateNames: String? = null
    private var mAuditIds: String? = null
    private var mAuditNames: String? = null
    private var shopState: String? = null
    /**
     * Compared with the ids of filter group 7. refreshFilterParam forces it to 1 for users without
     * ALL_COPY_TASK_SHOW.
     */
    private var isCC: Int = 0
    private var titleList: MutableList<String> = ArrayList()
    private var allList: MutableList<ProblemFilterResult> = ArrayList()
    /**
     * True when the user may see only their own records; see checkPrivilege.
     */
    private var onlyMyCruise: Boolean = false


    override fun initViews() {
        presenter.setView(binding.root)
        setTitle(getString(R.string.cruise_map_title, userName))
        mToolbar?.setNavigationIcon(R.drawable.ico_back_toolbar)

        // Links the year picker to the calendar, so that showYearView in the title click listener
        // has a view to show.
        binding.calendarView.bindYearView(binding.yearView)

        //获取屏幕宽度
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        val widthPixels = dm.widthPixels

        // Stretches the right drawer that holds the filter fragment to the full screen width.
        val layoutParams = binding.problemCreateFilterLayout.layoutParams as DrawerLayout.LayoutParams
        layoutParams.width = widthPixels
        binding.problemCreateFilterLayout.layoutParams = layoutParams

        binding.calendarStateView.setLoadingBackground(resources.getColor(R.color.white))
        val layoutManager = LinearLayoutManager(this)
        val liveListDividerItemDecoration =
            LiveListDividerItemDecoration(this, R.color.white, R.dimen.dp10)
        binding.cruiseRecyclerView.layoutManager = layoutManager
        binding.cruiseRecyclerView.addItemDecoration(liveListDividerItemDecoration)
        binding.cruiseRecyclerView.setHasFixedSize(true)
        binding.cruiseRecyclerView.itemAnimator = DefaultItemAnimator()
        // The adapter takes one callback for clicks and one for long presses, and setCheckType
        // then hands it sourceType.
        adapter2 = CruiseHistoryAdapter(this, false, object : ICommonItemClickCallback {
            override fun onJourneyClick(position: Int, data: CruiseShopHistoryResult) {
                super.onJourneyClick(position, data)
                // Opens the journey map for this row's user. It forwards the journeyObject field
                // from the last getJourneySummary response, not the row's own journey, and that
                // field is null until a summary arrives.
                val intent = Bundle()
                intent.putSerializable(Constants.INTENT_CONFIG_DATA, journeyObject)
                intent.putString("INTENT_USER_NAME", data?.userName)
                intent.putString("INTENT_USER_ID", data?.userId)
                KLog.i(
                    "CruiseShopHistoryActivity",
                    "onJourneyClick() ~ put userID:" + data?.userId
                )
                OvoRouter.build("/lib_patrol_shop/CruiseHistoryMapActivity")
                    .with(intent).navigation()
            }

            override fun onInvalidClick(position: Int, view: View?) {
                invalidPosition = position
                showPopupWindow(position, view)
            }

            override fun onItemClick(v: View, position: Int) {
                // getOrNull gives null for an out-of-range position, and the repeat-submit check
                // lets a null record through at once.
                val data = adapter2?.list?.getOrNull(position)
                // Everything in this block runs only when checkStorePlanRepeatSubmit allows it,
                // which may come after a network round trip.
                checkStorePlanRepeatSubmit(data) {
                    // The click position is recorded only for allowed clicks.
                    mCurrentClickPos = position
                    val complete = if ((adapter2?.list == null) || (adapter2?.list?.get(position) == null)) null else adapter2?.list?.get(position)?.complete
                    KLog.i("CruiseShopHistoryActivity", "onItemClick~$position , isComplete:$complete")
                    try {
                        // In multi-select mode a click only refreshes the selected-count label.
                        if (checkMode) {
                            if (adapter2 != null) {
                                binding.tvCount.text = String.format(getString(R.string.report_select_count), adapter2?.checkCount())
                            }
                        } else {
                            val complete1 = if ((adapter2?.list == null) || (adapter2?.list?.get(position) == null)) null else adapter2?.list?.get(position)?.complete
                            // complete picks the action. 0 starts the task for its owner, 1/3/4/5
                            // open the finished report, and 2/7 and 6 open the task view with type
                            // 13. Any other value does nothing.
                            when (complete1) {
                                0 -> {
                                    val userId = if (adapter2 == null || adapter2!!.list == null) null else adapter2!!.list!![position]?.userId
                                    // Only the record's owner may start it: userId is parsed as an
                                    // integer and compared with the logged-in user's id. A
                                    // non-numeric id throws, and the catch below only logs the
                                    // exception.
                                    if (!TextUtils.isEmpty(userId) && cachedUser != null) {
                                        if (cachedUser.id == Integer.valueOf(userId!!)) {
                                            val shopListObj = ShopListObj()
                                            val item = if (adapter2?.list == null) null else adapter2?.list?.get(position)
                                            shopListObj.name = item?.deptName
                                            presenter?.setIntrospection(false)
                                            // Maps checkType to the presenter type. 0, 10 and 15
                                            // give 0; 1 and 11 give 1; 12 and 17 give 2; any other
                                            // value leaves the presenter's type as it was.
                                            when (adapter2?.list?.get(position)?.checkType) {
                                                0, 10, 15 -> presenter?.setType(0)
                                                1, 11 -> presenter?.setType(1)
                                                12, 17 -> presenter?.setType(2)
                                            }
                                            presenter?.setShopListObj(shopListObj)
                                            // Nothing is requested when deptId is null, and a null
                                            // taskId is sent as 0.
                                            item?.deptId?.let {
                                                presenter?.getShopManager(it, item.taskId ?: 0)
                                            }
                                        } else {
                                            ToastUtil.showToast(this@CruiseShopHistoryPersonPathActivity, R.string.cruise_task_not_yours)
                                        }
                                    } else {
                                        ToastUtil.showToast(this@CruiseShopHistoryPersonPathActivity, R.string.cruise_task_not_yours)
                                    }
                                }
                                1, 3, 4, 5 -> {
                                    val bean = if ((adapter2?.list == null) || (adapter2?.list?.get(position) == null)) null else adapter2?.list?.get(position)?.taskHistorySubmitId
                                    val boolean = bean != null
                                    val mCacheCruiseHistoryBean = if ((adapter2?.list == null) || (adapter2?.list?.get(position) == null)) null else adapter2?.list?.get(position)
                                    if (mCacheCruiseHistoryBean != null) {
                                        // 有提交记录时按提交记录查看报告，否则按任务查看
                                        val bundle = Bundle()
                                        // With a submission id the report opens as type 6, keyed
                                        // by that id. Otherwise it opens as type 3, keyed by the
                                        // task id as text, so a taskId of 42 becomes messageId
                                        // "42".
                                        if (boolean) {
                                            bundle.putInt(CruisePresentationWebViewActivity.CRUISE_TYP, 6)
                                            bundle.putString("messageId", mCacheCruiseHistoryBean.taskHistorySubmitId)
                                        } else {
                                            bundle.putInt("CRUISE_TYPE", 3)
                                            bundle.putString("messageId", "${mCacheCruiseHistoryBean.taskId}")
                                        }
                                        bundle.putString("shop_name", mCacheCruiseHistoryBean.deptName)
                                        bundle.putString("record_create_time", mCacheCruiseHistoryBean.endTime)
                                        // Started with request code 257.
                                        OvoRouter.build("/lib_patrol_shop/CruisePresentationWebViewActivity").with(bundle).navigation(this@CruiseShopHistoryPersonPathActivity, 257)
                                    }
                                }
                                // Both states open the task view with type 13 and this activity's
                                // class name, with no ownership check, unlike state 6.
                                2, 7 -> {
                                    val bundle = Bundle().apply {
                                        putString("CLASS_NAME", localClassName)
                                        putInt("CRUISE_TYPE", 13)
                                        // The !! makes a null row throw, and the surrounding catch
                                        // only logs it.
                                        putString("CRUSIE_TASKID", "${adapter2?.list?.get(position)!!.taskId}")
                                    }
                                    OvoRouter.build("/lib_patrol_shop/CruisePresentationWebViewActivity").with(bundle).navigation()
                                }
                                6 -> {
                                    val userId = if (adapter2 == null || adapter2!!.list == null) null else adapter2!!.list!![position]?.userId
                                    // Same ownership check as state 0. When userId is empty or no
                                    // user is cached, the click does nothing and shows no toast.
                                    if (!TextUtils.isEmpty(userId) && cachedUser != null) {
                                        if (cachedUser.id == Integer.valueOf(userId!!)) {
                                            val bundle = Bundle().apply {
                                                putString("CLASS_NAME", localClassName)
                                                putInt("CRUISE_TYPE", 13)
                                                // CRUSIE_TASKID is added only when the row and its
                                                // taskId both exist.
                                                if (adapter2 != null && adapter2?.list != null && adapter2?.list!![position] != null && adapter2?.list!![position]?.taskId != null) {
                                                    putString("CRUSIE_TASKID", "${adapter2?.list!![position]?.taskId}")
                                                }
                                            }
                                            OvoRouter.build("/lib_patrol_shop/CruisePresentationWebViewActivity").with(bundle).navigation()
                                        } else {
                                            ToastUtil.showToast(this@CruiseShopHistoryPersonPathActivity, R.string.please_login_account_continue_task)
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onUserClick(position: Int, userId: String?, name: String?) {
                super.onUserClick(position, userId, userName)
            }

        }, object : CruiseHistoryAdapter.ItemLongClickCallback {
            // A long press switches the list into multi-select mode and shows the selection bar
            // with the current count.
            override fun onItemLongClick(v: View?, position: Int) {
                binding.llMultiChoice.visibility = View.VISIBLE
                checkMode = true
                if (adapter2 != null) {
                    binding.tvCount.text = String.format(getString(R.string.report_select_count), adapter2?.checkCount())
                }
            }
        }).also { it.setCheckType(sourceType) }
        adapter2?.isUserTag = isUserTAG
        binding.cruiseRecyclerView.adapter = adapter2
        // Year and month start from the calendar's current date until a day is selected.
        mYear = binding.calendarView.curYear
        mMonth = binding.calendarView.curMonth
        // Chinese locales show the year and month with Chinese suffixes; other locales get the
        // year followed by the short month name from DateChangeUtils.
        if (LanguageUtils.getSysLanguage(this).language.equals("zh", ignoreCase = true)) {
            binding.tvYearMonthChoose.text = binding.calendarView.curYear.toString() + "年 " + binding.calendarView.curMonth + "月"
        } else {
            binding.tvYearMonthChoose.text = binding.calendarView.curYear.toString() + " " + DateChangeUtils.getMonthShort(binding.calendarView.curMonth.toString())
        }
        binding.tvYearMonthChoose.setOnClickListener { v: View? ->
            binding.calendarView.showYearView(mYear)
            WDZBuriedPointManager.getInstance().addPoint(this, EventTrackRecord.BP_RECORD_HOME_CALENDAR_YEAR_MONTH.pageId, EventTrackRecord.BP_RECORD_HOME_CALENDAR_YEAR_MONTH.pageName,
                BuriedPointEventType.Click)
        }
        // The listeners are registered before the scrollToCalendar call below, so any selection
        // that call causes reaches onCalendarSelect.
        binding.calendarView.setOnCalendarSelectListener(this)
        binding.calendarView.setOnYearChangeListener(this)

        initFilter()
        checkPrivilege()
        // CHOOSE_DATE is split on '-' into three integers, so parts [y, m, d] become
        // scrollToCalendar(y, m, d). A null date, fewer than three parts or a non-numeric part
        // throws, and the catch then loads records for the calendar's current selection directly.
        try {
            val result: List<String> = mStartTime!!.split("-")
            binding.calendarView.scrollToCalendar(result[0].toInt(), result[1].toInt(), result[2].toInt())
        } catch (e: Exception) {
            getCalendarHistoryList(true)
        }
    }

    override fun addEvents() {
        // The filter label toggles the right drawer and records a click event.
        binding.calendarFilterTv.setOnClickListener { v: View? ->
            toggleRightSliding()
            WDZBuriedPointManager.getInstance().addPoint(this, EventTrackRecord.BP_RECORD_HOME_CALENDAR_FILTER.pageId, EventTrackRecord.BP_RECORD_HOME_CALENDAR_FILTER.pageName,
                BuriedPointEventType.Click)
        }
    }

    override fun createPresenter(): CruiseShopHistoryPersonPathPresenter {
        return CruiseShopHistoryPersonPathPresenter(this, this, this, null, true)
    }

    /**
     * mEndTime is copied from mStartTime, so the initial time filter covers a single day.
     */
    override fun getIntentData(intent: Bundle?) {
        userName = intent?.getString("USER_NAME")
        mUserIds = intent?.getString("USER_ID")
        mStartTime = intent?.getString("CHOOSE_DATE")
        mEndTime = mStartTime
    }

    override fun dealClickAction(v: View?) {

    }

    /**
     * Sets onlyMyCruise when the user holds INSPECTION_RECORDS_MY_INSP but not
     * INSPECTION_RECORDS_UNDER_MY_CHARGE. This method never resets it to false.
     */
    private fun checkPrivilege() {
        if (LoginUtils.isPrivileges("INSPECTION_RECORDS_MY_INSP") &&
            LoginUtils.isPrivileges("INSPECTION_RECORDS_UNDER_MY_CHARGE").not()
        ) {
            onlyMyCruise = true
        }
    }

    /**
     * Replaces texts loaded from the asset with localized strings at fixed positions. The list
     * therefore needs at least seven groups, and group 4 needs at least eleven entries; a shorter
     * list throws IndexOutOfBoundsException. initFilter later finds the all status entry by
     * comparing names with R.string.all, which only works because entry 1 is renamed here.
     */
    private fun toForInternationalization() {
        allList[0].desc = getString(R.string.cruise_shop_create_time)
        allList[1].desc = getString(R.string.cruise_shop_create_name)
        allList[2].desc = getString(R.string.shop_or_organization_scope)
        allList[5].desc = getString(R.string.current_auditor)
        allList[6].desc = getString(R.string.str_cruise_filter_template)
        allList[4].list[1].name = getString(R.string.all)
        allList[4].list[2].name = getString(R.string.in_processing)
        allList[4].list[3].name = getString(R.string.str_waiting_for_submit)
        allList[4].list[4].name = getString(R.string.pending_audit_filter)
        allList[4].list[5].name = getString(R.string.to_be_edit)
        allList[4].list[6].name = getString(R.string.completed)
        allList[4].list[7].name = getString(R.string.completed_approved)
        allList[4].list[8].name = getString(R.string.completed_auto_approved)
        allList[4].list[9].name = getString(R.string.has_expired_nosubmit)
        allList[4].list[10].name = getString(R.string.has_expired_audit)
    }

    private fun initFilter() {
        // Loads the filter definition from assets. The same raw text is also handed to the
        // fragment at the end.
        val string = AssetsUtils.loadText(this, "cruise_history_filter.json")
        allList = JSON.parseArray(string, ProblemFilterResult::class.java)
        toForInternationalization()
        titleList = mutableListOf(*resources.getStringArray(R.array.cruise_filter_category))


        try {
            // Group 10 preset. Index errors are swallowed, so a definition with fewer groups
            // leaves this preset unset without failing initFilter.
            when (commented) {
                1 -> {
                    allList[10].list[1].checked = false
                    allList[10].list[2].checked = true
                    allList[10].list[3].checked = false
                }
                0 -> {
                    allList[10].list[1].checked = false
                    allList[10].list[2].checked = false
                    allList[10].list[3].checked = true
                }
                else -> {
                    allList[10].list[1].checked = true
                    allList[10].list[2].checked = false
                    allList[10].list[3].checked = false
                }
            }
        } catch (e: Exception) {
        }

        // Group 0 is the time filter, seeded with the single day from the intent.
        allList[0].startTime = mStartTime
        allList[0].endTime = mEndTime
        // Group 3 (type): sourceType 0, 1 and 2 check entries 2, 3 and 4, and any other value
        // checks entry 1. Entry 0 is never touched.
        when (sourceType) {
            0 -> {
                allList[3].list?.get(1)?.checked = false
                allList[3].list?.get(2)?.checked = true
                allList[3].list?.get(3)?.checked = false
                allList[3].list?.get(4)?.checked = false
            }
            1 -> {
                allList[3].list?.get(1)?.checked = false
                allList[3].list?.get(2)?.checked = false
                allList[3].list?.get(3)?.checked = true
                allList[3].list?.get(4)?.checked = false
            }
            2 -> {
                allList[3].list?.get(1)?.checked = false
                allList[3].list?.get(2)?.checked = false
                allList[3].list?.get(3)?.checked = false
                allList[3].list?.get(4)?.checked = true
            }
            else -> {
                allList[3].list?.get(1)?.checked = true
                allList[3].list?.get(2)?.checked = false
                allList[3].list?.get(3)?.checked = false
                allList[3].list?.get(4)?.checked = false
            }
        }

        // Checks the group 7 entry whose id equals isCC and unchecks the rest. The same rule is
        // applied again to the copy below.
        allList[7].list?.forEach { it.checked = (isCC == it.id) }
        // 逐项克隆，筛选页修改不影响原列表
        val copyList: MutableList<ProblemFilterResult> = ArrayList()
        allList.map { it.clone() }.forEach { copyList.add(it as ProblemFilterResult) }

        // From here on, presets are written only to the copy. They carry the fields from the last
        // commit back into the fragment.
        copyList[1].contact?.id = mUserIds
        copyList[1].contact?.name = userName
        copyList[2].shop?.id = selectDepId
        copyList[2].shop?.name = selectDeptName
        // Entry ids are one-based and type codes are zero-based: an entry is checked when its id
        // minus 1 appears in the list, so "0,2" checks ids 1 and 3. A null string checks entry 1
        // and leaves the other entries as the group 3 preset set them.
        if (sourceTypeStr == null) {
            copyList[3].list?.get(1)?.checked = true
        } else {
            copyList[3].list?.forEach { type ->
                val numList = sourceTypeStr?.split(",")
                val checked = numList?.filter { it == (type.id - 1).toString() }
                type.checked = (checked?.size ?: 0) > 0
            }
        }
        // statusStr counts as all when it contains 1, 4 and 5 plus each privilege-gated pair the
        // user holds: 0 and 6 for IN_PROGRESS_TASK_SHOW, 3 and 8 for TO_BE_AUDITED_OR_MODIFIED, 2
        // and 7 for FAILED_RECORD_DISPLAY. A user with none of these privileges already gets all
        // from "1,4,5". contains works here because every code is a single digit.
        if (statusStr != null && (
                    statusStr!!.contains("1") && statusStr!!.contains("4") && statusStr!!.contains(
                        "5"
                    ) && (if (LoginUtils.isPrivileges("IN_PROGRESS_TASK_SHOW")) {
                        statusStr!!.contains("0")
                                && statusStr!!.contains("6")
                    } else {
                        true
                    }) && (if (LoginUtils.isPrivileges("TO_BE_AUDITED_OR_MODIFIED")) {
                        statusStr!!.contains("3")
                                && statusStr!!.contains("8")
                    } else {
                        true
                    }) && (if (LoginUtils.isPrivileges("FAILED_RECORD_DISPLAY")) {
                        statusStr!!.contains("2")
                                && statusStr!!.contains("7")
                    } else {
                        true
                    }))
        ) {
            // Only the entry whose name equals the localized all label stays checked, which
            // depends on toForInternationalization having renamed entry 1.
            copyList[4].list.forEach {
                it.checked = it.name == getString(R.string.all)
            }
        } else {
            // Otherwise ids map to codes as in group 3, so the entry with id 5 is checked when
            // code 4 is one of the comma-separated items.
            copyList[4].list.forEach {
                val numList = statusStr?.split(",")
                val checked = numList?.filter { num -> num == (it.id - 1).toString() }
                it.checked = (checked?.size ?: 0) > 0
            }
        }

        copyList[5].contact?.id = mAuditIds
        copyList[5].contact?.name = mAuditNames
        copyList[6].tempate?.id = mTemplateIds
        copyList[6].tempate?.name = mTemplateNames
        copyList[7].list?.forEach { it.checked = (isCC == it.id) }
        //全部
        if (isInRange == -1) {
            copyList[8].list?.get(1)?.checked = true
        } else {
            // Checks the scope entry whose id equals isInRange and unchecks the rest.
            copyList[8].list?.forEach { it.checked = (isInRange == it.id) }
        }
        if (shopState == null) { //默认选择全部
            copyList[9].list?.get(1)?.checked = true
        } else { //选择上次的筛选
            copyList[9].list?.forEach {
                // Substring match on the raw shopState text, so "1,3" checks the entries with ids
                // 1 and 3.
                it.checked = (shopState?.contains(it.id.toString()) == true)
            }
        }

        // The fragment receives the raw asset text, the preset copy and the category titles. On
        // commit, refreshFilterParam has to copy the choices back before getCalendarHistoryList
        // reads them, and then the drawer closes.
        filterCalendar = CruiseHisFilterCalendar.getInstance(onlyMyCruise, string, copyList, titleList, object : IProblemActionCallback {
            override fun onCommit() {
                refreshFilterParam(filterCalendar)
                getCalendarHistoryList(true)
                toggleRightSliding()
            }

            override fun onDismiss() {

            }
        })
        // The fragment goes into the drawer container whose width initViews set to the screen
        // width.
        addFragment(R.id.problem_create_filter_layout, filterCalendar as Fragment, false)
    }

    private fun refreshFilterParam(filterCalendar: CruiseHisFilterCalendar?) {
        if (filterCalendar != null) {
            commented = filterCalendar.commented
            mAuditIds = filterCalendar.getAuditIds()
            mAuditNames = filterCalendar.getAuditNames()
            selectDepId = filterCalendar.getDeptId()
            selectDeptName = filterCalendar.getDeptName()
            sourceTypeStr = filterCalendar.cruiseType
            // A state list containing -1 means all. It is rebuilt from every code 0 to 8, minus
            // each pair the user lacks the privilege for. Any other value is used as given.
            statusStr = if (filterCalendar.cruiseState?.contains("-1") == true) {
                var cruiseState = "0,1,2,3,4,5,6,7,8"
                if (!LoginUtils.isPrivileges("IN_PROGRESS_TASK_SHOW")) {
                    cruiseState = if (cruiseState.contains("6") || cruiseState.contains("0")) {
                        cruiseState.replace("6", "").replace("0", "")
                    } else {
                        cruiseState
                    }
                }

                if (!LoginUtils.isPrivileges("TO_BE_AUDITED_OR_MODIFIED")) {
                    cruiseState = if (cruiseState.contains("3") || cruiseState.contains("8")) {
                        cruiseState.replace("3", "").replace("8", "")
                    } else {
                        cruiseState
                    }
                }

                if (!LoginUtils.isPrivileges("FAILED_RECORD_DISPLAY")) {
                    cruiseState = if (cruiseState.contains("2") || cruiseState.contains("7")) {
                        cruiseState.replace("2", "").replace("7", "")
                    } else {
                        cruiseState
                    }
                }
                // Removing codes leaves stray commas: dropping 6 and 0 yields ",1,2,3,4,5,,7,8".
                // Stripping every comma and joining the remaining characters gives
                // "1,2,3,4,5,7,8", which is correct because each code is one digit.
                cruiseState = cruiseState.replace(",", "").toList().joinToString(",")
                cruiseState
            } else {
                filterCalendar.cruiseState
            }
            mTemplateIds = filterCalendar.getTemplateIds()
            mTemplateNames = filterCalendar.getTemplateNames()
            isCC = filterCalendar.ccToMe
            // Users without ALL_COPY_TASK_SHOW are held to isCC 1, and the fragment is told, so
            // its selection matches the request that follows.
            if (isCC != 1) {
                if (!LoginUtils.isPrivileges("ALL_COPY_TASK_SHOW")) {
                    isCC = 1
                }
            }
            filterCalendar.setCCToMe(isCC)
            isInRange = filterCalendar.scope
            shopState = filterCalendar.shopState
        }
    }

    private fun filterUserId(userId: String) {
        KLog.i("CruiseShopHistoryActivity", "filterUserId($userId)")
        val newList = ArrayList<CruiseShopHistoryResult?>()
        mSmartRefreshLayout.setEnableLoadMore(false)
        for (request in dataList2) {
            if (request?.userId == userId) {
                newList.add(request)
            }
        }
        adapter2?.clearList()
        adapter2?.setList(newList)
        adapter2?.notifyDataSetChanged()
    }

    /**
     * 获取巡店线路总览汇总
     */
    fun getJourneySummary(isRefresh: Boolean?) {
        // The summary covers the whole selected day, from 00:00:00 to 23:59:59 of the date
        // DateUtils formats. These locals shadow the fields of the same name.
        val mStartTime = DateUtils.formatDate(Date(binding.calendarView.selectedCalendar.timeInMillis)) + " 00:00:00"
        val mEndTime = DateUtils.formatDate(Date(binding.calendarView.selectedCalendar.timeInMillis)) + " 23:59:59"
        val params = CruiseShopParamsSet.getJourneySummary(mUserIds, mStartTime, mEndTime)
        // Only a successful response adds the header; error responses and failures leave the list
        // without one.
        CruiseShopApi.getInstance().getJourneySummary(params, object : OnResponseCallback<JourneyObject?>() {
            override fun onSuccess(result: JourneyObject?) {
                super.onSuccess(result)
                addJourneyHeader(result)
            }

            override fun onSuccessError(stat: Stat?) {
                super.onSuccessError(stat)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }


        })
    }

    /**
     * 添加巡店路线的header
     */
    private fun addJourneyHeader(result: JourneyObject?) {
        // Inserts a header row at index 0 of the adapter's list even when the result is null,
        // using an empty JourneyObject in that case. The history callback clears and refills the
        // list before it calls getJourneySummary, so one load ends with a single header.
        isUserTAG = true
        // Kept for the journey click, which forwards it to the map screen.
        journeyObject = result
        val model = CruiseShopHistoryResult().apply {
            userId = mUserIds
            userName = this@CruiseShopHistoryPersonPathActivity.userName
            if (result != null) {
                journey = result
            } else {
                journey = JourneyObject()
            }
        }
        adapter2?.list?.add(0, model)
        adapter2?.isUserTag = isUserTAG
        adapter2?.notifyDataSetChanged()
    }

    override fun getChildView(view: View?, layoutResId: Int) {
        // The invalidate entry in the popup is hidden unless the user holds
        // INSPECTION_RECORDS_INVALIDATE.
        val ll_invalid: LinearLayout? = view?.findViewById(R.id.ll_invalid)
        ll_invalid?.visibility = if (LoginUtils.isPrivileges("INSPECTION_RECORDS_INVALIDATE")) View.VISIBLE else View.GONE //作废任务
        ll_invalid?.setOnClickListener {
            popupWindow?.dismiss()
            // The dialog is created on the first tap only; its message, title and buttons are set
            // again on every tap.
            if (dialog == null) {
                dialog = MaterialDialog(this)
            }
            dialog?.setMessage(getString(R.string.confirm_failure_content))
                    ?.setTitle(R.string.manual_failure_validation)
                    ?.setCancelable(true)
                    ?.setNegativeButton(
                            R.string.confirm_failure
                    ) {
                        // The negative button is the confirm action. It closes the dialog and
                        // invalidates the task at invalidPosition, sending 0 when its taskId is
                        // null.
                        dialog?.dismiss()
                        adapter2?.mList?.get(invalidPosition)?.let { it1 -> invalidTask(it1.taskId ?: 0) }
                    }?.setPositiveButton(
                            R.string.cancel,
                            DismissDialogClickListener(this)
                    )
            dialog?.show()
        }
    }

    private fun checkStorePlanRepeatSubmit(data: CruiseShopHistoryResult?, onAllowed: () -> Unit) {
        // Only not-yet-started records (complete 0) of checkType 10, 11 or 17 that have a taskId
        // are checked with the server. Every other record runs onAllowed at once.
        if (data == null || data.complete != 0 || data.checkType !in setOf(10, 11, 17)) {
            onAllowed(); return
        }
        val taskId = data.taskId ?: run { onAllowed(); return }

        val params = OkHttpRequestParams().apply {
            addBodyParameter("taskId", taskId)
        }

        CruiseShopApi.getInstance().checkStorePlanRepeatSubmit(params, object : OnResponseCallback<String?>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // The body is read as JSON. An isError flag blocks the action and shows the result
                // text as a toast.
                val obj = JSONObject(data)
                if (obj.optBoolean("isError")) {
                    val msg = JSONObject(data).optString("result")
                    ToastUtil.showToast(this@CruiseShopHistoryPersonPathActivity, msg)
                } else {
                    onAllowed()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // A server error blocks the action and shows resultCode when it is not blank,
                // otherwise errorMessage.
                ToastUtil.showToast(this@CruiseShopHistoryPersonPathActivity, resultCode?.takeIf { it.isNotBlank() } ?: errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                // A transport failure does not block: the action proceeds as if it were allowed.
                onAllowed()
            }
        })
    }


    fun invalidTask(taskId: Int) {
        CruiseShopApi.getInstance().invalidTask(CruiseShopParamsSet.invalidTask(taskId), object : OnResponseCallback<String?>() {
            override fun onSuccess(s: String?) {
                super.onSuccess(s)
                // A blank body is ignored, and malformed JSON is caught and only logged.
                if (!StringUtils.isBlank(s)) {
                    try {
                        val jsonObject = JSONObject(s)
                        if (jsonObject.optBoolean("isError")) {
                            val msg = jsonObject.optString("message")
                            ToastUtil.showToast(this@CruiseShopHistoryPersonPathActivity, msg)
                        } else {
                            // On success the row is marked complete 2 in place, and only that row
                            // is redrawn; the list is not reloaded. A later click then takes the
                            // 2/7 branch.
                            adapter2?.mList?.get(invalidPosition)?.complete = 2
                            if (adapter2 != null) {
                                adapter2?.notifyItemChanged(invalidPosition)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                ToastUtil.showToast(this@CruiseShopHistoryPersonPathActivity, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                ToastUtil.showToast(this@CruiseShopHistoryPersonPathActivity, msg)
            }

        })
    }

    fun showPopupWindow(position: Int, view: View?) {
        // A new popup is built on each call. Passing this as the view interface makes getChildView
        // wire up its invalidate entry.
        popupWindow = CommonPopupWindow.Builder(this)
            .setView(R.layout.pop_window_cruise_history) //设置LayoutId
            .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .setAnimationStyle(R.style.AnimDown)
            .setViewOnclickListener(this)
            .setOutsideTouchable(true)
            .create()
        // Shown below the tapped view, shifted 280 px to the left.
        popupWindow?.showAsDropDown(
            view,
            -280, 0
        )

        // Redraws the tapped row once the popup closes.
        popupWindow?.setOnDismissListener {
            adapter2?.notifyItemChanged(position)
        }


    }

    /**
     * 日期选择
     *
     * @param calendar
     * @param isClick
     */
    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
        WDZBuriedPointManager.getInstance().addPoint(this, EventTrackRecord.BP_RECORD_HOME_CALENDAR_DAY.pageId, EventTrackRecord.BP_RECORD_HOME_CALENDAR_DAY.pageName, BuriedPointEventType.Click)
        if (LanguageUtils.getSysLanguage(this).language.equals("zh", ignoreCase = true)) {
            binding.tvYearMonthChoose.text = "${calendar?.year}年 ${calendar?.month}月"
        } else {
            binding.tvYearMonthChoose.text = calendar?.year.toString() + " " + DateChangeUtils.getMonthShort(calendar?.month.toString())
        }
        // Days after the current time show the empty state and send no request. A null calendar
        // counts as time 0 and passes this check.
        if ((calendar?.timeInMillis ?: 0L) > System.currentTimeMillis()) {
            binding.calendarStateView.showEmpty()
            return
        }

        // The load is posted 200 ms later on the calendar view and always uses isRefresh true, so
        // the loading state is shown.
        calendar?.let {
            mYear = calendar.year
            mMonth = calendar.month
            binding.calendarView.postDelayed({ this@CruiseShopHistoryPersonPathActivity.getCalendarHistoryList(true) }, 200)
        }
    }

    override fun onCalendarOutOfRange(calendar: Calendar?) {

    }

    /**
     * 显示 右侧 筛选
     */
    private fun toggleRightSliding() {
        // 开启关闭右侧侧滑
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
            binding.drawerLayout.closeDrawer(GravityCompat.END)
        } else {
            binding.drawerLayout.openDrawer(GravityCompat.END)
        }
    }

    /**
     * 年份切换
     *
     * @param year
     */
    override fun onYearChange(year: Int) {
        KLog.i("ToolbarActivity", "onYearChange($year)")
        // The month shown is mMonth from the last selected day, not the month on screen in the new
        // year.
        if (LanguageUtils.getSysLanguage(this).language.equals("zh", ignoreCase = true)) {
            binding.tvYearMonthChoose.text = "${year}年 ${mMonth}月"
        } else {
            binding.tvYearMonthChoose.text = year.toString() + " " + DateChangeUtils.getMonthShort(mMonth.toString())
        }
    }

    /**
     * The only place the history request is sent: from a calendar selection, a filter commit or
     * the initViews fallback.
     */
    private fun getCalendarHistoryList(isRefresh: Boolean?) {
        if (adapter2 != null) {
            adapter2?.setCheckStatus(status)
        }
        // The selected day is both start and end of the range, so only that day's records are
        // requested.
        val strSelectedDay = DateUtils.formatDate(Date(binding.calendarView.selectedCalendar.timeInMillis))

        // Page 1 with a page size of Int.MAX_VALUE asks for every matching record in one page.
        // Every filter comes from the fields refreshFilterParam last set, or from their defaults.
        val params = CruiseShopParamsSet.getHistoryList(
            this,
            commented,
            selectDepId,
            sourceTypeStr,
            mUserIds,
            isInRange,
            strSelectedDay,
            strSelectedDay,
            statusStr,
            isCC,
            mTemplateIds,
            mAuditIds,
            shopState,
            1,
            Int.MAX_VALUE
        )
        // The callback updates this activity's list and then requests the journey summary.
        CruiseShopApi.getInstance().getHistoryList(params, CruiseHistoryListCallback(isRefresh, this@CruiseShopHistoryPersonPathActivity))

    }
}
