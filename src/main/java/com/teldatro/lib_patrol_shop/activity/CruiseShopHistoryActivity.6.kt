package com.teldatro.lib_patrol_shop.activity

import android.view.View
import com.haibin.calendarview.CalendarView
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.gallery.toolsfinal.DateUtils
import com.teldatro.lib_patrol_shop.adapter.CruiseHistoryAdapter
import com.teldatro.lib_patrol_shop.fragment.CruiseHisFilterCalendar
import com.teldatro.lib_patrol_shop.fragment.CruiseHisFilterFragment
import com.teldatro.model.cruise.CruiseShopHistoryResult
import com.teldatro.ui.base.SwipeBaseActivity
import com.teldatro.utils.LoginUtils
import com.teldatro.widget.CommonPopupWindow
import com.socks.library.KLog
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class CruiseShopHistoryActivity : SwipeBaseActivity(), View.OnClickListener,
    CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener,
    CommonPopupWindow.ViewInterface {

    //结束时间
    private var mEndTime: String? = null
    //开始时间
    private var mStartTime: String? = null
    //历史记录数据源
    private var dataList: List<CruiseShopHistoryResult> = ArrayList()
    //历史记录展示选中
    private var status = -1
    //是否是门店负责人列表
    private var isListManager = false
    private var isListModel = true
    //适配器
    private var adapter: CruiseHistoryAdapter? = null
    //模板ID
    private var mTemplateIds: String? = null
    //模板名
    private var mTemplateNames: String? = null
    //审核相关人
    private var mAuditIds: String? = null
    private var mAuditNames: String? = null
    //填写相关人
    private var mUserIds: String? = null
    private var mUserNames: String? = null
    private var shopState: String? = null
    //来自哪个页面   1：总部巡店
    private var fromType = 0
    //巡店状态
    private var statusStr: String? = "1,4,5"
    //分页
    var pageNumber = 1
    //计算巡店状态
    private fun imagineStatusStr():String {
        // Each status code is one digit, so codes are removed by plain character replacement.
        // Without IN_PROGRESS_TASK_SHOW the list "0,1,2,3,4,5,6,7,8" becomes ",1,2,3,4,5,,7,8". A
        // two-digit code would be cut apart by these replaces.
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

        // Stripping the commas and rejoining single characters tidies up the gaps the replaces
        // leave. For example, ",1,2,3,4,5,,7,8" becomes "1234578" and then "1,2,3,4,5,7,8".
        defaultStatusStr = defaultStatusStr.replace(",","")
        return defaultStatusStr.toList().joinToString(",")
    }

    //列表相关信息
    private var sourceTypeStr: String? = null//巡店类型
    private var selectDepId: String? = null//巡店部门
    private var selectDeptName: String? = null
    private var mPlanTaskIds: String? = null//计划任务
    private var mPlanTaskNames: String? = null
    private var mOnsiteUserIds: String? = null//在岗人员
    private var mOnsiteUserNames: String? = null
    private var isInRange: Int = -1//巡店范围
    private var isCC = 0//抄送人

    /**
     * 刷新部分数据源
     */
    private fun refreshFilterParam(filter: CruiseHisFilterFragment?) {
        if (filter != null) {
            commented = filter.commented
            // A filter with no date keeps the previous range, which starts as the one set by
            // initDate().
            mStartTime =  filter.startTime?: mStartTime
            mEndTime = filter.endTime?: mEndTime
            // Without this privilege the filler filter is always the current user, whatever the
            // filter holds.
            if(!LoginUtils.isPrivileges("INSPECTION_RECORDS_UNDER_MY_CHARGE"))
                mUserIds = LoginUtils.getCachedUserId()
            else
                mUserIds = filter.userIds
            mUserNames = filter.getuserNames()
            mAuditIds = filter.auditIds
            mAuditNames = filter.auditNames
            selectDepId = filter.deptId
            selectDeptName = filter.deptName
            sourceTypeStr = filter.cruiseType
            // "-1" means all states. For a manager it becomes the same privilege-trimmed list that
            // imagineStatusStr() returns, so the indicator check compares equal strings.
            statusStr = if (filter.cruiseState?.contains("-1") == true && isListManager) {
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
            mTemplateIds = filter.templateIds
            mTemplateNames = filter.templateNames
            mPlanTaskIds = filter.planTaskIds
            mPlanTaskNames = filter.planTaskNames
            mOnsiteUserIds = filter.onsiteUserIds
            mOnsiteUserNames = filter.onsiteUserNames
            isCC = filter.ccToMe
            //门店负责人的列表可以过滤抄送给“我”的数据
            isCC = if (isListManager) {
                if (isCC != 1 && !LoginUtils.isPrivileges("ALL_COPY_TASK_SHOW")) 1
                else isCC
            } else {
                0
            }
            // Writes the forced value back so the filter shows what was actually requested.
            filter.setCCToMe(isCC)
            isInRange = filter.scope
            // A shopState containing "10" is sent as null, so no shop-state condition is applied
            // and the indicator treats it as unset.
            shopState = if(filter.shopState?.contains("10") == true) null else filter.shopState
        }
    }

    /**
     * 刷新部分数据源
     */
    private fun refreshFilterParam(filter: CruiseHisFilterCalendar?) {
        if (filter != null) {
            commented = filter.commented
            mUserIds = filter.userIds
            mUserNames = filter.userNames
            mAuditIds = filter.auditIds
            mAuditNames = filter.auditNames
            selectDepId = filter.deptId
            selectDeptName = filter.deptName
            sourceTypeStr = filter.cruiseType
            // This calendar filter trims "-1" by privilege only when not in list mode.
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
            mTemplateIds = filter.templateIds
            mTemplateNames = filter.templateNames
            mPlanTaskIds = filter.planTaskIds
            mPlanTaskNames = filter.planTaskNames
            mOnsiteUserIds = filter.onsiteUserIds
            mOnsiteUserNames = filter.onsiteUserNames
            isCC = filter.ccToMe
            // Unlike the list filter, this forces copied-to-me to 1 without ALL_COPY_TASK_SHOW
            // whether or not the viewer is a manager.
            isCC = if (isCC != 1 && !LoginUtils.isPrivileges("ALL_COPY_TASK_SHOW")) 1 else isCC
            filter.setCCToMe(isCC)
            isInRange = filter.scope
            shopState = filter.shopState
        }
    }

    //初始化当前日期
    private fun initDate() {
        // The default range runs from one month ago to today.
        val c = Calendar.getInstance()
        c.add(Calendar.MONTH, -1)
        mEndTime = DateUtils.formatDate(Date())
        mStartTime = DateUtils.formatDate(c.time)
    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        pageNumber = 1
        getHistoryList(true)
    }

    override fun loadMoreData() {
        super.loadMoreData()
        // The page number goes up before the request, so the callbacks see the page that was asked
        // for.
        pageNumber++
        getHistoryList(isRefresh = false)
    }

    /**
     * isRefresh is false here, so the page reset has to happen in this method.
     */
    fun startRefreshStateView() {
        pageNumber = 1
        getHistoryList(isRefresh = false)
    }

    private var isHistoryListRequesting = false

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
        // The filter indicator is hidden only when every field equals its default. A manager's
        // default status list is the privilege-trimmed one from imagineStatusStr(), and anyone
        // else's is the full "0,1,2,3,4,5,6,7,8". Both must match the strings that
        // refreshFilterParam builds for "-1", or the indicator stays visible with no filter set.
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
        // Managers and fromType 1 query every record, with filler ids and isCC. Everyone else uses
        // getMyHistoryList, which takes neither, so those two filters have no effect there.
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
                ), object : OnResponseCallback<List<CruiseShopHistoryResult>>() {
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
        }
    }

    /**
     * null means all records, 0 means awaiting comment, and 1 means commented.
     */
    private var commented: Int? = null    // null 所以巡店 0 待点评 1 已点评


    internal fun onHistoryListSuccess(data: List<CruiseShopHistoryResult>?) {
        isHistoryListRequesting = false
        setRefresh(false)

        // An empty or null response becomes an empty list, so the handler never receives null.
        if (!data.isNullOrEmpty()) {
            dataList = data
            KLog.i("CruiseShopHistoryActivity", "getHistoryList onSuccess~data[0].isComplete:${data[0]?.complete}")
        } else {
            dataList = ArrayList<CruiseShopHistoryResult>()
        }
        // The first page and later pages post different messages, letting the handler tell a first
        // page from a further one.
        mHandler.sendEmptyMessage(if (pageNumber == 1) 4097 else 4098)
    }



    internal fun onHistoryListError() {
        isHistoryListRequesting = false
        setRefresh(false)
        // The retry view appears only for a first-page error. A failed load-more leaves the shown
        // list in place.
        if (pageNumber == 1) binding.cruiseHistoryStateview.showRetry()
    }

     internal fun onHistoryListFailure() {
        isHistoryListRequesting = false
        // A business error shows the empty state on any page.
        binding.cruiseHistoryStateview.showEmpty()
        setRefresh(false)
    }

}
