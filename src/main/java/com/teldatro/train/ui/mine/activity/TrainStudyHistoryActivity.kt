/*
 * Shows the study records for one selected calendar day, filtered by one of four tabs, under a
 * calendar that marks the days of a month where records exist. Tab clicks, day selection, calendar
 * view changes and onResume all lead to two presenter requests: refreshCalendarScheme asks for one
 * month's marked dates, and loadDayList asks for one page of the day's list. Results come back
 * through the view callbacks, which set the calendar schemes and fill or clear the adapter. The
 * paging fields are shared by the scroll listener, the request builders and the callbacks.
 * isLoadingMore stays true from a list request until onDayListSuccess or onDayListFailure runs,
 * and while it is true no scroll-triggered load is sent.
 */
package com.teldatro.train.ui.mine.activity

import android.graphics.Typeface
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.train.ExamExtraParam
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityTrainStudyHistoryBinding
import com.teldatro.train.model.StudyHistoryBean
import com.teldatro.train.ui.mine.adapter.StudyHistoryAdapter
import com.teldatro.train.ui.mine.presenter.StudyHistoryPresenter
import com.teldatro.train.ui.mine.view.IStudyHistoryView
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.PendingSwitchUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.TrainWebIntentUtils

/**
 * Serves as the MVP view for StudyHistoryPresenter and also listens to the calendar's day
 * selection and its view mode changes.
 */
class TrainStudyHistoryActivity : BaseMvpActivity<IStudyHistoryView, StudyHistoryPresenter>(),
    IStudyHistoryView, CalendarView.OnCalendarSelectListener, CalendarView.OnCalendarViewChangeListener {

    private lateinit var mBinding: ActivityTrainStudyHistoryBinding
    private lateinit var adapter: StudyHistoryAdapter

    // Pagination State
    private var currentTabIndex = 0 // 0:全部, 1:培训, 2:考试, 3:课程
    /**
     * Stays empty until the calendar reports a selected day; onCalendarSelect treats empty as
     * having no previous month, so the first selection never counts as a month change.
     */
    private var currentDateStr = "" // yyyy-MM-dd
    /**
     * One-based page number. A refresh resets it to 1, the scroll listener raises it before a
     * load-more request, and onDayListFailure lowers it again if that request fails.
     */
    private var currentPageNumber = 1
    private val pageSize = 20
    /**
     * Set when any list request is sent and cleared only in the two day-list callbacks, so
     * scrolling cannot send a second request while one is pending.
     */
    private var isLoadingMore = false
    /**
     * Starts false and is reset on each refresh, so scroll paging stays off until onDayListSuccess
     * reports hasMore as true.
     */
    private var hasMoreData = false

    override fun createPresenter() = StudyHistoryPresenter()

    override fun addContentView() {
        mBinding = ActivityTrainStudyHistoryBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun initViews() {
        mToolbar?.navigationIcon = null

        adapter = StudyHistoryAdapter(this, object : StudyHistoryAdapter.CallBack {
            override fun onClickItem(bean: StudyHistoryBean) {
                handleCardClickNavigation(bean)
            }
        })
        mBinding.rvHistoryList.layoutManager = LinearLayoutManager(this)
        mBinding.rvHistoryList.adapter = adapter

        // 初始化日历基本数据
        val selectedCal = mBinding.calendarView.selectedCalendar
        if (selectedCal != null) {
            // Zero-pads the calendar fields into the yyyy-MM-dd key sent to the presenter, so
            // month 3 and day 5 become "03" and "05".
            currentDateStr = String.format("%04d-%02d-%02d", selectedCal.year, selectedCal.month, selectedCal.day)
            updateSelectedDateText(selectedCal)
            mBinding.tvMonthTitle.text = getString(R.string.train_study_history_month_title_format, selectedCal.year, selectedCal.month)
        }
        // The month header is shown only while the calendar layout is expanded.
        mBinding.llMonthHeader.visibility = if (mBinding.calendarLayout.isExpand) View.VISIBLE else View.GONE

        // Highlights tab 0 to match the starting currentTabIndex. No request is sent here, because
        // the first loads happen in onResume.
        updateTabStyles(0)
    }

    override fun addEvents() {
        mBinding.ivBack.setOnClickListener { finish() }

        // Tabs
        mBinding.rlTabAll.setOnClickListener { selectTab(0) }
        mBinding.rlTabTrain.setOnClickListener { selectTab(1) }
        mBinding.rlTabExam.setOnClickListener { selectTab(2) }
        mBinding.rlTabCourse.setOnClickListener { selectTab(3) }

        mBinding.ivMonthPre.setOnClickListener { mBinding.calendarView.scrollToPre(false) }
        mBinding.ivMonthNext.setOnClickListener { mBinding.calendarView.scrollToNext(false) }

        mBinding.calendarView.setOnCalendarSelectListener(this)
        mBinding.calendarView.setCalendarViewChangeListener(this)

        mBinding.rvHistoryList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls are checked, and only when another page exists and no
                // request is pending.
                if (dy > 0 && hasMoreData && !isLoadingMore) {
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                    layoutManager?.let {
                        val lastVisiblePosition = it.findLastVisibleItemPosition()
                        val totalItemCount = it.itemCount
                        // Prefetches before the end of the list: with 20 items, a last visible
                        // position of 17 meets 17 >= 20 - 3 and sends the next page.
                        if (lastVisiblePosition >= totalItemCount - 3) {
                            // The flag is set before the request so that the scroll events that
                            // follow do not ask for the same page again.
                            isLoadingMore = true
                            currentPageNumber++
                            presenter.fetchDayListData(
                                this@TrainStudyHistoryActivity,
                                currentTabIndex,
                                currentDateStr,
                                currentPageNumber,
                                pageSize
                            )
                        }
                    }
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // 返回页面时，重新刷新日历有色点标记，并重载当前列表
        refreshCalendarScheme(mBinding.calendarView.selectedCalendar)
        // onResume also runs after the first creation, so this is where the marks and list are
        // loaded for the first time. It also reloads them whenever the user comes back to this
        // screen.
        loadDayList(true)
    }

    private fun selectTab(index: Int) {
        // Tapping the tab that is already active sends no request.
        if (currentTabIndex == index) return
        currentTabIndex = index
        updateTabStyles(index)

        // 切换 Tab 时，重新刷新当前可见日历月的打点，以及当日的列表数据
        refreshCalendarScheme(mBinding.calendarView.selectedCalendar)
        loadDayList(true)
    }

    private fun loadDayList(isRefresh: Boolean) {
        if (isRefresh) {
            currentPageNumber = 1
            hasMoreData = false
        }
        isLoadingMore = true
        presenter.fetchDayListData(
            this,
            currentTabIndex,
            currentDateStr,
            currentPageNumber,
            pageSize
        )
    }

    /**
     * Falls back to the selected calendar and does nothing if neither is available.
     */
    private fun refreshCalendarScheme(cal: Calendar?) {
        val calendar = cal ?: mBinding.calendarView.selectedCalendar ?: return
        val monthStartStr = String.format("%04d-%02d-01", calendar.year, calendar.month)
        // Both ends are built only from the year and month, so any selected day in the same month
        // gives the same request range.
        val monthEndStr = String.format("%04d-%02d-31", calendar.year, calendar.month)
        presenter.fetchCalendarData(this, currentTabIndex, monthStartStr, monthEndStr)
    }

    private fun updateTabStyles(index: Int) {
        // The hex literals do not fit in Int and so are Long; toInt keeps the same ARGB bits as a
        // negative Int.
        val activeColor = 0xFFFF9900.toInt()
        val inactiveColor = 0xFF666666.toInt()

        // All
        mBinding.tvTabAll.setTextColor(if (index == 0) activeColor else inactiveColor)
        mBinding.tvTabAll.setTypeface(null, if (index == 0) Typeface.BOLD else Typeface.NORMAL)
        mBinding.viewTabAll.visibility = if (index == 0) View.VISIBLE else View.INVISIBLE

        // Train
        mBinding.tvTabTrain.setTextColor(if (index == 1) activeColor else inactiveColor)
        mBinding.tvTabTrain.setTypeface(null, if (index == 1) Typeface.BOLD else Typeface.NORMAL)
        mBinding.viewTabTrain.visibility = if (index == 1) View.VISIBLE else View.INVISIBLE

        // Exam
        mBinding.tvTabExam.setTextColor(if (index == 2) activeColor else inactiveColor)
        mBinding.tvTabExam.setTypeface(null, if (index == 2) Typeface.BOLD else Typeface.NORMAL)
        mBinding.viewTabExam.visibility = if (index == 2) View.VISIBLE else View.INVISIBLE

        // Course
        mBinding.tvTabCourse.setTextColor(if (index == 3) activeColor else inactiveColor)
        mBinding.tvTabCourse.setTypeface(null, if (index == 3) Typeface.BOLD else Typeface.NORMAL)
        mBinding.viewTabCourse.visibility = if (index == 3) View.VISIBLE else View.INVISIBLE
    }

    // --- CalendarView Listeners ---

    override fun onCalendarOutOfRange(calendar: Calendar?) {}

    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
        if (calendar == null) return
        val newDateStr = String.format("%04d-%02d-%02d", calendar.year, calendar.month, calendar.day)
        // Compares the yyyy-MM prefixes, so moving from day 31 of month 03 to day 01 of month 04
        // counts as a month change, but two days in the same month do not.
        val isMonthChange = currentDateStr.isNotEmpty() && newDateStr.substring(0, 7) != currentDateStr.substring(0, 7)
        currentDateStr = newDateStr

        updateSelectedDateText(calendar)

        if (isMonthChange) {
            // 切换了月份, 重新刷月份下的小圆点
            refreshCalendarScheme(calendar)
        }

        // A selection reported with isClick false reloads the list only if it moved into another
        // month.
        if (isClick || isMonthChange) {
            loadDayList(true)
        }
    }

    override fun onCalendarViewChange(isMonthView: Boolean) {
        // The header appears only in month view when the layout is also expanded; week view always
        // hides it.
        mBinding.llMonthHeader.visibility = if (isMonthView && mBinding.calendarLayout.isExpand) View.VISIBLE else View.GONE
        val selectedCal = mBinding.calendarView.selectedCalendar
        if (selectedCal != null) {
            mBinding.tvMonthTitle.text = getString(R.string.train_study_history_month_title_format, selectedCal.year, selectedCal.month)
            refreshCalendarScheme(selectedCal)
        }
    }

    override fun onMonthViewChange(isExpand: Boolean) {
        mBinding.llMonthHeader.visibility = if (isExpand) View.VISIBLE else View.GONE
    }

    override fun onCalendarViewScrollStatusIdea(isMonthView: Boolean, isMonthChange: Boolean) {
        // 根据月/周视图及展开或折叠状态控制月标题头的显隐
        mBinding.llMonthHeader.visibility = if (isMonthView && mBinding.calendarLayout.isExpand) View.VISIBLE else View.GONE

        // 只有在月份页面变动时，才刷新月份标题和打点
        if (isMonthChange) {
            // The title and marks follow the selected calendar, not the page being shown.
            val currentShowCal = mBinding.calendarView.selectedCalendar
            if (currentShowCal != null) {
                mBinding.tvMonthTitle.text = getString(R.string.train_study_history_month_title_format, currentShowCal.year, currentShowCal.month)
                refreshCalendarScheme(currentShowCal)
            }
        }
    }

    private fun updateSelectedDateText(calendar: Calendar) {
        // Uses the library's week index, which getWeekDayStr reads as 0 for Sunday through 6 for
        // Saturday.
        val weekDayStr = getWeekDayStr(calendar.week)
        mBinding.tvSelectedDate.text = getString(
            R.string.train_study_history_date_title_format,
            calendar.month, calendar.day, weekDayStr
        )
    }

    private fun getWeekDayStr(week: Int): String {
        return when (week) {
            0 -> getString(R.string.train_study_history_sun)
            1 -> getString(R.string.train_study_history_mon)
            2 -> getString(R.string.train_study_history_tue)
            3 -> getString(R.string.train_study_history_wed)
            4 -> getString(R.string.train_study_history_thu)
            5 -> getString(R.string.train_study_history_fri)
            // Any index outside 0 to 6 gives an empty weekday label.
            6 -> getString(R.string.train_study_history_sat)
            else -> ""
        }
    }

    private fun handleCardClickNavigation(bean: StudyHistoryBean) {
        // A non-numeric or empty objectId becomes 0 and is still used for navigation.
        val objectIdInt = bean.objectId.toIntOrNull() ?: 0
        // With no source context the target is picked by objectType. Otherwise only MODULE is
        // handled, and every other type falls through without navigating.
        if (StringUtils.isBlank(bean.sourceContextType)) {
            when (bean.objectType) {
                "PAPER" -> {
                    val param = ExamExtraParam(2, objectIdInt, 0, 0)
                    // Papers go through the exam status check, which gets this activity and the
                    // parsed id.
                    PendingSwitchUtils.getExamCountStatus(this, this, objectIdInt, param)
                }
                "MATERIAL" -> {
                    val bundle = Bundle()
                    bundle.putInt("MATERIAL_ID", objectIdInt)
                    bundle.putInt("MATERIAL_LEARN_TYPE", 0)
                    // MATERIAL and TRAINING open the same route with the same id key; they differ
                    // only in learn type (0 or 1) and bind type (1 or 2).
                    bundle.putInt("MATERIAL_BIND_TYPE", 1)
                    OvoRouter.build("/train/MaterialInfoActivity").with(bundle).navigation()
                }
                "TRAINING" -> {
                    val bundle = Bundle()
                    bundle.putInt("MATERIAL_ID", objectIdInt)
                    bundle.putInt("MATERIAL_LEARN_TYPE", 1)
                    bundle.putInt("MATERIAL_BIND_TYPE", 2)
                    OvoRouter.build("/train/MaterialInfoActivity").with(bundle).navigation()
                }
            }
        } else {
            if (bean.sourceContextType == "MODULE") {
                val paramMap = HashMap<String, Any>()
                // A missing sourceContextId is sent as an empty string.
                paramMap["moduleId"] = bean.sourceContextId ?: ""
                paramMap["source"] = 1
                TrainWebIntentUtils.startTrainWebViewMap(2040, paramMap)
            }
        }
    }

    /**
     * Handles a combined result: it applies the marks and the list together as a refresh with
     * hasMore false, so scroll paging stays off. A failed result changes nothing.
     */
    override fun updateHistoryData(filteredList: List<StudyHistoryBean>, schemeDateList: List<String>, isSuccess: Boolean) {
        if (isSuccess) {
            onCalendarDataSuccess(schemeDateList)
            // totalCount is passed as the list size, and onDayListSuccess does not read it.
            onDayListSuccess(filteredList, true, false, filteredList.size)
        }
    }

    override fun onCalendarDataSuccess(schemeDates: List<String>) {
        val schemaMap = HashMap<String, Calendar>()
        for (dateStr in schemeDates) {
            val parts = dateStr.split("-")
            if (parts.size == 3) {
                // Any part that is not a number skips that date through continue, and strings that
                // do not split into exactly three parts are ignored.
                val year = parts[0].toIntOrNull() ?: continue
                val month = parts[1].toIntOrNull() ?: continue
                val day = parts[2].toIntOrNull() ?: continue
                val calendar = Calendar()
                calendar.year = year
                calendar.month = month
                calendar.day = day
                val markColor = 0xFFFF9900.toInt()
                calendar.schemeColor = markColor
                calendar.scheme = "·"
                calendar.addScheme(markColor, "·")
                // An entry whose string key matches an earlier one replaces it, so repeated dates
                // give a single mark.
                schemaMap[calendar.toString()] = calendar
            }
        }
        // The map passed here is built only from this response's dates.
        mBinding.calendarView.setSchemeDate(schemaMap)
    }

    override fun onDayListSuccess(list: List<StudyHistoryBean>, isRefresh: Boolean, hasMore: Boolean, totalCount: Int) {
        isLoadingMore = false
        // hasMoreData comes from the presenter on every success, so an empty load-more page can
        // still end paging.
        hasMoreData = hasMore

        if (isRefresh) {
            // A refresh always clears the old rows first. An empty result then hides the list and
            // the date title and shows the empty state.
            adapter.clearList()
            if (list.isEmpty()) {
                mBinding.rvHistoryList.visibility = View.GONE
                mBinding.llEmptyState.visibility = View.VISIBLE
                mBinding.tvEmptyText.text = getString(R.string.train_study_history_empty)
                mBinding.tvSelectedDate.visibility = View.GONE
            } else {
                mBinding.rvHistoryList.visibility = View.VISIBLE
                mBinding.llEmptyState.visibility = View.GONE
                mBinding.tvSelectedDate.visibility = View.VISIBLE
                // Rows are appended straight to the adapter's list, followed by a full data-set
                // change notice.
                adapter.mList.addAll(list)
                adapter.notifyDataSetChanged()
            }
        } else {
            // An empty load-more page leaves the rows and views as they are.
            if (list.isNotEmpty()) {
                mBinding.tvSelectedDate.visibility = View.VISIBLE
                adapter.mList.addAll(list)
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onDayListFailure(msg: String?, isRefresh: Boolean) {
        isLoadingMore = false
        if (isRefresh) {
            // A failed refresh shows the same empty state as an empty result.
            adapter.clearList()
            adapter.notifyDataSetChanged()
            mBinding.rvHistoryList.visibility = View.GONE
            mBinding.llEmptyState.visibility = View.VISIBLE
            mBinding.tvEmptyText.text = getString(R.string.train_study_history_empty)
            mBinding.tvSelectedDate.visibility = View.GONE
        } else {
            // Undoes the increment made by the scroll listener, so the next scroll asks for the
            // same page again.
            currentPageNumber--
        }
        // A toast is shown only when the message is not null or empty.
        if (!msg.isNullOrEmpty()) {
            ToastUtil.showToast(this, msg)
        }
    }

    override fun shouldFitSystemWindows(): Boolean {
        return false
    }

    override fun dealClickAction(v: View?) {}

    override fun getIntentData(bundle: Bundle?) {}
}
