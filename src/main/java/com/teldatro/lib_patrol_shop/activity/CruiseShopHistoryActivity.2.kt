package com.teldatro.lib_patrol_shop.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.haibin.calendarview.CalendarView
import com.teldatro.common.Constants
import com.teldatro.gallery.toolsfinal.DateUtils
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseHistoryAdapter
import com.teldatro.lib_patrol_shop.fragment.CruiseHisFilterCalendar
import com.teldatro.lib_patrol_shop.fragment.CruiseHisFilterFragment
import com.teldatro.lib_patrol_shop.listener.ICommonItemClickCallback
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.EventTrackRecord
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.lib_store_choose.presenter.CruiseShopPresenter
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.approve.JourneyObject
import com.teldatro.model.cruise.CruiseShopHistoryResult
import com.teldatro.model.ungroup.User
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.BaseActivity
import com.teldatro.ui.base.SwipeBaseActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CommonPopupWindow
import com.teldatro.widget.LiveListDividerItemDecoration
import com.socks.library.KLog
import java.util.Calendar
import java.util.Date

class CruiseShopHistoryActivity : 
		SwipeBaseActivity(), View.OnClickListener,
        CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener,
        CommonPopupWindow.ViewInterface {

	private var mMonth: Int = 0
	private var fromType: Int = 0
	private var mYear: Int = 0
	private var selectDepId: String? = null
	private var calendarTv: AppCompatCheckedTextView? = null
	private var mStartTime: String? = null//起始时间
	private var mEndTime: String? = null//结束时间
	private var adapter2: CruiseHistoryAdapter? = null
	private var adapter: CruiseHistoryAdapter? = null
	/**
	 * Comma-separated status filter for the query. It is replaced wholesale by a non-empty
	 * INTENT_IS_COMPLETE.
	 */
	private var statusStr: String = "1,4,5"
	private var listTv: AppCompatCheckedTextView? = null
	private var checkMode: Boolean = false
	private var isFirstH5From: Boolean = false
	private var singleTitleTv: AppCompatTextView? = null
	private var filterFragment: CruiseHisFilterFragment? = null
	private var filterCalendar: CruiseHisFilterCalendar? = null
	/**
	 * -1 means no row has been tapped yet.
	 */
	private var mCurrentClickPos: Int = -1
	private var isListModel = true //是否是列表模式
	private var sourceType = -1 //入口类型
	private var sourceTypeStr: String? = null //入口类型
	private var depId: String? = null //门店id
	private var depName: String? = null //门店名
	private var userName: String? = null //用户名
	private var mCruiseShopPresenter: CruiseShopPresenter? = null
	private var filterFragmentManager: CruiseHisFilterFragment? = null //管理巡店的筛选项
	private var onlyMyCruise: Boolean = false //只看我的巡店
	private var mUserIds: String? = null //选择展示的用户
	private var isListManager: Boolean = false //是否是管理巡店列表
	private var headerLin: LinearLayout? = null
	private var journeyObject: JourneyObject? = null
	/**
	 * Row whose popup was opened last. The popup's actions act on this row.
	 */
	private var invalidPosition: Int = 0

    /**
     * 初始化控件
     */
    override fun initViews() {
        WDZBuriedPointManager.getInstance().addPoint(
            this,
            EventTrackRecord.BP_RECORD_HOME.pageId,
            EventTrackRecord.BP_RECORD_HOME.pageName,
            BuriedPointEventType.Common
        )


        //绑定年视图
        binding.calendarView.bindYearView(binding.yearView)

        KLog.i("CruiseShopHistoryActivity", "initviews~")
        // fromType 1 shows a single title and hides both tabs and both filter switches. fromType 2
        // skips loading filter parameters. fromType 2 and 3 lock "my" list mode to the current
        // user.
        fromType = intent.getIntExtra("INTENT_TAG_TYPE", 0)
        KLog.i("CruiseShopHistoryActivity", "initViews() ~fromType:$fromType")
        //筛选栏宽度设为屏幕宽度
        val dm = DisplayMetrics()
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
            val headerView = layoutInflater.inflate(R.layout.tab_layout_cruise_history, null)
            headerLin = headerView.findViewById(R.id.drawer_layout)
            listTv = headerView.findViewById(R.id.list_check_tv)
            calendarTv = headerView.findViewById(R.id.calendar_check_tv)
            singleTitleTv = headerView.findViewById(R.id.title_tv)
            setCustomHeaderLayout(headerView)

            listTv?.textAlignment = View.TEXT_ALIGNMENT_CENTER
            calendarTv?.textAlignment = View.TEXT_ALIGNMENT_CENTER
            singleTitleTv?.textAlignment = View.TEXT_ALIGNMENT_CENTER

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
            // The single-title header has no list or calendar switch, so the page stays in the
            // mode chosen below.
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
        // sourceTypeStr stays null unless a "type" extra of 0 or more was passed. The default -1
        // also goes to both adapters as checkType.
        if (sourceType > -1) {
            sourceTypeStr = sourceType.toString()
        }
        depId = intent.getStringExtra("INTENT_ROOT_ID_TAG")
        depName = intent.getStringExtra("INTENT_SHOP_NAME")
        mStartTime = intent.getStringExtra("INTENT_START_TIME")
        mEndTime = intent.getStringExtra("INTENT_END_TIME")

        //巡店状态筛选
        val statusTrans = intent.getStringExtra("INTENT_IS_COMPLETE")
        //不为空代表有做状态筛选
        if (!TextUtils.isEmpty(statusTrans)) {
            KLog.i("CruiseShopHistoryActivity", "巡店状态不为空：INTENT_IS_COMPLETE statusTrans : $statusTrans")
            // isEmpty returned false, so statusTrans is non-null here. The default "1,4,5" applies
            // only when the extra is absent or empty.
            statusStr = statusTrans!!
        }
        // A shop id from the intent is stored with an "S_" prefix as the selected department.
        // isFirstH5From is set only outside fromType 1.
        if (!TextUtils.isEmpty(depId)) {
            if (fromType != 1) {
                isFirstH5From = true
            }
            selectDepId = "S_$depId"
        }

        //设置空状态
        binding.cruiseHistoryStateview.setEmptyResource(R.layout.view_empty)
        binding.cruiseHistoryStateview.setEmptyWithMsg(R.string.cruise_shop_no_history, -1)

        // The presenter is tied to this activity's HTTP lifecycle and root view. The click
        // handlers reconfigure it before each continue-task check.
        mCruiseShopPresenter = CruiseShopPresenter(
            this,
            this as HttpCycleContext,
            this as BaseActivity,
            binding.root,
            true
        )
        // Only sourceType 0, 1, 2 and 12 configure the presenter. Any other value leaves its
        // defaults.
        when (sourceType) {
            0 -> mCruiseShopPresenter!!.setType(0)
            1 -> mCruiseShopPresenter!!.setType(1)
            2, 12 -> mCruiseShopPresenter!!.setIntrospection(true)
        }

        val manager = LinearLayoutManager(this)
        val listDivider = LiveListDividerItemDecoration(
            this, R.color.main_bg_color,
            R.dimen.dp10
        )
        binding.cruiseHistoryRecyclerview.layoutManager = manager
        binding.cruiseHistoryRecyclerview.addItemDecoration(listDivider)
        binding.cruiseHistoryRecyclerview.setHasFixedSize(true)
        binding.cruiseHistoryRecyclerview.itemAnimator = DefaultItemAnimator()
        // The main list's adapter. Journey taps only call the default, and person taps are ignored
        // when fromType is 1.
        adapter = CruiseHistoryAdapter(this, true,
                object : ICommonItemClickCallback {
                    override fun onJourneyClick(position: Int, data: CruiseShopHistoryResult?) {
                        super.onJourneyClick(position, data)
                    }

                    override fun onUserClick(position: Int, userId: String?, name: String?) {
                        // Opening the person page and the tracking below happen only when fromType
                        // is not 1.
                        super.onUserClick(position, userId, userName)
                        if (fromType != 1) {
                            val postcard = OvoRouter.build("/lib_patrol_shop/CruiseShopHistoryPersonPathActivity")
                            val bundle = Bundle()
                            bundle.putString("USER_NAME", name)
                            bundle.putString("USER_ID", userId)
                            // In calendar mode the person page gets the selected calendar day. In
                            // list mode it always gets today.
                            if (!isListModel()) {
                                bundle.putString(
                                    "CHOOSE_DATE",
                                    DateUtils.formatDate(Date(binding.calendarView.selectedCalendar.timeInMillis))
                                )
                            } else {
                                bundle.putString("CHOOSE_DATE", DateUtils.formatDate(Date()))
                            }
                            postcard.with(bundle).navigation(this@CruiseShopHistoryActivity)
                            KLog.i("CruiseShopHistoryActivity", "onUserClick")
							if (isListModel()) {
								if(isListManager()) {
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

                    override fun onInvalidClick(position: Int, view: View?) {
                        invalidPosition = position
                        showPopupWindow(position, view)
                    }

                    override fun onItemClick(v: View?, position: Int) {
						// getOrNull hands the repeat-submit check a null row when position is out
						// of range. The block below still reads the row with get(position).
						checkStorePlanRepeatSubmit(getAdapter()?.list?.getOrNull(position)) {
                            val isComplete = getAdapter()?.list?.get(position)?.complete
                            KLog.i("CruiseShopHistoryActivity", "onItemClick~$position ， isComplete:$isComplete")
                            mCurrentClickPos = position
                            if (isListModel()) {
                                if (isListManager()) {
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

                            // Any exception in this handler is only printed and the tap does
                            // nothing. That covers toInt on a non-numeric userId, get(position)
                            // past the list end, and the !! on a null row.
                            try {
                                // While multi-choice is active, a tap only refreshes the
                                // selected-count label and never navigates.
                                if (checkMode) {
                                    getAdapter()?.let {
                                        val text = String.format(
                                            getString(R.string.report_select_count),
                                            getAdapter()?.checkCount()
                                        )
                                        binding.tvCount.text = text
                                    }
                                    return@checkStorePlanRepeatSubmit
                                }
                                val complete = getAdapter()?.list?.get(position)?.complete
                                // Rows with complete 0 continue the task. A missing userId or no
                                // cached user always shows the not-yours toast.
                                if (complete == 0) {
                                    val result = getAdapter()?.list?.get(position)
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
                                        val shopResult = getAdapter()?.list?.get(position)
                                        val shopListObj = ShopListObj()
                                        shopListObj.name = shopResult?.deptName
                                        mCruiseShopPresenter?.setIntrospection(false)
                                        // setIntrospection(false) comes first, so a type set from
                                        // sourceType 2 or 12 doesn't carry into this task. A
                                        // checkType outside these lists keeps whatever type the
                                        // presenter already had.
                                        when (getAdapter()?.list?.get(position)?.checkType) {
                                            0, 10, 15 -> mCruiseShopPresenter?.setType(0)
                                            1, 11 -> mCruiseShopPresenter?.setType(1)
                                            12, 17 -> mCruiseShopPresenter?.setType(2)
                                        }
                                        mCruiseShopPresenter?.setShopListObj(shopListObj)
                                        // The service check runs only when the row has a deptId. A
                                        // missing taskId is sent as 0.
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
                                    // Rows with complete 3 open the report only with the
                                    // INSPECTION_AUDIT privilege. Values 1, 4 and 5 need none.
                                    if (complete == 3 && !LoginUtils.isPrivileges("INSPECTION_AUDIT")) {
                                        ToastUtil.showToast(
                                            mContext,
                                            mContext.getString(R.string.privileges_none3)
                                        )
                                        return@checkStorePlanRepeatSubmit
                                    }
                                    val result = getAdapter()?.list?.get(position)
                                    // A row with taskHistorySubmitId opens the backup report:
                                    // CRUISE_TYP 6 with that id as messageId. Otherwise
                                    // CRUISE_TYPE 3 is sent with taskId.
                                    val isBackup =
                                        (getAdapter()?.list?.get(position)?.taskHistorySubmitId != null)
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
                                    val bundle = Bundle()
                                    bundle.putString("CLASS_NAME", localClassName)
                                    bundle.putInt("CRUISE_TYPE", 13)
                                    // A null row throws here and the catch above swallows it, so
                                    // nothing opens.
                                    bundle.putString(
                                        "CRUSIE_TASKID",
                                        getAdapter()?.list?.get(position)!!.taskId.toString()
                                    )
                                    OvoRouter.build("/lib_patrol_shop/CruisePresentationWebViewActivity")
                                        .with(bundle)
                                        .navigation()
                                } else if (complete == 6) {
                                    // Rows with complete 6 open only for the owner. An empty
                                    // userId or no cached user does nothing, with no toast.
                                    val userId = getAdapter()?.list?.get(position)?.userId
                                    if (!TextUtils.isEmpty(userId) && cachedUser != null) {//不为空且自己的任务，自己登录才可以进入
                                        if (cachedUser!!.id == userId!!.toInt()) {
                                            val bundle = Bundle()
                                            bundle.putString("CLASS_NAME", localClassName)
                                            bundle.putInt("CRUISE_TYPE", 13)
                                            getAdapter()?.list?.get(position)?.taskId?.let {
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
                                    // For complete 8 the task is fetched by taskId first. Only in
                                    // the callback may the owner or a super user open it. The row
                                    // is read again inside the callback, so it must still be at
                                    // position.
                                    getTaskByMessageId(
                                        this@CruiseShopHistoryActivity,
                                        this@CruiseShopHistoryActivity,
                                        getAdapter()?.list?.get(position)?.taskId.toString()
                                    ) {
                                        val userId = getAdapter()?.list?.get(position)?.userId
                                        val userInfo: User? = LoginUtils.getCachedUser()
                                        val isSuper: Boolean? = userInfo?.isSuper
                                        KLog.i("CruiseShopHistoryActivity", "isSuper:$isSuper")
                                        if (!TextUtils.isEmpty(userId) && cachedUser != null) {//不为空且自己的任务或超级管理员才可以进入
                                            if (cachedUser!!.id == userId!!.toInt() || isSuper == true) {
                                                val bundle = Bundle()
                                                bundle.putString("CLASS_NAME", localClassName)
                                                bundle.putInt("CRUISE_TYPE", 13)
                                                getAdapter()?.list?.get(position)?.taskId?.let {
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
                    // A long press on any row turns on multi-choice mode. Taps then stop
                    // navigating until checkMode is cleared.
                    override fun onItemLongClick(v: View?, position: Int) {
                        binding.llMultiChoice.visibility = View.VISIBLE
                        checkMode = true
                        getAdapter()?.let {
                            val text = String.format(
                                this@CruiseShopHistoryActivity.getString(R.string.report_select_count), getAdapter()?.checkCount()
                            )
                            binding.tvCount.text = text
                        }
                    }

                }

        )
        // The adapter receives the raw entry type, -1 when no "type" extra was passed.
        adapter!!.checkType = sourceType
        binding.cruiseHistoryRecyclerview.adapter = adapter
        val manager2 = LinearLayoutManager(this)
        val listDivider2 = LiveListDividerItemDecoration(
            this, R.color.white,
            R.dimen.dp10
        )
        binding.cruiseRecyclerView.layoutManager = manager2
        binding.cruiseRecyclerView.addItemDecoration(listDivider2)
        binding.cruiseRecyclerView.setHasFixedSize(true)
        binding.cruiseRecyclerView.itemAnimator = DefaultItemAnimator()

        // The second list's adapter. Here a journey tap opens the map with that row's user, and
        // the person page opens for every fromType.
        adapter2 = CruiseHistoryAdapter(this, false,
                object : ICommonItemClickCallback {
                    override fun onJourneyClick(position: Int, data: CruiseShopHistoryResult?) {
                        super.onJourneyClick(position, data)
                        val bundle = Bundle()
                        // The map receives the activity-wide journeyObject, not anything taken
                        // from the tapped row.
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

                    override fun onItemClick(v: View?, position: Int) {
                        checkStorePlanRepeatSubmit(getAdapter2()?.list?.getOrNull(position)) {
							mCurrentClickPos = position
							val isComplete = getAdapter2()?.list?.get(position)?.complete
							KLog.i("CruiseShopHistoryActivity","onItemClick~$position , isComplete:$isComplete")

							try {
                                if (checkMode) {
                                    getAdapter2()?.let {
                                        val text = String.format(
                                            getString(R.string.report_select_count),
                                            getAdapter2()?.checkCount()
                                        )
                                        binding.tvCount.text = text
                                    }
                                    return@checkStorePlanRepeatSubmit
                                }
								val complete = getAdapter2()?.list?.get(position)?.complete
								if (complete == 0) {
									val userId = getAdapter2()?.list?.get(position)?.userId
									// In this list only the task owner may continue. A row owned
									// by someone else does nothing, with no toast. The toast
									// appears only when userId is empty or no user is cached.
									if (!TextUtils.isEmpty(userId) && cachedUser != null) {//不为空且自己的任务，自己登录才可以进入
										if (cachedUser!!.id == userId!!.toInt()) {
											val shopResult = getAdapter2()?.list?.get(position)
											val shopListObj = ShopListObj()
											shopListObj.name = shopResult?.deptName
											mCruiseShopPresenter?.setIntrospection(false)
											when (getAdapter2()?.list?.get(position)?.checkType) {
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
									// Here the privilege failure falls through an else instead of
									// returning. The effect is the same as the other list: no
									// report opens.
									if (complete == 3 && !LoginUtils.isPrivileges(
											"INSPECTION_AUDIT"
										)
									) {
										ToastUtil.showToast(
												mContext,
												mContext.getString(R.string.privileges_none3)
										)
									} else {
										val result = getAdapter2()?.list?.get(position)
										val isBackup =
												(getAdapter2()?.list?.get(position)?.taskHistorySubmitId != null)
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
										getAdapter2()?.list?.get(position)!!.taskId.toString()
									)
									OvoRouter.build("/lib_patrol_shop/CruisePresentationWebViewActivity")
										.with(bundle)
										.navigation()
								} else if (complete == 6) {
									val userId = getAdapter2()?.list?.get(position)?.userId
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
											getAdapter2()?.list?.get(position)?.taskId?.let {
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
                                    getTaskByMessageId(
                                        this@CruiseShopHistoryActivity,
                                        this@CruiseShopHistoryActivity,
                                        getAdapter2()?.list?.get(position)?.taskId.toString()
                                    ) {
                                        val userId = getAdapter2()?.list?.get(position)?.userId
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
                                                getAdapter2()?.list?.get(position)?.taskId?.let {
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

                    override fun onUserClick(position: Int, userId: String?, name: String?) {
                        super.onUserClick(position, userId, userName)
                        // Taps repeated within the 600 window given to isFastRepeatClick are
                        // dropped, so the person page can't be opened twice.
                        if (CommonUtils.isFastRepeatClick(600)) return
                        val postcard = OvoRouter.build("/lib_patrol_shop/CruiseShopHistoryPersonPathActivity")
                        val bundle = Bundle()
                        bundle.putString("USER_NAME", name)
                        bundle.putString("USER_ID", userId)
                        if (!isListModel()) {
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
                        getAdapter2()?.let {
                            val text = String.format(
                                this@CruiseShopHistoryActivity.getString(R.string.report_select_count), getAdapter2()?.checkCount()
                            )
                            binding.tvCount.text = text
                        }
                    }

                }
        )
        adapter2!!.checkType = sourceType
        binding.cruiseRecyclerView.adapter = adapter2
        // The year view and month title start from the calendar's current month. mYear is the year
        // the year view opens on.
        mYear = binding.calendarView.curYear
        mMonth = binding.calendarView.curMonth
        // Chinese shows year with 年 and month with 月. Other languages show the year and
        // DateChangeUtils' short month name.
        if ("zh".equals(LanguageUtils.getSysLanguage(this).language, ignoreCase = true)) {
            binding.tvYearMonthChoose.text = binding.calendarView.curYear.toString() + "年 " + binding.calendarView.curMonth + "月"
        } else {
            binding.tvYearMonthChoose.text = binding.calendarView.curYear.toString() + " " + DateChangeUtils.getMonthShort(binding.calendarView.curMonth.toString())
        }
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
        // isListModel and isListManager are read by the branch below after these calls, so they
        // must stay before it.
        initDate()
        restoreManagerCheck()


        initFilter()
        checkPrivilege()

        if (isListModel) {
            // The tab row never shows for fromType 1, even in list mode.
            binding.llTabLayout.visibility = if (fromType == 1) View.GONE else View.VISIBLE
            binding.dateBgView.visibility = View.GONE
            if (isListManager) {
                showCalendarTitle()
                mSmartRefreshLayout.setEnableLoadMore(true)
                // fromType 2 skips loading the manager filter's parameters into the request.
                if (fromType != 2) {
                    refreshFilterParam(filterFragmentManager)
                }
                // When opened with fromType 1 in manager mode, the range is replaced by the last
                // three months up to today. Any INTENT_START_TIME or INTENT_END_TIME is ignored.
                // Calendar.add clamps the day: from the 31st, three months back can land on the
                // 30th.
                if (fromType == 1) {
                    //门店首页过来的，查看近3个月数据
                    KLog.i(
                        "CruiseShopHistoryActivity",
                        "initViews() ~ 门店首页过来的，查看近3个月数据."
                    )
                    val mCalendar = Calendar.getInstance()
                    mCalendar.add(Calendar.MONTH, -3)
                    //起始时间为3个月前
                    mStartTime = DateUtils.formatDate(mCalendar.time)
                    //结束时间为今天
                    mEndTime = DateUtils.formatDate(Date())
                }
                // This first load must follow the range and filter set above, because the request
                // reads mStartTime, mEndTime and the filter state.
                getHistoryList(true)

                replaceFragment(
                    R.id.problem_create_filter_layout,
                    filterFragmentManager,
                    false
                )
                binding.tvMyCruise.setTextColor(resources.getColor(R.color.toolbar_title_color))
                binding.tvMyLine.visibility = View.GONE
                binding.tvManagerCruise.setTextColor(resources.getColor(R.color.color_FF9900))
                // Under fromType 1 the tab underline stays hidden, matching the hidden tabs.
                binding.tvManagerLine.visibility =
                    if (fromType == 1) View.GONE else View.VISIBLE
            } else {
                showCalendarTitle()
                mSmartRefreshLayout.setEnableLoadMore(true)
                // fromType 2 and 3 restrict the list to the logged-in user instead of taking the
                // filter fragment's parameters.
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
            listTv?.isChecked = false
            calendarTv?.isChecked = true

            // Calendar mode hides the my/manager tabs and shows the date strip instead.
            binding.llTabLayout.visibility = View.GONE
            binding.dateBgView.visibility = View.VISIBLE
            // As in list mode, fromType 2 keeps the calendar filter's parameters out of the
            // request.
            if (fromType != 2) {
                refreshFilterParam(filterCalendar)
            }
            // Calendar mode filtered to "only my cruise" always queries just the logged-in user's
            // id.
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

    companion object
}
