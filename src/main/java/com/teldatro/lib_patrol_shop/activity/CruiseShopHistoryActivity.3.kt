package com.teldatro.lib_patrol_shop.activity

import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.haibin.calendarview.CalendarView
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseHistoryAdapter
import com.teldatro.model.cruise.CruiseShopHistoryResult
import com.teldatro.ui.base.SwipeBaseActivity
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.LoginUtils
import com.teldatro.widget.CommonPopupWindow
import com.socks.library.KLog
import java.lang.reflect.Type
import org.json.JSONException

class CruiseShopHistoryActivity : SwipeBaseActivity(), View.OnClickListener,
    CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener,
    CommonPopupWindow.ViewInterface{

    private var mStartTime: String? = null
    private var mEndTime: String? = null
    private var statusStr: String?

    private var searchBtn: MenuItem? = null
    private var adapter: CruiseHistoryAdapter? = null
    private var adapter2: CruiseHistoryAdapter? = null
    private var mUserIds:String? = null
    private var mUserNames:String? = null
    private var mAuditIds:String? = null
    private var mAuditNames:String? = null
    private var sourceTypeStr: String? = null
    private var mTemplateIds:String? = null
    private var mTemplateNames:String? = null
    private var mPlanTaskIds: String? = null
    private var mPlanTaskNames: String? = null
    private var mOnsiteUserIds: String? = null
    private var mOnsiteUserNames: String? = null
    private var commented: Int? = null
    private var headerLin: LinearLayout? = null
    private var singleTitleTv: AppCompatTextView? = null
    private var selectDepId: String? = null
    private var selectDeptName: String? = null
    private var fromType: Int = 0
    var move: Boolean = false
    private var currentItemIndex: Int = 0
    private var isListManager: Boolean = false
    private var isUserTAG: Boolean = false
    private var isCC: Int = 0 //ALL_COPY_TASK_SHOW
    private var isInRange: Int = -1
    private var lastResultId: Int? = null
    private var lastChoose: CruiseHistoryScan? = null
    private var onlyMyCruise: Boolean = false
    private var shopState: String? = null
    private var dataList: List<CruiseShopHistoryResult?> = arrayListOf()
    var dataList2: List<CruiseShopHistoryResult?> = arrayListOf()

    init {
        // Default status filter, replaced by the restored filter when one exists.
        statusStr = "1,4,5"
    }

    private var isListModel: Boolean = true

    @Suppress("IMPLICIT_CAST_TO_ANY")
    private fun restoreManagerCheck(){
        if (fromType == 2) {
            // The saved filter is keyed per logged-in user and is restored only when fromType is
            // 2.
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
                // If parsing produced nothing, these flags keep their current values, while the
                // string fields below become null.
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
                // Status codes are stripped only in manager or calendar mode, and only those the
                // user lacks privilege for. This assumes every code is a single character.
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
                    // Dropping commas and rejoining per character tidies leftover separators. For
                    // example "1,4,6" without IN_PROGRESS_TASK_SHOW becomes "1,4,", then "14",
                    // then "1,4".
                    statusStr = statusStr?.replace(",","")
                    statusStr = statusStr?.toList()?.joinToString(",")
                }
                mTemplateIds = lastChoose?.templateIds
                mTemplateNames = lastChoose?.templateNames

                mPlanTaskIds = lastChoose?.planTaskIds
                mPlanTaskNames = lastChoose?.planTaskNames
                mOnsiteUserIds = lastChoose?.onsiteUserIds
                mOnsiteUserNames = lastChoose?.onsiteUserNames
                isCC = lastChoose?.isCC ?: isCC
                // The copy filter applies only in manager list mode. Without ALL_COPY_TASK_SHOW it
                // is forced to 1 whatever was saved.
                if(!isListManager || !isListModel){
                    isCC = 0
                }else if(isCC != 1 && !LoginUtils.isPrivileges("ALL_COPY_TASK_SHOW")){
                    isCC = 1
                }
                isInRange = lastChoose?.isInRange ?: isInRange
                shopState = lastChoose?.shopState

                if(!isListModel){
                    mStartTime = lastChoose?.startTime
                    mEndTime = lastChoose?.endTime
                    KLog.i("CruiseShopHistoryActivity","restoreManagerCheck() ~ calendarView set time:"+mStartTime+"~"+mEndTime)
                    // The start time is read as year at 0..3, month at 5..6 and day at 8..9. A
                    // shorter non-null string throws here, and a null one scrolls to 0/0/0.
                    binding.calendarView.scrollToCalendar(
                        lastChoose?.startTime?.substring(0, 4)?.toInt() ?: 0,
                        lastChoose?.startTime?.substring(5, 7)?.toInt() ?: 0,
                        lastChoose?.startTime?.substring(8, 10)?.toInt() ?: 0
                    )
                }
                currentItemIndex = lastChoose?.cruiseHistoryPos ?: 0
                lastResultId = lastChoose?.lastTaskId
            }
        }
    }

    private fun filterUserId(userId: String) {
        KLog.i("CruiseShopHistoryActivity", "filterUserId($userId)")
        //以userId为唯一标识筛选
        val userRegroup: MutableList<CruiseShopHistoryResult?> = mutableListOf()
        // The filtered list is built locally from loaded data, so paging must stop while it is
        // shown.
        mSmartRefreshLayout.setEnableLoadMore(false)
        // In calendar mode only adapter2 is filtered and the journey summary refreshed. The user
        // tag is set only in list mode.
        if(!isListModel){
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
        adapter?.setUserTag(isUserTAG)
        adapter?.notifyDataSetChanged()
    }

    private fun showCalendarTitle() {
        headerLin?.visibility = View.VISIBLE
        // With fromType 1 the single title stays visible alongside the calendar header.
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

    private fun checkPrivilege(){
        if(!LoginUtils.isPrivileges("INSPECTION_RECORDS_MY_INSP")){
            binding.tvMyCruise.visibility = View.GONE
            binding.tvMyLine.visibility = View.GONE
        }
        if(!LoginUtils.isPrivileges("INSPECTION_RECORDS_UNDER_MY_CHARGE")){
            binding.tvManagerCruise.visibility = View.GONE
            binding.tvManagerLine.visibility = View.GONE
        }
        // A user who may see only their own inspections gets that tab selected automatically. The
        // 250 ms delay lets the view settle before the click.
        if(LoginUtils.isPrivileges("INSPECTION_RECORDS_MY_INSP") &&
            !LoginUtils.isPrivileges("INSPECTION_RECORDS_UNDER_MY_CHARGE")){
            onlyMyCruise = true
            binding.tvMyCruise.postDelayed({
                binding.tvMyCruise.performClick()
            },250)
        }
    }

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
            // Child views are indexed from the first visible item, so the offset is index -
            // firstItem. Scrolling by that child's top brings it to the top edge.
            val top: Int = recyclerView.getChildAt(index - firstItem).top
            recyclerView.scrollBy(0, top)
        } else {
            // The target is past the visible range. scrollToPosition only brings it into view, so
            // move marks that a further alignment is still pending.
            recyclerView.scrollToPosition(index) //记录下要跳转的位置
            move = true
        }
        KLog.i("CruiseShopHistoryActivity","moteToPosition() ~ move:$move~,end set lastResultId NULL!")
        // Cleared so a restored last-task position is applied once, not again on later loads.
        lastResultId = null
    }

}
