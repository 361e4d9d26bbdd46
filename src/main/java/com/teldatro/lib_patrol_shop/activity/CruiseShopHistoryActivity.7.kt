package com.teldatro.lib_patrol_shop.activity

import android.os.Message
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.haibin.calendarview.CalendarView
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.gallery.toolsfinal.DateUtils
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseHistoryAdapter
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.EventTrackRecord
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.model.approve.JourneyObject
import com.teldatro.model.cruise.CruiseShopHistoryData
import com.teldatro.model.cruise.CruiseShopHistoryResult
import com.teldatro.ui.base.SwipeBaseActivity
import com.teldatro.utils.DisplayUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CommonPopupWindow
import com.teldatro.widget.RecycleViewDivider
import com.socks.library.KLog
import java.util.Date
import org.json.JSONException
import org.json.JSONObject

class CruiseShopHistoryActivity : SwipeBaseActivity(), View.OnClickListener, CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener, CommonPopupWindow.ViewInterface {

    companion object

    private var fromType: Int = 0

    private var adapter: CruiseHistoryAdapter? = null
    private var adapter2: CruiseHistoryAdapter? = null

    private var commented: Int? = null
    private var shopState: String? = null
    private var userName: String? = null
    private var mUserIds: String? = null
    private var mCacheUserIds: String? = null  // 用户轨迹（UserTAG）模式下缓存的 mUserIds

    private var mTemplateIds: String? = null
    private var mAuditIds: String? = null
    private var mPlanTaskIds: String? = null
    private var mOnsiteUserIds: String? = null

    private var dataList: List<CruiseShopHistoryResult> = ArrayList()
    var dataList2: List<CruiseShopHistoryResult> = ArrayList()

    private var searchBtn: MenuItem?= null

    private var menuFilterView: View? = null
    private var menuFilterIndicator: ImageView? = null

    private var status = -1
    /**
     * This is the default status filter sent with every history request.
     */
    private var statusStr = "1,4,5" // 该值为和后台交互的最终结果
    private var selectDepId: String? = null

    private var isCC = 0

    /**
     * This is the next page to request, starting at 1.
     */
    var pageNumber = 1

    private var lastResultId: Int? = null

    private var currentItemIndex = 0

    private var isUserTAG = false

    private var sourceTypeStr: String? = null

    private var isListModel = true // 默认为true

    private var journeyObject: JourneyObject? = null // 巡店人员轨迹

    private var isFirstH5From = false

    private var sourceType = -1

    private var isInRange = -1

    /**
     * Acts only after a first-page load. It scrolls the visible list to the row whose taskId
     * equals lastResultId, or to the top when there is no lastResultId.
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

                    // When no row matches lastResultId, the last row is used; with 30 rows the
                    // index becomes 29.
                    if (currentItemIndex < 0) {
                        currentItemIndex = dataList.size - 1
                    }

                    KLog.i("CruiseShopHistoryActivity", "checkLastScanPos~last scan Pos:" + currentItemIndex + "，dataList size:" + dataList.size)

                    if (currentItemIndex < dataList.size) {
                        // The scroll runs 200 ms later, and currentItemIndex is read when it runs,
                        // not when it is posted.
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

    private fun getCalendarHistoryList(isRefresh: Boolean?) {
        if (adapter2 != null) {
            adapter2?.setCheckStatus(
                status,
            )
        }

        // Without a refresh, pageNumber already holds the next page, because each successful load
        // advances it.
        if (isRefresh == true) {
            pageNumber = 1
        }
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

        // The selected day is both start and end date, and each page asks for 100 records.
        CruiseShopApi.getInstance()
            .getHistoryList(
                CruiseShopParamsSet.getHistoryList(
                    this, commented, selectDepId, sourceTypeStr,
                    mUserIds, isInRange,
                    currentSelectedDateStr, currentSelectedDateStr,
                    statusStr, isCC, mTemplateIds, mAuditIds, shopState,
                    pageNumber, 100, mPlanTaskIds, mOnsiteUserIds
                ),
                object : OnResponseCallback2<CruiseShopHistoryData?>() {
                    override fun onSuccess(data: CruiseShopHistoryData?) {
                        super.onSuccess(data)
                        binding.filterSelected.isVisible = false
                        // Null data or items stops here with a toast, leaving both lists and
                        // pageNumber unchanged.
                        if (data == null || data.items == null) {
                            ToastUtil.getInstance(this@CruiseShopHistoryActivity).showToast(getString(R.string.no_shop_patrol_record))
                            binding.filterSelected.isVisible = false
                            return
                        }
                        showCalendarTitle()
                        val list = data.items

                        // An empty page closes the screen only when the list adapter has never
                        // been built. Otherwise the shown rows stay and pageNumber does not
                        // advance.
                        if (list == null || list.isEmpty()) {
                            if (adapter == null) {
                                ToastUtil.getInstance(this@CruiseShopHistoryActivity).showToast(getString(R.string.no_shop_patrol_record))
                                finish()
                            }
                            return
                        }
                        if (isListModel) {

                            if (pageNumber == 1) {
                                // Page 1 replaces dataList and builds a new adapter on a mutable
                                // copy, while later pages only append through addMoreData. So
                                // dataList keeps only the first page's rows.
                                dataList = data.items!!
                                binding.cruiseHistoryRecyclerview.let {
                                    // After layout, the list's height is fixed to its measured
                                    // height, matching setHasFixedSize below.
                                    it.post {
                                        it.getLayoutParams().height = it.getMeasuredHeight()
                                    }
                                }

                                binding.cruiseHistoryRecyclerview
                                    .also { it.layoutManager = LinearLayoutManager(this@CruiseShopHistoryActivity, RecyclerView.VERTICAL, false)
                                        it.setHasFixedSize(true)
                                        it.addItemDecoration(RecycleViewDivider(this@CruiseShopHistoryActivity, DividerItemDecoration.VERTICAL, DisplayUtils.dip2px(this@CruiseShopHistoryActivity, 10f),
                                            ContextCompat.getColor(this@CruiseShopHistoryActivity, R.color.gray4)))

                                        adapter = CruiseHistoryAdapter(this@CruiseShopHistoryActivity, dataList.toMutableList())
                                        it.adapter = adapter

                                        (it.itemAnimator as? DefaultItemAnimator)?.let { animator ->
                                            animator.supportsChangeAnimations = false
                                            animator.removeDuration = 200
                                        }
                                    }
                            } else {
                                adapter?.addMoreData(list)
                            }

                        } else {
                            if (pageNumber == 1) {
                                dataList2 = data.items!!

                                binding.cruiseRecyclerView.let {
                                    it.post {
                                        it.getLayoutParams().height = it.getMeasuredHeight()
                                    }
                                }
                                binding.cruiseRecyclerView.let { cruiseRecyclerView ->
                                    cruiseRecyclerView.setLayoutManager(
                                        LinearLayoutManager(
                                            this@CruiseShopHistoryActivity,
                                            RecyclerView.VERTICAL,
                                            false
                                        )
                                    )
                                    cruiseRecyclerView.setHasFixedSize(true)
                                    cruiseRecyclerView.addItemDecoration(
                                        RecycleViewDivider(
                                            this@CruiseShopHistoryActivity,
                                            DividerItemDecoration.VERTICAL,
                                            DisplayUtils.dip2px(this@CruiseShopHistoryActivity, 10f),
                                            ContextCompat.getColor(
                                                this@CruiseShopHistoryActivity,
                                                R.color.gray4
                                            )
                                        )
                                    )

                                    adapter2 = CruiseHistoryAdapter(this@CruiseShopHistoryActivity, dataList2.toMutableList())
                                    cruiseRecyclerView.setAdapter(adapter2)

                                    (cruiseRecyclerView.itemAnimator as? DefaultItemAnimator)?.let { animator ->
                                        animator.supportsChangeAnimations = false
                                        animator.removeDuration = 200
                                    }
                                }
                            }else {
                                // A later page in calendar mode assumes page 1 already succeeded
                                // in that mode and created adapter2; otherwise the non-null
                                // assertion throws.
                                adapter2!!.addMoreData(list)
                            }
                        }

                        // data.pages is the total page count. With pages = 3, page 1 moves
                        // pageNumber to 2, and page 3 disables load-more and leaves pageNumber at
                        // 3.
                        if (pageNumber < data.pages) {
                            mSmartRefreshLayout.setEnableLoadMore(true)
                            pageNumber++
                        } else {
                            mSmartRefreshLayout.setEnableLoadMore(false)
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        // Only the no-data result code hides the filter chip; other error codes
                        // leave it as it was.
                        val emptyString = "CODE_RESULT_NO_DATA"
                        if (resultCode.equals(emptyString, ignoreCase = true)) {
                            // 未拿到数据则隐藏筛选条件
                            binding.filterSelected.isVisible = false
                        }
                    }
                }
            )
    }

    private fun getJourneySummary(isRefresh: Boolean?) {
        // Appending 00:00:00 and 23:59:59 to the same date covers the whole selected day.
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
     * Adds one extra first row for the selected user's journey. A null summary still yields a row
     * with an empty JourneyObject, so the header is always present once this runs.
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

        // The header row goes in at index 0 of the calendar-mode list; onNavigationClick relies on
        // that position and removes index 0 to undo it.
        adapter2?.list?.add(0, historyResult)

        adapter2?.setUserTag(isUserTAG)
        adapter2?.notifyDataSetChanged()
    }


    /**
     * While the user-track mode is on, a navigation click only leaves that mode, restores the
     * cached mUserIds and returns false. Otherwise it returns true.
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
                    // Drops the journey header row inserted at index 0, then resets to dataList2,
                    // which holds only the first page.
                    adapter2?.list?.removeAt(0)
                    adapter2?.setList(dataList2)
                    adapter2?.notifyDataSetChanged()
                }
                adapter2?.setUserTag(isUserTAG)
                adapter2?.notifyDataSetChanged()

            } else {
                adapter?.setUserTag(isUserTAG)
                // Because dataList holds only page 1, resetting to it drops any rows appended by
                // later pages.
                adapter?.setList(dataList)
                adapter?.notifyDataSetChanged()
            }

            return false
        }
        return true
    }

    override fun initViewStatus(contentView: View, view: CommonPopupWindow?) {

    }

    /**
     * 针对审核， 二次审核功能的审核提交校验
     */
    private fun mergeCheckMode(ids: String?){
        // Results reach mHandler as what = 1 on success, or what = 2 with a message in obj on any
        // error.
        CruiseShopApi.getInstance().mergeCheckMode(
            CruiseShopParamsSet.mergeCheckMode(this, ids, sourceType
            ), object : StringHttpRequestCallback() {
                override fun onSuccess(rawData: String?) {
                    super.onSuccess(rawData)
                    // A blank body sends no message at all, so the handler is never told.
                    if (StringUtils.isBlank(rawData)) {
                    } else {
                        try {
                            // An isError flag in the body counts as failure even though the
                            // request itself succeeded.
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


    private fun toggleRightSliding() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
            binding.drawerLayout.closeDrawer(GravityCompat.END)
        } else {
            binding.drawerLayout.openDrawer(GravityCompat.END)
        }
    }


    override fun onResume() {
        super.onResume()
        // The drawer is unlocked 300 ms after resume rather than at once.
        mHandler.postDelayed({ binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED) }, 300)

        // The one-shot jump is cleared only when the privilege is present; without it, the jump is
        // retried on every resume.
        if (isFirstH5From == true) {
            if (LoginUtils.isPrivileges("INSPECTION_RECORDS_UNDER_MY_CHARGE")) {
                isFirstH5From = false
                binding.tvManagerCruise.performClick()
            }
        }

        updateMenuFilterIndicator()
    }

    /**
     * Any key while the end drawer is open only closes the drawer and is consumed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
            binding.drawerLayout.closeDrawer(GravityCompat.END)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(com.teldatro.lib_patrol_shop.R.menu.menu_search, menu)
        val filter = menu?.findItem(R.id.action_commit)
        filter?.isVisible = false
        searchBtn = menu?.findItem(R.id.action_search)

        // Entered with fromType 1, the search button is hidden and a custom filter button takes
        // its place.
        if (fromType == 1) {
            addFilterMenuForHomePage(menu)
            searchBtn?.let {
                it.isVisible = false
            }
        }

        return true
    }

    private fun addFilterMenuForHomePage(menu: Menu?) {
        // With an action view set, taps reach the view's own click listener instead of
        // onOptionsItemSelected.
        val filterItem = menu?.add(0, 0, 0, "")
        filterItem?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        val filterView = layoutInflater.inflate(com.teldatro.lib_patrol_shop.R.layout.menu_filter_button, null)
        val textView = filterView.findViewById<TextView>(R.id.filter_text)
        menuFilterIndicator = filterView.findViewById(R.id.filter_indicator)
        textView.text = getString(R.string.sort)
        textView.setTextColor(resources.getColor(R.color.color_7F7F7F))
        // getDimension returns pixels, while the textSize setter takes sp, so the value is divided
        // by scaledDensity. At a scaledDensity of 3, 13sp is 39 px and converts back to 13.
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

    private fun updateMenuFilterIndicator() {
        // The indicator exists only for fromType 1, where addFilterMenuForHomePage creates it;
        // elsewhere this does nothing.
        if (fromType == 1 && menuFilterIndicator != null) {
            // Unlike the calendar check, this ignores isCC and mUserIds. It treats only the full
            // status list "0,1,2,3,4,5,6,7,8" as unfiltered.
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

}
