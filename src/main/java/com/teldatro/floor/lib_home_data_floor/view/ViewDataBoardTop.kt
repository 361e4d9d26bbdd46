/*
 * Shows the top half of a home-page data board: a row of three title and value columns whose
 * content depends on a board tag. updateDataType reads the tag name and records it as the current
 * tag. It then works out a date range or period code for that tag and starts one request through
 * HomePageApi or StoreChooseApi. Each reply is handled inline or by a separate callback class that
 * is given this view and the tag, and inline replies end in updateData with three display strings,
 * or "--" on failure. updateData drops replies whose tag is no longer current, sets the titles for
 * that tag, then shows or hides each column by whether its value is empty.
 */
package com.teldatro.floor.lib_home_data_floor.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.alibaba.fastjson.JSON
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.OnResponseStringCallback
import com.teldatro.api.commonapi.HomePageApi
import com.teldatro.api.commonapi.HomePageParamsSet
import com.teldatro.api.commonapi.StoreChooseApi
import com.teldatro.api.commonapi.StoreParamsSet
import com.teldatro.lib_home_data_floor.R
import com.teldatro.lib_home_data_floor.databinding.ViewDataBoardTopBinding
import com.teldatro.lib_store_choose.model.StoreOrg
import com.teldatro.model.homItemData.LearnOverViewInfo1
import com.teldatro.model.homItemData.LoginStatisticsInfo
import com.teldatro.model.homItemData.OAViewInfo1
import com.teldatro.model.homItemData.OperatingIndexInfo1
import com.teldatro.model.homItemData.PassengerFlowInfo
import com.teldatro.model.homItemData.PostNetData
import com.teldatro.model.homItemData.StoreDataInfo2
import com.teldatro.model.homItemData.getFormatString
import com.teldatro.model.homItemData.setTextOrTransverseLine
import com.teldatro.model.homeData.BoardTagEntity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.StringUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject

//用于首页数据看板上半部分界面
class ViewDataBoardTop : LinearLayout {

    /**
     * Set by initView, which every constructor calls, so it is ready before updateDataType or
     * updateData can run. Every title, value and column view is reached through it.
     */
    lateinit var binding: ViewDataBoardTopBinding

    // Tag most recently passed to updateDataType. Replies for any other tag are not shown.
    private var currentTagName: String? = null

    /**
     * Tag names the board can pass in, grouped by card and period. updateDataType and updateData
     * both switch on these same strings, so a new tag needs a branch in each to get both a request
     * and titles.
     */
    companion object {
        //待办事项今日
        const val TYPE_OA_TASK_TODAY = "OA_TASK_HOME_1"

        //待办事项本周
        const val TYPE_OA_TASK_WEEK = "OA_TASK_HOME_2"

        //待办事项本月
        const val TYPE_OA_TASK_MONTH = "OA_TASK_HOME_3"

        //客流概况-今日
        const val TYPE_PASSENGER_FLOW_OVERVIEW_TODAY = "FOLW_OVERVIEW_HOME_1"

        //客流概况-本周
        const val TYPE_PASSENGER_FLOW_OVERVIEW_WEEK = "FOLW_OVERVIEW_HOME_2"

        //客流概况-本月
        const val TYPE_PASSENGER_FLOW_OVERVIEW_MONTH = "FOLW_OVERVIEW_HOME_3"

        //巡检店铺数目-今日
        const val TYPE_CHECK_STORE_NUMBER_HOME_TODAY = "CHECK_STORE_NUMBER_HOME_TODAY"

        //巡检店铺数目-本周
        const val TYPE_CHECK_STORE_NUMBER_HOME_WEEK = "CHECK_STORE_NUMBER_HOME_WEEK"

        //巡检店铺数目-本月
        const val TYPE_CHECK_STORE_NUMBER_HOME_MONTH = "CHECK_STORE_NUMBER_HOME_MONTH"

        //今日培训概况
        const val TYPE_LEARNING_OVERVIEW_TODAY = "STUDY_OVERVIEW_HOME_1"

        //本周培训概况
        const val TYPE_LEARNING_OVERVIEW_WEEK = "STUDY_OVERVIEW_HOME_2"

        //本月培训概况
        const val TYPE_LEARNING_OVERVIEW_MONTH = "STUDY_OVERVIEW_HOME_3"

        //今日巡店概况
        const val TYPE_STORE_INSPECTION_OVERVIEW_TODAY = "CHECK_OVERVIEW_HOME_1"

        //本周巡店概况
        const val TYPE_STORE_INSPECTION_OVERVIEW_WEEK = "CHECK_OVERVIEW_HOME_2"

        //本月巡店概况
        const val TYPE_STORE_INSPECTION_OVERVIEW_MONTH = "CHECK_OVERVIEW_HOME_3"

        //经营指标今日
        const val TYPE_BUSINESS_INDICATORS_TODAY = "BUSINESS_INDICATORS_HOME_1"

        //经营指标本周
        const val TYPE_BUSINESS_INDICATORS_WEEK = "BUSINESS_INDICATORS_HOME_2"

        //经营指标本月
        const val TYPE_BUSINESS_INDICATORS_MONTH = "BUSINESS_INDICATORS_HOME_3"

        //登录统计
        const val TYPE_LOGIN_STATISTICS = "LOGIN_STATISTICS_HOME_1"

        //设备总览
        const val TYPE_DEVICE_OVERVIEW = "DEVICE_OVERVIEW_HOME_1"

        //运营人员全球部署
        const val TYPE_STORE_DATA_1 = "STORE_DATA_HOME_1"

        //运营人员经营状态
        const val TYPE_STORE_DATA_2 = "STORE_DATA_HOME_2"

        //运营人员本月开展情况
        const val TYPE_STORE_DATA_3 = "STORE_DATA_HOME_3"
    }


    /**
     * All three constructors inflate the same layout, so a view built in code and one built from
     * XML end up with the same child views.
     */
    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    /**
     * Inflates with this view as root and attachToRoot true, so inflate returns this view itself
     * and the layout's children are added to it. bind then finds those children inside it.
     */
    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.view_data_board_top, this, true).also {
            binding = ViewDataBoardTopBinding.bind(it)
        }
    }

    /**
     * 根据首页数据对应的数据type更新数据
     * [tagType] 数据看板标签
     */
    fun updateDataType(tagType: BoardTagEntity) {
        // A tag with no name does nothing. No request is sent and currentTagName keeps its earlier
        // value, so replies for the earlier tag are still shown.
        val type = tagType.tagName ?: return
        // Recorded before the request goes out, so updateData can tell a reply for this tag from a
        // late reply to a tag chosen earlier.
        currentTagName = type
        // Each branch picks a period from the tag and sends one request. A name that matches none
        // of the constants sends nothing, but it still becomes currentTagName, so any reply still
        // pending for an older tag is then dropped.
        when (type) {
            TYPE_OA_TASK_TODAY, TYPE_OA_TASK_WEEK, TYPE_OA_TASK_MONTH -> {
                // Only the two date fields of this object are read below, as the arguments of the
                // task summary request.
                val postNetData = PostNetData()
                when (type) {
                    TYPE_OA_TASK_TODAY -> {
                        // For today, start and end are both today's date string from
                        // DateChangeUtils.getDate. The !! throws a NullPointerException if that
                        // call returns null.
                        postNetData.customStartDate =
                            DateChangeUtils.getDate(Date(System.currentTimeMillis()))!!
                        postNetData.customEndDate =
                            DateChangeUtils.getDate(Date(System.currentTimeMillis()))!!
                    }
                    // For week and month, the pair returned by DateChangeUtils supplies the range:
                    // first becomes the start and second the end.
                    TYPE_OA_TASK_WEEK -> {
                        val time = DateChangeUtils.getWeekStartAndEnd(Date(System.currentTimeMillis()))
                        postNetData.customStartDate = time.first
                        postNetData.customEndDate = time.second
                    }
                    TYPE_OA_TASK_MONTH -> {
                        val time = DateChangeUtils.getMonthStartAndEnd(Date(System.currentTimeMillis()))
                        postNetData.customStartDate = time.first
                        postNetData.customEndDate = time.second
                    }
                }
                // 待办事项
                HomePageApi.getInstance().getTaskSummary(
                    HomePageParamsSet.getTaskSummary(
                        postNetData.customStartDate,
                        postNetData.customEndDate
                    ), object : OnResponseCallback2<OAViewInfo1>() {
                        // A successful call with no body is treated as a default OAViewInfo1, so
                        // the three counts show whatever its no-arg constructor sets instead of
                        // "--". The argument order fixes the columns: executing, finished, then
                        // waiting, matching the doing, finish and waiting titles set in
                        // updateData.
                        override fun onSuccess(info: OAViewInfo1?) {
                            super.onSuccess(info)
                            var detail = info ?: OAViewInfo1()
                            updateData(
                                type,
                                detail.executingCount.toString(),
                                detail.finishedCount.toString(),
                                detail.waitingCount.toString()
                            )
                        }

                        // Server-reported errors and transport failures both show "--" in every
                        // column. The super call runs first, so whatever the base callback does
                        // for these cases still happens.
                        override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                            super.onSuccessError(resultCode, errorMessage)
                            updateData(type, "--", "--", "--")
                        }

                        override fun onFailure(errorCode: Int, msg: String?) {
                            super.onFailure(errorCode, msg)
                            updateData(type, "--", "--", "--")
                        }
                    })
            }
            TYPE_PASSENGER_FLOW_OVERVIEW_TODAY, TYPE_PASSENGER_FLOW_OVERVIEW_WEEK, TYPE_PASSENGER_FLOW_OVERVIEW_MONTH -> {
                val postNetData = PostNetData()
                when (type) {
                    TYPE_PASSENGER_FLOW_OVERVIEW_TODAY -> {
                        // The period code sent to the server is 2 for today, 3 for week and 4 for
                        // month. Only code 2 also changes how the dates are sent below.
                        postNetData.rangeDate = 2
                        postNetData.customStartDate =
                            DateChangeUtils.getDate(Date(System.currentTimeMillis()))!!
                        postNetData.customEndDate =
                            DateChangeUtils.getDate(Date(System.currentTimeMillis()))!!
                    }
                    TYPE_PASSENGER_FLOW_OVERVIEW_WEEK -> {
                        postNetData.rangeDate = 3
                        val time = DateChangeUtils.getWeekStartAndEnd(Date(System.currentTimeMillis()))
                        postNetData.customStartDate = time.first
                        postNetData.customEndDate = time.second
                    }
                    TYPE_PASSENGER_FLOW_OVERVIEW_MONTH -> {
                        postNetData.rangeDate = 4
                        val time = DateChangeUtils.getMonthStartAndEnd(Date(System.currentTimeMillis()))
                        postNetData.customStartDate = time.first
                        postNetData.customEndDate = time.second
                    }
                }
                //客流概况
                HomePageApi.getInstance()
                    .getAppHomepageData(
                        HomePageParamsSet.getAppHomepageData(
                            postNetData.rangeDate,
                            postNetData.customStartDate + (if (postNetData.rangeDate == 2) " 00:00:00" else ""),
                            postNetData.customEndDate + (if (postNetData.rangeDate == 2) " 23:59:59" else "")
                        ), object : OnResponseCallback<PassengerFlowInfo>() {
                            override fun onSuccess(info: PassengerFlowInfo?) {
                                super.onSuccess(info)
                                // A null body becomes a default PassengerFlowInfo, whose indicator
                                // list the safe calls below may find null.
                                var detail = info ?: PassengerFlowInfo()
                                // Indicators arrive as a list tagged by indicatorType. Types 0, 13
                                // and 7 fill the first, second and third columns, in the order of
                                // the titles set in updateData. Only the first entry of each type
                                // is used.
                                val enterShopCount =
                                    detail.indicatorDataDetails?.firstOrNull { it.indicatorType == 0 }
                                val outShopCount =
                                    detail.indicatorDataDetails?.firstOrNull { it.indicatorType == 13 }
                                val insertRate =
                                    detail.indicatorDataDetails?.firstOrNull { it.indicatorType == 7 }
                                // If a type is missing, or the list itself is null, the safe call
                                // yields null and toString turns it into the text "null". The rate
                                // always gets "%" appended: an indicatorData of 12.5 shows as
                                // "12.5%", and a missing one as "null%".
                                updateData(
                                    type,
                                    (enterShopCount?.indicatorData).toString(),
                                    (outShopCount?.indicatorData).toString(),
                                    (insertRate?.indicatorData.toString() + "%")
                                )
                            }

                            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                                super.onSuccessError(resultCode, errorMessage)
                                updateData(type, "--", "--", "--")
                            }

                            override fun onFailure(errorCode: Int, msg: String?) {
                                super.onFailure(errorCode, msg)
                                updateData(type, "--", "--", "--")
                            }
                        })
            }
            // These cards compute dates here, but the request itself is the organization tree.
            // CheckStoreTreeCallback receives the dates, this view and the tag, and handles the
            // reply.
            TYPE_CHECK_STORE_NUMBER_HOME_TODAY, TYPE_CHECK_STORE_NUMBER_HOME_WEEK, TYPE_CHECK_STORE_NUMBER_HOME_MONTH -> {
                val postNetData = PostNetData()
                when (type) {
                    TYPE_CHECK_STORE_NUMBER_HOME_TODAY -> {
                        postNetData.customStartDate =
                            DateChangeUtils.getDate(Date(System.currentTimeMillis()))!!
                        postNetData.customEndDate =
                            DateChangeUtils.getDate(Date(System.currentTimeMillis()))!!
                    }
                    TYPE_CHECK_STORE_NUMBER_HOME_WEEK -> {
                        val time = DateChangeUtils.getWeekStartAndEnd(Date(System.currentTimeMillis()))
                        postNetData.customStartDate = time.first
                        postNetData.customEndDate = time.second
                    }
                    TYPE_CHECK_STORE_NUMBER_HOME_MONTH -> {
                        val time = DateChangeUtils.getMonthStartAndEnd(Date(System.currentTimeMillis()))
                        postNetData.customStartDate = time.first
                        postNetData.customEndDate = time.second
                    }
                }
                //门店总数，巡检数量
                StoreChooseApi.getInstance().getOrganizesTree(
                    StoreParamsSet.getOrganizesTree(
                        null, null, 0, 3,
                        false, 1, false
                    ), CheckStoreTreeCallback(postNetData, this, type)
                )
            }
            TYPE_LEARNING_OVERVIEW_TODAY, TYPE_LEARNING_OVERVIEW_WEEK, TYPE_LEARNING_OVERVIEW_MONTH -> {
                //培训概况
                val rangeOfData = when (type) {
                    TYPE_LEARNING_OVERVIEW_TODAY -> {
                        1
                    }
                    TYPE_LEARNING_OVERVIEW_WEEK -> {
                        2
                    }
                    TYPE_LEARNING_OVERVIEW_MONTH -> {
                        3
                    }
                    else -> {
                        1
                    }
                }
                HomePageApi.getInstance().getStudyInfo(HomePageParamsSet.getStudyInfo(rangeOfData),
                    object : OnResponseCallback2<LearnOverViewInfo1>() {
                        // The columns are learner count, study rate and per-person study time, in
                        // that order. Each is shown through toString as it stands, so no percent
                        // sign or unit is added here.
                        override fun onSuccess(info: LearnOverViewInfo1?) {
                            super.onSuccess(info)
                            var detail = info ?: LearnOverViewInfo1()
                            updateData(
                                type,
                                detail.studyNum.toString(),
                                detail.studyRate.toString(),
                                detail.studyTime.toString()
                            )
                        }

                        // As in the task card, both kinds of failure show "--" in all three
                        // columns.
                        override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                            super.onSuccessError(resultCode, errorMessage)
                            updateData(type, "--", "--", "--")
                        }

                        override fun onFailure(errorCode: Int, msg: String?) {
                            super.onFailure(errorCode, msg)
                            updateData(type, "--", "--", "--")
                        }
                    })
            }
            TYPE_BUSINESS_INDICATORS_TODAY, TYPE_BUSINESS_INDICATORS_WEEK, TYPE_BUSINESS_INDICATORS_MONTH -> {
                //经营指标
                val rangeOfData = when (type) {
                    TYPE_BUSINESS_INDICATORS_TODAY -> {
                        1
                    }
                    TYPE_BUSINESS_INDICATORS_WEEK -> {
                        2
                    }
                    TYPE_BUSINESS_INDICATORS_MONTH -> {
                        3
                    }
                    else -> {
                        1
                    }
                }
                HomePageApi.getInstance()
                    .getBusinessQuota(HomePageParamsSet.getBusinessQuota(rangeOfData),
                        object : OnResponseCallback<OperatingIndexInfo1>() {
                            override fun onSuccess(info: OperatingIndexInfo1?) {
                                super.onSuccess(info)
                                var detail = info ?: OperatingIndexInfo1()
                                // The middle column is left empty for business indicators, so it
                                // stays hidden. A null sales value shows as "￥--" instead of an
                                // empty amount.
                                updateData(
                                    type,
                                    detail.orderTotal.toString(),
                                    "",
                                    ("￥" + (detail.sales?.getFormatString() ?: "--"))
                                )
                            }

                            // Failures also pass an empty middle value, so the middle column stays
                            // hidden for this card. The other cards show "--" in all three columns
                            // instead.
                            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                                super.onSuccessError(resultCode, errorMessage)
                                updateData(type, "--", "", "--")
                            }

                            override fun onFailure(errorCode: Int, msg: String?) {
                                super.onFailure(errorCode, msg)
                                updateData(type, "--", "", "--")
                            }
                        })
            }
            // Login statistics has no period, and the request is built from getLoginSummary alone.
            TYPE_LOGIN_STATISTICS -> {
                //登录统计概况
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val format =
                    simpleDateFormat.format(DateChangeUtils.addDay(Date(), -1))
                HomePageApi.getInstance().getLoginSummary(
                    HomePageParamsSet.getLoginSummary(),
                    object : OnResponseCallback<LoginStatisticsInfo>() {
                        // The columns are total, logged-in and not-logged-in account counts,
                        // matching the total, yesterday-login and yesterday-unlogin titles.
                        override fun onSuccess(info: LoginStatisticsInfo?) {
                            super.onSuccess(info)
                            var detail = info ?: LoginStatisticsInfo()
                            updateData(
                                type,
                                detail.totalAccount.toString(),
                                detail.loginAccount.toString(),
                                detail.notLoginAccount.toString()
                            )
                        }

                        override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                            super.onSuccessError(resultCode, errorMessage)
                            updateData(type, "--", "--", "--")
                        }

                        override fun onFailure(errorCode: Int, msg: String?) {
                            super.onFailure(errorCode, msg)
                            updateData(type, "--", "--", "--")
                        }

                    })
            }
            // The device card needs two requests in a chain: first the organization tree, then
            // device statistics for the first organization in that tree. The tree reply is taken
            // as a raw string because its JSON is read here by hand.
            TYPE_DEVICE_OVERVIEW -> {
                //设备总览
                StoreChooseApi.getInstance().getOrganizesTree(
                    StoreParamsSet.getOrganizesTree(
                        null, null, 0, 3,
                        false, 1, false
                    ), object : OnResponseStringCallback() {
                        override fun onSuccess(s: String?) {
                            super.onSuccess(s)
                            // Any exception in this block shows "--" in all three columns. That
                            // includes a null body, malformed JSON, or an empty data array that
                            // makes storeData[0] throw.
                            try {
                                // optBoolean returns false when isError is absent, so a body
                                // without the flag counts as success. When isError is true,
                                // neither the statistics request nor updateData runs, and the
                                // columns keep what they showed before.
                                val jsonObject = JSONObject(s ?: "")
                                if (!jsonObject.optBoolean("isError")) {
                                    var dataJsonStr = JSONObject(s ?: "").optString("data")
                                    // fastjson parses the data field's array text into StoreOrg
                                    // objects. Only the id of the first one is sent with the
                                    // statistics request.
                                    val storeData: MutableList<StoreOrg> = JSON.parseArray(
                                        dataJsonStr,
                                        StoreOrg::class.java
                                    )
                                    // The second reply goes to DeviceStatisticsCallback, which is
                                    // given this view and the tag for this request.
                                    HomePageApi.getInstance()
                                        .getDeviceStatistics(
                                            HomePageParamsSet.getDeviceStatistics(storeData[0].id),
                                            DeviceStatisticsCallback(this@ViewDataBoardTop, type)
                                        )
                                }
                            } catch (e: Exception) {
                                //解析失败
                                updateData(type, "--", "--", "--")
                            }

                        }

                        // As in the other cards, a failed tree request shows "--".
                        override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                            super.onSuccessError(resultCode, errorMessage)
                            updateData(type, "--", "--", "--")
                        }

                        override fun onFailure(errorCode: Int, msg: String?) {
                            super.onFailure(errorCode, msg)
                            updateData(type, "--", "--", "--")
                        }
                    })
            }
            // The national deployment and operating status cards send the same
            // departments-statistics request. The tag passed to DepartmentsStatisticsCallback is
            // the only thing telling the two apart.
            TYPE_STORE_DATA_1 -> {
                //全国部署情况
                HomePageApi.getInstance().getDepartmentsStatistics(
                    HomePageParamsSet.getDepartmentsStatistics(),
                    DepartmentsStatisticsCallback(type, this)
                )
            }
            TYPE_STORE_DATA_2 -> {
                //经营状态
                HomePageApi.getInstance().getDepartmentsStatistics(
                    HomePageParamsSet.getDepartmentsStatistics(),
                    DepartmentsStatisticsCallback(type, this)
                )
            }
            TYPE_STORE_DATA_3 -> {
                //本月开展
                HomePageApi.getInstance()
                    .getOpenDepNumByMonth(HomePageParamsSet.getOpenDepNumByMonth(),
                        object : OnResponseCallback2<StoreDataInfo2>() {
                            // The columns are stores in preparation, stores opened this month and
                            // stores still to open this month, matching the three titles set for
                            // this tag. A null body falls back to a default StoreDataInfo2.
                            override fun onSuccess(info: StoreDataInfo2?) {
                                super.onSuccess(info)
                                var detail = info ?: StoreDataInfo2()
                                updateData(
                                    type,
                                    detail.preparingDepNum.toString(),
                                    detail.openDepNum.toString(),
                                    detail.prepareOpenNum.toString()
                                )
                            }

                            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                                super.onSuccessError(resultCode, errorMessage)
                                updateData(type, "--", "--", "--")
                            }

                            override fun onFailure(errorCode: Int, msg: String?) {
                                super.onFailure(errorCode, msg)
                                updateData(type, "--", "--", "--")
                            }
                        })
            }
            // Store inspection computes dates like the other period cards, then requests the
            // organization tree and hands the dates, this view and the tag to
            // CheckOverviewTreeCallback.
            TYPE_STORE_INSPECTION_OVERVIEW_TODAY, TYPE_STORE_INSPECTION_OVERVIEW_WEEK, TYPE_STORE_INSPECTION_OVERVIEW_MONTH -> {
                val postNetData = PostNetData()
                when (type) {
                    TYPE_STORE_INSPECTION_OVERVIEW_TODAY -> {
                        postNetData.customStartDate =
                            DateChangeUtils.getDate(Date(System.currentTimeMillis()))!!
                        postNetData.customEndDate =
                            DateChangeUtils.getDate(Date(System.currentTimeMillis()))!!
                    }
                    TYPE_STORE_INSPECTION_OVERVIEW_WEEK -> {
                        val time = DateChangeUtils.getWeekStartAndEnd(Date(System.currentTimeMillis()))
                        postNetData.customStartDate = time.first
                        postNetData.customEndDate = time.second
                    }
                    TYPE_STORE_INSPECTION_OVERVIEW_MONTH -> {
                        val time = DateChangeUtils.getMonthStartAndEnd(Date(System.currentTimeMillis()))
                        postNetData.customStartDate = time.first
                        postNetData.customEndDate = time.second
                    }
                }
                //巡店概况
                StoreChooseApi.getInstance().getOrganizesTree(
                    StoreParamsSet.getOrganizesTree(
                        null, null, 0, 3,
                        false, 1, false
                    ), CheckOverviewTreeCallback(postNetData, this, type)
                )
            }

        }
    }

    /**
     * 更新view的显示信息
     */
    fun updateData(type: String, data1: String, data2: String, data3: String) {
        // Titles are chosen by type, while the three values are applied below whatever the type. A
        // type with no title branch still updates the values under the previous titles. A reply
        // for a tag other than the last one passed to updateDataType is ignored.
        if (currentTagName != null && type != currentTagName) return
        // Each tag branch sets all three titles, except business indicators, which set two and
        // hide the middle column. Titles are read from string resources on each call through this
        // view's context, so they follow that context's language.
        when (type) {
            //待办事项今日
            TYPE_OA_TASK_TODAY ->{
                // Task titles are the period label, a "•", then the status label. For example,
                // today's task label • the doing label.
                binding.tvTitle1.text =
                    context.getString(R.string.home_data_oa_today_task) + "•" + context.getString(R.string.pop_filter_task_status_doing)
                binding.tvTitle2.text =
                        context.getString(R.string.home_data_oa_today_task) + "•" + context.getString(R.string.pop_filter_task_status_finish)
                binding.tvTitle3.text =
                        context.getString(R.string.home_data_oa_today_task) + "•" + context.getString(R.string.task_status_waitting)
            }
            //待办事项本周
            TYPE_OA_TASK_WEEK ->{
                binding.tvTitle1.text =
                    context.getString(R.string.home_data_oa_week_task) + "•" + context.getString(R.string.pop_filter_task_status_doing)
                binding.tvTitle2.text =
                    context.getString(R.string.home_data_oa_week_task) + "•" + context.getString(R.string.pop_filter_task_status_finish)
                binding.tvTitle3.text =
                    context.getString(R.string.home_data_oa_week_task) + "•" + context.getString(R.string.task_status_waitting)
            }
            //待办事项本月
            TYPE_OA_TASK_MONTH ->{
                binding.tvTitle1.text =
                    context.getString(R.string.home_data_oa_month_task) + "•" + context.getString(R.string.pop_filter_task_status_doing)
                binding.tvTitle2.text =
                    context.getString(R.string.home_data_oa_month_task) + "•" + context.getString(R.string.pop_filter_task_status_finish)
                binding.tvTitle3.text =
                    context.getString(R.string.home_data_oa_month_task) + "•" + context.getString(R.string.task_status_waitting)
            }
            //客流概况-今日
            TYPE_PASSENGER_FLOW_OVERVIEW_TODAY->{
                // Passenger-flow titles join the period label and the metric name with no
                // separator between them.
                binding.tvTitle1.text = context.getString(R.string.str_today) + context.getString(R.string.str_enter_shop_customer_flow)
                binding.tvTitle2.text = context.getString(R.string.str_today) + context.getString(R.string.str_out_customer_flow)
                binding.tvTitle3.text = context.getString(R.string.str_today) + context.getString(R.string.str_enter_shop_rate)
            }
            //客流概况-本周
            TYPE_PASSENGER_FLOW_OVERVIEW_WEEK ->{
                binding.tvTitle1.text = context.getString(R.string.str_current_week) + context.getString(R.string.str_enter_shop_customer_flow)
                binding.tvTitle2.text = context.getString(R.string.str_current_week) + context.getString(R.string.str_out_customer_flow)
                binding.tvTitle3.text = context.getString(R.string.str_current_week) + context.getString(R.string.str_enter_shop_rate)
            }
            //客流概况-本月
            TYPE_PASSENGER_FLOW_OVERVIEW_MONTH->{
                binding.tvTitle1.text = context.getString(R.string.str_current_month) + context.getString(R.string.str_enter_shop_customer_flow)
                binding.tvTitle2.text = context.getString(R.string.str_current_month) + context.getString(R.string.str_out_customer_flow)
                binding.tvTitle3.text = context.getString(R.string.str_current_month) + context.getString(R.string.str_enter_shop_rate)
            }
            //巡检概况-今日
            TYPE_CHECK_STORE_NUMBER_HOME_TODAY->{
                // Only the middle title carries the period here. The store total and inspection
                // ratio titles are the same for today, week and month.
                binding.tvTitle1.text = context.getString(R.string.total_number_stores)
                binding.tvTitle2.text = context.getString(R.string.str_today) + context.getString(R.string.check_shop_count)
                binding.tvTitle3.text = context.getString(R.string.str_inspection_ratio)

            }
            //巡检概况-本周
            TYPE_CHECK_STORE_NUMBER_HOME_WEEK->{
                binding.tvTitle1.text = context.getString(R.string.total_number_stores)
                binding.tvTitle2.text = context.getString(R.string.str_current_week) + context.getString(R.string.check_shop_count)
                binding.tvTitle3.text = context.getString(R.string.str_inspection_ratio)

            }
            //巡检概况-本月
            TYPE_CHECK_STORE_NUMBER_HOME_MONTH->{
                binding.tvTitle1.text = context.getString(R.string.total_number_stores)
                binding.tvTitle2.text = context.getString(R.string.str_current_month) + context.getString(R.string.check_shop_count)
                binding.tvTitle3.text = context.getString(R.string.str_inspection_ratio)

            }
            //今日培训概述
            TYPE_LEARNING_OVERVIEW_TODAY->{
                binding.tvTitle1.text = context.getString(R.string.str_today) + context.getString(R.string.count_learner)
                binding.tvTitle2.text = context.getString(R.string.str_today) + context.getString(R.string.learn_rate)
                binding.tvTitle3.text = context.getString(R.string.str_today) + context.getString(R.string.ava_person_time_learner)
            }
            //本周培训概述
            TYPE_LEARNING_OVERVIEW_WEEK->{
                binding.tvTitle1.text = context.getString(R.string.str_current_week) + context.getString(R.string.count_learner)
                binding.tvTitle2.text = context.getString(R.string.str_current_week) + context.getString(R.string.learn_rate)
                binding.tvTitle3.text = context.getString(R.string.str_current_week) + context.getString(R.string.ava_person_time_learner)
            }
            //本月培训概述
            TYPE_LEARNING_OVERVIEW_MONTH->{
                binding.tvTitle1.text = context.getString(R.string.str_current_month) + context.getString(R.string.count_learner)
                binding.tvTitle2.text = context.getString(R.string.str_current_month) + context.getString(R.string.learn_rate)
                binding.tvTitle3.text = context.getString(R.string.str_current_month) + context.getString(R.string.ava_person_time_learner)
            }
            //设备总览
            TYPE_DEVICE_OVERVIEW->{
                // Device titles have no period, since that card has no time range.
                binding.tvTitle1.text = context.getString(R.string.homev2_device_all)
                binding.tvTitle2.text = context.getString(R.string.online_count)
                binding.tvTitle3.text = context.getString(R.string.offline_count)
            }
            //今日巡店概况
            TYPE_STORE_INSPECTION_OVERVIEW_TODAY ->{
                // Inspection titles put the period before every label, matching the dates computed
                // for these tags in updateDataType.
                binding.tvTitle1.text = context.getString(R.string.str_today) + context.getString(R.string.cruise_count)
                binding.tvTitle2.text = context.getString(R.string.str_today) + context.getString(R.string.check_shop_count)
                binding.tvTitle3.text = context.getString(R.string.str_today) + context.getString(R.string.problem_and_problem_store)
            }
            //本周巡店概况
            TYPE_STORE_INSPECTION_OVERVIEW_WEEK ->{
                binding.tvTitle1.text = context.getString(R.string.str_current_week) + context.getString(R.string.cruise_count)
                binding.tvTitle2.text = context.getString(R.string.str_current_week) + context.getString(R.string.check_shop_count)
                binding.tvTitle3.text = context.getString(R.string.str_current_week) + context.getString(R.string.problem_and_problem_store)
            }
            //本月巡店概况
            TYPE_STORE_INSPECTION_OVERVIEW_MONTH ->{
                binding.tvTitle1.text = context.getString(R.string.str_current_month) + context.getString(R.string.cruise_count)
                binding.tvTitle2.text = context.getString(R.string.str_current_month) + context.getString(R.string.check_shop_count)
                binding.tvTitle3.text = context.getString(R.string.str_current_month) + context.getString(R.string.problem_and_problem_store)
            }
            //运营人员全国部署
            TYPE_STORE_DATA_1 ->{
                // Store-data titles carry no period. The middle title joins two labels with "/".
                binding.tvTitle1.text = context.getString(R.string.total_number_stores)
                binding.tvTitle2.text = context.getString(R.string.direct_sales) + "/" + context.getString(R.string.league)
                binding.tvTitle3.text = context.getString(R.string.other)
            }
            //运营人员经营状态
            TYPE_STORE_DATA_2 ->{
                binding.tvTitle1.text = context.getString(R.string.total_number_stores)
                binding.tvTitle2.text = context.getString(R.string.shop_in_preparation) + "/" + context.getString(R.string.shop_in_business)
                binding.tvTitle3.text = context.getString(R.string.shop_stop)
            }
            //运营人员本月开展情况
            TYPE_STORE_DATA_3 ->{
                binding.tvTitle1.text = context.getString(R.string.prepare_build)
                binding.tvTitle2.text = context.getString(R.string.store_opened_this_month)
                binding.tvTitle3.text = context.getString(R.string.stores_to_be_opened_this_month)
            }
            //经营指标今日
            TYPE_BUSINESS_INDICATORS_TODAY ->{
                binding.tvTitle1.text =
                    context.getString(R.string.str_today) + context.getString(R.string.order_num_home_data_center)
                // This hiding is repeated by the checks below, since every business-indicator call
                // passes an empty middle value.
                binding.llView2.visibility = View.GONE
                binding.tvTitle3.text = context.getString(R.string.str_today) + context.getString(R.string.sale)
            }
            //经营指标本周
            TYPE_BUSINESS_INDICATORS_WEEK ->{
                binding.tvTitle1.text =
                    context.getString(R.string.str_current_week) + context.getString(R.string.order_num_home_data_center)
                binding.llView2.visibility = View.GONE
                binding.tvTitle3.text = context.getString(R.string.str_current_week) + context.getString(R.string.sale)
            }
            //经营指标本月
            TYPE_BUSINESS_INDICATORS_MONTH ->{
                binding.tvTitle1.text =
                    context.getString(R.string.str_current_month) + context.getString(R.string.order_num_home_data_center)
                binding.llView2.visibility = View.GONE
                binding.tvTitle3.text = context.getString(R.string.str_current_month) + context.getString(R.string.sale)
            }
            //登录统计概览
            TYPE_LOGIN_STATISTICS->{
                // Login titles are fixed, with no period prefix.
                binding.tvTitle1.text = context.getString(R.string.accountinfo_totalaccount)
                binding.tvTitle2.text = context.getString(R.string.accountinfo_yestodaylogin)
                binding.tvTitle3.text = context.getString(R.string.accountinfo_yestodayunlogin)
            }
        }
        // Each column is shown only when StringUtils.isEmpty reports its value as non-empty, and
        // hidden otherwise. "--" is non-empty, so a failed request still shows its column. The
        // value is written through the setTextOrTransverseLine extension rather than straight to
        // the text view.
        if (!StringUtils.isEmpty(data1)) {
            binding.llView1.visibility = View.VISIBLE
            binding.tvContent1.setTextOrTransverseLine(data1)
        } else {
            binding.llView1.visibility = View.GONE
        }
        // This runs after the title branch, so it sets the middle column's final visibility for
        // every tag. For business indicators data2 is "", so the column stays hidden. For any
        // other tag, a non-empty value makes it visible again after a business-indicator card hid
        // it.
        if (!StringUtils.isEmpty(data2)) {
            binding.llView2.visibility = View.VISIBLE
            binding.tvContent2.setTextOrTransverseLine(data2)
        } else {
            binding.llView2.visibility = View.GONE
        }
        // Hidden columns keep their previous text, because only visible columns have their content
        // written.
        if (!StringUtils.isEmpty(data3)) {
            binding.llView3.visibility = View.VISIBLE
            binding.tvContent3.setTextOrTransverseLine(data3)
        } else {
            binding.llView3.visibility = View.GONE
        }

    }


}
