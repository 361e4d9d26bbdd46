/*
 * Shows a paged table of attendance sign-in records for a date range and a set of filters, and
 * lets the user change both. In initView the organization tree is loaded first. Its first node
 * becomes the root organization and the default filter, and only then does requestDataRefresh send
 * the first list request. The date fields, the filter fields and the page counter are shared
 * state: the calendar dialog, the drawer's SignScreenView and the rule picker write them, and
 * doRequestMethod reads them for every request. Each response is added to mTotalList, which is
 * turned as a whole into StatRow objects and handed to the embedded StatTableFragment.
 */
package com.teldatro.lib_sign.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.codyy.chart.entities.StatRow
import com.codyy.chart.entities.StatTableModel
import com.codyy.chart.fragments.StatTableFragment
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseStringCallback
import com.teldatro.api.commonapi.StoreChooseApi
import com.teldatro.api.data.AppDataAttach
import com.teldatro.lib_sign.R
import com.teldatro.lib_sign.data.SignRuleEntity
import com.teldatro.lib_sign.data.StatisticsDetailEntity
import com.teldatro.lib_sign.event.SignScreenEvent
import com.teldatro.lib_sign.presenter.AttendanceStatisticsPresenter
import com.teldatro.lib_sign.view.IAttendanceStatisticsView
import com.teldatro.lib_sign.widget.SignScreenView
import com.teldatro.lib_store_choose.model.StoreOrg
import com.teldatro.lib_utils.video.WaterMarkUtils
import com.teldatro.ui.base.BaseFootHeadRecyclerViewAdapter
import com.teldatro.ui.base.fragment.BaseRefreshMvpV3Fragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.WaterMarkBg
import com.teldatro.widget.dialog.TeldaTroCalendarRangeMonthDialog
import java.util.ArrayList
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Implements IAttendanceStatisticsView, but fetches and renders through its own HTTP callbacks and
 * a StatTableFragment instead of an adapter, which is why createAdapter returns null.
 */
class AttendanceStatisticsDetailFragment : BaseRefreshMvpV3Fragment<IAttendanceStatisticsView, AttendanceStatisticsPresenter>(), IAttendanceStatisticsView {

    private var llFilter: LinearLayout? = null
    private var drawableLayout: DrawerLayout? = null
    private var llTimeChoose: LinearLayout? = null
    private var flStatisticsLayout: FrameLayout? = null
    private var tvOrganizationFilter: TextView? = null
    private var tvTimeChoose: TextView? = null
    private var llFilterLayout: LinearLayout? = null

    /**
     * The drawer's filter panel. It is created in initView after the rule picker, and the picker's
     * onConfirm skips it while it is still null.
     */
    private var mScreenView: SignScreenView? = null

    /**
     * 日历类
     */
    private var startYear = 0
    /**
     * Months hold 1-based values, because initDate adds 1 to Calendar.MONTH. These six fields are
     * the selected range, which setDateChoose turns into startDateStr and endDateStr.
     */
    private var startMonth = 0
    private var startDay = 0
    private var endYear = 0
    private var endMonth = 0
    private var endDay = 0
    private var refreshing = false

    /**
     * 日历Dialog
     */
    val dialog = TeldaTroCalendarRangeMonthDialog()

    /**
     * After setDateChoose has run, these are the request bounds in the form year-month-day
     * 00:00:00 and year-month-day 23:59:59. Before initView they hold whatever getInstance was
     * given.
     */
    private var startDateStr: String? = ""
    private var endDateStr: String? = ""
    /**
     * nowPage goes back to defaultPage on each refresh and rises by one for each load-more.
     * Whether nowPage is 1 decides whether a response replaces the list or adds to it.
     */
    private var defaultPage = 1
    private var nowPage = 1
    private var pageSize = 20
    /**
     * Every record fetched since the last refresh, across all pages. It is rebuilt into table rows
     * after each successful response.
     */
    var mTotalList: MutableList<StatisticsDetailEntity> = ArrayList()
    override fun provideLayoutResourceID(): Int {
        return R.layout.activity_statistics_details
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers for SignScreenEvent so the drawer can ask this fragment to open the rule
        // picker. onDestroy unregisters, guarded by isRegistered.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SignScreenEvent?) {
        if (null != event) {
            // ruleType is stored first so the picker's onConfirm later knows which list to update:
            // type 0 is sign types, 1 is mobile identifiers and 2 is styles. Any other type opens
            // the picker without passing new data.
            ruleType = event.type
            mSignRuleFragment?.show(requireActivity().supportFragmentManager, "Dialog")
            if (event.type == 0) {
                // onConfirm rewrites the isSelected flags in these lists, so each refreshData call
                // receives the latest selection state.
                mSignRuleFragment?.refreshData(mSignTypeList)
            } else if (event.type == 1) {
                mSignRuleFragment?.refreshData(mMobileIdList)
            } else if (event.type == 2) {
                mSignRuleFragment?.refreshData(mStyleIdList)
            }
        }
    }

    override fun createPresenter(): AttendanceStatisticsPresenter {
        return AttendanceStatisticsPresenter()
    }

    /**
     * Shows the rows. It is placed into fl_statistics in initView and given the model again after
     * each successful list response.
     */
    private var tableFragment: StatTableFragment? = null

    // 签到类型列表
    private var mSignTypeList: MutableList<SignRuleEntity> = ArrayList()
    // 移动端唯一标识列表
    private var mMobileIdList: MutableList<SignRuleEntity> = ArrayList()
    // 移动端签到样式
    private var mStyleIdList: MutableList<SignRuleEntity> = ArrayList()
    // 筛选明细点击的签到规则
    private var ruleType = -1
    /**
     * Order matters here. Views are bound first, and the date range is set before any request can
     * read it. The rule picker exists before SignScreenView can raise events for it. getOrganizes
     * runs last because its success starts the first list request.
     */
    override fun initView() {
        llFilter = rootView.findViewById(R.id.ll_filter)
        drawableLayout = rootView.findViewById(R.id.dl_layout)
        llTimeChoose = rootView.findViewById(R.id.ll_time_choose)
        flStatisticsLayout = rootView.findViewById(R.id.fl_statistics)
        tvOrganizationFilter = rootView.findViewById(R.id.tv_organization_filter)
        tvTimeChoose = rootView.findViewById(R.id.tv_time_choose)
        llFilterLayout = rootView.findViewById(R.id.ll_filter_layout)

        //设置水印
        WaterMarkUtils.getChildrenBean(10, AppDataAttach.cacheWatermark)?.run {
            // The run block only executes when a watermark entry was found. whiteTransparency is a
            // percentage turned into a 0 to 255 alpha with integer math, so the default 6 gives
            // 255 * 6 / 100 = 15.
            val markTransparency = WaterMarkUtils.getChildrenBean(10, AppDataAttach.cacheWatermark)?.whiteTransparency ?: 6
            val alpha = 255 * markTransparency / 100
            drawableLayout?.setBackground(
                    WaterMarkBg(
                            context,
                            WaterMarkUtils.getMarkName(
                                    WaterMarkUtils.getChildrenBean(
                                            10, AppDataAttach.cacheWatermark
                                    ), LoginUtils.getCachedUser()?.groupName,
                                    LoginUtils.getCachedUser()?.userName,
                                    LoginUtils.getCachedUser()?.showName,
                                    LoginUtils.getCachedUser()?.tel
                            ),
                            -0xf,
                            14,
                            Color.argb(alpha, 0, 0, 0),
                            Typeface.DEFAULT_BOLD
                    )
            )
        }



        // 设置顶部和底部的日期
        if (!StringUtils.isBlank(startDateStr) && !StringUtils.isBlank(endDateStr)) {
            // Both strings are captured before initDate runs, because initDate calls
            // setDateChoose, which overwrites startDateStr and endDateStr with the default range.
            // initSelectedDate then restores the passed range.
            val sDate = startDateStr!!
            val eDate = endDateStr!!
            initDate()
            initSelectedDate(sDate, eDate)
        } else {
            initDate()
        }
        // Tapping a picture in the table opens its URL in the image viewer.
        tableFragment = StatTableFragment()
        tableFragment?.setPicCheckCallBack(object : StatTableFragment.PicCheck {
            override fun onClick(picUrl: String?){
                IntentUtils.goToViewImage(
                        requireActivity(), null,
                        picUrl, false
                )
            }
        })
        val tableTransaction = activity?.supportFragmentManager?.beginTransaction()
        tableTransaction?.replace(R.id.fl_statistics, tableFragment!!)
        // commitAllowingStateLoss lets the replace go through even after the activity's state has
        // been saved, at the risk of the transaction not being restored.
        tableTransaction?.commitAllowingStateLoss()

        initTabData()

        // Exactly the entries whose typeId and ruleName both equal the chosen entry are marked
        // selected, and all others are cleared. For example, choosing typeId 1 in the sign-type
        // list also deselects the "all" entry with typeId -1. The choice is then pushed into the
        // drawer panel.
        mSignRuleFragment = SignRuleSelectFragment(object : SignRuleSelectFragment.OnConfirmClickListener {
            override fun onConfirm(signRuleEntity: SignRuleEntity) {
                if (ruleType == 0) {
                    for (signRuleEntity1 in mSignTypeList) {
                        signRuleEntity1.isSelected =
                                signRuleEntity1.typeId == signRuleEntity.typeId && signRuleEntity1.ruleName == signRuleEntity.ruleName
                    }
                } else if (ruleType == 1) {
                    for (signRuleEntity1 in mMobileIdList) {
                        signRuleEntity1.isSelected =
                                signRuleEntity1.typeId == signRuleEntity.typeId && signRuleEntity1.ruleName == signRuleEntity.ruleName

                    }
                } else if (ruleType == 2) {
                    for (signRuleEntity1 in mStyleIdList) {
                        signRuleEntity1.isSelected =
                                signRuleEntity1.typeId == signRuleEntity.typeId && signRuleEntity1.ruleName == signRuleEntity.ruleName

                    }
                }
                if (mScreenView != null) {
                    mScreenView?.updateItemValue(ruleType, signRuleEntity.ruleName, signRuleEntity.typeId
                    )
                }
            }
        })
        // Fills the option lists the picker shows; each list starts with its -1 "all" entry
        // selected.
        initRuleData()
        // Routes taps on these two views to dealClickAction.
        setSomeOnClickListeners(llFilter, llTimeChoose)

        mScreenView = SignScreenView(requireActivity())
        mScreenView?.setCallback(object : SignScreenView.OnSubmitCallback {
            override fun onSubmit(
                    orgNames: String?, orgIds: String?, userIds: String?, roleIds: String?,
                    signType: Int, mobileIdentify: Int, mobileStyle: Int, mRemark: String?,
            ) {
                // The submitted values replace the shared filter state that doRequestMethod reads.
                // A blank organization choice falls back to the root organization stored by
                // getOrganizes, so organizeIds is not sent blank once the tree has loaded. The
                // submit then refreshes from page 1 and closes the drawer.
                orgIdsTemp = orgIds
                userIdsTemp = userIds
                roleIdsTemp = roleIds
                signTypeId = signType
                mobileIdentifyId = mobileIdentify
                mobileStyleId = mobileStyle
                mobileRemark = mRemark
                tvOrganizationFilter?.text = orgNames;
                if(StringUtils.isBlank(orgNames)){
                    orgIdsTemp = rootOrgId
                    tvOrganizationFilter?.text = rootOrgName
                }
                //重新搜索
                requestDataRefresh()
                //关闭filter
                drawableLayout?.closeDrawer(GravityCompat.END)
            }
        })
        // Only the panel's root view is placed inside the drawer layout.
        llFilterLayout?.addView(mScreenView?.root)
        // 加载机构数据
        getOrganizes()

        // 屏幕布局加载失败重新加载事件
        mStateView.setOnRetryClickListener { getOrganizes() }
    }


    /**
     * On success, the first entry of the tree becomes both the root organization and the current
     * filter, and then the first list request starts. Every failure path hides the refresh layout
     * and shows a retry message whose button calls this method again. This includes a parse error,
     * or an empty list that makes list[0] throw inside the try.
     */
    private fun getOrganizes() {
        val httpRequestParams = OkHttpRequestParams()
        StoreChooseApi.getInstance().getOrganizesTree(httpRequestParams, object : OnResponseStringCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    val result = JSONObject(data).optBoolean("isError")
                    // 第一步判断是否成功
                    if (!result) {
                        // When isError is true, the else branch shows the retry state and no list
                        // request is made.
                        val list = JSON.parseArray(
                            JSONObject(data).optString("data"),
                            StoreOrg::class.java
                        )
                        // Only the first top-level node is used.
                        tvOrganizationFilter?.text = list[0].name
                        orgIdsTemp = list[0].id
                        rootOrgId = list[0].id
                        rootOrgName = list[0].name
                        requestDataRefresh()
                    } else {
                        // 获取组织失败
                        tvOrganizationFilter?.text = ""
                        mSmartRefreshLayout?.visibility = View.GONE
                        mStateView.showRetryWithMsg(resources.getString(R.string.get_orgs_failed))
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    // 获取组织失败
                    tvOrganizationFilter?.text = ""
                    mSmartRefreshLayout?.visibility = View.GONE
                    mStateView.showRetryWithMsg(resources.getString(R.string.get_orgs_failed))
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // The try blocks cover reading resources after the fragment has detached, since
                // Fragment.getResources goes through requireContext and throws when no context is
                // attached.
                try {
                    // 获取组织失败
                    tvOrganizationFilter?.text = ""
                    mSmartRefreshLayout?.visibility = View.GONE
                    mStateView.showRetryWithMsg(resources.getString(R.string.get_orgs_failed))
                } catch (exception: Exception) {
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    // 获取组织失败
                    tvOrganizationFilter?.text = ""
                    mSmartRefreshLayout?.visibility = View.GONE
                    mStateView.showRetryWithMsg(resources.getString(R.string.get_orgs_failed))
                } catch (exception: Exception) {

                }

            }
        })
    }

    /**
     * statRows is reused and cleared before each rebuild. statTableModel keeps the title and
     * column titles that initTabData sets once.
     */
    private var statRows: MutableList<StatRow> = ArrayList()
    private var statTableModel: StatTableModel<StatRow> = StatTableModel<StatRow>()
    /**
     * Sets the fixed title and column headings; the response handler fills in the rows later.
     */
    private fun initTabData() {
        statTableModel.title = activity?.resources?.getString(R.string.statistics_member_title)
        statTableModel.setColumnTitles(resources.getStringArray(R.array.statistic_details_title))
    }

    /**
     * Each list begins with an "all" entry whose id is -1 and which is preselected. The filter
     * fields also start at -1, which getStatisticsDetailList treats as no filter, so by default no
     * isOut, isUuid or isCheck parameter is sent.
     */
    private fun initRuleData() {
        mSignTypeList.clear()
        mMobileIdList.clear()
        mStyleIdList.clear()
        // 签到类型
        mSignTypeList.add(SignRuleEntity(-1, getString(R.string.sign_item_all), true))
        mSignTypeList.add(SignRuleEntity(0, getString(R.string.sign_type_normal), false))
        mSignTypeList.add(SignRuleEntity(1, getString(R.string.sign_type_outside), false))
        mSignTypeList.add(SignRuleEntity(2, getString(R.string.sign_type_resign), false))
        // 移动端唯一标识
        mMobileIdList.add(SignRuleEntity(-1, getString(R.string.sign_item_all), true))
        mMobileIdList.add(SignRuleEntity(0, getString(R.string.sign_status_normal), false))
        mMobileIdList.add(SignRuleEntity(1, getString(R.string.sign_status_abnormal), false))
        // 移动端签到样式
        mStyleIdList.add(SignRuleEntity(-1, getString(R.string.sign_item_all), true))
        mStyleIdList.add(SignRuleEntity(0, getString(R.string.sign_style_0), false))
        mStyleIdList.add(SignRuleEntity(1, getString(R.string.sign_style_1), false))

    }

    /**
     * 根据传入的时间字符串截取成字符串数组
     *
     * @param sDate 开始时间
     * @param eDate 结束时间
     */
    private fun initSelectedDate(sDate: String, eDate: String) {
        // Each string must split on "-" or a space into at least three parts, and each of the
        // first three must be a plain integer. Otherwise toInt or the index throws.
        val sDates = sDate.split("[- ]".toRegex()).toTypedArray()
        val eDates = eDate.split("[- ]".toRegex()).toTypedArray()
        // A string built by setDateChoose, such as year-month-day 00:00:00, splits on "-" or a
        // space into four parts. The fourth part, the time, is ignored.
        endYear = eDates[0].toInt()
        endMonth = eDates[1].toInt()
        endDay = eDates[2].toInt()
        startYear = sDates[0].toInt()
        startMonth = sDates[1].toInt()
        startDay = sDates[2].toInt()
        // Rewrites the label and the request strings from the parsed numbers.
        setDateChoose()
    }

    /**
     * Sets the range to the seven days before today through today, and registers the calendar
     * dialog's callback. Because initView calls this in both branches, the callback is registered
     * either way.
     */
    private fun initDate() {
        val instance = Calendar.getInstance()
        instance.timeInMillis = System.currentTimeMillis()
        //结束时间为当天
        endYear = instance.get(Calendar.YEAR)
        endMonth = instance.get(Calendar.MONTH) + 1
        endDay = instance.get(Calendar.DAY_OF_MONTH)
        //开始时间 为当前时间-7天
        instance.add(Calendar.DAY_OF_MONTH, -7)
        startYear = instance.get(Calendar.YEAR)
        startMonth = instance.get(Calendar.MONTH) + 1
        startDay = instance.get(Calendar.DAY_OF_MONTH)
        setDateChoose()
        //日历选择确认
        dialog.setOnClick(object : TeldaTroCalendarRangeMonthDialog.CallBack {
            // Months from the dialog's calendar are stored as given, without the +1 used for
            // java.util.Calendar above. A missing end date gives a one-day range. Confirming
            // always restarts at page 1 through requestDataRefresh.
            override fun confirm(mCalendarStart: com.haibin.calendarview.Calendar, mCalendarEnd: com.haibin.calendarview.Calendar?) {
                startYear = mCalendarStart.year
                startMonth = mCalendarStart.month
                startDay = mCalendarStart.day
                if (mCalendarEnd == null) {
                    endYear = startYear
                    endMonth = startMonth
                    endDay = startDay
                } else {
                    endYear = mCalendarEnd.year
                    endMonth = mCalendarEnd.month
                    endDay = mCalendarEnd.day
                }
                dialog.dismiss()
                setDateChoose()
                requestDataRefresh()
            }

            override fun cancel() {
                dialog.dismiss()
            }
        })
    }


    /**
     * 日历获取时间
     */
    private fun setDateChoose() {
        // Writes the same range twice. The label gets slash-separated text, and the request
        // strings are dash-separated and cover whole days from 00:00:00 to 23:59:59, so the end
        // day is included.
        tvTimeChoose?.text = (startYear.toString() + "/" + CommonUtils.intTo2String(startMonth).toString() + "/" + CommonUtils.intTo2String(startDay))
        tvTimeChoose?.append(" - " + endYear + "/" + CommonUtils.intTo2String(endMonth) + "/" + CommonUtils.intTo2String(endDay))
        startDateStr = startYear.toString() + "-" + CommonUtils.intTo2String(startMonth) + "-" + CommonUtils.intTo2String(startDay) + " 00:00:00"
        endDateStr = endYear.toString() + "-" + CommonUtils.intTo2String(endMonth) + "-" + CommonUtils.intTo2String(endDay) + " 23:59:59"
    }

    override fun dealClickAction(v: View?) {
        when (v) {
            llFilter -> {
                toggleRightDrawLayout()
            }
            llTimeChoose -> {
                // The dialog opens with the current range preselected.
                dialog.setCalendarRange(startYear, startMonth, startDay, endYear, endMonth, endDay)
                dialog.show(requireActivity().supportFragmentManager, "Dialog")
            }
        }
    }

    /**
     * 右侧筛选组织，默认隐藏，点击后显示
     */
    private fun toggleRightDrawLayout() {
        // The filter drawer sits at the END edge, so that edge is used to test, open and close it.
        if (drawableLayout?.isDrawerOpen(GravityCompat.END) == true) {
            drawableLayout?.closeDrawer(GravityCompat.END)
        } else {
            drawableLayout?.openDrawer(GravityCompat.END)
        }
    }


    /**
     * Resets paging and the stored list first, so the response is handled as page 1 and replaces
     * the table. It also turns back on both switches of enableRefresh that a short earlier result
     * may have turned off.
     */
    override fun requestDataRefresh() {
        nowPage = defaultPage
        mTotalList.clear()
        enableRefresh(true, true)
        doRequestMethod(this)
    }

    /**
     * Only advances the page. The response handler adds the new rows to mTotalList and may turn
     * load-more off.
     */
    override fun loadMoreData() {
        nowPage++
        this.doRequestMethod(this)
    }

    /**
     * 获取统计明细列表
     */
    private fun getStatisticsDetailList(
            orgIds: String?,
            userIds: String?,
        roleIds:String?,
            signType: Int,
            mobileIdentify: Int,
            mobileStyle: Int,
            mRemark: String?,
    ) {
        // A filter value of -1 means "all" and a blank string means none; in both cases the
        // parameter is left out of the body. The dates, paging and organizeIds are always sent.
        val params = OkHttpRequestParams()
        params.addBodyParameter("startDate", startDateStr)
        params.addBodyParameter("endDate", endDateStr)
        params.addBodyParameter("pageSize", pageSize)
        params.addBodyParameter("pageNumber", nowPage)
        params.addBodyParameter("organizeIds", orgIds)
        if (!StringUtils.isBlank(userIds)) {
            params.addBodyParameter("userIds", userIds)
        }
        if (!StringUtils.isBlank(roleIds)) {
            params.addBodyParameter("roleId", roleIds)
        }
        if (signType != -1) {
            params.addBodyParameter("isOut", signType)
        }
        if (mobileIdentify != -1) {
            params.addBodyParameter("isUuid", mobileIdentify)
        }
        if (mobileStyle != -1) {
            params.addBodyParameter("isCheck", mobileStyle)
        }
        if (!StringUtils.isBlank(mRemark)) {
            params.addBodyParameter("describe", mRemark)
        }
        // enterpriseId is added only when a cached user exists.
        val cachedUser = LoginUtils.getCachedUser()
        if (null != cachedUser) {
            params.addBodyParameter("enterpriseId", cachedUser.enterpriseId)
        }
        OkHttpRequest.post("/teldatro/attendance/sign/getSignInDetail", params, object : StringHttpRequestCallback() {

            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                val statisticsDetailEntityList = ArrayList<StatisticsDetailEntity>()
                // finishRefresh is called on every successful response, whichever page it was for.
                mSmartRefreshLayout.finishRefresh()
                val jsonObject = JSONObject(data)
                val result = jsonObject.optString("result")
                // Any result other than "ok" leaves the table and the state view unchanged.
                if (null !== result && result == "ok") {
                    try {
                        // The records sit in nested JSON strings: the top-level data field holds a
                        // string whose own data field holds a string with content. total is read
                        // from the first data level.
                        val entityJson = JSONObject(jsonObject.optString("data")).optString("data")
                        val content = JSONObject(entityJson).optString("content")
                        // 判断是否第一页
                        var entities: MutableList<StatisticsDetailEntity>
                        if (nowPage == 1) {
                            //是否执行刷新
                            val total = JSONObject(jsonObject.optString("data")).optInt("total")
                            //判断是否允许刷新
                            if (total <= pageSize) {
                                // When all records fit on the first page, for example total 15
                                // with pageSize 20, the second enableRefresh argument goes back to
                                // false, undoing the true set in requestDataRefresh.
                                enableRefresh(true, false)
                            }
                            //判断是否为空
                            if (content == "[]") {
                                // An empty first page shows the empty state and returns without
                                // updating the table model.
                                mSmartRefreshLayout?.visibility = View.GONE
                                mStateView.showEmpty()
                                return
                            }
                            entities = JSON.parseArray(content, StatisticsDetailEntity::class.java)
                            if (entities.isEmpty()) {
                                mSmartRefreshLayout?.visibility = View.GONE
                                mStateView.showEmpty()
                            } else {
                                mTotalList.clear()
                                mTotalList.addAll(entities)
                            }
                        } else {
                            // Later pages end the load-more animation and add to the list. An
                            // empty page, or one shorter than pageSize such as 7 rows out of 20,
                            // turns load-more off.
                            mSmartRefreshLayout.finishLoadMore()
                            if (content == "[]") {
                                mSmartRefreshLayout.setEnableLoadMore(false)
                            } else {
                                entities = JSON.parseArray(content, StatisticsDetailEntity::class.java)
                                if (entities.isEmpty()) {
                                    mSmartRefreshLayout.setEnableLoadMore(false)
                                } else {
                                    if (entities.size < pageSize) {
                                        mSmartRefreshLayout.setEnableLoadMore(false)
                                    }
                                    mTotalList.addAll(entities)
                                }
                            }
                        }
                        // Rows are rebuilt from the whole mTotalList, not just the new page, so
                        // the table always gets the complete list.
                        statRows.clear()
                        for (statisticsDetailEntity in mTotalList) {
                            // 签到类型
                            var signStateStr = ""
                            // A missing, empty or literal "null" signState means normal or outside
                            // sign-in, decided by whether depId is 0. "1" means re-sign, "2" gets
                            // the face label, and any other value leaves the cell empty.
                            if (statisticsDetailEntity.signState.isNullOrEmpty() || statisticsDetailEntity.signState == "null") {
                                signStateStr = if (statisticsDetailEntity.depId == 0) {
                                    resources.getString(R.string.sign_type_outside)
                                } else {
                                    resources.getString(R.string.sign_type_normal)
                                }
                            } else if (statisticsDetailEntity.signState == "1") {
                                signStateStr = resources.getString(R.string.sign_type_resign)
                            } else if (statisticsDetailEntity.signState == "2") {
                                // 人脸签到
                                signStateStr = "人脸签到"
                            }
                            // 移动端唯一标识
                            var uuidStatusStr = ""
                            // uuidStatus 1 shows abnormal and 0 shows normal; any other value
                            // leaves the cell empty.
                            when (statisticsDetailEntity.uuidStatus) {
                                1 -> {
                                    uuidStatusStr = resources.getString(R.string.sign_status_abnormal)
                                }
                                0 -> {
                                    uuidStatusStr = resources.getString(R.string.sign_status_normal)
                                }
                            }
                            // When isFacePicture is 1 the picture column takes facePicture;
                            // otherwise it takes pictureUrl.
                            if(statisticsDetailEntity.isFacePicture==1){
                                statRows.add(
                                    StatRow(
                                        statisticsDetailEntity.showName,
                                        statisticsDetailEntity.signTime,
                                        statisticsDetailEntity.depName,
                                        statisticsDetailEntity.address,
                                        statisticsDetailEntity.facePicture,
                                        signStateStr,
                                        uuidStatusStr,
                                        statisticsDetailEntity.describet
                                    )
                                )
                            }else{
                                statRows.add(
                                    StatRow(
                                        statisticsDetailEntity.showName,
                                        statisticsDetailEntity.signTime,
                                        statisticsDetailEntity.depName,
                                        statisticsDetailEntity.address,
                                        statisticsDetailEntity.pictureUrl,
                                        signStateStr,
                                        uuidStatusStr,
                                        statisticsDetailEntity.describet
                                    )
                                )
                            }

                        }
                        // The same statRows instance is assigned each time, and the model is
                        // passed to the table again.
                        statTableModel.rows = statRows
                        tableFragment?.setTableModel(statTableModel)
                        if (mSmartRefreshLayout != null) {
                            mSmartRefreshLayout.visibility = View.VISIBLE
                        }
                        flStatisticsLayout?.visibility = View.VISIBLE
                        mStateView.showContent()
                    } catch (e: Exception) {
                        // A failure while parsing the nested JSON or building the rows shows the
                        // empty state.
                        e.printStackTrace()
                        // 获取数据失败
                        mSmartRefreshLayout?.visibility = View.GONE
                        mStateView.showEmpty()
                    }
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // Which animation is stopped depends on the page that was requested.
                if (nowPage == 1) {
                    mSmartRefreshLayout.finishRefresh()
                } else {
                    mSmartRefreshLayout.finishLoadMore()
                }
                // A server-reported error hides the refresh layout, while the transport failure
                // below hides the statistics container instead; both show the empty state.
                mSmartRefreshLayout?.visibility = View.GONE
                mStateView.showEmpty()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                if (nowPage == 1) {
                    mSmartRefreshLayout.finishRefresh()
                } else {
                    mSmartRefreshLayout.finishLoadMore()
                }
                flStatisticsLayout?.visibility = View.GONE
                mStateView.showEmpty()
            }
        })
    }

    /**
     * 调用数据方法
     *
     * @param httpCycleContext    请求周期
     */
    override fun doRequestMethod(httpCycleContext: HttpCycleContext?) {
        // Sends the filter state last written by onSubmit or getOrganizes; the HttpCycleContext
        // argument is not passed on.
        getStatisticsDetailList(
                orgIdsTemp,
                userIdsTemp,
                roleIdsTemp,
                signTypeId,
                mobileIdentifyId,
                mobileStyleId,
                mobileRemark
        )
    }

    /**
     * 当需要创建adapter时请创建对应的adapter
     *
     * @return 需要用到的adapter
     */
    override fun createAdapter(): BaseFootHeadRecyclerViewAdapter<*>? {
        // No adapter is created, because StatTableFragment renders the rows.
        return null
    }

    /**
     * The root organization stored by getOrganizes, used when the drawer submits no organization.
     */
    private var rootOrgName: String? = ""
    private var rootOrgId: String? = ""

    /**
     * 设置筛选的时间日期startDate endDate organizeId U R
     */
    private var orgIdsTemp: String? = ""
    private var userIdsTemp: String? = ""
    private var roleIdsTemp: String? = ""
    /**
     * For each of these three, -1 means no filter, matching the "all" entries in initRuleData.
     */
    private var signTypeId = -1
    private var mobileIdentifyId = -1
    private var mobileStyleId = -1
    /**
     * Created in initView; until then, SignScreenEvent handling skips showing the picker.
     */
    private var mSignRuleFragment: SignRuleSelectFragment? = null
    /**
     * When this is null or blank, the describe parameter is left out.
     */
    private var mobileRemark: String? = null


    /**
     * Only preselects the user in the drawer panel; no request is sent until the panel is
     * submitted.
     */
    fun showSingleDetail(userId: String, userName: String) {
        mScreenView?.setSelectUser(userId, userName)
    }

    /**
     * Left empty; this screen's data arrives through the callbacks in getStatisticsDetailList.
     */
    override fun doGetUserAttendancesResult(state: Int, data: Any?) {
    }

    override fun doGetTotalUserAttendancesStatusResult(state: Int, data: Any?) {
    }

    override fun doSthWhenGetRequestResultSuccess(data: Any?) {

    }


    companion object {
        /**
         * Sets the range directly on the new instance. A non-blank pair must split on "-" or a
         * space into at least three integer parts each, because initView parses it with
         * initSelectedDate. If either string is blank, the default seven-day range is kept.
         */
        fun getInstance(startDate: String?, endDate: String?): AttendanceStatisticsDetailFragment {
            val fragment = AttendanceStatisticsDetailFragment()
            fragment.startDateStr = startDate
            fragment.endDateStr = endDate
            return fragment
        }
    }

}
