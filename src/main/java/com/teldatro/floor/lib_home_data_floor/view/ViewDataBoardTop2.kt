/*
 * Shows up to three labelled figures for one home-page data-board tag, fetched from the network
 * each time a tag is chosen. updateDataType maps the tag name to a date range or period code,
 * starts one request, and in most cases fills the board from that request's callback through
 * updateData. In other cases it hands this view and the tag to a separate callback class.
 * updateData sets the three titles by tag and shows or hides each value slot by its text. The
 * shared currentTagName makes a reply count only while its tag is still the selected one. The
 * binding must exist before any update, and every constructor sets it up first.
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
import com.teldatro.lib_home_data_floor.databinding.ViewDataBoardTop2Binding
import com.teldatro.lib_store_choose.model.StoreOrg
import com.teldatro.model.homItemData.getFormatString
import com.teldatro.model.homItemData.setTextOrTransverseLine
import com.teldatro.model.homItemData.LearnOverViewInfo1
import com.teldatro.model.homItemData.LoginStatisticsInfo
import com.teldatro.model.homItemData.OAViewInfo1
import com.teldatro.model.homItemData.OperatingIndexInfo1
import com.teldatro.model.homItemData.PassengerFlowInfo
import com.teldatro.model.homItemData.PostNetData
import com.teldatro.model.homItemData.StoreDataInfo2
import com.teldatro.model.homeData.BoardTagEntity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.StringUtils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.json.JSONObject

/**
 * All three constructors end in initView, so the view works the same whether it is built from code
 * or inflated from XML, and binding is ready once any constructor returns.
 */
class ViewDataBoardTop2 : LinearLayout {
    /**
     * Assigned only in initView; reading it before then would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewDataBoardTop2Binding

    // Tag most recently passed to updateDataType. Replies for any other tag are not shown.
    private var currentTagName: String? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    /**
     * attrs and defStyleAttr are passed on to LinearLayout only; this class reads no attributes
     * itself.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    /**
     * inflate with attachToRoot true adds the layout's views as children of this LinearLayout and
     * returns this view, so bind looks up the ids among those children.
     */
    private fun initView(context: Context) {
        binding = ViewDataBoardTop2Binding.bind(
            LayoutInflater.from(context).inflate(R.layout.view_data_board_top_2, this, true)
        )
    }
    /**
     * 更新数据类型
     */
    fun updateDataType(tagType: BoardTagEntity) {
        // dataId is captured by every callback below, so each reply carries the tag it was
        // requested for. updateData compares that tag with currentTagName.
        val dataId = tagType.tagName
        // Set before any request starts, so from this moment on the replies to earlier requests
        // still in flight are dropped.
        currentTagName = dataId
        // Each branch starts a request and fills the view only in its callback. Requests are not
        // cancelled. If this is called again with another tag before the first reply arrives,
        // updateData ignores the reply for the earlier tag. An unmatched tagName starts nothing
        // and leaves the view as it was.
        when (dataId) {
            //工作看板
            TYPE_OA_TASK_TODAY, TYPE_OA_TASK_WEEK, TYPE_OA_TASK_MONTH -> {
                // The three task types differ only in their date range. The request and the
                // mapping of counts to slots are shared.
                var startDate = ""
                var endDate = ""
                val postNetData = PostNetData()
                when (dataId) {
                    //今日任务
                    TYPE_OA_TASK_TODAY -> {
                        // The !! throws NullPointerException if getDate returns null. That would
                        // happen before any request starts, so the exception reaches the caller of
                        // updateDataType and the board keeps its old content. Today uses the same
                        // date for start and end.
                        startDate = DateChangeUtils.getDate(Date(System.currentTimeMillis()))!!
                        endDate = DateChangeUtils.getDate(Date(System.currentTimeMillis()))!!
                        postNetData.customStartDate = startDate
                        postNetData.customEndDate = endDate

                    }

                    //本周任务
                    TYPE_OA_TASK_WEEK -> {

                        // Pair.first is taken as the start and Pair.second as the end of the week
                        // that contains the current time, as DateChangeUtils computes it.
                        val pair = DateChangeUtils.getWeekStartAndEnd(Date(System.currentTimeMillis()))
                        startDate = pair.first
                        endDate = pair.second


                        postNetData.customStartDate = startDate
                        postNetData.customEndDate = endDate
                    }

                    TYPE_OA_TASK_MONTH -> {
                        // The same start and end handling as the week case, but for the current
                        // month.
                        val pair = DateChangeUtils.getMonthStartAndEnd(Date(System.currentTimeMillis()))
                        startDate = pair.first
                        endDate = pair.second


                        postNetData.customStartDate = startDate
                        postNetData.customEndDate = endDate
                    }

                }
                // Only customStartDate and customEndDate of postNetData go into this request, so
                // PostNetData serves just to carry the two dates.
                HomePageApi.getInstance()
                    .getTaskSummary(HomePageParamsSet.getTaskSummary(postNetData.customStartDate, postNetData.customEndDate), object : OnResponseCallback2<OAViewInfo1>() {
                        override fun onSuccess(t: OAViewInfo1?) {
                            super.onSuccess(t)
                            // A null body is replaced by a default OAViewInfo1, so the slots show
                            // its default counts rather than "--". The order is executing,
                            // finished, then waiting, matching the titles updateData sets for task
                            // types.
                            val dataInfo = t ?: OAViewInfo1()
                            // 设置任务数量信息
                            updateData(
                                dataId,
                                dataInfo.executingCount.toString(),
                                dataInfo.finishedCount.toString(),
                                dataInfo.waitingCount.toString()
                            )
                        }

                        // Both failure callbacks put "--" in all three slots. That text is
                        // non-empty, so all three slots stay visible and show the placeholder.
                        override fun onSuccessError(code: String?, msg: String?) {
                            super.onSuccessError(code, msg)
                            // 设置任务数量信息
                            updateData(
                                dataId,"--","--","--"
                            )
                        }

                        override fun onFailure(errorCode: Int, msg: String?) {
                            super.onFailure(errorCode, msg)
                            // 设置任务数量信息
                            updateData(
                                dataId,"--","--","--"
                            )
                        }

                    })
            }
            //客流概览
            TYPE_PASSENGER_FLOW_OVERVIEW_TODAY, TYPE_PASSENGER_FLOW_OVERVIEW_WEEK, TYPE_PASSENGER_FLOW_OVERVIEW_MONTH -> {
                //进店客流、出店客流、进店率
                val postNetData = PostNetData()
                when (dataId) {
                    TYPE_PASSENGER_FLOW_OVERVIEW_TODAY -> {
                        // rangeDate is sent with the request and is also checked below. Only the
                        // today case, 2, gets times added to its dates.
                        postNetData.rangeDate = 2
                        postNetData.customStartDate = DateChangeUtils.getDate(Date(System.currentTimeMillis()))!!
                        postNetData.customEndDate = DateChangeUtils.getDate(Date(System.currentTimeMillis()))!!
                    }

                    TYPE_PASSENGER_FLOW_OVERVIEW_WEEK -> {
                        postNetData.rangeDate = 3
                        val pair = DateChangeUtils.getWeekStartAndEnd(Date(System.currentTimeMillis()))
                        postNetData.customStartDate = pair.first
                        postNetData.customEndDate = pair.second
                    }

                    TYPE_PASSENGER_FLOW_OVERVIEW_MONTH -> {
                        postNetData.rangeDate = 4
                        val pair = DateChangeUtils.getMonthStartAndEnd(Date(System.currentTimeMillis()))
                        postNetData.customStartDate = pair.first
                        postNetData.customEndDate = pair.second
                    }

                }
                HomePageApi.getInstance()
                    .getAppHomepageData(HomePageParamsSet.getAppHomepageData(
                        postNetData.rangeDate,
                        postNetData.customStartDate + if (postNetData.rangeDate == 2) " 00:00:00" else "",
                        postNetData.customEndDate + if (postNetData.rangeDate == 2) " 23:59:59" else ""
                    ), object : OnResponseCallback<PassengerFlowInfo>() {
                        // This branch uses OnResponseCallback, not OnResponseCallback2, but it
                        // overrides the same three callbacks.
                        override fun onSuccess(it: PassengerFlowInfo?) {
                            super.onSuccess(it)
                            val dataInfo = it ?: PassengerFlowInfo()
                            // The first entry with each indicatorType is used, and any later
                            // duplicate is ignored. The values for types 0, 13 and 7 fill slots
                            // one, two and three, with "%" appended in slot three. A missing entry
                            // or a null list makes the value null, and Kotlin's toString on null
                            // gives the text "null", which setTextOrTransverseLine shows as "--"
                            // ("--%" in slot three).
                            val data0 = dataInfo.indicatorDataDetails?.firstOrNull { it.indicatorType == 0 }
                            // Slot two takes indicatorType 13, not the next type in order. Keep
                            // these numbers in step with the titles: entering flow, leaving flow,
                            // then the entry rate.
                            val data13 = dataInfo.indicatorDataDetails?.firstOrNull { it.indicatorType == 13 }
                            val data7 = dataInfo.indicatorDataDetails?.firstOrNull { it.indicatorType == 7 }
                            // 设置客流概览信息
                            updateData(
                                dataId,
                                data0?.indicatorData.toString(),
                                data13?.indicatorData.toString(),
                                "${data7?.indicatorData.toString()}%"
                            )
                        }

                        // Here the failure paths pass a bare "--" in slot three, without the "%"
                        // that the success path appends.
                        override fun onSuccessError(code: String?, msg: String?) {
                            super.onSuccessError(code, msg)
                            // 设置客流概览信息
                            updateData(
                                dataId,"--","--","--"
                            )
                        }

                        override fun onFailure(errorCode: Int, msg: String?) {
                            super.onFailure(errorCode, msg)
                            // 设置客流概览信息
                            updateData(
                                dataId,"--","--","--"
                            )
                        }

                    })


            }
            //巡店概览
            TYPE_STORE_INSPECTION_OVERVIEW_TODAY, TYPE_STORE_INSPECTION_OVERVIEW_WEEK, TYPE_STORE_INSPECTION_OVERVIEW_MONTH -> {
                // This uses the same today, week and month date selection as the task branch. Here
                // the range is stored in postNetData but not sent right away.
                var startDate = ""
                var endDate = ""
                val postNetData = PostNetData()
                when (dataId) {
                    TYPE_STORE_INSPECTION_OVERVIEW_TODAY -> {
                        startDate = DateChangeUtils.getDate(Date(System.currentTimeMillis()))!!
                        endDate = DateChangeUtils.getDate(Date(System.currentTimeMillis()))!!
                        postNetData.customStartDate = startDate
                        postNetData.customEndDate = endDate

                    }

                    TYPE_STORE_INSPECTION_OVERVIEW_WEEK -> {

                        val pair = DateChangeUtils.getWeekStartAndEnd(Date(System.currentTimeMillis()))
                        startDate = pair.first
                        endDate = pair.second


                        postNetData.customStartDate = startDate
                        postNetData.customEndDate = endDate
                    }

                    TYPE_STORE_INSPECTION_OVERVIEW_MONTH -> {
                        val pair = DateChangeUtils.getMonthStartAndEnd(Date(System.currentTimeMillis()))
                        startDate = pair.first
                        endDate = pair.second


                        postNetData.customStartDate = startDate
                        postNetData.customEndDate = endDate
                    }

                }
                // The date range in postNetData is not part of this organization-tree request. It
                // is passed to CheckOverviewCallback together with this view and dataId, so
                // nothing in this branch calls updateData directly.
                StoreChooseApi.getInstance()
                    .getOrganizesTree(
                        StoreParamsSet.getOrganizesTree(null, null, 0, 3, false, 1, false),
                        CheckOverviewCallback(postNetData, this@ViewDataBoardTop2, dataId)
                    )
            }
            //门店数据
            TYPE_STORE_DATA_1, TYPE_STORE_DATA_2 -> {
                // Both store-data types send the same request with no date parameters. Only the
                // dataId given to DepartmentsCallback differs between them.
                HomePageApi.getInstance()
                    .getDepartmentsStatistics(
                        HomePageParamsSet.getDepartmentsStatistics(),
                        DepartmentsCallback(
                            dataId,
                            this@ViewDataBoardTop2
                        )
                    )
            }

            // This type uses a separate endpoint from the other two store-data types.
            TYPE_STORE_DATA_3 -> {
                //门店数据
                HomePageApi.getInstance()
                    .getOpenDepNumByMonth(HomePageParamsSet.getOpenDepNumByMonth(), object : OnResponseCallback2<StoreDataInfo2>() {
                        override fun onSuccess(it: StoreDataInfo2?) {
                            super.onSuccess(it)
                            // The slot order is preparing, opened this month, then to be opened
                            // this month, matching the TYPE_STORE_DATA_3 titles in updateData.
                            val storeDataInfo = it ?: StoreDataInfo2()
                            // 设置门店数据信息
                            updateData(
                                dataId,
                                storeDataInfo.preparingDepNum.toString(),
                                storeDataInfo.openDepNum.toString(),
                                storeDataInfo.prepareOpenNum.toString()
                            )
                        }

                        override fun onSuccessError(code: String?, msg: String?) {
                            super.onSuccessError(code, msg)
                            // 设置门店数据信息
                            updateData(
                                dataId,"--","--","--"
                            )
                        }

                        override fun onFailure(errorCode: Int, msg: String?) {
                            super.onFailure(errorCode, msg)
                            // 设置门店数据信息
                            updateData(
                                dataId,"--","--","--"
                            )
                        }

                    })
            }
            //本月本周今日门店数量
            TYPE_CHECK_STORE_NUMBER_HOME_TODAY, TYPE_CHECK_STORE_NUMBER_HOME_WEEK, TYPE_CHECK_STORE_NUMBER_HOME_MONTH -> {
                //今日巡店数、本月巡店数、本周巡店数
                var startDate = ""
                // This uses the same date selection as the inspection branch. The
                // organization-tree arguments below are also identical to those used there.
                var endDate = ""
                val postNetData = PostNetData()
                when (dataId) {
                    TYPE_CHECK_STORE_NUMBER_HOME_TODAY -> {
                        startDate = DateChangeUtils.getDate(Date(System.currentTimeMillis()))!!
                        endDate = DateChangeUtils.getDate(Date(System.currentTimeMillis()))!!
                        postNetData.customStartDate = startDate
                        postNetData.customEndDate = endDate

                    }

                    TYPE_CHECK_STORE_NUMBER_HOME_WEEK -> {

                        val pair = DateChangeUtils.getWeekStartAndEnd(Date(System.currentTimeMillis()))
                        startDate = pair.first
                        endDate = pair.second


                        postNetData.customStartDate = startDate
                        postNetData.customEndDate = endDate
                    }

                    TYPE_CHECK_STORE_NUMBER_HOME_MONTH -> {
                        val pair = DateChangeUtils.getMonthStartAndEnd(Date(System.currentTimeMillis()))
                        startDate = pair.first
                        endDate = pair.second


                        postNetData.customStartDate = startDate
                        postNetData.customEndDate = endDate
                    }

                }
                // As in the inspection branch, the date range goes to the callback object rather
                // than into this request. Here it goes to CheckStoreNumberCallback.
                StoreChooseApi.getInstance()
                    .getOrganizesTree(
                        StoreParamsSet.getOrganizesTree(null, null, 0, 3, false, 1, false), CheckStoreNumberCallback(postNetData, this@ViewDataBoardTop2, dataId)
                    )
            }

            //学习概览（今日、本周、本月）
            TYPE_LEARNING_OVERVIEW_TODAY, TYPE_LEARNING_OVERVIEW_WEEK, TYPE_LEARNING_OVERVIEW_MONTH -> {
                // dataId is always one of the three learning tags in this branch, so the when
                // below always replaces the starting value.
                var dateDisc = 1//1代表今日总览，2代表本周总览，3代表本月总览
                when (dataId) {
                    TYPE_LEARNING_OVERVIEW_TODAY -> {
                        dateDisc = 1
                    }

                    TYPE_LEARNING_OVERVIEW_WEEK -> {
                        dateDisc = 2
                    }

                    TYPE_LEARNING_OVERVIEW_MONTH -> {
                        dateDisc = 3
                    }
                }
                // The server picks the period from dateDisc, so no dates are computed here.
                HomePageApi.getInstance().getStudyInfo(
                    HomePageParamsSet.getStudyInfo(dateDisc),
                    object : OnResponseCallback2<LearnOverViewInfo1>() {
                        override fun onSuccess(t: LearnOverViewInfo1?) {
                            super.onSuccess(t)
                            // A null body falls back to a default LearnOverViewInfo1. The rate is
                            // shown as toString gives it, with no "%" added, unlike the
                            // passenger-flow rate.
                            val updataBean = t ?: LearnOverViewInfo1()
                            updateData(
                                dataId,updataBean.studyNum.toString()
                                ,updataBean.studyRate.toString()
                                ,updataBean.studyTime.toString())
                        }

                        override fun onSuccessError(code: String?, msg: String?) {
                            super.onSuccessError(code, msg)
                            updateData(
                                dataId,"--","--","--")
                        }
                        override fun onFailure(errorCode: Int, msg: String?) {
                            super.onFailure(errorCode, msg)
                            updateData(
                                dataId,"--","--","--")
                        }

                    }
                )
            }

            //设备概览
            TYPE_DEVICE_OVERVIEW -> {
                //设备概览，这个有两个步骤，首先先获取门店列表
                StoreChooseApi.getInstance().getOrganizesTree(
                    StoreParamsSet.getOrganizesTree(null, null, 0, 3, false, 1, false),
                    object : OnResponseStringCallback() {
                        // Device figures need an organization id, so the device request starts
                        // only from inside this callback, after the tree reply has arrived.
                        override fun onSuccess(response: String?) {
                            super.onSuccess(response)
                            try {
                                // A null response becomes "". JSONObject rejects that with an
                                // exception, and the catch below shows "--" in all three slots.
                                val jsonObject = JSONObject(response ?: "")
                                // optBoolean returns false when the key is missing or is not a
                                // boolean, so a reply without isError counts as success. When
                                // isError is true, neither branch runs and the board keeps its
                                // previous content.
                                val isError = jsonObject.optBoolean("isError")
                                if (!isError){
                                    //成功
                                    val strData = JSONObject(response ?: "").optString("data")
                                    // Only the first organization's id is used. An empty list
                                    // makes the [0] access throw, and the catch below then shows
                                    // "--" in all three slots.
                                    val organestreedata = JSON.parseArray(strData,StoreOrg::class.java)//获取门店列表
                                    //然后用门店获取列表信息
                                    HomePageApi.getInstance().getDeviceStatistics(
                                        HomePageParamsSet.getDeviceStatistics(organestreedata[0].id),
                                        DeviceStatisticsCallback(
                                            this@ViewDataBoardTop2,
                                            dataId
                                        )
                                    )

                                }
                            }catch (e: Exception){
                                //解析出错
                                updateData(dataId,"--","--","--")
                            }
                        }

                        // These two callbacks cover failure of the tree request only, not of the
                        // device request.
                        override fun onSuccessError(code: String?, msg: String?) {
                            super.onSuccessError(code, msg)
                            updateData(dataId,"--","--","--")
                        }

                        override fun onFailure(errorCode: Int, msg: String?) {
                            super.onFailure(errorCode, msg)
                            updateData(dataId,"--","--","--")
                        }

                    }
                )

            }

            //昨日登录账号数据
            TYPE_LOGIN_STATISTICS ->{
                //日期格式
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                //昨日日期
                val dateTimeS = DateChangeUtils.addDay(Date(), -1)//处理日期
                sdf.format(dateTimeS)

                // The login summary takes no date parameters.
                HomePageApi.getInstance().getLoginSummary(
                    HomePageParamsSet.getLoginSummary(),
                    object : OnResponseCallback<LoginStatisticsInfo>() {
                        override fun onSuccess(t: LoginStatisticsInfo?) {
                            super.onSuccess(t)
                            // A null body falls back to a default LoginStatisticsInfo. The slot
                            // order is total accounts, logged in, then not logged in, matching the
                            // TYPE_LOGIN_STATISTICS titles.
                            val updataBean = t ?: LoginStatisticsInfo()
                            updateData(
                                dataId,updataBean.totalAccount.toString()
                                ,updataBean.loginAccount.toString()
                                ,updataBean.notLoginAccount.toString())
                        }
                        override fun onSuccessError(code: String?, msg: String?) {
                            super.onSuccessError(code, msg)
                            updateData(
                                dataId,"--","--","--")
                        }
                        override fun onFailure(errorCode: Int, msg: String?) {
                            super.onFailure(errorCode, msg)
                            updateData(
                                dataId,"--","--","--")
                        }
                    }
                )
            }

            // The period is again sent as a code, as in the learning branch, and not as a date
            // range.
            TYPE_BUSINESS_INDICATORS_TODAY,TYPE_BUSINESS_INDICATORS_WEEK,TYPE_BUSINESS_INDICATORS_MONTH ->{
                //今日营业指标、本周营业指标、本月营业指标
                var dateDisc = 1//1今日指标，2本周指标，3本月指标
                when (dataId) {
                    TYPE_BUSINESS_INDICATORS_TODAY -> {
                        dateDisc = 1
                    }

                    TYPE_BUSINESS_INDICATORS_WEEK -> {
                        dateDisc = 2
                    }

                    TYPE_BUSINESS_INDICATORS_MONTH -> {
                        dateDisc = 3
                    }
                }
                // This branch uses OnResponseCallback, so the reply arrives as
                // OperatingIndexInfo1.
                HomePageApi.getInstance().getBusinessQuota(
                    HomePageParamsSet.getBusinessQuota(dateDisc),
                    object : OnResponseCallback<OperatingIndexInfo1>() {
                        override fun onSuccess(t: OperatingIndexInfo1?) {
                            super.onSuccess(t)
                            val updataBean = t ?: OperatingIndexInfo1()
                            // getFormatString runs only when sales is non-null. A null sales makes
                            // slot three show the prefix character followed by "--". Unlike here,
                            // the failure paths below show a bare "--" with no prefix.
                            val sales = updataBean.sales?.getFormatString() ?: "--"
                            // orderTotal goes to slot one and sales to slot three. Slot two always
                            // receives an empty value for these types, so it stays hidden.
                            updateData(
                                dataId,updataBean.orderTotal.toString()
                                ,""
                                ,"\uffe5$sales")
                        }
                        // The failure paths also pass "" for slot two, so these types never show a
                        // middle slot, even on error.
                        override fun onSuccessError(code: String?, msg: String?) {
                            super.onSuccessError(code, msg)
                            updateData(
                                dataId,"--","","--")
                        }
                        override fun onFailure(errorCode: Int, msg: String?) {
                            super.onFailure(errorCode, msg)
                            updateData(
                                dataId,"--","","--")
                        }
                    }
                )

            }
        }
    }

    /**
     * 更新数据
     */
    fun updateData(type: String, data1: String, data2: String, data3: String) {
        // currentTagName is null only until updateDataType is first called, so until then a direct
        // call is accepted for any type. For example, if tag A is requested and then tag B, A's
        // late reply arrives with type A ≠ B and returns here without touching the view.
        if (currentTagName != null && type != currentTagName) return
        // This reset has to come before the switch, because the business-indicator branches turn
        // the divider off again inside it.
        binding.viewLine2.visibility = View.VISIBLE
        // This switch sets titles only. Every tag in the companion object has a branch, and an
        // unknown type keeps the old titles while the slots below still update.
        when (type) {
            //今日任务
            TYPE_OA_TASK_TODAY -> {
                // Each title joins a period label and a status label with "•". The period label is
                // repeated in all three slots.
                binding.tvTitle1.text = "${context.getString(R.string.home_data_oa_today_task)}•${context.getString(R.string.pop_filter_task_status_doing)}"
                binding.tvTitle2.text = "${context.getString(R.string.home_data_oa_today_task)}•${context.getString(R.string.pop_filter_task_status_finish)}"
                binding.tvTitle3.text = "${context.getString(R.string.home_data_oa_today_task)}•${context.getString(R.string.task_status_waitting)}"
            }
            //本周任务
            TYPE_OA_TASK_WEEK -> {
                binding.tvTitle1.text = "${context.getString(R.string.home_data_oa_week_task)}•${context.getString(R.string.pop_filter_task_status_doing)}"
                binding.tvTitle2.text = "${context.getString(R.string.home_data_oa_week_task)}•${context.getString(R.string.pop_filter_task_status_finish)}"
                binding.tvTitle3.text = "${context.getString(R.string.home_data_oa_week_task)}•${context.getString(R.string.task_status_waitting)}"
            }
            //本月任务
            TYPE_OA_TASK_MONTH -> {
                binding.tvTitle1.text = "${context.getString(R.string.home_data_oa_month_task)}•${context.getString(R.string.pop_filter_task_status_doing)}"
                binding.tvTitle2.text = "${context.getString(R.string.home_data_oa_month_task)}•${context.getString(R.string.pop_filter_task_status_finish)}"
                binding.tvTitle3.text = "${context.getString(R.string.home_data_oa_month_task)}•${context.getString(R.string.task_status_waitting)}"
            }
            //今日客流概览
            TYPE_PASSENGER_FLOW_OVERVIEW_TODAY -> {
                // These titles join their two strings directly, with no separator.
                binding.tvTitle1.text = "${context.getString(R.string.str_today)}${context.getString(R.string.str_enter_shop_customer_flow)}"
                binding.tvTitle2.text = "${context.getString(R.string.str_today)}${context.getString(R.string.str_out_customer_flow)}"
                binding.tvTitle3.text = "${context.getString(R.string.str_today)}${context.getString(R.string.str_enter_shop_rate)}"
            }
            //本周客流概览
            TYPE_PASSENGER_FLOW_OVERVIEW_WEEK -> {
                binding.tvTitle1.text = "${context.getString(R.string.str_current_week)}${context.getString(R.string.str_enter_shop_customer_flow)}"
                binding.tvTitle2.text = "${context.getString(R.string.str_current_week)}${context.getString(R.string.str_out_customer_flow)}"
                binding.tvTitle3.text = "${context.getString(R.string.str_current_week)}${context.getString(R.string.str_enter_shop_rate)}"
            }
            //本月客流概览
            TYPE_PASSENGER_FLOW_OVERVIEW_MONTH -> {
                binding.tvTitle1.text = "${context.getString(R.string.str_current_month)}${context.getString(R.string.str_enter_shop_customer_flow)}"
                binding.tvTitle2.text = "${context.getString(R.string.str_current_month)}${context.getString(R.string.str_out_customer_flow)}"
                binding.tvTitle3.text = "${context.getString(R.string.str_current_month)}${context.getString(R.string.str_enter_shop_rate)}"
            }
            //本月巡店数据
            TYPE_CHECK_STORE_NUMBER_HOME_MONTH -> {
                // For store-number types, only the middle title carries the period. Slots one and
                // three use fixed labels.
                binding.tvTitle1.text = context.getString(R.string.total_number_stores)
                binding.tvTitle2.text = "${context.getString(R.string.str_current_month)}${context.getString(R.string.check_shop_count)}"
                binding.tvTitle3.text = context.getString(R.string.str_inspection_ratio)
            }
            //今日巡店数据
            TYPE_CHECK_STORE_NUMBER_HOME_TODAY -> {
                binding.tvTitle1.text = context.getString(R.string.total_number_stores)
                binding.tvTitle2.text = "${context.getString(R.string.str_today)}${context.getString(R.string.check_shop_count)}"
                binding.tvTitle3.text = context.getString(R.string.str_inspection_ratio)
            }
            //今日学习概览
            TYPE_LEARNING_OVERVIEW_TODAY -> {
                binding.tvTitle1.text = "${context.getString(R.string.str_today)}${context.getString(R.string.count_learner)}"
                binding.tvTitle2.text = "${context.getString(R.string.str_today)}${context.getString(R.string.learn_rate)}"
                binding.tvTitle3.text = "${context.getString(R.string.str_today)}${context.getString(R.string.ava_person_time_learner)}"
            }
            //本周学习概览
            TYPE_LEARNING_OVERVIEW_WEEK -> {
                binding.tvTitle1.text = "${context.getString(R.string.str_current_week)}${context.getString(R.string.count_learner)}"
                binding.tvTitle2.text = "${context.getString(R.string.str_current_week)}${context.getString(R.string.learn_rate)}"
                binding.tvTitle3.text = "${context.getString(R.string.str_current_week)}${context.getString(R.string.ava_person_time_learner)}"
            }
            //本月学习概览
            TYPE_LEARNING_OVERVIEW_MONTH -> {
                binding.tvTitle1.text = "${context.getString(R.string.str_current_month)}${context.getString(R.string.count_learner)}"
                binding.tvTitle2.text = "${context.getString(R.string.str_current_month)}${context.getString(R.string.learn_rate)}"
                binding.tvTitle3.text = "${context.getString(R.string.str_current_month)}${context.getString(R.string.ava_person_time_learner)}"
            }
            //设备概览
            TYPE_DEVICE_OVERVIEW -> {
                // Device titles have no period, which matches the request, since it sends no
                // dates.
                binding.tvTitle1.text = context.getString(R.string.homev2_device_all) // 设备概览 所有设备
                binding.tvTitle2.text = context.getString(R.string.online_count) // 在线数量
                binding.tvTitle3.text = context.getString(R.string.offline_count) // 离线数量
            }
            //巡店概览
            TYPE_STORE_INSPECTION_OVERVIEW_TODAY -> {
                // The inspection-overview titles repeat the period label in each slot, unlike the
                // store-number titles.
                binding.tvTitle1.text = "${context.getString(R.string.str_today)}${context.getString(R.string.cruise_count)}"
                binding.tvTitle2.text = "${context.getString(R.string.str_today)}${context.getString(R.string.check_shop_count)}"
                binding.tvTitle3.text = "${context.getString(R.string.str_today)}${context.getString(R.string.problem_and_problem_store)}"
            }
            TYPE_STORE_INSPECTION_OVERVIEW_WEEK -> {
                binding.tvTitle1.text = "${context.getString(R.string.str_current_week)}${context.getString(R.string.cruise_count)}"
                binding.tvTitle2.text = "${context.getString(R.string.str_current_week)}${context.getString(R.string.check_shop_count)}"
                binding.tvTitle3.text = "${context.getString(R.string.str_current_week)}${context.getString(R.string.problem_and_problem_store)}"
            }
            TYPE_STORE_INSPECTION_OVERVIEW_MONTH -> {
                binding.tvTitle1.text = "${context.getString(R.string.str_current_month)}${context.getString(R.string.cruise_count)}"
                binding.tvTitle2.text = "${context.getString(R.string.str_current_month)}${context.getString(R.string.check_shop_count)}"
                binding.tvTitle3.text = "${context.getString(R.string.str_current_month)}${context.getString(R.string.problem_and_problem_store)}"
            }
            //门店数据
            TYPE_STORE_DATA_1 -> {
                binding.tvTitle1.text = context.getString(R.string.total_number_stores)
                // The slash joins two labels in one title, so slot two presents a combined figure
                // under a combined heading.
                binding.tvTitle2.text = "${context.getString(R.string.direct_sales)}/${context.getString(R.string.league)}"
                binding.tvTitle3.text = context.getString(R.string.other)
            }
            TYPE_STORE_DATA_2 -> {
                binding.tvTitle1.text = context.getString(R.string.total_number_stores)
                binding.tvTitle2.text = "${context.getString(R.string.shop_in_preparation)}/${context.getString(R.string.shop_in_business)}"
                binding.tvTitle3.text = context.getString(R.string.shop_stop)
            }
            TYPE_STORE_DATA_3 -> {
                // These titles carry no period label, since the request sends no dates.
                binding.tvTitle1.text = context.getString(R.string.prepare_build)
                binding.tvTitle2.text = context.getString(R.string.store_opened_this_month)
                binding.tvTitle3.text = context.getString(R.string.stores_to_be_opened_this_month)
            }
            //本周巡店数据
            TYPE_CHECK_STORE_NUMBER_HOME_WEEK -> {
                binding.tvTitle1.text = context.getString(R.string.total_number_stores)
                binding.tvTitle2.text = "${context.getString(R.string.str_current_week)}${context.getString(R.string.check_shop_count)}"
                binding.tvTitle3.text = context.getString(R.string.str_inspection_ratio)
            }
            // 今日营业指标
            TYPE_BUSINESS_INDICATORS_TODAY -> {
                binding.tvTitle1.text = "${context.getString(R.string.str_today)}${context.getString(R.string.order_num_home_data_center)}"
                // tvTitle2 is not set for these types, so it keeps the title of whatever type was
                // shown before. The slot is hidden here, and again below because data2 is empty.
                binding.llView2.visibility = View.GONE
                // viewLine2 is set back to VISIBLE before this switch, so the divider is hidden
                // only while a business-indicator type is shown.
                binding.viewLine2.visibility = View.GONE
                binding.tvTitle3.text = "${context.getString(R.string.str_today)}${context.getString(R.string.sale)}"
            }
            TYPE_BUSINESS_INDICATORS_WEEK -> {
                binding.tvTitle1.text = "${context.getString(R.string.str_current_week)}${context.getString(R.string.order_num_home_data_center)}"
                binding.llView2.visibility = View.GONE
                binding.viewLine2.visibility = View.GONE
                binding.tvTitle3.text = "${context.getString(R.string.str_current_week)}${context.getString(R.string.sale)}"
            }
            TYPE_BUSINESS_INDICATORS_MONTH -> {
                binding.tvTitle1.text = "${context.getString(R.string.str_current_month)}${context.getString(R.string.order_num_home_data_center)}"
                binding.llView2.visibility = View.GONE
                binding.viewLine2.visibility = View.GONE
                binding.tvTitle3.text = "${context.getString(R.string.str_current_month)}${context.getString(R.string.sale)}"
            }
            TYPE_LOGIN_STATISTICS ->{
                // These titles say "yesterday", while the request sends no date, so the period
                // comes from the server's reply.
                binding.tvTitle1.text = context.getString(R.string.accountinfo_totalaccount)//账号总数
                binding.tvTitle2.text = context.getString(R.string.accountinfo_yestodaylogin)//昨日已登入
                binding.tvTitle3.text = context.getString(R.string.accountinfo_yestodayunlogin)//昨日未登入
            }
        }
        // Each slot's visibility depends only on its value, not on the type. A non-empty data2
        // would show llView2 again even for a business-indicator type. Empty text hides a slot,
        // while "--" keeps it visible.
        if (!StringUtils.isEmpty(data1)) {
            binding.llView1.visibility = View.VISIBLE
            binding.tvContent1.setTextOrTransverseLine(data1)
        } else {
            binding.llView1.visibility = View.GONE
        }
        // Slot two is checked separately from slots one and three, so hiding it leaves the other
        // two slots as they are.
        if (!StringUtils.isEmpty(data2)) {
            binding.llView2.visibility = View.VISIBLE
            binding.tvContent2.setTextOrTransverseLine(data2)
        } else {
            binding.llView2.visibility = View.GONE
        }
        // Slot three is handled last, after the titles, so the title and value switch together
        // within this one call.
        if (!StringUtils.isEmpty(data3)) {
            binding.llView3.visibility = View.VISIBLE
            binding.tvContent3.setTextOrTransverseLine(data3)
        } else {
            binding.llView3.visibility = View.GONE
        }
    }

    /**
     * These strings are compared for exact equality with BoardTagEntity.tagName in updateDataType
     * and with the type in updateData. A tag whose name matches none of them starts no request and
     * sets no title.
     */
    companion object {
        //今日任务
        const val TYPE_OA_TASK_TODAY = "OA_TASK_HOME_1"
        //本周任务
        const val TYPE_OA_TASK_WEEK = "OA_TASK_HOME_2"
        //本月任务
        const val TYPE_OA_TASK_MONTH = "OA_TASK_HOME_3"
        //今日客流
        const val TYPE_PASSENGER_FLOW_OVERVIEW_TODAY = "FOLW_OVERVIEW_HOME_1"
        //本周客流
        const val TYPE_PASSENGER_FLOW_OVERVIEW_WEEK = "FOLW_OVERVIEW_HOME_2"
        //本月客流
        const val TYPE_PASSENGER_FLOW_OVERVIEW_MONTH = "FOLW_OVERVIEW_HOME_3"
        //巡店概览
        //今日巡店数据
        const val TYPE_STORE_INSPECTION_OVERVIEW_TODAY = "CHECK_OVERVIEW_HOME_1"
        //本周巡店数据
        const val TYPE_STORE_INSPECTION_OVERVIEW_WEEK = "CHECK_OVERVIEW_HOME_2"
        //本月巡店数据
        const val TYPE_STORE_INSPECTION_OVERVIEW_MONTH = "CHECK_OVERVIEW_HOME_3"
        //门店数据
        const val TYPE_STORE_DATA_1 = "STORE_DATA_HOME_1"
        /**
         * STORE_DATA_HOME_1 and STORE_DATA_HOME_2 share one request and differ only in their
         * titles in updateData.
         */
        const val TYPE_STORE_DATA_2 = "STORE_DATA_HOME_2"
        /**
         * STORE_DATA_HOME_3 has its own endpoint and slot mapping in updateDataType.
         */
        const val TYPE_STORE_DATA_3 = "STORE_DATA_HOME_3"

        //本月巡店数
        const val TYPE_CHECK_STORE_NUMBER_HOME_MONTH = "CHECK_STORE_NUMBER_HOME_MONTH"
        //今天巡店数
        const val TYPE_CHECK_STORE_NUMBER_HOME_TODAY = "CHECK_STORE_NUMBER_HOME_TODAY"
        //本周巡店数
        const val TYPE_CHECK_STORE_NUMBER_HOME_WEEK = "CHECK_STORE_NUMBER_HOME_WEEK"
        //今日学习概览
        const val TYPE_LEARNING_OVERVIEW_TODAY = "STUDY_OVERVIEW_HOME_1"
        //本周学习概览
        const val TYPE_LEARNING_OVERVIEW_WEEK = "STUDY_OVERVIEW_HOME_2"
        //本月学习概览
        const val TYPE_LEARNING_OVERVIEW_MONTH = "STUDY_OVERVIEW_HOME_3"
        //设备概览
        const val TYPE_DEVICE_OVERVIEW = "DEVICE_OVERVIEW_HOME_1"

        //今日营业指标
        const val TYPE_BUSINESS_INDICATORS_TODAY = "BUSINESS_INDICATORS_HOME_1"

        //本周营业指标
        const val TYPE_BUSINESS_INDICATORS_WEEK = "BUSINESS_INDICATORS_HOME_2"

        //本月营业指标
        const val TYPE_BUSINESS_INDICATORS_MONTH = "BUSINESS_INDICATORS_HOME_3"

        //昨天登陆账号数据
        const val TYPE_LOGIN_STATISTICS = "LOGIN_STATISTICS_HOME_1"
    }


}
