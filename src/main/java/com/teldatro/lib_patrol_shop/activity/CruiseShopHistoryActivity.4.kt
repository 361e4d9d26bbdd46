package com.teldatro.lib_patrol_shop.activity

import android.content.Intent
import android.os.Message
import android.view.View
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.haibin.calendarview.CalendarView
import com.teldatro.gallery.toolsfinal.DateUtils
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseHistoryAdapter
import com.teldatro.lib_patrol_shop.fragment.CruiseHisFilterCalendar
import com.teldatro.lib_patrol_shop.fragment.CruiseHisFilterFragment
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.EventTrackRecord
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.CruiseShopHistoryResult
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.ui.base.SwipeBaseActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.UIUtils
import com.teldatro.widget.CommonPopupWindow
import com.socks.library.KLog
import java.util.Calendar

class CruiseShopHistoryActivity : SwipeBaseActivity(), View.OnClickListener, CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener, CommonPopupWindow.ViewInterface {
    
    companion object

    var adapter : CruiseHistoryAdapter?= null
    var adapter2 : CruiseHistoryAdapter?= null
    private var filterFragment : CruiseHisFilterFragment? = null
    private var filterFragmentManager : CruiseHisFilterFragment? = null
    private var filterCalendar : CruiseHisFilterCalendar? = null
    private var isUserTAG = false
    private var fromType = 0
    private var listTv: AppCompatCheckedTextView?=null
    private var calendarTv: AppCompatCheckedTextView?= null
    private var isListModel = true
    private var mCurrentClickPos = -1// 当前点击的position
    private var currentItemIndex:Int = 0
    private var checkMode = false
    private var cacheResult: CruiseShopHistoryResult? = null
    private var isHistoryListRequesting = false
    private var isListManager = false
    private var mStartTime: String? = null
    private var mUserIds: String? = null
    private var onlyMyCruise = false
    private var dataList: MutableList<CruiseShopHistoryResult> = ArrayList()
    private var allList: MutableList<ProblemFilterResult> = ArrayList()

    override fun addEvents() {
        binding.cruiseHistoryRecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (move) {
                    move = false
                    // Second stage of a scroll to currentItemIndex, run only when move is set. It
                    // converts the adapter position to a child index. For example, target 12 with
                    // first visible 9 gives child 3, and scrolling by that child's top brings it
                    // to the top edge.
                    val n = currentItemIndex - (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    // The target may not be laid out yet, or may have been recycled. In that case
                    // n falls outside the attached children and no correction is made.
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
                    checkCurrentItemPos(recyclerView, adapter?.list)
                }
            }
        })
        binding.cruiseRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (move) {
                    move = false
                    // Same correction as the history list, applied to the calendar list. Both
                    // lists share currentItemIndex and the move flag.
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
        binding.cruiseHistoryStateview.setOnRetryClickListener { getHistoryList(false) }
        binding.calendarStateView.setOnRetryClickListener { getCalendarHistoryList(false) }
        binding.tvMyCruise.setOnClickListener {
            // Tab switches are ignored while a history request is marked in flight, so a second
            // request is not issued on top of it.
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
            // The tracking event depends on the tab that is active when the filter opens.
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
        // Same reset as message 1, but without the success toast.
        binding.btnCancel.setOnClickListener {
            binding.llMultiChoice.visibility = View.GONE
            checkMode = false
            adapter?.updateMode(false)
        }
        binding.btnCreate.setOnClickListener {
            // Merges the ids currently checked in the history adapter.
            if (adapter != null) {
                mergeCheckMode(adapter?.checkedIds)
            }
        }
    }

    override fun handlerLocalMessage(message: Message?) {
        if (message != null) {
            when (message.what) {
                // 1 leaves multi-choice mode after a merge. 2 shows the String carried in obj.
                1 -> {
                    binding.llMultiChoice.visibility = View.GONE
                    checkMode = false
                    adapter?.updateMode(false)
                    CommonUtils.showToast(mContext, resources.getString(R.string.cruise_template_merge_success))
                }
                2 -> {
                    CommonUtils.showToast(mContext, message.obj as String?)
                }
                // 4097 replaces the whole list, or shows the empty state when dataList is empty.
                // Nothing happens if the adapter is not created yet.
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
                // 4098 appends dataList to the current items. An empty page leaves the list and
                // scroll position untouched.
                4098 -> {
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
        // Reset first, so that when no child is in play range the index ends up as 0. cacheResult
        // is left as it was in that case.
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
                    // Adapter positions can run past the passed list, so cacheResult is only read
                    // within its bounds.
                    if (adapterPosition < (_dataList?.size ?: 0)) {
                        cacheResult = _dataList?.get(adapterPosition)
                    }
                }
                // Only the first child in play range counts, even when it had no valid position.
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
        // With fromType 1 the my/manager tab row stays hidden.
        if (fromType != 1) {
            binding.llTabLayout.visibility = View.VISIBLE
        }
        binding.dateBgView.visibility = View.GONE

        // Returning to list mode reloads whichever tab was last active.
        if (isListManager) {
            switchToManager()
        } else {
            switchToMy()
        }
    }

    private fun switchToCalendar() {
        isListModel = false
        listTv?.isChecked = false
        calendarTv?.isChecked = true
        binding.llTabLayout.visibility = View.GONE
        binding.dateBgView.visibility = View.VISIBLE

        //刷新筛选参数
        refreshFilterParam(filterCalendar)
        // The calendar is restricted to the cached user only when onlyMyCruise is set. Otherwise
        // mUserIds keeps the value left by the previous mode.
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
        // Both branches use the cached user. fromType 1 also moves the start time back three
        // months from now.
        if (fromType != 1) {
            mUserIds = LoginUtils.getCachedUserId()
        } else {
            mUserIds = LoginUtils.getCachedUserId()
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.MONTH, -3)
            mStartTime = DateUtils.formatDate(calendar.time)
        }

        // These values are set after the filter parameters are refreshed, so they are the ones in
        // place when getHistoryList runs.
        isUserTAG = false
        adapter?.setUserTag(false)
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
        // The manager tab clears the user id instead of using the cached user. mStartTime is left
        // unchanged.
        mUserIds = null
        isUserTAG = false
        adapter?.setUserTag(false)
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 257) {
            if (isListModel) {
                val dataListSize = adapter?.list?.size?:0
                if (dataListSize > 0) {
                    // The list may have shrunk while the other screen was open. With 5 items and a
                    // stored position of 7, the position becomes 4.
                    if (mCurrentClickPos >= (adapter?.list?.size?:0)) {
                        mCurrentClickPos = (adapter?.list?.size?:0) - 1
                    }
                    // The list is reloaded only when the item at the clicked position has no
                    // taskHistorySubmitId. An empty list never triggers a reload.
                    val cacheId = adapter?.list?.get(mCurrentClickPos)?.taskHistorySubmitId
                    if (cacheId == null) {
                        getHistoryList(true)
                    }
                }
            } else {
                // Calendar mode does the same check against adapter2 and reloads the calendar list
                // instead.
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
     * Returns the index of the first entry in allList whose id matches, or -1 when there is none.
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
    
}
