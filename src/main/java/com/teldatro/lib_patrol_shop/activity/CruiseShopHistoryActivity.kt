/*
 * Shows inspection history records in two modes: a paged list with "my" and "manager" tabs
 * (adapter, dataList, getHistoryList) and a calendar view that loads one selected day (adapter2,
 * calendarView, getCalendarHistoryList). All requests read one shared set of filter fields (the m*
 * ids and names, statusStr, sourceTypeStr, isCC, isInRange, shopState, commented, selectDepId);
 * before each request, refreshFilterParam copies them from whichever of the three filter panels is
 * active. A list response is stored in dataList and applied through mHandler messages 4097 (first
 * page) and 4098 (later page). A row tap first passes checkStorePlanRepeatSubmit and is then
 * routed by the row's complete code to continue the task through CruiseShopPresenter, open a
 * report screen, or show a toast. When fromType is 2, onPause saves the filter state and scroll
 * position to EasyDataStore and restoreManagerCheck reads them back during initViews.
 */
package com.teldatro.lib_patrol_shop.activity

import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.AppCompatTextView
import com.haibin.calendarview.CalendarView
import com.teldatro.lib_patrol_shop.adapter.CruiseHistoryAdapter
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseShopHistoryBinding
import com.teldatro.lib_patrol_shop.fragment.CruiseHisFilterCalendar
import com.teldatro.lib_patrol_shop.fragment.CruiseHisFilterFragment
import com.teldatro.lib_store_choose.presenter.CruiseShopPresenter
import com.teldatro.model.approve.JourneyObject
import com.teldatro.model.cruise.CruiseShopHistoryResult
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.ui.base.SwipeBaseActivity
import com.teldatro.widget.CommonPopupWindow
import com.teldatro.widget.MaterialDialog
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.common.Constants
import com.teldatro.gallery.toolsfinal.DateUtils
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.listener.ICommonItemClickCallback
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.EventTrackRecord
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.ungroup.User
import com.teldatro.result.ShopListObj
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.LiveListDividerItemDecoration
import com.socks.library.KLog
import java.util.Calendar
import java.util.Date
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teldatro.utils.EasyDataStore
import java.lang.reflect.Type
import org.json.JSONException
import android.content.Intent
import android.os.Message
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.UIUtils
import com.alibaba.fastjson.JSON
import com.teldatro.libproblem.listener.IProblemActionCallback
import com.teldatro.utils.AssetsUtils
import com.teldatro.utils.StringUtils
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import java.util.ArrayList
import android.view.KeyEvent
import android.view.Menu
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.model.cruise.MyCruiseShopHistoryListResult
import org.json.JSONObject
import android.view.ViewGroup
import android.widget.PopupWindow
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.event.choose.ChooseStoreEvent
import com.teldatro.event.cruiseshop.CruiseRevocationEvent
import com.teldatro.model.problem.ProblemFilterData
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.utils.CommonIntentUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.teldatro.framework.network.NetUtils
import com.teldatro.model.cruise.TaskMessageBean
import com.lorletia.business.data.modle.ExitEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements the calendar select and year listeners so the calendar drives the label and day
 * requests, and CommonPopupWindow.ViewInterface so getChildView can fill the popup that offers
 * invalidating a task.
 */
class CruiseShopHistoryActivity : SwipeBaseActivity(), View.OnClickListener, CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener, CommonPopupWindow.ViewInterface {
    /**
     * Set only in provideViewBindingView; being lateinit, any access before that throws, so the
     * views are reached only from initViews onward.
     */
    lateinit var binding: ActivityCruiseShopHistoryBinding

    /**
     * Set in initViews when the intent carries INTENT_ROOT_ID_TAG and fromType is not 1. onResume
     * then clicks the manager tab once, but only if the user has
     * INSPECTION_RECORDS_UNDER_MY_CHARGE, and clears the flag so later resumes do not click again.
     */
    private var isFirstH5From = false

    /**
     * True while the manager tab is active. Together with fromType it picks the list endpoint, the
     * filter panel, the isCC rule and the analytics ids. It can come from the saved scan, from the
     * INTENT_LIST_MANAGER extra in initFilter, or from a tab switch.
     */
    var isListManager = false

    /**
     * Read from INTENT_TAG_TYPE, 0 when absent. Value 1 hides the tabs, shows a single title and
     * adds the menu filter button. Value 2 turns on saving and restoring the filter state. Values
     * 2 and 3 seed the filter panels from the current fields.
     */
    private var fromType = 0

    /**
     * Set by checkPrivilege when the user may see their own inspections but not those under their
     * charge; calendar mode then forces mUserIds to the cached user id.
     */
    private var onlyMyCruise = false

    /**
     * Task id of the row last seen at the top, restored from the saved scan. checkLastScanPos
     * scrolls to the matching row on a first page, and moteToPosition clears it after one use so
     * later refreshes start at the top.
     */
    private var lastResultId: Int? = null
    private var depId: String? = null
    private var depName: String? = null
    private var userName: String? = null

    /**
     * Copy-to-me flag sent with list and calendar requests. The indicator checks treat 0 as
     * unfiltered. In manager list mode it is forced to 1 when the user lacks ALL_COPY_TASK_SHOW,
     * and outside that mode restore and refreshFilterParam reset it to 0.
     */
    private var isCC = 0


    /**
     * Created on the first invalidate tap in getChildView and reused for later taps.
     */
    var dialog: MaterialDialog? = null

    /**
     * Name shown for the chosen store or organization; it is saved with the scan and seeds the
     * manager panel.
     */
    private var selectDeptName: String? = null
    /**
     * Store filter sent as-is to the API. Values from the intent dep id and from ChooseStoreEvent
     * carry an "S_" prefix, while values from a filter panel or INTENT_ID are stored as given.
     */
    private var selectDepId: String? = null
    var headerLin: LinearLayout? = null

    var listTv: AppCompatCheckedTextView? = null
    var calendarTv: AppCompatCheckedTextView? = null
    var singleTitleTv: AppCompatTextView? = null

    var searchBtn: MenuItem? = null

    private var filterFragment: CruiseHisFilterFragment? = null
    var adapter: CruiseHistoryAdapter? = null
    var adapter2: CruiseHistoryAdapter? = null
    /**
     * Holds only the page most recently received in list mode, not the accumulated rows. Message
     * 4098 appends it to the adapter, and filterUserId and onNavigationClick rebuild the list from
     * it.
     */
    private var dataList: List<CruiseShopHistoryResult> = ArrayList()
    /**
     * Calendar-mode rows read by filterUserId, checkLastScanPos and onNavigationClick; this class
     * only reads it.
     */
    var dataList2: List<CruiseShopHistoryResult> = ArrayList()
    /**
     * Passed to setCheckStatus on both adapters before every request; this class never changes it
     * from -1.
     */
    private var status = -1
    /**
     * Comma-separated single-digit status codes sent as the status filter. "0,1,2,3,4,5,6,7,8"
     * stands for all in "my" list mode. In manager and calendar modes "all" is the
     * privilege-trimmed string built by imagineStatusStr.
     */
    private var statusStr: String? = "1,4,5"

    /**
     * Shared by both modes and reset to 1 on every refresh. List pages hold 20 rows and calendar
     * pages 100. After a failed load-more the failure callbacks step it back, so the next attempt
     * asks for the same page again.
     */
    var pageNumber = 1
    /**
     * True for list mode and false for calendar mode. Handlers use it to pick between
     * adapter/dataList/getHistoryList and adapter2/dataList2/getCalendarHistoryList.
     */
    var isListModel = true
    /**
     * Scope filter value; -1 means unset, and the indicator checks count only 0 and 1 as an active
     * filter.
     */
    private var isInRange = -1

    /**
     * Row index of the last tap. onActivityResult(257) and the revoke event read it to find the
     * row again; it is -1 until the first tap.
     */
    private var mCurrentClickPos = -1
    /**
     * Intent "type", -1 when absent. It sets the presenter type, the adapters' check type, which
     * option of filter group 3 starts checked (the SOURCE_* constants) and the type sent by
     * mergeCheckMode.
     */
    private var sourceType = -1
    //manager
    private var mPlanTaskIds: String? = null  //计划巡检ids
    private var mPlanTaskNames: String? = null  //计划巡检name
    private var mTemplateIds: String? = null //模板ids
    private var mTemplateNames: String? = null //模板名称
    private var mUserIds: String? = null  //巡店人ids
    private var mUserNames: String? = null  //巡店人names
    private var mAuditIds: String? = null  //复核人ids
    private var mAuditNames: String? = null //复核人names
    private var mOnsiteUserIds: String? = null  //庄户督导ids
    private var mOnsiteUserNames: String? = null //庄户督导names
    /**
     * A date string from DateUtils.formatDate. initDate sets it to one month before today, which
     * replaces the value read from the intent earlier in initViews.
     */
    private var mStartTime : String? = null //开始时间
    private var mEndTime : String? = null // 结束时间

    /**
     * Comma-separated check-type codes; null, empty or "-1" all count as no type filter in the
     * indicator checks.
     */
    private var sourceTypeStr: String? = null
    /**
     * Set by moteToPosition when the target row lay below the visible range; the next onScrolled
     * clears it and performs the second, aligning scroll.
     */
    private var move = false
    /**
     * True from the start of getHistoryList until one of its three callbacks runs. The tab click
     * handlers return early while it is set. Calendar requests do not touch it.
     */
    private var isHistoryListRequesting = false
    private var titleList : MutableList<String> = ArrayList()
    /**
     * Filter groups parsed from the assets JSON; getRealPos finds a group's index by its id.
     */
    private var allList : MutableList<ProblemFilterResult> = ArrayList()
    /**
     * True while the rows are narrowed to one user (filterUserId) or a journey header is shown.
     * onNavigationClick and onCalendarSelect reset it and remove that view.
     */
    private var isUserTAG = false

    private var filterFragmentManager: CruiseHisFilterFragment? = null
    private var filterCalendar: CruiseHisFilterCalendar? = null

    /**
     * Row whose invalidate popup was opened; the confirm button and the invalidTask success
     * handler use it to find and update the row.
     */
    private var invalidPosition = 0

    /**
     * Row that checkCurrentItemPos found at the top of the viewport; onPause saves its taskId as
     * lastTaskId.
     */
    private var cacheResult: CruiseShopHistoryResult? = null
    /**
     * Multi-select mode, entered by a long press and left through btnCancel or a merge success;
     * while it is true, row taps only refresh the selected count.
     */
    private var checkMode = false
    /**
     * Comment filter: null means unset, while 1 and 0 pick the second and third options of filter
     * group 10 in initFilter.
     */
    private var commented: Int? = null
    /**
     * Index of the row treated as current: saved as cruiseHistoryPos, restored from it, and set by
     * checkCurrentItemPos, checkLastScanPos and moteToPosition.
     */
    private var currentItemIndex = 0
    /**
     * Journey summary from the last getJourneySummary call; onJourneyClick passes it to the map
     * screen.
     */
    private var journeyObject: JourneyObject? = null
    private var lastChoose: CruiseHistoryScan? = null
    /**
     * Only read here; onNavigationClick copies it back into mUserIds when it leaves the
     * single-user view.
     */
    private var mCacheUserIds: String? = null
    private var mCruiseShopPresenter: CruiseShopPresenter? = null
    /**
     * Month of the last day picked, used by onYearChange to rebuild the label.
     */
    private var mMonth = 0
    private var mYear = 0
    /**
     * Dot on the home-page filter button, present only when fromType is 1;
     * updateMenuFilterIndicator toggles it.
     */
    private var menuFilterIndicator: ImageView? = null
    private var menuFilterView: View? = null
    private var popupWindow: CommonPopupWindow? = null
    private var shopState: String? = null


    companion object {
        const val TAG : String = "CruiseShopHistoryActivity"

        /**
         * The full status set; the code compares statusStr against the same literal in several
         * places.
         */
        const val STATUS_STR_ALL = "0,1,2,3,4,5,6,7,8"
        const val FROM_TYPE_HOME_NEW_PAGE = 1
        const val FROM_TYPE_HOME_MANAGER = 2
        const val FROM_TYPE_CRUISE = 3
        const val CODE_REQUEST_APPEAR = 0x0101

        /**
         * Intent key for a store id read in initFilter; when present it sets the store filter on
         * all three panels.
         */
        private const val INTENT_ID = "id"

        private const val INTENT_NAME = "data"

        private const val INTENT_LIST_MANAGER = "boolean_second"

        /**
         * Intent key whose boolean, true by default, picks whether the INTENT_ID value fills the
         * shop group's id or its userId.
         */
        private const val INTENT_EXACT_DEP = "boolean"

        /**
         * The SOURCE_* values are compared with sourceType in initFilter to choose which option of
         * filter group 3 starts checked.
         */
        private const val SOURCE_NORMAL = 0

        private const val SOURCE_CAL = 1

        private const val SOURCE_UNNORMAL = 2

        /**
         * EasyDataStore key prefix, followed by the cached user id, so each user has a separate
         * saved scan; restoreManagerCheck reads the same key written as a literal.
         */
        private const val CRUISE = "CRUISE_RECORD_FILTER"
    }

    /**
     * Inflates the layout and stores binding; every other binding access depends on this having
     * run.
     */
    override fun provideViewBindingView(): View {
        binding = ActivityCruiseShopHistoryBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * 初始化控件
     */
    override fun initViews() {
        // Records the page view with the buried-point manager before any UI work.
        WDZBuriedPointManager.getInstance().addPoint(
            this,
            EventTrackRecord.BP_RECORD_HOME.pageId,
            EventTrackRecord.BP_RECORD_HOME.pageName,
            BuriedPointEventType.Common
        )


        //绑定年视图
        binding.calendarView.bindYearView(binding.yearView)

        KLog.i("CruiseShopHistoryActivity", "initviews~")
        fromType = intent.getIntExtra("INTENT_TAG_TYPE", 0)
        KLog.i("CruiseShopHistoryActivity", "initViews() ~fromType:$fromType")
        //筛选栏宽度设为屏幕宽度
        val dm = DisplayMetrics()
        // The filter drawer is made as wide as the screen; the cast works only while the filter
        // layout's parent is a DrawerLayout, otherwise a ClassCastException is thrown here.
        windowManager.defaultDisplay.getMetrics(dm)
        val lp = binding.problemCreateFilterLayout.layoutParams as DrawerLayout
                .LayoutParams
        val width = Integer.valueOf(dm.widthPixels)
        lp.width = width
        binding.problemCreateFilterLayout.layoutParams = lp
        binding.calendarStateView.setLoadingBackground(resources.getColor(R.color.white))
		KLog.i("CruiseShopHistoryActivity", "fromType = $fromType")
        //设置头view
        if (fromType != 1) {
            mTitle?.visibility = View.GONE
            // The header is inflated with no parent, so the toolbar that setCustomHeaderLayout
            // puts it in supplies its layout params.
            val headerView = layoutInflater.inflate(R.layout.tab_layout_cruise_history, null)
            headerLin = headerView.findViewById(R.id.drawer_layout)
            listTv = headerView.findViewById(R.id.list_check_tv)
            calendarTv = headerView.findViewById(R.id.calendar_check_tv)
            singleTitleTv = headerView.findViewById(R.id.title_tv)
            setCustomHeaderLayout(headerView)

            listTv?.textAlignment = View.TEXT_ALIGNMENT_CENTER
            calendarTv?.textAlignment = View.TEXT_ALIGNMENT_CENTER
            singleTitleTv?.textAlignment = View.TEXT_ALIGNMENT_CENTER

            // The two header toggles switch modes, and each switch sends a fresh request for the
            // new mode.
            listTv?.setOnClickListener { switchToList() }
            calendarTv?.setOnClickListener {
                switchToCalendar()
				WDZBuriedPointManager.getInstance().addPoint(
					this@CruiseShopHistoryActivity,
					EventTrackRecord.BP_RECORD_HOME_CALENDAR.pageId,
					EventTrackRecord.BP_RECORD_HOME_CALENDAR.pageName,
					BuriedPointEventType.Common
				)
            }

        } else {
            mTitle?.visibility = View.GONE
            //单title情况下
            val headerView =
                layoutInflater.inflate(R.layout.tab_layout_cruise_history_from_new_page, null)
            singleTitleTv = headerView.findViewById(R.id.title_tv)
            setCustomHeaderLayout(headerView)
            singleTitleTv?.text = getString(R.string.cruise_shop_history)
            singleTitleTv?.visibility = View.VISIBLE
            binding.llTabLayout.visibility = View.GONE
            //隐藏我的巡店和管理巡店
            binding.tvMyCruise.visibility = View.GONE
            binding.tvMyLine.visibility = View.GONE
            binding.tvManagerCruise.visibility = View.GONE
            binding.tvManagerLine.visibility = View.GONE
            //日历筛选的我的巡店也隐藏
            binding.calendarFilterTv.visibility = View.GONE
            binding.imChooseFilterCal.visibility = View.GONE
        }

        //入口类型
        sourceType = intent.getIntExtra("type", -1)
        if (sourceType > -1) {
            sourceTypeStr = sourceType.toString()
        }
        // These extras seed the store and dates. initDate later replaces the dates, and initFilter
        // reads INTENT_START_TIME and INTENT_END_TIME again for the time group of the panels.
        depId = intent.getStringExtra("INTENT_ROOT_ID_TAG")
        depName = intent.getStringExtra("INTENT_SHOP_NAME")
        mStartTime = intent.getStringExtra("INTENT_START_TIME")
        mEndTime = intent.getStringExtra("INTENT_END_TIME")

        //巡店状态筛选
        val statusTrans = intent.getStringExtra("INTENT_IS_COMPLETE")
        //不为空代表有做状态筛选
        if (!TextUtils.isEmpty(statusTrans)) {
            KLog.i("CruiseShopHistoryActivity", "巡店状态不为空：INTENT_IS_COMPLETE statusTrans : $statusTrans")
            statusStr = statusTrans!!
        }
        // A dep id arms the one-time manager click in onResume (except from the home page) and
        // becomes the store filter with an "S_" prefix; for example "25" becomes "S_25".
        if (!TextUtils.isEmpty(depId)) {
            if (fromType != 1) {
                isFirstH5From = true
            }
            selectDepId = "S_$depId"
        }

        //设置空状态
        binding.cruiseHistoryStateview.setEmptyResource(R.layout.view_empty)
        binding.cruiseHistoryStateview.setEmptyWithMsg(R.string.cruise_shop_no_history, -1)

        // The presenter is used later to start a pending task. Source types 0 and 1 set its type,
        // while 2 and 12 switch it to introspection.
        mCruiseShopPresenter = CruiseShopPresenter(
            this,
            this,
            this,
            binding.root,
            true
        )
        when (sourceType) {
            0 -> mCruiseShopPresenter!!.setType(0)
            1 -> mCruiseShopPresenter!!.setType(1)
            2, 12 -> mCruiseShopPresenter!!.setIntrospection(true)
        }

        // List-mode RecyclerView: one vertical column with a 10dp divider in the page background
        // color.
        val manager = LinearLayoutManager(this)
        val listDivider = LiveListDividerItemDecoration(
            this, R.color.main_bg_color,
            R.dimen.dp10
        )
        binding.cruiseHistoryRecyclerview.layoutManager = manager
        binding.cruiseHistoryRecyclerview.addItemDecoration(listDivider)
        binding.cruiseHistoryRecyclerview.setHasFixedSize(true)
        binding.cruiseHistoryRecyclerview.itemAnimator = DefaultItemAnimator()
        // List-mode adapter. Its callbacks route row taps, user-name taps, invalidate taps and
        // long presses, and they read their rows from adapter.list.
        adapter = CruiseHistoryAdapter(this, true,
                object : ICommonItemClickCallback {
                    override fun onJourneyClick(position: Int, data: CruiseShopHistoryResult) {
                        super.onJourneyClick(position, data)
                    }

                    override fun onUserClick(position: Int, userId: String?, name: String?) {
                        super.onUserClick(position, userId, userName)
                        // From the home page a name tap does nothing. Otherwise it opens the
                        // person path screen with CHOOSE_DATE set to the calendar's selected day
                        // in calendar mode, or to today in list mode.
                        if (fromType != 1) {
                            val postcard = OvoRouter.build("/lib_patrol_shop/CruiseShopHistoryPersonPathActivity")
                            val bundle = Bundle()
                            bundle.putString("USER_NAME", name)
                            bundle.putString("USER_ID", userId)
                            if (!isListModel) {
                                bundle.putString(
                                    "CHOOSE_DATE",
                                    DateUtils.formatDate(Date(binding.calendarView.selectedCalendar.timeInMillis))
                                )
                            } else {
                                bundle.putString("CHOOSE_DATE", DateUtils.formatDate(Date()))
                            }
                            postcard.with(bundle).navigation(this@CruiseShopHistoryActivity)
                            KLog.i("CruiseShopHistoryActivity", "onUserClick")
							if (isListModel) {
								if(isListManager) {
									WDZBuriedPointManager.getInstance().addPoint(
										this@CruiseShopHistoryActivity,
										EventTrackRecord.BP_RECORD_HOME_MANAGE_PERSON_HOME.pageId,
										EventTrackRecord.BP_RECORD_HOME_MANAGE_PERSON_HOME.pageName,
										BuriedPointEventType.Click
									)
								} else {
									WDZBuriedPointManager.getInstance().addPoint(
										this@CruiseShopHistoryActivity,
										EventTrackRecord.BP_RECORD_HOME_MY_PERSON_HOME.pageId,
										EventTrackRecord.BP_RECORD_HOME_MY_PERSON_HOME.pageName,
										BuriedPointEventType.Click
									)
								}
							} else {
								WDZBuriedPointManager.getInstance().addPoint(
									this@CruiseShopHistoryActivity,
									EventTrackRecord.BP_RECORD_HOME_CALENDAR_PERSON_HOME.pageId,
									EventTrackRecord.BP_RECORD_HOME_CALENDAR_PERSON_HOME.pageName,
									BuriedPointEventType.Click
								)
							}
                        }
                    }

                    // Remembers the row before opening the popup, because the dialog's confirm
                    // button acts on invalidPosition later.
                    override fun onInvalidClick(position: Int, view: View?) {
                        invalidPosition = position
                        showPopupWindow(position, view)
                    }

                    override fun onItemClick(v: View, position: Int) {
						// getOrNull turns an out-of-range position into null, and
						// checkStorePlanRepeatSubmit lets null rows through at once; for a pending
						// task of certain types this block runs only after the server check
						// passes.
						checkStorePlanRepeatSubmit(adapter?.list?.getOrNull(position)) {
                            val isComplete = adapter?.list?.get(position)?.complete
                            KLog.i("CruiseShopHistoryActivity", "onItemClick~$position ， isComplete:$isComplete")
                            mCurrentClickPos = position
                            if (isListModel) {
                                if (isListManager) {
                                    WDZBuriedPointManager.getInstance().addPoint(
                                        this@CruiseShopHistoryActivity,
                                        EventTrackRecord.BP_RECORD_HOME_MANAGE_DETAIL.pageId,
                                        EventTrackRecord.BP_RECORD_HOME_MANAGE_DETAIL.pageName,
                                        BuriedPointEventType.Click
                                    )
                                } else {
                                    WDZBuriedPointManager.getInstance().addPoint(
                                        this@CruiseShopHistoryActivity,
                                        EventTrackRecord.BP_RECORD_HOME_MY_DETAIL.pageId,
                                        EventTrackRecord.BP_RECORD_HOME_MY_DETAIL.pageName,
                                        BuriedPointEventType.Click
                                    )
                                }
                            } else {
                                WDZBuriedPointManager.getInstance().addPoint(
                                    this@CruiseShopHistoryActivity,
                                    EventTrackRecord.BP_RECORD_HOME_CALENDAR_DETAIL.pageId,
                                    EventTrackRecord.BP_RECORD_HOME_CALENDAR_DETAIL.pageName,
                                    BuriedPointEventType.Click
                                )
                            }

                            // Each branch indexes the list and calls toInt on user ids, so a stale
                            // position or a non-numeric id throws; the catch only prints the stack
                            // trace and the tap does nothing.
                            try {
                                // In multi-select mode a tap leaves navigation out and only
                                // rewrites the "selected count" text from adapter.checkCount().
                                if (checkMode) {
                                    adapter?.let {
                                        val text = String.format(
                                            getString(R.string.report_select_count),
                                            adapter?.checkCount()
                                        )
                                        binding.tvCount.text = text
                                    }
                                    return@checkStorePlanRepeatSubmit
                                }
                                val complete = adapter?.list?.get(position)?.complete
                                // complete 0: continue the task. In this list the owner may
                                // continue, and so may another user whose showName appears in the
                                // row's cooperators. Everyone else, or a row with no user id or no
                                // cached user, sees the not-yours toast.
                                if (complete == 0) {
                                    val result = adapter?.list?.get(position)
                                    val userId = result?.userId
                                    if (!TextUtils.isEmpty(userId) && cachedUser != null) {
                                        //不是自己的任务时，协同人才可以进入
                                        if (cachedUser!!.id != userId!!.toInt()) {
                                            val cooperators = result?.cooperators
                                            if (cooperators == null
                                                || !cooperators.contains(cachedUser?.showName.toString())
                                            ) {
                                                ToastUtil.showToast(
                                                    this@CruiseShopHistoryActivity,
                                                    R.string.cruise_task_not_yours
                                                )
                                                return@checkStorePlanRepeatSubmit
                                            }
                                        }
                                        val shopResult = adapter?.list?.get(position)
                                        val shopListObj = ShopListObj()
                                        shopListObj.name = shopResult?.deptName
                                        mCruiseShopPresenter?.setIntrospection(false)
                                        // Maps the row's checkType to the presenter type: 0, 10
                                        // and 15 give 0, 1 and 11 give 1, 12 and 17 give 2. Any
                                        // other value leaves the type set by an earlier call.
                                        when (adapter?.list?.get(position)?.checkType) {
                                            0, 10, 15 -> mCruiseShopPresenter?.setType(0)
                                            1, 11 -> mCruiseShopPresenter?.setType(1)
                                            12, 17 -> mCruiseShopPresenter?.setType(2)
                                        }
                                        mCruiseShopPresenter?.setShopListObj(shopListObj)
                                        // The presenter gets the store name and then the dept id
                                        // with the task id, or 0 when the task id is null; a row
                                        // without a dept id stops here.
                                        shopResult?.deptId?.let { deptId ->
                                            mCruiseShopPresenter?.isShopInServiceOnly(
                                                deptId,
                                                shopResult.taskId ?: 0
                                            )
                                        }
                                    } else {
                                        ToastUtil.showToast(
                                            this@CruiseShopHistoryActivity,
                                            R.string.cruise_task_not_yours
                                        )
                                    }
                                } else if (complete == 1 || complete == 3 || complete == 4
                                    || complete == 5
                                ) { //查看报告
                                    // Opening a complete 3 record needs the INSPECTION_AUDIT
                                    // privilege, otherwise only a toast is shown.
                                    if (complete == 3 && !LoginUtils.isPrivileges("INSPECTION_AUDIT")) {
                                        ToastUtil.showToast(
                                            mContext,
                                            mContext.getString(R.string.privileges_none3)
                                        )
                                        return@checkStorePlanRepeatSubmit
                                    }
                                    val result = adapter?.list?.get(position)
                                    // A row with taskHistorySubmitId opens the backup report (type
                                    // 6) keyed by that id; any other row opens report type 3 keyed
                                    // by taskId. Request code 257 lets onActivityResult decide
                                    // whether to refetch.
                                    val isBackup =
                                        (adapter?.list?.get(position)?.taskHistorySubmitId != null)
                                    if (result != null) {
                                        val bundle = Bundle()
                                        if (!isBackup) {
                                            bundle.putInt("CRUISE_TYPE", 3)
                                            bundle.putString("messageId", result.taskId.toString())
                                        } else {
                                            bundle.putInt(
                                                CruisePresentationWebViewActivity.CRUISE_TYP,
                                                6
                                            )//巡店历史备份报告
                                            bundle.putString("messageId", result.taskHistorySubmitId)
                                        }
                                        bundle.putString("shop_name", result.deptName)
                                        bundle.putString("record_create_time", result.endTime)
                                        OvoRouter.build("/lib_patrol_shop/CruisePresentationWebViewActivity")
                                            .with(bundle)
                                            .navigation(this@CruiseShopHistoryActivity, 257)
                                    }
                                } else if (complete == 2 || complete == 7) {
                                    // complete 2 or 7 opens CRUISE_TYPE 13 for any user. The
                                    // receiving screen reads the task id under the key spelled
                                    // "CRUSIE_TASKID", so that spelling must match there.
                                    val bundle = Bundle()
                                    bundle.putString("CLASS_NAME", localClassName)
                                    bundle.putInt("CRUISE_TYPE", 13)
                                    bundle.putString(
                                        "CRUSIE_TASKID",
                                        adapter?.list?.get(position)!!.taskId.toString()
                                    )
                                    OvoRouter.build("/lib_patrol_shop/CruisePresentationWebViewActivity")
                                        .with(bundle)
                                        .navigation()
                                } else if (complete == 6) {
                                    // complete 6 opens only for the row's own user; another user
                                    // gets the login toast, and an empty user id or no cached user
                                    // does nothing.
                                    val userId = adapter?.list?.get(position)?.userId
                                    if (!TextUtils.isEmpty(userId) && cachedUser != null) {//不为空且自己的任务，自己登录才可以进入
                                        if (cachedUser!!.id == userId!!.toInt()) {
                                            val bundle = Bundle()
                                            bundle.putString("CLASS_NAME", localClassName)
                                            bundle.putInt("CRUISE_TYPE", 13)
                                            adapter?.list?.get(position)?.taskId?.let {
                                                bundle.putString("CRUSIE_TASKID", it.toString())
                                            }
                                            OvoRouter.build("/lib_patrol_shop/CruisePresentationWebViewActivity")
                                                .with(bundle)
                                                .navigation()
                                        } else {
                                            ToastUtil.showToast(
                                                this@CruiseShopHistoryActivity,
                                                R.string.please_login_account_continue_task
                                            )
                                        }
                                    }
                                } else if (complete == 8) {
                                    // complete 8 first fetches the task, and the block runs only
                                    // if hasCruiseRejectPrivilege allows its checkType. Inside,
                                    // the row's owner or a super user opens it, and anyone else
                                    // gets the login toast.
                                    getTaskByMessageId(
                                        this@CruiseShopHistoryActivity,
                                        this@CruiseShopHistoryActivity,
                                        adapter?.list?.get(position)?.taskId.toString()
                                    ) {
                                        val userId = adapter?.list?.get(position)?.userId
                                        val userInfo: User? = LoginUtils.getCachedUser()
                                        val isSuper: Boolean? = userInfo?.isSuper
                                        KLog.i("CruiseShopHistoryActivity", "isSuper:$isSuper")
                                        if (!TextUtils.isEmpty(userId) && cachedUser != null) {//不为空且自己的任务或超级管理员才可以进入
                                            if (cachedUser!!.id == userId!!.toInt() || isSuper == true) {
                                                val bundle = Bundle()
                                                bundle.putString("CLASS_NAME", localClassName)
                                                bundle.putInt("CRUISE_TYPE", 13)
                                                adapter?.list?.get(position)?.taskId?.let {
                                                    bundle.putString("CRUSIE_TASKID", it.toString())
                                                }
                                                OvoRouter.build("/lib_patrol_shop/CruisePresentationWebViewActivity")
                                                    .with(bundle)
                                                    .navigation()
                                            } else {
                                                ToastUtil.showToast(
                                                    this@CruiseShopHistoryActivity,
                                                    R.string.please_login_account_continue_task
                                                )
                                            }
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
						}
                    }
                },
                object : CruiseHistoryAdapter.ItemLongClickCallback {
                    // A long press shows the multi-select bar and turns on checkMode, so later
                    // taps only update the count shown from checkCount().
                    override fun onItemLongClick(v: View?, position: Int) {
                        binding.llMultiChoice.visibility = View.VISIBLE
                        checkMode = true
                        adapter?.let {
                            val text = String.format(
                                this@CruiseShopHistoryActivity.getString(R.string.report_select_count), adapter?.checkCount()
                            )
                            binding.tvCount.text = text
                        }
                    }

                }

        )
        // Passes sourceType to the adapter before it is attached, so the first bind already knows
        // the check type.
        adapter!!.setCheckType(sourceType)
        binding.cruiseHistoryRecyclerview.adapter = adapter
        val manager2 = LinearLayoutManager(this)
        val listDivider2 = LiveListDividerItemDecoration(
            this, R.color.white,
            R.dimen.dp10
        )
        // Calendar-mode RecyclerView, set up like the list one but with a white divider.
        binding.cruiseRecyclerView.layoutManager = manager2
        binding.cruiseRecyclerView.addItemDecoration(listDivider2)
        binding.cruiseRecyclerView.setHasFixedSize(true)
        binding.cruiseRecyclerView.itemAnimator = DefaultItemAnimator()

        // Calendar-mode adapter. It also handles journey taps, which open the map with
        // journeyObject and the tapped row's user.
        adapter2 = CruiseHistoryAdapter(this, false,
                object : ICommonItemClickCallback {
                    override fun onJourneyClick(position: Int, data: CruiseShopHistoryResult) {
                        super.onJourneyClick(position, data)
                        val bundle = Bundle()
                        bundle.putSerializable(Constants.INTENT_CONFIG_DATA, journeyObject)
                        bundle.putString("INTENT_USER_NAME", data?.userName)
                        bundle.putString("INTENT_USER_ID", data?.userId)
                        KLog.i("CruiseShopHistoryActivity", "onJourneyClick() ~ put userID:${data?.userId}")
                        OvoRouter.build("/lib_patrol_shop/CruiseHistoryMapActivity")
                                .with(bundle).navigation()

                    }

                    override fun onInvalidClick(position: Int, view: View?) {
                        invalidPosition = position
                        showPopupWindow(position, view)
                    }

                    override fun onItemClick(v: View, position: Int) {
                        // Same repeat-submit gate as the list adapter, but it reads rows from
                        // adapter2.
                        checkStorePlanRepeatSubmit(adapter2?.list?.getOrNull(position)) {
							mCurrentClickPos = position
							val isComplete = adapter2?.list?.get(position)?.complete
							KLog.i("CruiseShopHistoryActivity","onItemClick~$position , isComplete:$isComplete")

							try {
                                if (checkMode) {
                                    adapter2?.let {
                                        val text = String.format(
                                            getString(R.string.report_select_count),
                                            adapter2?.checkCount()
                                        )
                                        binding.tvCount.text = text
                                    }
                                    return@checkStorePlanRepeatSubmit
                                }
								val complete = adapter2?.list?.get(position)?.complete
								if (complete == 0) {
									val userId = adapter2?.list?.get(position)?.userId
									// In this list only the task owner may continue. A row owned
									// by someone else, an empty userId or no cached user shows
									// the not-yours toast.
									if (!TextUtils.isEmpty(userId) && cachedUser != null) {//不为空且自己的任务，自己登录才可以进入
										if (cachedUser!!.id == userId!!.toInt()) {
											val shopResult = adapter2?.list?.get(position)
											val shopListObj = ShopListObj()
											shopListObj.name = shopResult?.deptName
											mCruiseShopPresenter?.setIntrospection(false)
											when (adapter2?.list?.get(position)?.checkType) {
												0, 10, 15 -> mCruiseShopPresenter?.setType(0)
												1, 11 -> mCruiseShopPresenter?.setType(1)
												12, 17 -> mCruiseShopPresenter?.setType(2)
											}
											mCruiseShopPresenter?.setShopListObj(shopListObj)
											shopResult?.deptId?.let { deptId ->
												mCruiseShopPresenter?.isShopInServiceOnly(
													deptId,
													shopResult.taskId ?: 0
												)
											}
										} else {
											ToastUtil.showToast(
												this@CruiseShopHistoryActivity,
												R.string.cruise_task_not_yours
											)
										}
									} else {
										ToastUtil.showToast(
											this@CruiseShopHistoryActivity,
											R.string.cruise_task_not_yours
										)
									}

								} else if (complete == 1 || complete == 3 || complete == 4
										|| complete == 5
								) { //查看报告
									// Same privilege rule as the list adapter; the else branch
									// here gives the same result as the early return there.
									if (complete == 3 && !LoginUtils.isPrivileges(
											"INSPECTION_AUDIT"
										)
									) {
										ToastUtil.showToast(
												mContext,
												mContext.getString(R.string.privileges_none3)
										)
									} else {
										val result = adapter2?.list?.get(position)
										val isBackup =
												(adapter2?.list?.get(position)?.taskHistorySubmitId != null)
										if (result != null) {
											val bundle = Bundle()
											if (!isBackup) {
												bundle.putInt(
													"CRUISE_TYPE",
													3
												)//巡店报告
												bundle.putString(
													"messageId",
													result.taskId.toString()
												)
											} else {
												bundle.putInt(
													CruisePresentationWebViewActivity.CRUISE_TYP,
													6
												)//巡店历史备份报告
												bundle.putString(
													"messageId",
													result.taskHistorySubmitId
												)
											}
											bundle.putString(
												"shop_name",
												result.deptName
											)
											bundle.putString(
												"record_create_time",
												result.endTime
											)
											OvoRouter.build("/lib_patrol_shop/CruisePresentationWebViewActivity")
												.with(bundle)
												.navigation(this@CruiseShopHistoryActivity, 257)
										}
									}
								} else if (complete == 2 || complete == 7) {
									val bundle = Bundle()
									bundle.putString(
										"CLASS_NAME",
										localClassName
									)
									bundle.putInt(
										"CRUISE_TYPE",
										13
									)
									bundle.putString(
										"CRUSIE_TASKID",
										adapter2?.list?.get(position)!!.taskId.toString()
									)
									OvoRouter.build("/lib_patrol_shop/CruisePresentationWebViewActivity")
										.with(bundle)
										.navigation()
								} else if (complete == 6) {
									val userId = adapter2?.list?.get(position)?.userId
									if (!TextUtils.isEmpty(userId) && cachedUser != null) {//不为空且自己的任务，自己登录才可以进入
										if (cachedUser!!.id == userId!!.toInt()) {
											val bundle = Bundle()
											bundle.putString(
												"CLASS_NAME",
												localClassName
											)
											bundle.putInt(
												"CRUISE_TYPE",
												13
											)
											adapter2?.list?.get(position)?.taskId?.let {
												bundle.putString(
													"CRUSIE_TASKID",
													it.toString()
												)
											}
											OvoRouter.build("/lib_patrol_shop/CruisePresentationWebViewActivity")
												.with(bundle)
												.navigation()
										} else {
											ToastUtil.showToast(
												this@CruiseShopHistoryActivity,
												R.string.please_login_account_continue_task
											)
										}
                                    }
                                } else if (complete == 8) {
                                    // Same fetch-then-check flow as the list adapter's complete 8
                                    // branch, with rows read from adapter2.
                                    getTaskByMessageId(
                                        this@CruiseShopHistoryActivity,
                                        this@CruiseShopHistoryActivity,
                                        adapter2?.list?.get(position)?.taskId.toString()
                                    ) {
                                        val userId = adapter2?.list?.get(position)?.userId
                                        val userInfo: User? = LoginUtils.getCachedUser()
                                        val isSuper: Boolean? = userInfo?.isSuper
                                        if (!TextUtils.isEmpty(userId) && cachedUser != null) {//不为空且自己的任务或超级管理员才可以进入
                                            if (cachedUser!!.id == userId!!.toInt() || isSuper == true) {
                                                val bundle = Bundle()
                                                bundle.putString(
                                                        "CLASS_NAME",
                                                        localClassName
                                                )
                                                bundle.putInt(
                                                        "CRUISE_TYPE",
                                                        13
                                                )
                                                adapter2?.list?.get(position)?.taskId?.let {
                                                    bundle.putString(
                                                            "CRUSIE_TASKID",
                                                            it.toString()
                                                    )
                                                }
                                                OvoRouter.build("/lib_patrol_shop/CruisePresentationWebViewActivity")
                                                        .with(bundle)
                                                        .navigation()
                                            } else {
                                                ToastUtil.showToast(
                                                        this@CruiseShopHistoryActivity,
                                                        R.string.please_login_account_continue_task
                                                )
                                            }
                                        }
                                    }
                                }



                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
						}
                    }

                    // Taps are ignored within 600 ms of the last one. Unlike the list adapter,
                    // this handler navigates whatever fromType is.
                    override fun onUserClick(position: Int, userId: String?, name: String?) {
                        super.onUserClick(position, userId, userName)
                        if (CommonUtils.isFastRepeatClick(600)) return
                        val postcard = OvoRouter.build("/lib_patrol_shop/CruiseShopHistoryPersonPathActivity")
                        val bundle = Bundle()
                        bundle.putString("USER_NAME", name)
                        bundle.putString("USER_ID", userId)
                        if (!isListModel) {
                            bundle.putString(
                                "CHOOSE_DATE",
                                DateUtils.formatDate(Date(binding.calendarView.selectedCalendar.timeInMillis))
                            )
                        } else {
                            bundle.putString("CHOOSE_DATE", DateUtils.formatDate(Date()))
                        }
                        postcard.with(bundle).navigation(this@CruiseShopHistoryActivity)
                    }
                },
                object : CruiseHistoryAdapter.ItemLongClickCallback {
                    override fun onItemLongClick(v: View?, position: Int) {
                        binding.llMultiChoice.visibility = View.VISIBLE
                        checkMode = true
                        adapter2?.let {
                            val text = String.format(
                                this@CruiseShopHistoryActivity.getString(R.string.report_select_count), adapter2?.checkCount()
                            )
                            binding.tvCount.text = text
                        }
                    }

                }
        )
        adapter2!!.setCheckType(sourceType)
        binding.cruiseRecyclerView.adapter = adapter2
        // Remembers the calendar's current year and month for the label and the year view.
        mYear = binding.calendarView.curYear
        mMonth = binding.calendarView.curMonth
        // A Chinese system language shows "Y年 M月"; any other language shows the year followed by
        // DateChangeUtils' short month name.
        if ("zh".equals(LanguageUtils.getSysLanguage(this).language, ignoreCase = true)) {
            binding.tvYearMonthChoose.text = binding.calendarView.curYear.toString() + "年 " + binding.calendarView.curMonth + "月"
        } else {
            binding.tvYearMonthChoose.text = binding.calendarView.curYear.toString() + " " + DateChangeUtils.getMonthShort(binding.calendarView.curMonth.toString())
        }
        // Tapping the label opens the year view at mYear and records the click.
        binding.tvYearMonthChoose.setOnClickListener {
            binding.calendarView.showYearView(mYear)
			WDZBuriedPointManager.getInstance().addPoint(
				this@CruiseShopHistoryActivity,
				EventTrackRecord.BP_RECORD_HOME_CALENDAR_YEAR_MONTH.pageId,
				EventTrackRecord.BP_RECORD_HOME_CALENDAR_YEAR_MONTH.pageName,
				BuriedPointEventType.Click
			)
        }
        binding.calendarView.setOnCalendarSelectListener(this@CruiseShopHistoryActivity)
        binding.calendarView.setOnYearChangeListener(this@CruiseShopHistoryActivity)
        // initDate has to run before restoreManagerCheck, or the default month range would
        // overwrite the restored calendar dates.
        initDate()
        restoreManagerCheck()


        // initFilter runs after the restore so the panels are seeded from restored fields; it can
        // also set isListManager from the intent.
        initFilter()
        checkPrivilege()

        // Sets up the starting mode. With no saved scan isListModel is still true, so calendar
        // mode at start comes only from a saved scan.
        if (isListModel) {
            binding.llTabLayout.visibility = if (fromType == 1) View.GONE else View.VISIBLE
            binding.dateBgView.visibility = View.GONE
            if (isListManager) {
                showCalendarTitle()
                mSmartRefreshLayout.setEnableLoadMore(true)
                // With fromType 2 the restored fields are kept rather than being replaced from the
                // fresh manager panel.
                if (fromType != 2) {
                    refreshFilterParam(filterFragmentManager)
                }
                if (fromType == 1) {
                    //门店首页过来的，查看近3个月数据
                    KLog.i(
                        "CruiseShopHistoryActivity",
                        "initViews() ~ 门店首页过来的，查看近3个月数据."
                    )
                    // From the home page the range is three months back to today; for example, a
                    // start computed on the 15th of a month is the 15th three months earlier.
                    val mCalendar = Calendar.getInstance()
                    mCalendar.add(Calendar.MONTH, -3)
                    //起始时间为3个月前
                    mStartTime = DateUtils.formatDate(mCalendar.time)
                    //结束时间为今天
                    mEndTime = DateUtils.formatDate(Date())
                }
                // The request is sent before the manager panel is swapped into the drawer; both
                // read the same fields.
                getHistoryList(true)

                replaceFragment(
                    R.id.problem_create_filter_layout,
                    filterFragmentManager,
                    false
                )
                binding.tvMyCruise.setTextColor(resources.getColor(R.color.toolbar_title_color))
                binding.tvMyLine.visibility = View.GONE
                binding.tvManagerCruise.setTextColor(resources.getColor(R.color.color_FF9900))
                binding.tvManagerLine.visibility =
                    if (fromType == 1) View.GONE else View.VISIBLE
            } else {
                showCalendarTitle()
                mSmartRefreshLayout.setEnableLoadMore(true)
                // fromType 2 and 3 keep the seeded or restored filters and only pin mUserIds to
                // the cached user; the other values refresh them from the "my" panel.
                when (fromType) {
                    1 -> {
                        refreshFilterParam(filterFragment)
                    }
                    2, 3 -> {
                        mUserIds = LoginUtils.getCachedUserId()
                    }
                    else -> {
                        refreshFilterParam(filterFragment)
                    }
                }
                getHistoryList(true)

                replaceFragment(
                    R.id.problem_create_filter_layout,
                    filterFragment,
                    false
                )
                binding.tvMyCruise.setTextColor(resources.getColor(R.color.color_FF9900))
                binding.tvMyLine.visibility =
                    if (fromType == 1) View.GONE else View.VISIBLE
                binding.tvManagerCruise.setTextColor(resources.getColor(R.color.toolbar_title_color))
                binding.tvManagerLine.visibility = View.GONE
            }
        } else {
            // Calendar start (restored scan only): the calendar panel is installed and the
            // calendar collapsed, but no request is sent from this branch.
            listTv?.isChecked = false
            calendarTv?.isChecked = true

            binding.llTabLayout.visibility = View.GONE
            binding.dateBgView.visibility = View.VISIBLE
            if (fromType != 2) {
                refreshFilterParam(filterCalendar)
            }
            if (onlyMyCruise) {
                mUserIds = LoginUtils.getCachedUserId()
                KLog.i(
                    "CruiseShopHistoryActivity",
                    "日历模式#onlyMyCruise() ~ set userid :${LoginUtils.getCachedUserId()}"
                )
            }

            //延迟收起日历
            binding.root.postDelayed({ binding.calendarLayout.shrink() }, 50)
            replaceFragment(
                R.id.problem_create_filter_layout,
                filterCalendar,
                false
            )
        }
    }

    init {
        statusStr = "1,4,5"
    }

    /**
     * Runs only for fromType 2. It reads the scan saved in onPause under "CRUISE_RECORD_FILTER"
     * plus the cached user id and copies it into the fields. If parsing leaves lastChoose null,
     * the ?: fallbacks keep the flags, but the plain assignments set ids, names and statusStr to
     * null.
     */
    @Suppress("IMPLICIT_CAST_TO_ANY")
    private fun restoreManagerCheck(){
        if (fromType == 2) {
            val jsonArr = EasyDataStore.getData(this, "CRUISE_RECORD_FILTER" + LoginUtils.getCachedUserId(), "")
            KLog.i("CruiseShopHistoryActivity", "restoreManagerCheck() ~ lastChooseJson:" + jsonArr)
            if(!jsonArr.isNullOrEmpty()){
                val gson = Gson()
                try {
                    val listType: Type = object : TypeToken<CruiseHistoryScan>() {}.type
                    lastChoose = gson.fromJson<CruiseHistoryScan>(jsonArr,listType)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                isListModel = lastChoose?.isListModel ?: isListModel
                isListManager = lastChoose?.isListManager ?: isListManager
                isUserTAG = lastChoose?.isUserTAG ?: isUserTAG

                mUserIds = lastChoose?.userIds
                mUserNames = lastChoose?.userNames

                mAuditIds = lastChoose?.auditIds
                mAuditNames = lastChoose?.auditNames

                selectDepId = lastChoose?.selectDepId
                selectDeptName = lastChoose?.selectDeptName
                sourceTypeStr = lastChoose?.sourceTypeStr
                statusStr = lastChoose?.statusStr
                commented = lastChoose?.commented

                mOnsiteUserIds = lastChoose?.onsiteUserIds
                mOnsiteUserNames = lastChoose?.onsiteUserNames
                // In manager or calendar mode, status codes the user has no privilege for are
                // stripped and the rest re-joined one character each. Without
                // IN_PROGRESS_TASK_SHOW, "0,1,2,3,4,5,6,7,8" becomes ",1,2,3,4,5,,7,8", then
                // "1234578", then "1,2,3,4,5,7,8". This works only while every code is one digit.
                if(isListManager || !isListModel){
                    if(!LoginUtils.isPrivileges("IN_PROGRESS_TASK_SHOW")){
                        if(statusStr?.contains("6") == true || statusStr?.contains("0") == true){
                            statusStr = statusStr?.replace("6","")
                            statusStr = statusStr?.replace("0","")
                        }
                    }
                    if(!LoginUtils.isPrivileges("TO_BE_AUDITED_OR_MODIFIED")){
                        if(statusStr?.contains("3") == true || statusStr?.contains("8") == true ){
                            statusStr = statusStr?.replace("3","")
                            statusStr = statusStr?.replace("8","")
                        }
                    }
                    if(!LoginUtils.isPrivileges("FAILED_RECORD_DISPLAY")){
                        if(statusStr?.contains("2") == true || statusStr?.contains("7") == true ){
                            statusStr = statusStr?.replace("2","")
                            statusStr = statusStr?.replace("7","")
                        }
                    }
                    statusStr = statusStr?.replace(",","")
                    statusStr = statusStr?.toList()?.joinToString(",")
                }
                mTemplateIds = lastChoose?.templateIds
                mTemplateNames = lastChoose?.templateNames

                mPlanTaskIds = lastChoose?.planTaskIds
                mPlanTaskNames = lastChoose?.planTaskNames
                mOnsiteUserIds = lastChoose?.onsiteUserIds
                mOnsiteUserNames = lastChoose?.onsiteUserNames
                // Same isCC rule as refreshFilterParam: 0 outside manager list mode, and forced to
                // 1 when the user lacks ALL_COPY_TASK_SHOW.
                isCC = lastChoose?.isCC ?: isCC
                if(!isListManager || !isListModel){
                    isCC = 0
                }else if(isCC != 1 && !LoginUtils.isPrivileges("ALL_COPY_TASK_SHOW")){
                    isCC = 1
                }
                isInRange = lastChoose?.isInRange ?: isInRange
                shopState = lastChoose?.shopState

                // Only a calendar-mode scan restores dates. The calendar is scrolled to the saved
                // start, whose characters 0-4, 5-7 and 8-10 are read as year, month and day; a
                // null start scrolls to 0, 0, 0.
                if(!isListModel){
                    mStartTime = lastChoose?.startTime
                    mEndTime = lastChoose?.endTime
                    KLog.i("CruiseShopHistoryActivity","restoreManagerCheck() ~ calendarView set time:"+mStartTime+"~"+mEndTime)
                    binding.calendarView.scrollToCalendar(
                        lastChoose?.startTime?.substring(0, 4)?.toInt() ?: 0,
                        lastChoose?.startTime?.substring(5, 7)?.toInt() ?: 0,
                        lastChoose?.startTime?.substring(8, 10)?.toInt() ?: 0
                    )
                }
                // Restores the saved row index and the task id that checkLastScanPos will look for
                // after the first page loads.
                currentItemIndex = lastChoose?.cruiseHistoryPos ?: 0
                lastResultId = lastChoose?.lastTaskId
            }
        }
    }

    /**
     * Narrows the current mode's rows to one user id and turns off load-more, since paging would
     * bring back other users' rows.
     */
    private fun filterUserId(userId: String) {
        KLog.i("CruiseShopHistoryActivity", "filterUserId($userId)")
        //以userId为唯一标识筛选
        val userRegroup: MutableList<CruiseShopHistoryResult?> = mutableListOf()
        mSmartRefreshLayout.setEnableLoadMore(false)
        if(!isListModel){
            // Calendar mode returns before setting isUserTAG; addJourneyHeader sets it once the
            // summary arrives and prepends the header row.
            dataList2?.forEach {
                if (it != null && it.userId == userId) {
                    userRegroup.add(it)
                }
            }
            adapter2?.clearList()
            adapter2?.setList(userRegroup)
            adapter2?.notifyDataSetChanged()
            getJourneySummary(true)
            return
        } else {
            dataList?.forEach {
                if (it != null && it.userId == userId) {
                    userRegroup.add(it)
                }
            }
        }
        adapter?.clearList()
        adapter?.setList(userRegroup)
        isUserTAG = true
        adapter?.isUserTag = isUserTAG
        adapter?.notifyDataSetChanged()
    }

    /**
     * Shows the tab header and the search action. The single title is hidden except from the home
     * page, where it is the only title. showUserTitle below does the reverse and puts the user's
     * name in the title.
     */
    private fun showCalendarTitle() {
        headerLin?.visibility = View.VISIBLE
        if(fromType != 1){
            singleTitleTv?.visibility = View.GONE
        }
        searchBtn?.isVisible = true
    }

    fun showUserTitle(userName:String?) {
        headerLin?.visibility = View.GONE
        singleTitleTv?.visibility = View.VISIBLE
        searchBtn?.isVisible = false
        singleTitleTv?.text = getString(R.string.cruise_map_title, userName)
    }

    /**
     * Hides a tab when its privilege is missing. A user with only the "my" privilege gets
     * onlyMyCruise and a simulated "my" tab click 250 ms later, which sends a "my" request.
     */
    private fun checkPrivilege(){
        if(!LoginUtils.isPrivileges("INSPECTION_RECORDS_MY_INSP")){
            binding.tvMyCruise.visibility = View.GONE
            binding.tvMyLine.visibility = View.GONE
        }
        if(!LoginUtils.isPrivileges("INSPECTION_RECORDS_UNDER_MY_CHARGE")){
            binding.tvManagerCruise.visibility = View.GONE
            binding.tvManagerLine.visibility = View.GONE
        }
        if(LoginUtils.isPrivileges("INSPECTION_RECORDS_MY_INSP") &&
            !LoginUtils.isPrivileges("INSPECTION_RECORDS_UNDER_MY_CHARGE")){
            onlyMyCruise = true
            binding.tvMyCruise.postDelayed({
                binding.tvMyCruise.performClick()
            },250)
        }
    }

    /**
     * Brings the row at index to the top. Example with rows 4 to 9 visible: index 2 uses
     * scrollToPosition; index 6 scrolls by the top of child 2 (6 minus 4); index 15 uses
     * scrollToPosition, which only brings it into view, so move is set for onScrolled to finish
     * the alignment. It clears lastResultId so the restore happens only once.
     */
    private fun moteToPosition(index: Int, recyclerView: RecyclerView?) {
        KLog.i("CruiseShopHistoryActivity","moteToPosition() ~ index:$index~")
        if (recyclerView?.layoutManager == null) {
            return
        }
        currentItemIndex = index
        val firstItem = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val lastItem = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        KLog.i("CruiseShopHistoryActivity","moteToPosition() ~ firstItem:$firstItem~lastItem:$lastItem~")
        if (index <= firstItem) {
            recyclerView.scrollToPosition(index)
        } else if (index <= lastItem) {
            val top: Int = recyclerView.getChildAt(index - firstItem).top
            recyclerView.scrollBy(0, top)
        } else {
            recyclerView.scrollToPosition(index) //记录下要跳转的位置
            move = true
        }
        KLog.i("CruiseShopHistoryActivity","moteToPosition() ~ move:$move~,end set lastResultId NULL!")
        lastResultId = null
    }

    override fun addEvents() {
        // Both scroll listeners do the same two things for their own list: finish a pending
        // alignment, and record the top row when scrolling stops.
        binding.cruiseHistoryRecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // After scrollToPosition the target is visible but not at the top. n is its child
                // index; for example target 20 with row 14 first gives child 6, and smoothScrollBy
                // with that child's top moves it to the top.
                if (move) {
                    move = false
                    val n = currentItemIndex - (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    if (n >= 0 && n < recyclerView.childCount) {
                        val movePosition = recyclerView.getChildAt(n).top
                        KLog.i(
                            "CruiseShopHistoryActivity",
                            "#onScrolled()~smoothScrollBy 二次滚动到顶部的距离 top:$movePosition~"
                        )
                        recyclerView.smoothScrollBy(0, movePosition)
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // On idle the top visible row is recorded, so onPause saves where the user
                // stopped.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    checkCurrentItemPos(recyclerView, adapter?.list)
                }
            }
        })
        binding.cruiseRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (move) {
                    move = false
                    val n = currentItemIndex - (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    if (n >= 0 && n < recyclerView.childCount) {
                        val movePosition = recyclerView.getChildAt(n).top
                        KLog.i(
                            "CruiseShopHistoryActivity",
                            "#onScrolled()~smoothScrollBy 二次滚动到顶部的距离 top:$movePosition~"
                        )
                        recyclerView.smoothScrollBy(0, movePosition)
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    checkCurrentItemPos(recyclerView, adapter2?.list)
                }
            }
        })
        // Retry reloads without forcing page 1, so it repeats the current page number.
        binding.cruiseHistoryStateview.setOnRetryClickListener { getHistoryList(false) }
        binding.calendarStateView.setOnRetryClickListener { getCalendarHistoryList(false) }
        // While a list request is running, tab clicks are ignored, so the pending response cannot
        // be shown under the other tab.
        binding.tvMyCruise.setOnClickListener {
            if (isHistoryListRequesting) {
                return@setOnClickListener
            }
            switchToMy()
            WDZBuriedPointManager.getInstance().addPoint(
                this,
                EventTrackRecord.BP_RECORD_HOME_MY.pageId,
                EventTrackRecord.BP_RECORD_HOME_MY.pageName,
                BuriedPointEventType.Click
            )
        }
        binding.tvManagerCruise.setOnClickListener {
            if (isHistoryListRequesting) {
                return@setOnClickListener
            }
            switchToManager()
            WDZBuriedPointManager.getInstance().addPoint(
                this,
                EventTrackRecord.BP_RECORD_HOME_MANAGE.pageId,
                EventTrackRecord.BP_RECORD_HOME_MANAGE.pageName,
                BuriedPointEventType.Click
            )
        }
        binding.tvFilterAction.setOnClickListener {
            toggleRightSliding()
            if (isListManager) {
                WDZBuriedPointManager.getInstance().addPoint(
                    this,
                    EventTrackRecord.BP_RECORD_HOME_MANAGE_FILTER.pageId,
                    EventTrackRecord.BP_RECORD_HOME_MANAGE_FILTER.pageName,
                    BuriedPointEventType.Click
                )
            } else {
                WDZBuriedPointManager.getInstance().addPoint(
                    this,
                    EventTrackRecord.BP_RECORD_HOME_MY_FILTER.pageId,
                    EventTrackRecord.BP_RECORD_HOME_MY_FILTER.pageName,
                    BuriedPointEventType.Click
                )
            }
        }
        binding.calendarFilterTv.setOnClickListener {
            toggleRightSliding()
            WDZBuriedPointManager.getInstance().addPoint(
                this,
                EventTrackRecord.BP_RECORD_HOME_CALENDAR_FILTER.pageId,
                EventTrackRecord.BP_RECORD_HOME_CALENDAR_FILTER.pageName,
                BuriedPointEventType.Click
            )
        }
        // Leaving multi-select resets both adapters, since checkMode is shared.
        binding.btnCancel.setOnClickListener {
            binding.llMultiChoice.visibility = View.GONE
            checkMode = false
            adapter?.updateMode(false)
            adapter2?.updateMode(false)
        }
        binding.btnCreate.setOnClickListener {
            // Merges the ids currently checked in the adapter of the current mode.
            if (isListModel) {
                if (adapter != null) {
                    mergeCheckMode(adapter?.getCheckedIds())
                }
            } else if (adapter2 != null) {
                mergeCheckMode(adapter2?.getCheckedIds())
            }
        }
    }

    /**
     * Main handler for results: 1 is a merge success, 2 shows the string in obj, 4097 replaces the
     * list with a first page, and 4098 appends a later page. mergeCheckMode and
     * onHistoryListSuccess post these.
     */
    override fun handlerLocalMessage(message: Message?) {
        if (message != null) {
            when (message.what) {
                1 -> {
                    binding.llMultiChoice.visibility = View.GONE
                    checkMode = false
                    adapter?.updateMode(false)
                    adapter2?.updateMode(false)
                    CommonUtils.showToast(mContext, resources.getString(R.string.cruise_template_merge_success))
                }
                2 -> {
                    CommonUtils.showToast(mContext, message.obj as String?)
                }
                // A first page replaces the adapter contents, or shows the empty view when it has
                // no rows, then lets checkLastScanPos restore or reset the scroll.
                4097 -> {
                    if (adapter != null) {
                        enableRefresh(true, true)
                        if (!ListUtils.isEmpty(dataList)) {
                            binding.cruiseHistoryStateview.showContent()
                            adapter?.clearList()
                            adapter?.list = dataList
                            adapter?.notifyDataSetChanged()
                        } else {
                            adapter?.clearList()
                            adapter?.notifyDataSetChanged()
                            binding.cruiseHistoryStateview.showEmpty()
                        }
                        checkLastScanPos()
                    }
                }
                4098 -> {
                    // A later page is appended from dataList, which holds only that page; an empty
                    // page adds nothing and moves nothing.
                    if (!ListUtils.isEmpty(dataList)) {
                        adapter?.list?.addAll(dataList)
                        adapter?.notifyDataSetChanged()
                        checkLastScanPos()
                    }
                }
            }
        }
    }

    /**
     * 记录当前显示的条目位置
     */
    private fun checkCurrentItemPos(recyclerView: RecyclerView?, _dataList: List<CruiseShopHistoryResult>?) {
        KLog.i("CruiseShopHistoryActivity", "checkCurrentItemPos~start#~currentItemIndex：$currentItemIndex~")
        currentItemIndex = 0
        val childCount = recyclerView?.childCount ?: 0
        for (i in 0 until childCount) {
            val childAt = recyclerView?.getChildAt(i)
            val findViewById = childAt?.findViewById<View>(R.id.item_cruise_history_layout)
            val playNeedPlayVideo = UIUtils.isPlayRange(findViewById, recyclerView)
            KLog.i("CruiseShopHistoryActivity", "checkPlayVideo~$i : playRange:$playNeedPlayVideo,childCount:$childCount~")
            if (playNeedPlayVideo) {
                val adapterPosition = childAt?.let {
                    recyclerView?.getChildAdapterPosition(it)
                } ?: 0
                if (adapterPosition >= 0) {
                    KLog.i("CruiseShopHistoryActivity", "adapter position:$adapterPosition~")
                    currentItemIndex = adapterPosition
                    if (adapterPosition < (_dataList?.size ?: 0)) {
                        cacheResult = _dataList?.get(adapterPosition)
                    }
                }
                break
            }
        }
        KLog.i("CruiseShopHistoryActivity", "checkCurrentItemPos~end!~currentItemIndex:$currentItemIndex~")
    }

    /**
     * 切换列表列表显示
     */
    private fun switchToList() {
        isListModel = true
        listTv?.isChecked = true
        calendarTv?.isChecked = false
        if (fromType != 1) {
            binding.llTabLayout.visibility = View.VISIBLE
        }
        binding.dateBgView.visibility = View.GONE

        if (isListManager) {
            switchToManager()
        } else {
            switchToMy()
        }
    }

    /**
     * Loads the calendar panel's values, pins the user id for onlyMyCruise users, and fetches the
     * selected day.
     */
    private fun switchToCalendar() {
        isListModel = false
        listTv?.isChecked = false
        calendarTv?.isChecked = true
        binding.llTabLayout.visibility = View.GONE
        binding.dateBgView.visibility = View.VISIBLE

        //刷新筛选参数
        refreshFilterParam(filterCalendar)
        if (onlyMyCruise) {
            mUserIds = LoginUtils.getCachedUserId()
        }
        getCalendarHistoryList(true)
        replaceFragment(R.id.problem_create_filter_layout, filterCalendar, false)
    }

    /**
     * 切换到我的巡视
     */
    private fun switchToMy() {
        KLog.i("CruiseShopHistoryActivity", "switchToMy()~")
        isListManager = false
        //刷新筛选参数
        refreshFilterParam(filterFragment)
        if (fromType != 1) {
            mUserIds = LoginUtils.getCachedUserId()
        } else {
            mUserIds = LoginUtils.getCachedUserId()
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.MONTH, -3)
            mStartTime = DateUtils.formatDate(calendar.time)
        }

        isUserTAG = false
        adapter?.isUserTag = false
        showCalendarTitle()
        mSmartRefreshLayout.setEnableLoadMore(true)
        getHistoryList(true)
        replaceFragment(R.id.problem_create_filter_layout, filterFragment, false)
        binding.tvMyCruise.setTextColor(resources.getColor(R.color.color_FF9900))
        binding.tvMyLine.visibility = View.VISIBLE
        binding.tvManagerCruise.setTextColor(resources.getColor(R.color.toolbar_title_color))
        binding.tvManagerLine.visibility = View.GONE
    }

    /**
     * 切换到管理看板
     */
    private fun switchToManager() {
        isListManager = true
        mUserIds = null
        isUserTAG = false
        adapter?.isUserTag = false
        showCalendarTitle()
        mSmartRefreshLayout.setEnableLoadMore(true)
        //刷新筛选参数
        refreshFilterParam(filterFragmentManager)
        getHistoryList(true)


        replaceFragment(R.id.problem_create_filter_layout, filterFragmentManager, false)
        binding.tvMyCruise.setTextColor(resources.getColor(R.color.toolbar_title_color))
        binding.tvMyLine.visibility = View.GONE
        binding.tvManagerCruise.setTextColor(resources.getColor(R.color.color_FF9900))
        binding.tvManagerLine.visibility = View.VISIBLE
    }

    /**
     * Only request 257 (report screens) is handled and resultCode is ignored. The tapped index is
     * clamped to the last row, for example 7 with 5 rows becomes 4, and the first page is
     * refetched unless that row is a backup report.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 257) {
            if (isListModel) {
                val dataListSize = adapter?.list?.size?:0
                if (dataListSize > 0) {
                    if (mCurrentClickPos >= (adapter?.list?.size?:0)) {
                        mCurrentClickPos = (adapter?.list?.size?:0) - 1
                    }
                    val cacheId = adapter?.list?.get(mCurrentClickPos)?.taskHistorySubmitId
                    if (cacheId == null) {
                        getHistoryList(true)
                    }
                }
            } else {
                val dataListSize = adapter2?.list?.size?:0
                if (dataListSize > 0) {
                    if (mCurrentClickPos >= (adapter2?.list?.size?:0)) {
                        mCurrentClickPos = (adapter2?.list?.size?:0) - 1
                    }
                    val cacheId = adapter2?.list?.get(mCurrentClickPos)?.taskHistorySubmitId
                    if (cacheId == null) {
                        getCalendarHistoryList(true)
                    }
                }
            }
        }
    }

    /**
     * Linear search of allList by group id, -1 when missing. Callers index allList with the result
     * directly, so every id used must exist in cruise_history_filter.json.
     */
    private fun getRealPos(problemId: Int): Int {
        val size = allList.size
        for (i in 0 until size) {
            if (allList[i].id == problemId) {
                return i
            }
        }
        return -1
    }

    /**
     * Loads the filter definitions, applies the checked states and saved values from the current
     * parameters and intent extras, and creates the filter panels with their commit callbacks.
     */
    private fun initFilter() {
        val json = AssetsUtils.loadText(this, "cruise_history_filter.json")
        // Parsed fresh on each call with fastjson; the same raw JSON string is also handed to the
        // panels.
        allList = JSON.parseArray(json, ProblemFilterResult::class.java)
        toForInternationalization()
        val titleArray = resources.getStringArray(R.array.cruise_filter_category)
        titleList = mutableListOf(*titleArray)
        try {
            // Group 10 options 1 to 3 stand for unset, 1 and 0: commented 1 checks option 2, 0
            // checks option 3, anything else checks option 1. A missing group or option throws and
            // is silently ignored.
            if (commented != null && commented == 1) {
                allList[getRealPos(10)].list[1].setChecked(false)
                allList[getRealPos(10)].list[2].setChecked(true)
                allList[getRealPos(10)].list[3].setChecked(false)
            } else if (commented != null && commented == 0) {
                allList[getRealPos(10)].list[1].setChecked(false)
                allList[getRealPos(10)].list[2].setChecked(false)
                allList[getRealPos(10)].list[3].setChecked(true)
            } else {
                allList[getRealPos(10)].list[1].setChecked(true)
                allList[getRealPos(10)].list[2].setChecked(false)
                allList[getRealPos(10)].list[3].setChecked(false)
            }
        } catch (e: java.lang.Exception) {
        }
        val id = intent.getStringExtra(INTENT_ID) ?: ""
        val name = intent.getStringExtra(INTENT_NAME) ?: ""
        val exactDep = intent.getBooleanExtra(INTENT_EXACT_DEP,true)
        // Runs after restoreManagerCheck, so an explicit INTENT_LIST_MANAGER extra wins over a
        // restored manager flag.
        this.isListManager = intent.getBooleanExtra(INTENT_LIST_MANAGER,this.isListManager)
        val startTime = intent.getStringExtra("INTENT_START_TIME") ?: ""
        val endTime = intent.getStringExtra("INTENT_END_TIME") ?: ""
        // The time group takes the intent dates when present, otherwise the current range from
        // initDate or the restored scan.
        if (!StringUtils.isBlank(startTime)) {
            allList[getRealPos(0)].startTime = startTime
        } else {
            allList[getRealPos(0)].startTime = mStartTime
        }
        if (!StringUtils.isBlank(endTime)) {
            allList[getRealPos(0)].endTime = endTime
        } else {
            allList[getRealPos(0)].endTime = mEndTime
        }

        // Group 3 option 2 goes with SOURCE_NORMAL, 3 with SOURCE_CAL, 4 with SOURCE_UNNORMAL, and
        // option 1 with any other sourceType.
        when (sourceType) {
            SOURCE_NORMAL -> {
                allList[getRealPos(3)].list?.get(1)?.checked = false
                allList[getRealPos(3)].list?.get(2)?.checked = true
                allList[getRealPos(3)].list?.get(3)?.checked = false
                allList[getRealPos(3)].list?.get(4)?.checked = false
            }

            SOURCE_CAL -> {
                allList[getRealPos(3)].list?.get(1)?.checked = false
                allList[getRealPos(3)].list?.get(2)?.checked = false
                allList[getRealPos(3)].list?.get(3)?.checked = true
                allList[getRealPos(3)].list?.get(4)?.checked = false
            }

            SOURCE_UNNORMAL -> {
                allList[getRealPos(3)].list?.get(1)?.checked = false
                allList[getRealPos(3)].list?.get(2)?.checked = false
                allList[getRealPos(3)].list?.get(3)?.checked = false
                allList[getRealPos(3)].list?.get(4)?.checked = true
            }

            else -> {
                allList[getRealPos(3)].list?.get(1)?.checked = true
                allList[getRealPos(3)].list?.get(2)?.checked = false
                allList[getRealPos(3)].list?.get(3)?.checked = false
                allList[getRealPos(3)].list?.get(4)?.checked = false
            }
        }

        // The copy-to-me group checks only the option whose id equals isCC.
        allList[getRealPos(7)].list?.forEach {
            it.checked = it.id == isCC
        }

        // The clones take the preselection that depends on fromType, while allList keeps the
        // defaults. The same getRealPos indexes work on both lists because map keeps the order.
        val cloneAllList: MutableList<ProblemFilterResult> = mutableListOf()
        allList?.map { it.clone() }?.forEach {
            cloneAllList.add(it as ProblemFilterResult)
        }

        when (fromType) {
            2 -> {
                cloneAllList[getRealPos(1)].contact?.id = mUserIds
                cloneAllList[getRealPos(1)].contact?.name = mUserNames
                cloneAllList[getRealPos(11)].contact?.id = mPlanTaskIds
                cloneAllList[getRealPos(11)].contact?.name = mPlanTaskNames
                cloneAllList[getRealPos(12)].contact?.id = mOnsiteUserIds
                cloneAllList[getRealPos(12)].contact?.name = mOnsiteUserNames
                cloneAllList[getRealPos(2)].shop?.id = selectDepId
                cloneAllList[getRealPos(2)].shop?.name = selectDeptName
                // A type option is checked when its id minus one appears in sourceTypeStr; for
                // example "0,1" checks the options with ids 1 and 2.
                cloneAllList[getRealPos(3)].list?.forEach {it1->
                    it1.checked = !sourceTypeStr?.split(",")?.filter {it2-> (it1.id-1).toString() == it2}.isNullOrEmpty()
                }
                var allChecked: Boolean = false
                // In "my" list mode only the literal full set counts as "all". The other modes
                // check "all" when every status group the user has the privilege for is fully
                // present. Status options are reached as cloneAllList[4], so the status group must
                // stay at index 4.
                if (isListModel && !isListManager) {
                    if (isListModel && !isListManager && statusStr == "0,1,2,3,4,5,6,7,8") {
                        allChecked = true
                        cloneAllList[4].list.forEach {it1->
                            it1.checked = it1.name == getString(R.string.all)
                        }
                    }
                } else {
                    val one=statusStr?.contains("1")==true&&statusStr?.contains("4")==true&&statusStr?.contains("5")==true
                    val two=if(LoginUtils.isPrivileges("IN_PROGRESS_TASK_SHOW")){
                        statusStr?.contains("0")==true&&statusStr?.contains("6")==true
                    }else{
                        true
                    }
                    val three=if(LoginUtils.isPrivileges("TO_BE_AUDITED_OR_MODIFIED")){
                        statusStr?.contains("3")==true&&statusStr?.contains("8")==true
                    }else{
                        true
                    }

                    val four=if(LoginUtils.isPrivileges("FAILED_RECORD_DISPLAY")){
                        statusStr?.contains("2")==true&&statusStr?.contains("7")==true
                    }else{
                        true
                    }
                    // Without any of the three privileges, the default "1,4,5" already counts as
                    // the full selection, so only the "all" option gets checked.
                    allChecked = one && two && three && four
                    if (allChecked) {
                        cloneAllList[4].list.forEach {it1->
                            it1.checked =it1.name == getString(R.string.all)
                        }
                    }
                }
                // Without "all", each status option is checked when its id minus one appears in
                // statusStr; for example "1,4,5" checks the options with ids 2, 5 and 6.
                if (!allChecked) {
                    cloneAllList[4].list.forEach {it1->
                        it1.checked = !statusStr?.split(",")?.filter {it2-> (it1.id-1).toString() == it2}.isNullOrEmpty()
                    }
                }
                cloneAllList[getRealPos(5)].contact?.id = mAuditIds
                cloneAllList[getRealPos(5)].contact?.name = mAuditNames
                cloneAllList[getRealPos(6)].tempate?.id = mTemplateIds
                cloneAllList[getRealPos(6)].tempate?.name = mTemplateNames
                cloneAllList[getRealPos(7)].list?.forEach {
                    it.checked = isCC == it.id
                }
                cloneAllList[getRealPos(8)].list?.forEach {
                    it.checked = isInRange == it.id
                }
                // A null shopState checks option 1 of group 9; otherwise each option is checked
                // when its id appears as text inside shopState.
                if(shopState == null){
                    cloneAllList[getRealPos(9)].list?.get(1)?.checked = true
                }else{
                    cloneAllList[getRealPos(9)].list?.forEach {
                        it.checked = shopState?.contains(it.id.toString()) == true
                    }
                }
            }
            // fromType 3 seeds only the status group.
            3 -> {
                cloneAllList[getRealPos(4)].list.forEach {it1->
                    it1.checked = !statusStr?.split(",")?.filter {it2-> (it1.id-1).toString() == it2}.isNullOrEmpty()
                }
            }
        }
        // Each panel gets the seeded clones only when it matches the starting mode and the
        // defaults otherwise. Each commit copies that panel into the fields, refetches and closes
        // the drawer. Only the "my" panel is added here; the mode branches in initViews put the
        // active one in place with replaceFragment.
        filterFragment = CruiseHisFilterFragment.getInstance(json,if (isListModel && !isListManager) cloneAllList else allList, titleList, false,sourceType,fromType,object : IProblemActionCallback {
            override fun onCommit() {
                refreshFilterParam(filterFragment)
                getHistoryList(true)
                toggleRightSliding()
            }

            override fun onDismiss() {}

        })
        addFragment(R.id.problem_create_filter_layout,filterFragment!!,false)
        filterFragmentManager = CruiseHisFilterFragment.getInstance(json,if (isListManager) cloneAllList else allList, titleList, true,sourceType,fromType,object : IProblemActionCallback {
            override fun onCommit() {
                refreshFilterParam(filterFragmentManager)
                getHistoryList(true)
                toggleRightSliding()
            }

            override fun onDismiss() {}

        })

        filterCalendar = CruiseHisFilterCalendar.getInstance(onlyMyCruise,json,if (isListModel) allList else cloneAllList , titleList, object : IProblemActionCallback {
            override fun onCommit() {
                refreshFilterParam(filterCalendar)
                getCalendarHistoryList(true)
                toggleRightSliding()
            }

            override fun onDismiss() {}
        })
        // A store id from the intent is applied to the shop group and to all three panels, and
        // selectDepId takes it without a prefix; for example INTENT_ID "25" replaces an earlier
        // "S_25" with "25".
        if (!StringUtils.isBlank(id)) {
            if (exactDep){
                allList[getRealPos(2)].shop?.id = id
            }else{
                allList[getRealPos(2)].shop?.userId = id
            }
            allList[getRealPos(2)].shop?.name = name
            filterFragment?.setFavorShop(name, id)
            filterCalendar?.setFavorShop(name, id)
            filterFragmentManager?.setFavorShop(name, id)
            depId = id
            depName = name
            selectDepId = id
        }
        // A store from either INTENT_ROOT_ID_TAG or INTENT_ID is pushed to every panel, so all
        // modes start filtered to it.
        if (!StringUtils.isBlank(depId)) {
            allList[getRealPos(2)].shop?.id = depId
            allList[getRealPos(2)].shop?.name = depName
            filterFragment?.setFavorShop(depName ?: "", depId ?: "")
            filterCalendar?.setFavorShop(depName ?: "", depId ?: "")
            filterFragmentManager?.setFavorShop(depName ?: "", depId ?: "")
        }


    }

    //计算巡店状态
    private fun imagineStatusStr():String {
        var defaultStatusStr = "0,1,2,3,4,5,6,7,8"
        if(!LoginUtils.isPrivileges("IN_PROGRESS_TASK_SHOW"))
            if(defaultStatusStr.contains("6") || defaultStatusStr.contains("0"))
                defaultStatusStr = defaultStatusStr.replace("6","").replace("0","")

        if(!LoginUtils.isPrivileges("TO_BE_AUDITED_OR_MODIFIED"))
            if(defaultStatusStr.contains("3") || defaultStatusStr.contains("8"))
                defaultStatusStr = defaultStatusStr.replace("3","").replace("8","")

        if(!LoginUtils.isPrivileges("FAILED_RECORD_DISPLAY"))
            if(defaultStatusStr.contains("2") || defaultStatusStr.contains("7"))
                defaultStatusStr = defaultStatusStr.replace("2","").replace("7","")

        defaultStatusStr = defaultStatusStr.replace(",","")
        return defaultStatusStr.toList().joinToString(",")
    }

    /**
     * 刷新部分数据源
     */
    private fun refreshFilterParam(filter: CruiseHisFilterFragment?) {
        if (filter != null) {
            commented = filter.commented
            mStartTime =  filter.getStartTime()?: mStartTime
            mEndTime = filter.getEndTime()?: mEndTime
            // Users who may not see others' inspections always query their own id, whatever the
            // panel holds.
            if(!LoginUtils.isPrivileges("INSPECTION_RECORDS_UNDER_MY_CHARGE"))
                mUserIds = LoginUtils.getCachedUserId()
            else
                mUserIds = filter.getUserIds()
            mUserNames = filter.getuserNames()
            mAuditIds = filter.getAuditIds()
            mAuditNames = filter.getAuditNames()
            selectDepId = filter.getDeptId()
            selectDeptName = filter.getDeptName()
            sourceTypeStr = filter.getCruiseType()
            statusStr = if (filter.getCruiseState()?.contains("-1") == true && isListManager) {
                //选择全部时，这里从保存的数据中获取展示给用户的有效数据状态列表
                var statusShow = "0,1,2,3,4,5,6,7,8"
                if (!LoginUtils.isPrivileges("IN_PROGRESS_TASK_SHOW"))
                    if (statusShow.contains("6") || statusShow.contains("0"))
                        statusShow = statusShow.replace("6","").replace("0","")
                if (!LoginUtils.isPrivileges("TO_BE_AUDITED_OR_MODIFIED"))
                    if (statusShow.contains("3") || statusShow.contains("8"))
                        statusShow = statusShow.replace("3","").replace("8","")
                if (!LoginUtils.isPrivileges("FAILED_RECORD_DISPLAY"))
                    if (statusShow.contains("2") || statusShow.contains("7"))
                        statusShow = statusShow.replace("2","").replace("7","")
                statusShow.replace(",","").toList().joinToString(",")
            }
            else {
                //选择全部时，从保存的数据中获取展示给用户的有效数据状态列表
                if (filter.getCruiseState()?.contains("-1") == true && isListModel && !isListManager) "0,1,2,3,4,5,6,7,8" else filter.getCruiseState()
            }
            mTemplateIds = filter.getTemplateIds()
            mTemplateNames = filter.getTemplateNames()
            mPlanTaskIds = filter.getPlanTaskIds()
            mPlanTaskNames = filter.getPlanTaskNames()
            mOnsiteUserIds = filter.getOnsiteUserIds()
            mOnsiteUserNames = filter.getOnsiteUserNames()
            isCC = filter.getCcToMe()
            //门店负责人的列表可以过滤抄送给“我”的数据
            isCC = if (isListManager) {
                if (isCC != 1 && !LoginUtils.isPrivileges("ALL_COPY_TASK_SHOW")) 1
                else isCC
            } else {
                0
            }
            filter.setCCToMe(isCC)
            isInRange = filter.getScope()
            shopState = if(filter.getShopState()?.contains("10") == true) null else filter.getShopState()
        }
    }

    /**
     * 刷新部分数据源
     */
    private fun refreshFilterParam(filter: CruiseHisFilterCalendar?) {
        if (filter != null) {
            commented = filter.commented
            mUserIds = filter.getUserIds()
            mUserNames = filter.getUserNames()
            mAuditIds = filter.getAuditIds()
            mAuditNames = filter.getAuditNames()
            selectDepId = filter.getDeptId()
            selectDeptName = filter.getDeptName()
            sourceTypeStr = filter.cruiseType
            statusStr = if (filter.cruiseState?.contains("-1") == true && !isListModel) {
                //选择全部时，这里从保存的数据中获取展示给用户的有效数据状态列表
                var statusShow = "0,1,2,3,4,5,6,7,8"
                if (!LoginUtils.isPrivileges("IN_PROGRESS_TASK_SHOW"))
                    if (statusShow.contains("6") || statusShow.contains("0"))
                        statusShow = statusShow.replace("6","").replace("0","")
                if (!LoginUtils.isPrivileges("TO_BE_AUDITED_OR_MODIFIED"))
                    if (statusShow.contains("3") || statusShow.contains("8"))
                        statusShow = statusShow.replace("3","").replace("8","")
                if (!LoginUtils.isPrivileges("FAILED_RECORD_DISPLAY"))
                    if (statusShow.contains("2") || statusShow.contains("7"))
                        statusShow = statusShow.replace("2","").replace("7","")
                statusShow.replace(",","").toList().joinToString(",")
            }
            else {
                //选择全部时，从保存的数据中获取展示给用户的有效数据状态列表
                if (filter.cruiseState?.contains("-1") == true && isListModel && !isListManager) "0,1,2,3,4,5,6,7,8" else filter.cruiseState
            }
            mTemplateIds = filter.getTemplateIds()
            mTemplateNames = filter.getTemplateNames()
            mPlanTaskIds = filter.planTaskIds
            mPlanTaskNames = filter.planTaskNames
            mOnsiteUserIds = filter.getOnsiteUserIds()
            mOnsiteUserNames = filter.getOnsiteUserNames()
            isCC = filter.ccToMe
            isCC = if (isCC != 1 && !LoginUtils.isPrivileges("ALL_COPY_TASK_SHOW")) 1 else isCC
            filter.setCCToMe(isCC)
            isInRange = filter.scope
            shopState = filter.shopState
        }
    }

    //初始化当前日期
    private fun initDate() {
        val c = Calendar.getInstance()
        c.add(Calendar.MONTH, -1)
        mEndTime = DateUtils.formatDate(Date())
        mStartTime = DateUtils.formatDate(c.time)
    }

    /**
     * Pull-to-refresh resets paging and reloads through getHistoryList.
     */
    override fun requestDataRefresh() {
        super.requestDataRefresh()
        pageNumber = 1
        getHistoryList(true)
    }

    /**
     * The page number is raised before the request; the failure callbacks lower it again.
     */
    override fun loadMoreData() {
        super.loadMoreData()
        pageNumber++
        getHistoryList(isRefresh = false)
    }

    /**
     * Page 1 is set directly, so the request behaves like a refresh even though isRefresh is
     * false.
     */
    fun startRefreshStateView() {
        pageNumber = 1
        getHistoryList(isRefresh = false)
    }

    /**
     * Marks a list request as running and sets the filter dot from the current fields. Manager
     * mode and the home page use getHistoryList with user ids and isCC. Other cases use
     * getMyHistoryList, which sends neither. Pages hold 20 rows.
     */
    private fun getHistoryList(isRefresh: Boolean?) {
        isHistoryListRequesting = true
        if (adapter != null) {
            if(adapter != null){
                adapter!!.setCheckStatus(status)
            }
        }
        if(isRefresh == true){
            pageNumber = 1
        }
        //输出查询参数
        KLog.i(
            "CruiseShopHistoryActivity",
            "getHistoryList(" + isRefresh + ")~mTemplateIds:" + mTemplateIds
                    + ",mAuditIds:" + mAuditIds + ",userid:" + mUserIds
                    + ",onsiteUserIds:" + mOnsiteUserIds
                    + ",selectDepId:" + selectDepId
                    + ",sourceTypeStr:" + sourceTypeStr
                    + ",statusStr:" + statusStr + ",isCC:" + isCC + ",isInRange:" + isInRange+",shopState:"+shopState
                    + ",pageNumber:" + pageNumber + ",pageSize:20"
        )
        // The dot is hidden only when nothing is filtered. Manager mode also needs isCC 0, no user
        // ids and the privilege-trimmed status set, while "my" mode needs the full literal status
        // set and ignores user ids.
        binding.imChooseFilterOther.visibility =
                //筛选内容判断
                if ((isListManager && isCC == 0 && (mUserIds.isNullOrEmpty()) && (commented == null) && (selectDepId.isNullOrEmpty()) && (sourceTypeStr.isNullOrEmpty() || sourceTypeStr == "-1") && isInRange != 1 && isInRange != 0 && (statusStr == imagineStatusStr())
                        && (mTemplateIds.isNullOrEmpty()) && (mAuditIds.isNullOrEmpty()) && (shopState.isNullOrEmpty()) && (mPlanTaskIds.isNullOrEmpty()) && (mOnsiteUserIds.isNullOrEmpty())) ||
                    ((!isListManager) && commented == null && selectDepId.isNullOrEmpty() && (sourceTypeStr.isNullOrEmpty() || sourceTypeStr == "-1") && isInRange != 1 && isInRange != 0 && (statusStr == "0,1,2,3,4,5,6,7,8")
                            && (mTemplateIds.isNullOrEmpty()) && (mAuditIds.isNullOrEmpty()) && (shopState.isNullOrEmpty()) && (mPlanTaskIds.isNullOrEmpty()) && (mOnsiteUserIds.isNullOrEmpty())
                            )
                )
                    View.GONE
                else View.VISIBLE
        updateMenuFilterIndicator()
        if (isListManager || fromType == 1) {
            //区域经理或者总部巡店显示自己所有的数据
            CruiseShopApi.getInstance().getHistoryList(
                CruiseShopParamsSet.getHistoryList(
                    this,
                    commented,
                    selectDepId,
                    sourceTypeStr,
                    mUserIds,
                    isInRange,
                    mStartTime,
                    mEndTime,
                    statusStr,
                    isCC,
                    mTemplateIds,
                    mAuditIds,
                    shopState,
                    pageNumber,
                    20,
                    mPlanTaskIds,
                    mOnsiteUserIds
                ), object : OnResponseCallback2<List<CruiseShopHistoryResult>>() {
                    override fun onSuccess(data: List<CruiseShopHistoryResult>?) {
                        onHistoryListSuccess(data)
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        onHistoryListFailure()
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        onHistoryListError()
                    }
                }
            )
        } else {
            //门店店长显示自己作为"巡店对象"的数据
            CruiseShopApi.getInstance().getMyHistoryList(
                CruiseShopParamsSet.getMyHistoryList(
                    this,
                    commented,
                    selectDepId,
                    sourceTypeStr,
                    isInRange,
                    mStartTime,
                    mEndTime,
                    statusStr,
                    mTemplateIds,
                    mAuditIds,
                    shopState,
                    pageNumber,
                    20,
                    mPlanTaskIds,
                    mOnsiteUserIds
                ), object : OnResponseCallback<MyCruiseShopHistoryListResult>() {
                    override fun onSuccess(data: MyCruiseShopHistoryListResult?) {
                        onHistoryListSuccess(data?.content)
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        onHistoryListFailure()
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        onHistoryListError()
                    }
                }
            )
        }
    }


    /**
     * Any callback clears the running flag. Null or empty data becomes an empty list, so page 1
     * shows the empty view and a later page appends nothing. The UI change goes through mHandler.
     */
    internal fun onHistoryListSuccess(data: List<CruiseShopHistoryResult>?) {
        isHistoryListRequesting = false
        setRefresh(false)

        if (!data.isNullOrEmpty()) {
            dataList = data
            KLog.i("CruiseShopHistoryActivity", "getHistoryList onSuccess~data[0].isComplete:${data[0]?.complete}")
        } else {
            dataList = ArrayList<CruiseShopHistoryResult>()
        }
        mHandler.sendEmptyMessage(if (pageNumber == 1) 4097 else 4098)
    }



    /**
     * Network failure: the retry view appears only on page 1, and a later page number steps back
     * so load-more asks for it again.
     */
    internal fun onHistoryListError() {
        isHistoryListRequesting = false
        setRefresh(false)
        if (pageNumber == 1) binding.cruiseHistoryStateview.showRetry()
        if (pageNumber > 1) pageNumber--
    }

     /**
      * Server-reported error: the page steps back, and the empty view is shown whichever page
      * failed.
      */
     internal fun onHistoryListFailure() {
        isHistoryListRequesting = false
        if (pageNumber > 1) pageNumber--
        binding.cruiseHistoryStateview.showEmpty()
        setRefresh(false)
    }

    /**
     * On a first page with a saved task id, the row with that taskId becomes current and is
     * scrolled to 200 ms later, after the adapter has laid out. Example: ids 7, 9, 12 with saved
     * id 9 give index 1; saved id 30 is not found and falls back to the last index, 2. Without a
     * saved id, page 1 returns to the top.
     */
    fun checkLastScanPos() {
        KLog.i("CruiseShopHistoryActivity", "checkLastScanPos~lastResultId:" + lastResultId)
        if (lastResultId != null && pageNumber == 1) {
            if (isListModel) {
                if (dataList.isNotEmpty()) {
                    currentItemIndex = -1
                    for (i in dataList.indices) {
                        KLog.i("CruiseShopHistoryActivity", "checkLastScanPos~" + i + " taskid:" + dataList[i]?.taskId.toString())
                        if (lastResultId == dataList[i]?.taskId) {
                            currentItemIndex = i
                            break
                        }
                    }

                    if (currentItemIndex < 0) {
                        currentItemIndex = dataList.size - 1
                    }

                    KLog.i("CruiseShopHistoryActivity", "checkLastScanPos~last scan Pos:" + currentItemIndex + "，dataList size:" + dataList.size)

                    if (currentItemIndex < dataList.size) {
                        mHandler?.postDelayed({ moteToPosition(currentItemIndex, binding.cruiseHistoryRecyclerview) }, 200)
                    }
                }
            } else {
                if (dataList2.isNotEmpty()) {
                    currentItemIndex = -1
                    for (i in dataList2.indices) {
                        if (lastResultId == dataList2[i]?.taskId) {
                            currentItemIndex = i
                            break
                        }
                    }

                    if (currentItemIndex < 0) {
                        currentItemIndex = dataList2.size - 1
                    }

                    KLog.i("CruiseShopHistoryActivity", "checkLastScanPos~last scan Pos:" + currentItemIndex)

                    if (currentItemIndex < dataList2.size) {
                        mHandler?.postDelayed({ moteToPosition(currentItemIndex, binding.cruiseRecyclerView) }, 200)
                    }
                }
            }

        } else {
            if (pageNumber == 1) {
                if (isListModel) {
                    if (dataList.isNotEmpty()) {
                        currentItemIndex = 0
                        moteToPosition(0, binding.cruiseHistoryRecyclerview)
                        KLog.i("CruiseShopHistoryActivity", "回归第一条itemPos:" + currentItemIndex + "，dataList size:" + dataList.size)
                    }
                } else {
                    if (dataList2.isNotEmpty()) {
                        currentItemIndex = 0
                        moteToPosition(0, binding.cruiseRecyclerView)
                        KLog.i("CruiseShopHistoryActivity", "回归第一条item~last scan Pos:" + currentItemIndex)
                    }
                }

            }
        }
    }

    /**
     * Fetches only the selected day, sending it as both start and end, with up to 100 rows. It
     * always uses the getHistoryList endpoint with user ids and isCC. The calendar dot hides when
     * every filter matches its untouched value. CalendarHistoryCallback receives the response
     * together with isRefresh.
     */
    private fun getCalendarHistoryList(isRefresh: Boolean?) {
        if (adapter2 != null) {
            adapter2?.setCheckStatus(
                status,
            )
        }

        if (isRefresh == true) {
            pageNumber = 1
        }
        // The selected day is formatted once, so start and end are the same date string.
        val currentSelectedDateStr =
            DateUtils.formatDate(Date(binding.calendarView.selectedCalendar.timeInMillis))
        var allStatusFlag = false
        // 未被筛选
        if (isCC == 0 &&
            (mUserIds.isNullOrEmpty()) &&
            (commented == null) &&
            (this.selectDepId.isNullOrEmpty()) &&
            (sourceTypeStr.isNullOrEmpty() || sourceTypeStr == "-1") &&
            isInRange != 1 && isInRange != 0 &&
            (this.statusStr == imagineStatusStr()) &&
            (mTemplateIds.isNullOrEmpty()) &&
            (mAuditIds.isNullOrEmpty()) &&
            (shopState.isNullOrEmpty()) &&
            (mPlanTaskIds.isNullOrEmpty()) &&
            (mOnsiteUserIds.isNullOrEmpty()

                    )){
            allStatusFlag = true
        }
        binding.imChooseFilterCal.visibility = if (allStatusFlag) View.GONE else View.VISIBLE

        updateMenuFilterIndicator()

        CruiseShopApi.getInstance()
            .getHistoryList(
                CruiseShopParamsSet.getHistoryList(
                    this, commented, selectDepId, sourceTypeStr,
                    mUserIds, isInRange,
                    currentSelectedDateStr, currentSelectedDateStr,
                    statusStr, isCC, mTemplateIds, mAuditIds, shopState,
                    pageNumber, 100, mPlanTaskIds, mOnsiteUserIds
                ),
                // The calendar list is filled by CalendarHistoryCallback (adapter2, calendarStateView).
                CalendarHistoryCallback(this, isRefresh)
            )
    }

    /**
     * Asks for the journey of mUserIds across the whole selected day, from 00:00:00 to 23:59:59;
     * only a success response is acted on.
     */
    private fun getJourneySummary(isRefresh: Boolean?) {
        val start = DateUtils.formatDate(Date(binding.calendarView.selectedCalendar.timeInMillis)) + " 00:00:00"
        val end = DateUtils.formatDate(Date(binding.calendarView.selectedCalendar.timeInMillis)) + " 23:59:59"
        CruiseShopApi.getInstance().getJourneySummary(CruiseShopParamsSet.getJourneySummary(mUserIds, start, end), object : OnResponseCallback<JourneyObject?>(){
            override fun onSuccess(data: JourneyObject?) {
                super.onSuccess(data)
                addJourneyHeader(data)
            }
        })
    }

    /**
     * Inserts a synthetic row at index 0 that carries the journey, or an empty JourneyObject when
     * none came back; onNavigationClick and onCalendarSelect later remove index 0 on that basis.
     */
    private fun addJourneyHeader(item: JourneyObject?) {
        isUserTAG = true
        journeyObject = item
        val historyResult = CruiseShopHistoryResult()
        historyResult.userId = mUserIds
        historyResult.userName = userName

        if (item != null) {
            historyResult.journey = item
        } else {
            historyResult.journey = JourneyObject()
        }

        adapter2?.list?.add(0, historyResult)

        adapter2?.isUserTag = isUserTAG
        adapter2?.notifyDataSetChanged()
    }


    /**
     * While a single-user view is shown, back navigation leaves it: user ids are restored,
     * load-more is turned back on, the header row is dropped and the mode's rows come back. It
     * returns false in that case and true otherwise.
     */
    override fun onNavigationClick(): Boolean {
        if (isUserTAG == true) {
            isUserTAG = false
            mUserIds = mCacheUserIds
            mSmartRefreshLayout.setEnableLoadMore(true)
            showCalendarTitle()
            if(!isListModel) {
                val size = adapter2?.list?.size ?: 0
                if (size > 0) {
                    adapter2?.list?.removeAt(0)
                    adapter2?.setList(dataList2)
                    adapter2?.notifyDataSetChanged()
                }
                adapter2?.isUserTag = isUserTAG
                adapter2?.notifyDataSetChanged()

            } else {
                adapter?.isUserTag = isUserTAG
                adapter?.setList(dataList)
                adapter?.notifyDataSetChanged()
            }

            return false
        }
        return true
    }

    fun initViewStatus(contentView: View, view: CommonPopupWindow?) {

    }

    /**
     * 针对审核， 二次审核功能的审核提交校验
     */
    private fun mergeCheckMode(ids: String?){
        CruiseShopApi.getInstance().mergeCheckMode(
            CruiseShopParamsSet.mergeCheckMode(this, ids, sourceType
            ), object : StringHttpRequestCallback() {
                // A blank body does nothing. A JSON body with isError posts message 2 with its
                // message. Any other JSON posts 1, which leaves multi-select. A body that is not
                // JSON posts 2 with a generic error text.
                override fun onSuccess(rawData: String?) {
                    super.onSuccess(rawData)
                    if (StringUtils.isBlank(rawData)) {
                    } else {
                        try {
                            if (JSONObject(rawData).optBoolean("isError")) {
                                val rawDataStr = JSONObject(rawData).optString("message")
                                var msg = Message()
                                msg.what = 2
                                msg.obj = rawDataStr
                                mHandler.sendMessage(msg)
                            } else {
                                mHandler.sendEmptyMessage(1)
                            }

                        } catch (e: JSONException) {
                            e.printStackTrace()
                            var msg = Message()
                            msg.what = 2
                            msg.obj = resources.getString(R.string.get_data_exception)
                            mHandler.sendMessage(msg)

                        }
                    }
                }

                override fun onSuccessError(errorCode: String?, errorMessage: String?) {
                    super.onSuccessError(errorCode, errorMessage)
                    var msg = Message()
                    msg.what = 2
                    msg.obj = errorMessage
                    mHandler.sendMessage(msg)

                }

                override fun onFailure(statusCode: Int, errorMessage: String?) {
                    super.onFailure(statusCode, errorMessage)
                    var msg = Message()
                    msg.what = 2
                    msg.obj = errorMessage
                    mHandler.sendMessage(msg)
                }
            })
    }


    /**
     * Opens the end-side drawer when closed and closes it when open, so the same buttons open and
     * close the filter panel.
     */
    private fun toggleRightSliding() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
            binding.drawerLayout.closeDrawer(GravityCompat.END)
        } else {
            binding.drawerLayout.openDrawer(GravityCompat.END)
        }
    }


    /**
     * The drawer is unlocked 300 ms after resume. The one-time manager click from the dep-id
     * intent fires here, and the home-page dot is refreshed.
     */
    override fun onResume() {
        super.onResume()
        mHandler.postDelayed({ binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED) }, 300)

        if (isFirstH5From == true) {
            if (LoginUtils.isPrivileges("INSPECTION_RECORDS_UNDER_MY_CHARGE")) {
                isFirstH5From = false
                binding.tvManagerCruise.performClick()
            }
        }

        updateMenuFilterIndicator()
    }

    /**
     * While the drawer is open any key only closes it; with the drawer closed keys reach the base
     * class.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
            binding.drawerLayout.closeDrawer(GravityCompat.END)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The commit action is hidden. The home page replaces search with a custom filter button,
     * which is created here, after initViews.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(com.teldatro.lib_patrol_shop.R.menu.menu_search, menu)
        val filter = menu?.findItem(R.id.action_commit)
        filter?.isVisible = false
        searchBtn = menu?.findItem(R.id.action_search)

        if (fromType == 1) {
            addFilterMenuForHomePage(menu)
            searchBtn?.let {
                it.isVisible = false
            }
        }

        return true
    }

    private fun addFilterMenuForHomePage(menu: Menu?) {
        val filterItem = menu?.add(0, 0, 0, "")
        filterItem?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        val filterView = layoutInflater.inflate(com.teldatro.lib_patrol_shop.R.layout.menu_filter_button, null)
        val textView = filterView.findViewById<TextView>(R.id.filter_text)
        menuFilterIndicator = filterView.findViewById(R.id.filter_indicator)
        textView.text = getString(R.string.sort)
        textView.setTextColor(resources.getColor(R.color.color_7F7F7F))
        // TextView.setTextSize(float) expects sp, so the pixel dimension is divided by
        // scaledDensity first.
        textView.textSize = resources.getDimension(R.dimen.sp_13) / resources.displayMetrics.scaledDensity

        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_filter_grey2, 0, 0, 0)
        textView.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.dp02)
        filterView.setOnClickListener { view ->
            toggleRightSliding()
            WDZBuriedPointManager.getInstance().addPoint(this, EventTrackRecord.BP_RECORD_HOME_MY_FILTER.pageId, EventTrackRecord.BP_RECORD_HOME_MY_FILTER.pageName, BuriedPointEventType.Click)
        }
        menuFilterView = filterView
        filterItem?.setActionView(filterView)
        updateMenuFilterIndicator()
    }

    /**
     * Home page only: the dot shows when any filter differs from its default. The status default
     * here is the full literal, and isCC and user ids are not checked.
     */
    private fun updateMenuFilterIndicator() {
        if (fromType == 1 && menuFilterIndicator != null) {
            val confected = !(
                    (commented == null) &&
                            this.selectDepId.isNullOrEmpty() &&
                            (sourceTypeStr.isNullOrEmpty() || sourceTypeStr == "-1") &&
                            isInRange != 1 && isInRange != 0 &&
                            (this.statusStr == "0,1,2,3,4,5,6,7,8") &&
                            (mTemplateIds.isNullOrEmpty()) &&
                            (mAuditIds.isNullOrEmpty()) &&
                            (shopState.isNullOrEmpty()) &&
                            (mPlanTaskIds.isNullOrEmpty()) &&
                            (mOnsiteUserIds.isNullOrEmpty()
                            )
                    )
            menuFilterIndicator?.visibility = if (confected) View.VISIBLE else View.GONE

        }

    }
    
    /**
     * Search opens the store chooser with request code 99 unless tapped within 600 ms of the last
     * tap. A chosen store is applied by the ChooseStoreEvent handler below.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            if (CommonUtils.isFastRepeatClick(600)) {
                return true
            }
            CommonIntentUtils.goToStoreChoose(this, 99, "CruiseShopHistoryActivity")
            if (isListModel) {
                if (isListManager) {
                    WDZBuriedPointManager.getInstance().addPoint(this, EventTrackRecord.BP_RECORD_HOME_MANAGE_SEARCH.pageId, EventTrackRecord.BP_RECORD_HOME_MANAGE_SEARCH.pageName, BuriedPointEventType.Click);
                } else {
                    WDZBuriedPointManager.getInstance().addPoint(this, EventTrackRecord.BP_RECORD_HOME_MY_SEARCH.pageId, EventTrackRecord.BP_RECORD_HOME_MY_SEARCH.pageName, BuriedPointEventType.Click);
                }
            } else {
                WDZBuriedPointManager.getInstance().addPoint(this, EventTrackRecord.BP_RECORD_HOME_CALENDAR_SEARCH.pageId, EventTrackRecord.BP_RECORD_HOME_CALENDAR_SEARCH.pageName, BuriedPointEventType.Click);
            }
        }
        return super.onOptionsItemSelected(item)
    }
    
    /**
     * A chosen store gets the "S_" prefix, like the intent dep id, and the current mode reloads
     * from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ChooseStoreEvent?) { // 选择门店回调事件
        if (event != null && event.favorShop != null) {
            val item: FavorShop? = event.favorShop
            if (item != null) {
                selectDepId = "S_" + item!!.id;
                selectDeptName = item!!.name;
                if (isListModel) {
                    getHistoryList(true);
                } else {
                    getCalendarHistoryList(true);
                }
            }
        }
    }
    
    /**
     * A "revoke" from this screen runs the start-task check again for the last tapped row, with
     * the same checkType mapping as the tap handlers. Every event of this type then reloads the
     * current mode from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CruiseRevocationEvent?) { // 提交，撤销回调事件
        if (event != null) {
            if (event!!.action.equals("revoke") && event!!.mClassName.equals(
                    getLocalClassName()
                )
            ) {
                // 查询门店是否在服务期内
                var item: CruiseShopHistoryResult? = null;
                if (isListModel) {
                    if (adapter != null) {
                        item = adapter!!.getList()?.get(mCurrentClickPos)
                    }
                } else {
                    if (adapter2 != null) {
                        item = adapter2!!.getList()?.get(mCurrentClickPos)
                    }
                }
                val obj: ShopListObj = ShopListObj()
                if (item != null) {
                    obj.setName(item.deptName);
                } else {
                    obj.setName(null)
                }
                if (mCruiseShopPresenter != null) {
                    mCruiseShopPresenter?.setIntrospection(false)
                }
                if (item != null && item!!.checkType!! == 0 ||
                    item != null && item!!.checkType!! == 10 ||
                    item != null && item!!.checkType!! ==
                    15
                ) {
                    if (mCruiseShopPresenter != null) {
                        mCruiseShopPresenter?.setType(0)
                    }
                } else if (item != null && item!!.checkType!! == 1 ||
                    item != null && item!!.checkType!! == 11
                ) {
                    if (mCruiseShopPresenter != null) {
                        mCruiseShopPresenter?.setType(1)
                    }
                } else if (item != null && item!!.checkType!! == 12 ||
                    item != null && item!!.checkType!! ==
                    17
                ) {
                    if (mCruiseShopPresenter != null) {
                        mCruiseShopPresenter?.setType(2)
                    }
                }
                if (mCruiseShopPresenter != null) {
                    mCruiseShopPresenter?.setShopListObj(obj)
                }
                if (item != null && item!!.deptId != null) {
                    val deptId: Int = Integer.valueOf(item!!.deptId!!)
                    mCruiseShopPresenter?.isShopInServiceOnly(
                        deptId!!,
                        if (item!!.taskId != null) Integer.valueOf(item!!.taskId!!) else 0
                    )
                }
            }
            if (isListModel) {
                getHistoryList(true);
            } else {
                getCalendarHistoryList(true);
            }
        }
    }
    
    override fun onDestroy() {
        super.onDestroy()
        mCruiseShopPresenter?.destroy()
    }
    
    /**
     * Replaces the group descriptions and the names of status options 1 to 10 with localized
     * strings; group 4 therefore needs at least 11 options, and option 0 keeps its JSON name.
     */
    private fun toForInternationalization() {
        allList.get(getRealPos(0)).setDesc(getString(R.string.cruise_shop_create_time))
        allList.get(getRealPos(1)).setDesc(getString(R.string.cruise_shop_create_name))
        allList.get(getRealPos(2)).setDesc(getString(R.string.shop_or_organization_scope))
        allList.get(getRealPos(5)).setDesc(getString(R.string.current_auditor))
        allList.get(getRealPos(6)).setDesc(getString(R.string.str_cruise_filter_template))
        (allList.get(getRealPos(4))
            .getList().get(1) as ProblemFilterData).setName(getString(R.string.all))
        (allList.get(getRealPos(4)).getList()
            .get(2) as ProblemFilterData).setName(getString(R.string.in_processing))
        (allList.get(getRealPos(4)).getList()
            .get(3) as ProblemFilterData).setName(getString(R.string.str_waiting_for_submit))
        (allList.get(getRealPos(4)).getList()
            .get(4) as ProblemFilterData).setName(getString(R.string.pending_audit_filter))
        (allList.get(getRealPos(4)).getList()
            .get(5) as ProblemFilterData).setName(getString(R.string.to_be_edit))
        (allList.get(getRealPos(4))
            .getList().get(6) as ProblemFilterData).setName(getString(R.string.completed))
        (allList.get(getRealPos(4)).getList()
            .get(7) as ProblemFilterData).setName(getString(R.string.completed_approved))
        (allList.get(getRealPos(4)).getList()
            .get(8) as ProblemFilterData).setName(getString(R.string.completed_auto_approved))
        (allList.get(getRealPos(4)).getList()
            .get(9) as ProblemFilterData).setName(getString(R.string.has_expired_nosubmit))
        (allList.get(getRealPos(4)).getList()
            .get(10) as ProblemFilterData).setName(getString(R.string.has_expired_audit))
        allList.get(getRealPos(12)).setDesc(getString(R.string.onsite_responsible_person))
    }
    
    /**
     * Updates the year/month label and leaves any single-user view. A day whose timestamp is after
     * now shows the empty view without a request; any other day is fetched 200 ms later and its
     * year and month are remembered.
     */
    override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar?, isClick: Boolean) {
        WDZBuriedPointManager.getInstance().addPoint(this, EventTrackRecord.BP_RECORD_HOME_CALENDAR_DAY.pageId, EventTrackRecord.BP_RECORD_HOME_CALENDAR_DAY.pageName, BuriedPointEventType.Click);
        val isChinese: Boolean = LanguageUtils.getSysLanguage(this).getLanguage()
            .equals("zh", ignoreCase = true)
        if (isChinese) {
            binding.tvYearMonthChoose.setText(
                """
                ${calendar?.year}年 ${calendar?.getMonth()}月
                """.trimIndent()
            )
        } else {
            binding.tvYearMonthChoose.setText(
                calendar?.year.toString() + " " + DateChangeUtils.getMonthShort(
                    calendar?.getMonth().toString()
                )
            )
        }
        val calsTime = calendar?.timeInMillis ?: 0L
        val nowTime: Long = System.currentTimeMillis()
        val isBigger: Boolean = calsTime > nowTime
        if (isUserTAG) {
            isUserTAG = false
            showCalendarTitle()
            val isEmptyList: Boolean = (adapter2?.getList()?.size ?: 0) > 0
            if (isEmptyList) {
                adapter2?.getList()?.removeAt(0)
            }
            adapter2?.isUserTag = false
            adapter2?.notifyDataSetChanged()
        }
        if (!isBigger) {
            if (calendar != null) {
                mYear = calendar!!.year
                mMonth = calendar!!.month
                binding.calendarView.postDelayed({ getCalendarHistoryList(true) }, 200)
            }
        } else {
            binding.calendarStateView.showEmpty()
        }
    }
    
    /**
     * The label pairs the new year with the month of the last picked day, because paging years
     * does not change the selection.
     */
    override fun onYearChange(year: Int) {
        val isChinese: Boolean = LanguageUtils.getSysLanguage(this).getLanguage()
            .equals("zh", ignoreCase = true)
        if (isChinese) {
            binding.tvYearMonthChoose.setText(year.toString() + "年" + " " + mMonth + "月")
        } else {
            binding.tvYearMonthChoose.setText(
                year.toString() + " " + DateChangeUtils.getMonthShort(
                    mMonth.toString()
                )
            )
        }
    }
    
    /**
     * Opens the invalidate popup below the tapped view, shifted 280 px to the left; on dismiss the
     * row is redrawn so its look matches the current data.
     */
    fun showPopupWindow(position: Int, view: View?) {
        popupWindow = CommonPopupWindow.Builder(this)
            .setView(R.layout.pop_window_cruise_history)
            .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .setAnimationStyle(R.style.AnimDown)
            .setViewOnclickListener(this)
            .setOutsideTouchable(true)
            .create()
        popupWindow?.showAsDropDown(view, -280, 0)
        popupWindow?.setOnDismissListener(PopupWindow.OnDismissListener { // 更新列表数据
            if (isListModel) {
                adapter?.notifyItemChanged(position)
            } else {
                adapter2?.notifyItemChanged(position)
            }
        })
    }
    
    /**
     * The invalidate entry is shown only with INSPECTION_RECORDS_INVALIDATE. In the confirm dialog
     * the negative button confirms and the positive one cancels. A row without a taskId is sent as
     * 0.
     */
    override fun getChildView(view: View?, layoutResId: Int) {
        val tvBlock: LinearLayout? = view?.findViewById<LinearLayout>(R.id.ll_invalid)
        tvBlock?.setVisibility(
            if (LoginUtils.isPrivileges("INSPECTION_RECORDS_INVALIDATE")) View.VISIBLE else View.GONE
        )
        tvBlock?.setOnClickListener(
            View.OnClickListener {
                if (popupWindow != null) {
                    popupWindow?.dismiss()
                }
                if (dialog == null) {
                    dialog = MaterialDialog(this)
                }
                if (dialog != null) {
                    dialog!!.setMessage(getString(R.string.confirm_failure_content))
                        ?.setTitle(R.string.manual_failure_validation)?.setCancelable(true)?.setNegativeButton(
                            R.string.confirm_failure,
                            View.OnClickListener {
                                if (dialog != null) dialog!!.dismiss()
                                var item: CruiseShopHistoryResult? = null;
                                if (isListModel) {
                                    if (adapter != null) {
                                        item = adapter!!.mList?.get(invalidPosition)
                                    }
                                } else {
                                    if (adapter2 != null) {
                                        item = adapter2!!.mList?.get(invalidPosition)
                                    }
                                }
                                if (item != null) {
                                    invalidTask(item.taskId ?: 0)
                                }
                            })?.setPositiveButton(
                            R.string.cancel,
                            View.OnClickListener { dialog?.dismiss() }
                        )
                }
                if (dialog != null) {
                    dialog!!.show()
                }
            })
    }
    
    
    /**
     * Only a pending row (complete 0) with checkType 10, 11 or 17 and a non-null taskId is checked
     * with the server; everything else runs onAllowed at once. Example: complete 0 with checkType
     * 11 waits for the server, while checkType 12 runs immediately. An isError reply or a
     * server-reported error shows a toast and blocks.
     */
    private fun checkStorePlanRepeatSubmit(data: CruiseShopHistoryResult?, onAllowed: () -> Unit) {
        // 只检查待提交(complete==0)且 checkType∈{10,11,17}
        if (data == null || data.complete != 0) {
            onAllowed(); return
        }
        val t = data.checkType
        val need = t != null && t in setOf(10, 11, 17)
        if (!need) { onAllowed(); return }
        val taskId = data.taskId ?: run { onAllowed(); return }

        val params = OkHttpRequestParams().apply { addBodyParameter("taskId", taskId) }
        CruiseShopApi.getInstance().checkStorePlanRepeatSubmit(
            params,
            object : OnResponseCallback<String?>() {
                override fun onSuccess(entity: String?) {
                    super.onSuccess(entity)
                    val json = JSONObject(entity)
                    val isError = json.optBoolean("isError")
                    if (isError) {
                        val message = json.optString("result")
                        ToastUtil.showToast(this@CruiseShopHistoryActivity, message)
                        // 不执行 onAllowed
                    } else {
                        onAllowed()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    val message = if (resultCode.isNullOrBlank()) errorMessage else resultCode
                    ToastUtil.showToast(this@CruiseShopHistoryActivity, message)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    // 接口失败时放行提交
                    onAllowed()
                }
            }
        )
    }

    /**
     * fromType 2 only: the current filters, mode and top row are saved as JSON on an IO coroutine.
     * Start and end hold the calendar's selected day, which is why the restore uses them only in
     * calendar mode.
     */
    override fun onPause() {
        super.onPause()
        if (fromType == 2) {
            lifecycleScope.launch(Dispatchers.IO) {
                val scan = CruiseHistoryScan()
                scan.isListModel = isListModel
                scan.isListManager = isListManager
                scan.isUserTAG = isUserTAG
                val selDate =
                    DateUtils.formatDate(Date(binding.calendarView.selectedCalendar.timeInMillis))
                scan.startTime = selDate
                scan.endTime = selDate
                scan.userIds = mUserIds
                scan.userNames = mUserNames
                scan.onsiteUserIds = mOnsiteUserIds
                scan.onsiteUserNames = mOnsiteUserNames
                scan.auditIds = mAuditIds
                scan.auditNames = mAuditNames
                scan.selectDepId = selectDepId
                scan.selectDeptName = selectDeptName
                scan.sourceTypeStr = sourceTypeStr
                scan.statusStr = statusStr
                scan.templateIds = mTemplateIds
                scan.templateNames = mTemplateNames
                scan.planTaskIds = mPlanTaskIds
                scan.planTaskNames = mPlanTaskNames
                scan.isCC = isCC
                scan.isInRange = isInRange
                scan.shopState = shopState
                scan.lastTaskId = cacheResult?.taskId
                scan.cruiseHistoryPos = this@CruiseShopHistoryActivity.currentItemIndex
                scan.commented = commented
                KLog.i(
                    "CruiseShopHistoryActivity",
                    "save item task id:${scan.lastTaskId},item pos:${this@CruiseShopHistoryActivity.currentItemIndex},${scan.startTime}- ${mEndTime}"
                )
                val scanJson = Gson().toJson(scan)
                EasyDataStore.putData(
                    this@CruiseShopHistoryActivity,
                    CRUISE + LoginUtils.getCachedUserId(),
                    scanJson
                )
            }

        }


    }


    /**
     * 让门店任务作废
     *
     * @param item
     */
    fun invalidTask(item: Int) {
        CruiseShopApi.getInstance()
            .invalidTask(CruiseShopParamsSet.invalidTask(item), object : OnResponseCallback<String?>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    if (!StringUtils.isBlank(data)) {
                        try {
                            val json = JSONObject(data)
                            if (json.optBoolean("isError")) {
                                val errMsg = json.optString("message")
                                ToastUtil.showToast(this@CruiseShopHistoryActivity, errMsg)
                            } else {
                                val adapter: CruiseHistoryAdapter? =
                                    if (isListModel) this@CruiseShopHistoryActivity.adapter else adapter2
                                if (adapter != null) {
                                    adapter.mList?.get(invalidPosition)?.complete = 2
                                }
                                val notifyAdapter: CruiseHistoryAdapter? =
                                    if (isListModel) this@CruiseShopHistoryActivity.adapter else adapter2
                                if (notifyAdapter != null) {
                                    notifyAdapter.notifyItemChanged(invalidPosition)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onSuccessError(resultCode: String?, error: String?) {
                    super.onSuccessError(resultCode, error)
                    ToastUtil.showToast(this@CruiseShopHistoryActivity, error)
                }

                override fun onFailure(code: Int, msg: String?) {
                    super.onFailure(code, msg)
                    ToastUtil.showToast(this@CruiseShopHistoryActivity, msg)
                }
            })
    }

    /**
     * 需要从消息跳转过来审核
     *
     * @param messageId
     */
    fun getTaskByMessageId(
        cycleContext: HttpCycleContext?,
        mContext: Context,
        messageId: String?,
        action: () -> Unit
    ) {
        CruiseShopApi.getInstance().getTaskByMessageId(
            CruiseShopParamsSet.getTaskByTaskId(cycleContext, messageId),
            object : OnResponseCallback<TaskMessageBean>() {
                override fun onSuccess(data: TaskMessageBean?) {
                    super.onSuccess(data)
                    if (hasCruiseRejectPrivilege(data?.checkType ?: 0)) {
                        action.invoke()
                    } else {
                        ToastUtil.showToast(
                            mContext,
                            mContext.getString(R.string.privileges_none3)
                        )
                    }
                }
            }
        )
    }

    /**
     * Maps a check type to its privilege name: 0, 10 and 15 need SHOP_INSPECTION, 1, 11 and 21
     * need ONLINE_INSPECTION, and 12 and 17 need SHOP_INTROSPECTION.
     */
    fun hasCruiseRejectPrivilege(checkType: Int): Boolean {
        val privilegesName = when (checkType) {
            10 -> "SHOP_INSPECTION"
            11 -> "ONLINE_INSPECTION"
            12 -> "SHOP_INTROSPECTION"
            15 -> "SHOP_INSPECTION"
            17 -> "SHOP_INTROSPECTION"
            21 -> "ONLINE_INSPECTION"
            0 -> "SHOP_INSPECTION"
            1 -> "ONLINE_INSPECTION"
            else -> ""
        }
        return LoginUtils.isPrivileges(privilegesName)
    }

    /**
     * 收到退出事件后关闭界面
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ExitEvent) {
        KLog.i("CruiseShopHistoryActivity", "finish with ExitEvent?")
        finish()
    }

    override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {

    }

    override fun onClick(v: View) {

    }

    override fun onNetDisconnected() {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    /**
     * Returns -1; the content view comes from provideViewBindingView instead.
     */
    override fun provideContentViewId(): Int {
        return -1
    }

    /**
     * Gson-serialized snapshot of the filter state and scroll position saved in onPause. The class
     * has a no-arg constructor, so fields missing from stored JSON keep these defaults, which
     * match the activity's own.
     */
    class CruiseHistoryScan {
        var isListModel = true
        var isListManager = false
        var isUserTAG = false
        var startTime: String? = null
        var endTime: String? = null
        var userIds: String? = null
        var userNames: String? = null
        var onsiteUserIds: String? = null
        var onsiteUserNames: String? = null
        var auditIds: String? = null
        var auditNames: String? = null
        var selectDepId: String? = null
        var selectDeptName: String? = null
        var statusStr: String? = "1,4,5"
        var sourceTypeStr: String? = null
        var templateIds: String? = null
        var templateNames: String? = null
        var planTaskIds: String? = null
        var planTaskNames: String? = null

        var isCC = 0
        var isInRange = -1
        var shopState: String? = null
        /**
         * Becomes lastResultId on restore, so checkLastScanPos can find the same task even if its
         * index changed.
         */
        var lastTaskId: Int? = null
        /**
         * Becomes currentItemIndex on restore; checkLastScanPos recomputes it when the saved task
         * id is present.
         */
        var cruiseHistoryPos: Int? = 0
        var commented: Int? = null
    }
}
