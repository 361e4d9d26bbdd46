/*
 * Shows a month calendar of to-do items and, for the selected day, a list of open items and a list
 * of completed ones, with a second set of the same views for the day panel opened in full-calendar
 * mode. onResume and batchMessage ask the presenter for the selected month and both neighbouring
 * months. Each reply lands in getTodoCalendar, which caches the month in dailyTodoListMap, colours
 * day markers through setSchemeColor and fills the lists through updateList for mYear, mMonth and
 * mDay. Picking a day moves those three fields and fetches only months not yet cached. A swipe
 * action on an item records the list and the index, then asks for confirmation before deleting or
 * finishing it. A successful result reloads everything.
 */
package com.dallalix.teldatro.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.haibin.calendarview.DailyTodoBean
import com.haibin.calendarview.PendingTodoMsgBean
import com.dallalix.teldatro.BaseApplication
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityPendingCalendarBinding
import com.dallalix.teldatro.ui.activity.iview.IPendingCalendarView
import com.dallalix.teldatro.ui.activity.presenter.PendingCalendarPresenter
import com.dallalix.teldatro.ui.adapter.NewPendingAdapter
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.PendingSwitchUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.BottomCommonSelectDialog
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.dialog.SweetYMDHMDialog
import com.socks.library.KLog
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Serves as its own view for PendingCalendarPresenter, which calls back into getTodoCalendar,
 * batchMessage and getFailure. It also serves as the full-calendar select listener, which
 * initViews registers on calendarView.
 */
class PendingCalendarActivity : BaseMvpBindingActivity<IPendingCalendarView, PendingCalendarPresenter, ActivityPendingCalendarBinding>(),
    IPendingCalendarView, CalendarView.OnFullCalendarSelectListener {
    /**
     * mYear, mMonth and mDay hold the selected date, with mMonth counted from 1. initViews seeds
     * them from the calendar's current day, and the select listener moves them. yearMonth,
     * yearMonthDate and every fetch read them.
     */
    var mYear = 0
    var mMonth = 0
    var mDay = 0
    /**
     * Set from onMonthViewChange's isExpand and reset to false by onCalendarViewChange. It is
     * written to "PENDING_CALENDAR_MODE" when the screen is left and decides what the status icon
     * click does.
     */
    var isFullMonthView = false
    /**
     * Last value reported by onCalendarViewChange. While it is true, a status icon click that is
     * not a month switch does nothing.
     */
    var monthView = false
    /**
     * Built in initViews. The year-month title click presets it to the selected day before showing
     * it.
     */
    var mTimeDialog: SweetYMDHMDialog? = null
    /**
     * Cache of one server reply per month, keyed "yyyy-MM" as built by getYearMonth, so month 3 is
     * stored under a key ending in "-03". getTodoCalendar fills it, updateList reads it, and
     * onResume and a successful batchMessage clear it.
     */
    var dailyTodoListMap: MutableMap<String, List<DailyTodoBean>> = LinkedHashMap()
    /**
     * Day markers handed to calendarView.setSchemeDate, keyed by the marker Calendar's toString().
     * It is cleared together with dailyTodoListMap, so markers are rebuilt from fresh replies.
     */
    val map: MutableMap<String, Calendar> = HashMap()
    val todoMap: MutableMap<String, DailyTodoBean> = HashMap()
    /**
     * adapter and finishAdapter show open and completed items in the normal layout. fullAdapter
     * and finishFullAdapter show the same two lists in the full-calendar day panel. updateList
     * refreshes all four from one DailyTodoBean.
     */
    lateinit var adapter: NewPendingAdapter
    lateinit var finishAdapter: NewPendingAdapter
    lateinit var fullAdapter: NewPendingAdapter
    lateinit var finishFullAdapter: NewPendingAdapter
    /**
     * confirmDialog confirms actions raised from the normal lists, and fullDialog confirms actions
     * raised from the full-calendar lists.
     */
    lateinit var confirmDialog: BottomCommonSelectDialog
    lateinit var fullDialog: BottomCommonSelectDialog
    /**
     * 0 when the pending action came from an open-items adapter, 1 when it came from a
     * completed-items adapter. The dialog's onConfirm uses it to pick which list operatePosition
     * indexes.
     */
    var adapterPosition = 0
    /**
     * Index of the item being acted on, within the list chosen by adapterPosition.
     */
    var operatePosition = 0
    /**
     * 1 means delete and 2 means finish. Any other value shows no dialog and does nothing on
     * confirm.
     */
    var operateType = 0
    /**
     * Ensures the saved full-calendar mode is applied by switchFull at most once per activity
     * instance, on the first setSchemeColor call.
     */
    var isFrist = true
    /**
     * Saved "PENDING_CALENDAR_MODE" value read in initViews (default false). It is only used to
     * decide that first switchFull.
     */
    var fullCalendarView = false
    /**
     * Day last reported by onCalendarSelect in full-calendar mode. Reporting the same day again
     * closes the day panel. Setting it to null makes the next pick open the panel again.
     */
    var fullSelectCalendar: Calendar? = null

    /**
     * Wires every click and calendar callback. Nothing here fetches data directly except the
     * select listener for a newly entered month.
     */
    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            // Persists the current expansion so the next launch can reopen in full mode.
            // onNavigationClick does the same for the other exit path.
            EasyDataStore.putData(
                this@PendingCalendarActivity,
                "PENDING_CALENDAR_MODE",
                isFullMonthView
            )
            finish()
        }
        // Closes the full-calendar day panel and returns to the scrolling content. It repeats the
        // steps of nbcs.onMove, including clearing fullSelectCalendar so the same day can reopen
        // the panel.
        binding.llTodoCountFull.setOnClickListener {
            binding.llDayTodo.setVisibility(View.GONE)
            binding.nsvContent.setVisibility(View.VISIBLE)
            fullSelectCalendar = null
            binding.calendarLayout.changeGestureMode(0)
            binding.calendarView.packExpanCalendar()
            binding.nbcs.setVisibility(View.GONE)
        }
        binding.tvYearMonthChoose.setOnClickListener {
            // Preselects the dialog on midnight of the selected day. java.util.Date's legacy
            // constructor counts years from 1900 and months from 0, hence mYear - 1900 and mMonth
            // - 1; month 3 becomes index 2.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val time = sdf.format(Date(mYear - 1900, mMonth - 1, mDay, 0, 0, 0))
            if (mTimeDialog != null) {
                mTimeDialog!!.setPointTimeMills(DateChangeUtils.transForMills(time))
            }
            if (mTimeDialog != null) {
                mTimeDialog!!.show()
            }
        }
        binding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {}
            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                // The festival label prefers the Gregorian festival and falls back to the
                // traditional one. Both labels are hidden only when both strings are empty or
                // null.
                if (TextUtils.isEmpty(calendar?.gregorianFestival) && TextUtils.isEmpty(
                        calendar?.traditionFestival
                    )
                ) {
                    binding.btvFestival.visibility = View.GONE
                    binding.btvFestivalFull.visibility = View.GONE
                } else {
                    binding.btvFestival.visibility = View.VISIBLE
                    binding.btvFestivalFull.visibility = View.VISIBLE
                    binding.btvFestival.text =
                        if (!TextUtils.isEmpty(calendar?.gregorianFestival)) calendar?.gregorianFestival else calendar?.traditionFestival
                    binding.btvFestivalFull.text =
                        if (!TextUtils.isEmpty(calendar?.gregorianFestival)) calendar?.gregorianFestival else calendar?.traditionFestival
                }
                // Within the same month only a different day needs work, and the cached month
                // already holds it, so the lists refresh without a request. Re-selecting the same
                // day does nothing here.
                if (mYear == calendar!!.year && mMonth == calendar.month) {
                    if (mDay != calendar.day) {
                        mDay = calendar.day
                        updateList()
                    }
                } else {
                    // Entering another month refreshes from the cache when present. Otherwise the
                    // lists update once the presenter's reply reaches getTodoCalendar.
                    mYear = calendar.year
                    mMonth = calendar.month
                    mDay = calendar.day
                    if (dailyTodoListMap.containsKey(yearMonth)) {
                        updateList()
                    } else {
                        presenter.getTodoCalendar(
                            this@PendingCalendarActivity, DateChangeUtils.getFirstDayOfMonth(
                                mYear,
                                mMonth
                            ), DateChangeUtils.getLastDayOfMonth(mYear, mMonth)
                        )
                    }
                    // Prefetches the previous month so its days are marked when they appear. In
                    // January that is December of mYear - 1. Only months missing from the cache
                    // are requested.
                    if (mMonth == 1) {
                        if (!dailyTodoListMap.containsKey(
                                getYearMonth(
                                    mYear - 1,
                                    12
                                )
                            )
                        ) presenter.getTodoCalendar(
                            this@PendingCalendarActivity, DateChangeUtils.getFirstDayOfMonth(
                                mYear - 1,
                                12
                            ), DateChangeUtils.getLastDayOfMonth(mYear - 1, 12)
                        )
                    } else {
                        if (!dailyTodoListMap.containsKey(
                                getYearMonth(
                                    mYear,
                                    mMonth - 1
                                )
                            )
                        ) presenter.getTodoCalendar(
                            this@PendingCalendarActivity, DateChangeUtils.getFirstDayOfMonth(
                                mYear,
                                mMonth - 1
                            ), DateChangeUtils.getLastDayOfMonth(mYear, mMonth - 1)
                        )
                    }
                    // Prefetches the next month the same way. In December that is January of mYear
                    // + 1.
                    if (mMonth == 12) {
                        if (!dailyTodoListMap.containsKey(
                                getYearMonth(
                                    mYear + 1,
                                    1
                                )
                            )
                        ) presenter.getTodoCalendar(
                            this@PendingCalendarActivity, DateChangeUtils.getFirstDayOfMonth(
                                mYear + 1,
                                1
                            ), DateChangeUtils.getLastDayOfMonth(mYear + 1, 1)
                        )
                    } else {
                        if (!dailyTodoListMap.containsKey(
                                getYearMonth(
                                    mYear,
                                    mMonth + 1
                                )
                            )
                        ) presenter.getTodoCalendar(
                            this@PendingCalendarActivity, DateChangeUtils.getFirstDayOfMonth(
                                mYear,
                                mMonth + 1
                            ), DateChangeUtils.getLastDayOfMonth(mYear, mMonth + 1)
                        )
                    }
                }
                // Runs after the fields are updated so the title shows the newly selected month.
                setTitleShow()
            }
        })
        // A year change updates only the title. The selected year, month and day stay as they were
        // until a day is selected.
        binding.calendarView.setOnYearChangeListener { year ->
            val selectedYear = mYear
            mYear = year
            setTitleShow()
            mYear = selectedYear
        }
        // Keeps isFullMonthView, monthView and the status icon in step with the calendar. The line
        // icon shows for month view or an expanded state, the down arrow for the collapsed week
        // view, and the up arrow when the month view is expanded.
        binding.calendarView.setCalendarViewChangeListener(object : CalendarView.OnCalendarViewChangeListener {
            override fun onCalendarViewChange(monthView: Boolean) {
                KLog.d(
                    "yaoao1",
                    "isFullMonthView : " + false
                )
                isFullMonthView = false
                this@PendingCalendarActivity.monthView = monthView
                if (monthView) {
                    binding.ivCalendarStatus.setImageDrawable(
                        ContextCompat.getDrawable(
                            this@PendingCalendarActivity,
                            R.drawable.ico_line_vector
                        )
                    )
                } else {
                    binding.ivCalendarStatus.setImageDrawable(
                        ContextCompat.getDrawable(
                            this@PendingCalendarActivity,
                            R.drawable.ico_down_arrow_vector
                        )
                    )
                }
            }

            override fun onCalendarViewScrollStatusIdea(isMonthView: Boolean, isMonthChange: Boolean) {}
            override fun onMonthViewChange(isExpand: Boolean) {
                KLog.d("yaoao1", "isExpand : $isExpand")
                isFullMonthView = isExpand
                if (isExpand) {
                    binding.ivCalendarStatus.setImageDrawable(
                        ContextCompat.getDrawable(
                            this@PendingCalendarActivity,
                            R.drawable.ico_up_arrow_vector
                        )
                    )
                } else {
                    binding.ivCalendarStatus.setImageDrawable(
                        ContextCompat.getDrawable(
                            this@PendingCalendarActivity,
                            R.drawable.ico_line_vector
                        )
                    )
                }
            }
        })
        // switchState flips the icon first. The completed list is shown when the icon ends up not
        // expanded, and hidden otherwise.
        binding.llFinish.setOnClickListener {
            binding.pickUpIcon.switchState()
            if (!binding.pickUpIcon.isExpand) {
                binding.recyclerViewFinish.visibility = View.VISIBLE
            } else {
                binding.recyclerViewFinish.visibility = View.GONE
            }
        }
        // Same toggle for the completed list in the full-calendar day panel.
        binding.llFinishFull.setOnClickListener {
            binding.pickUpIconFull.switchState()
            if (!binding.pickUpIconFull.isExpand) {
                binding.recyclerViewFinishFull.visibility = View.VISIBLE
            } else {
                binding.recyclerViewFinishFull.visibility = View.GONE
            }
        }
        // In expanded mode with no full-calendar day picked (index -1) the click switches back to
        // month mode. Otherwise it expands the layout, but only when the calendar is not in month
        // view.
        binding.ivCalendarStatus.setOnClickListener {
            if (isFullMonthView && binding.calendarView.fullCalendarIndex == -1) {
                binding.calendarLayout.switchMonth()
            } else {
                if (!monthView) binding.calendarLayout.expand()
            }
        }
    }

    /**
     * Sets up listeners, dialogs, the starting date and the four adapters. The dialog callbacks
     * touch the lateinit adapters only on confirm, after an adapter has raised an action, so
     * building the adapters after the dialogs is fine.
     */
    override fun initViews() {
        binding.calendarView.onFullCalendarSelectListener = this
        // Read here but applied in setSchemeColor, once marker data exists for the calendar to lay
        // out.
        fullCalendarView = EasyDataStore.getData(
            this,
            "PENDING_CALENDAR_MODE", false
        )
        // Moving the nbcs view closes the day panel with the same steps as the llTodoCountFull
        // click.
        binding.nbcs.onMove = {
            KLog.d("yaoao", "向上滑动")
            binding.llDayTodo.visibility = View.GONE
            binding.nsvContent.visibility = View.VISIBLE
            fullSelectCalendar = null
            binding.calendarView.packExpanCalendar()
            binding.nbcs.visibility = View.GONE
        }
        // Releasing nbcs only restores gesture mode 0 and leaves the panel as it is.
        binding.nbcs.onUp = { binding.calendarLayout.changeGestureMode(0) }
        binding.nbcs.calendarLayout = binding.calendarLayout
        // On confirm only year and month are used. The calendar scrolls to day 1 of that month
        // after any full-calendar pick and day panel have been cleared.
        mTimeDialog = SweetYMDHMDialog(this, object : MonthSelectView.CallBack {
            override fun confirm(
                year: Int,
                month: Int,
                date: Int,
                hour: Int,
                min: Int,
                second: Int,
                millSecond: Int
            ) {
                binding.calendarView.resetFullCalendarIndex()
                binding.llDayTodo.visibility = View.GONE
                binding.calendarLayout.changeGestureMode(0)
                binding.calendarView.scrollToCalendar(year, month, 1)
                if (mTimeDialog != null) mTimeDialog!!.dismiss()
            }

            override fun cancel() {
                if (mTimeDialog != null) mTimeDialog!!.dismiss()
            }
        }, 0)
        // Acts on one item from the normal lists. adapterPosition picks the open or completed
        // adapter, and the item is wrapped in a one-element list for the batch calls. The
        // presenter's answer arrives in batchMessage.
        confirmDialog = BottomCommonSelectDialog(this, object : BottomCommonSelectDialog.OnDialogClickListener {
            override fun onConfirm() {
                adapter.closeSwipeItemLayoutWithAnim()
                finishAdapter.closeSwipeItemLayoutWithAnim()
                when (operateType) {
                    1 -> {
                        presenter.batchDelete(
                            this@PendingCalendarActivity,
                            mutableListOf(
                                (if (adapterPosition == 0) adapter.list[operatePosition] as PendingTodoMsgBean else finishAdapter.list[operatePosition] as PendingTodoMsgBean)
                            )
                        )
                    }
                    2 -> {
                        presenter.batchFinish(
                            this@PendingCalendarActivity,
                            mutableListOf(
                                (if (adapterPosition == 0) adapter.list[operatePosition] as PendingTodoMsgBean else finishAdapter.list[operatePosition] as PendingTodoMsgBean)
                            )
                        )
                    }
                }
            }
        })
        // Same as confirmDialog, but it indexes fullAdapter or finishFullAdapter for actions
        // raised in the full-calendar day panel.
        fullDialog = BottomCommonSelectDialog(this, object : BottomCommonSelectDialog.OnDialogClickListener {
            override fun onConfirm() {
                fullAdapter.closeSwipeItemLayoutWithAnim()
                finishFullAdapter.closeSwipeItemLayoutWithAnim()
                when (operateType) {
                    1 -> {
                        presenter.batchDelete(
                            this@PendingCalendarActivity,
                            mutableListOf(
                                (if (adapterPosition == 0) fullAdapter.list[operatePosition] as PendingTodoMsgBean else finishFullAdapter.list[operatePosition] as PendingTodoMsgBean)
                            )
                        )
                    }
                    2 -> {
                        presenter.batchFinish(
                            this@PendingCalendarActivity,
                            mutableListOf(
                                (if (adapterPosition == 0) fullAdapter.list[operatePosition] as PendingTodoMsgBean else finishFullAdapter.list[operatePosition] as PendingTodoMsgBean)
                            )
                        )
                    }
                }
            }
        })
        // Starts on the calendar's current day. onResume builds its three requests from these
        // fields.
        mYear = binding.calendarView.curYear
        mMonth = binding.calendarView.curMonth
        mDay = binding.calendarView.curDay
        setTitleShow()
        // Open-items list for the normal layout. The first callback opens an item's detail by
        // position. The second records a swipe action and shows the matching confirmation. The
        // last one handles an item by its category.
        adapter = NewPendingAdapter(this, false, {
            PendingSwitchUtils.toModuleDetail(
                this@PendingCalendarActivity,
                adapter.list[it as Int] as PendingTodoMsgBean
            )
        }, { position, type ->
            adapterPosition = 0
            operatePosition = position as Int
            operateType = type as Int
            // Type 1 asks to remove an open item and type 2 asks to finish it. The dialog only
            // shows; the work happens in confirmDialog.onConfirm.
            when (operateType) {
                1 -> {
                    confirmDialog.setTitle(getString(R.string.sure_remove_todo))
                    confirmDialog.setConfirmContent(getString(R.string.combine_move))
                    confirmDialog.showDialog()
                }
                2 -> {
                    confirmDialog.setTitle(getString(R.string.sure_finish_todo))
                    confirmDialog.setConfirmContent(getString(R.string.finish))
                    confirmDialog.showDialog()
                }
            }
        }, {
        }, { item ->
            if (item.category == "TYPE_PROBLEM") {
                IntentUtils.readyGo(
                    this@PendingCalendarActivity,
                    ProblemSecondActivity::class.java, Bundle().apply {
                        putInt("type", 0)
                        putString("title", item.title)
                        putString("id", item.tag)
                        putInt("extra_id", 0)
                        putBoolean("boolean", true)
                        putString("extra_id", yearMonthDate)
                        putString("picture", item.category)
                        putBoolean("boolean_second", item.tagIdIsVirtual)
                    })
            } else {
                IntentUtils.readyGo(
                    this@PendingCalendarActivity,
                    PendingSecondActivity::class.java, Bundle().apply {
                        putInt("type", 0)
                        putString("title", item.title)
                        putString("id", item.tag)
                        putInt("extra_id", 0)
                        putBoolean("boolean", true)
                        putString("extra_id", yearMonthDate)
                        putString("picture", item.category)
                        putBoolean("boolean_second", item.tagIdIsVirtual)
                    })
            }
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Completed-items list for the normal layout, constructed with true instead of false. Its
        // actions set adapterPosition to 1 and use the _msg confirmation texts. Its last callback
        // is empty, so that path opens nothing.
        finishAdapter = NewPendingAdapter(this, true, {
            PendingSwitchUtils.toModuleDetail(
                this@PendingCalendarActivity,
                finishAdapter.list[it as Int] as PendingTodoMsgBean
            )
        }, { position, type ->
            adapterPosition = 1
            operatePosition = position as Int
            operateType = type as Int
            when (operateType) {
                1 -> {
                    confirmDialog.setTitle(getString(R.string.sure_remove_msg))
                    confirmDialog.setConfirmContent(getString(R.string.combine_move))
                    confirmDialog.showDialog()
                }
                2 -> {
                    confirmDialog.setTitle(getString(R.string.sure_finish_msg))
                    confirmDialog.setConfirmContent(getString(R.string.finish))
                    confirmDialog.showDialog()
                }
            }
        }, {
        }, {
        })
        binding.recyclerViewFinish.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewFinish.adapter = finishAdapter
        // Mirror of adapter for the full-calendar day panel. The only difference is that
        // confirmations go through fullDialog.
        fullAdapter = NewPendingAdapter(this, false, {
            PendingSwitchUtils.toModuleDetail(
                this@PendingCalendarActivity,
                fullAdapter.list[it as Int] as PendingTodoMsgBean
            )
        }, { position, type ->
            adapterPosition = 0
            operatePosition = position as Int
            operateType = type as Int
            when (operateType) {
                1 -> {
                    fullDialog.setTitle(getString(R.string.sure_remove_todo))
                    fullDialog.setConfirmContent(getString(R.string.combine_move))
                    fullDialog.showDialog()
                }
                2 -> {
                    fullDialog.setTitle(getString(R.string.sure_finish_todo))
                    fullDialog.setConfirmContent(getString(R.string.finish))
                    fullDialog.showDialog()
                }
            }
        }, {
        }, { item ->
            if (item.category == "TYPE_PROBLEM") {
                IntentUtils.readyGo(
                    this@PendingCalendarActivity,
                    ProblemSecondActivity::class.java, Bundle().apply {
                        putInt("type", 0)
                        putString("title", item.title)
                        putString("id", item.tag)
                        putInt("extra_id", 0)
                        putBoolean("boolean", true)
                        putString("extra_id", yearMonthDate)
                        putString("picture", item.category)
                        putBoolean("boolean_second", item.tagIdIsVirtual)
                    })
            } else {
                IntentUtils.readyGo(
                    this@PendingCalendarActivity,
                    PendingSecondActivity::class.java, Bundle().apply {
                        putInt("type", 0)
                        putString("title", item.title)
                        putString("id", item.tag)
                        putInt("extra_id", 0)
                        putBoolean("boolean", true)
                        putString("extra_id", yearMonthDate)
                        putString("picture", item.category)
                        putBoolean("boolean_second", item.tagIdIsVirtual)
                    })
            }
        })
        binding.recyclerViewFull.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewFull.adapter = fullAdapter
        // Mirror of finishAdapter for the full-calendar day panel, confirming through fullDialog.
        finishFullAdapter = NewPendingAdapter(this, true, {
            PendingSwitchUtils.toModuleDetail(
                this@PendingCalendarActivity,
                finishFullAdapter.list[it as Int] as PendingTodoMsgBean
            )
        }, { position, type ->
            adapterPosition = 1
            operatePosition = position as Int
            operateType = type as Int
            when (operateType) {
                1 -> {
                    fullDialog.setTitle(getString(R.string.sure_remove_msg))
                    fullDialog.setConfirmContent(getString(R.string.combine_move))
                    fullDialog.showDialog()
                }
                2 -> {
                    fullDialog.setTitle(getString(R.string.sure_finish_msg))
                    fullDialog.setConfirmContent(getString(R.string.finish))
                    fullDialog.showDialog()
                }
            }
        }, {
        }, {
        })
        binding.recyclerViewFinishFull.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewFinishFull.adapter = finishFullAdapter
    }

    override fun createPresenter(): PendingCalendarPresenter {
        return PendingCalendarPresenter()
    }

    /**
     * CJK locales get year, the year string, a space, the unpadded month and the month string.
     * Other locales get the year, a dot and DateChangeUtils' short month name.
     */
    private fun setTitleShow() {
        if (LanguageUtils.isCJK(this)) {
            binding.tvTitle.text =
                mYear.toString() + getString(R.string.year) + " " + mMonth + getString(R.string.month)
        } else {
            binding.tvTitle.text = mYear.toString() + "." + DateChangeUtils.getMonthShortDot(mMonth.toString())
        }
    }


    /**
     * Each return to the screen drops both caches and reloads three months, so edits made
     * elsewhere are shown. It also records a page-view point for the to-do calendar.
     */
    override fun onResume() {
        super.onResume()
        dailyTodoListMap.clear()
        map.clear()
        binding.calendarView.selectedCalendar
        WDZBuriedPointManager.getInstance().addPoint(
            BaseApplication.getContext(),
            StatisticModuleNameId.BP_PAGE_TODO_CALENDAR.pageId,
            StatisticModuleNameId.BP_PAGE_TODO_CALENDAR.pageName,
            BuriedPointEventType.Common
        )
        // Because the cache was just cleared, all three replies will be stored. The selected
        // month's reply is the one that fills the lists.
        presenter.getTodoCalendar(
            this, DateChangeUtils.getFirstDayOfMonth(
                mYear,
                mMonth
            ), DateChangeUtils.getLastDayOfMonth(mYear, mMonth)
        )
        // Previous month, wrapping to December of the prior year when the selected month is
        // January.
        if (mMonth == 1) {
            presenter.getTodoCalendar(
                this, DateChangeUtils.getFirstDayOfMonth(
                    mYear - 1,
                    12
                ), DateChangeUtils.getLastDayOfMonth(mYear - 1, 12)
            )
        } else {
            presenter.getTodoCalendar(
                this, DateChangeUtils.getFirstDayOfMonth(
                    mYear,
                    mMonth - 1
                ), DateChangeUtils.getLastDayOfMonth(mYear, mMonth - 1)
            )
        }
        // Next month, wrapping to January of the following year when the selected month is
        // December.
        if (mMonth == 12) {
            presenter.getTodoCalendar(
                this, DateChangeUtils.getFirstDayOfMonth(
                    mYear + 1,
                    1
                ), DateChangeUtils.getLastDayOfMonth(mYear + 1, 1)
            )
        } else {
            presenter.getTodoCalendar(
                this, DateChangeUtils.getFirstDayOfMonth(
                    mYear,
                    mMonth + 1
                ), DateChangeUtils.getLastDayOfMonth(mYear, mMonth + 1)
            )
        }
    }

    override fun onClick(v: View?) {}
    protected override fun dealClickAction(v: View?) {}
    protected override fun getIntentData(b: Bundle?) {}
    /**
     * Builds a marker day carrying the given colour and one empty Scheme. setSchemeColor calls it
     * twice per day, once to get the map key from toString() and once for the stored value.
     */
    private fun getSchemeCalendar(
        year: Int,
        month: Int,
        day: Int,
        color: Int
    ): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color
        calendar.addScheme(Calendar.Scheme())
        return calendar
    }

    /**
     * Derives the month key from the first bean's "yyyy-MM-dd" date. For example, parts [Y, "03",
     * dd] give getYearMonth(Y, 3), which ends in "-03". A reply for a month already cached is
     * neither stored nor painted. updateList still runs, and it only changes the lists when this
     * is the selected month.
     */
    override fun getTodoCalendar(dailyTodoList: List<DailyTodoBean>) {
        val list = dailyTodoList[0].date.split("-").toTypedArray()
        if (!dailyTodoListMap.containsKey(getYearMonth(list[0].toInt(), list[1].toInt()))) {
            dailyTodoListMap[getYearMonth(list[0].toInt(), list[1].toInt())] = dailyTodoList
            setSchemeColor(dailyTodoList)
        }
        updateList()
    }

    /**
     * On success it reloads the selected and neighbouring months exactly as onResume does, without
     * the page-view point, so the acted-on item leaves the lists and markers. On failure it does
     * nothing.
     */
    override fun batchMessage(success: Boolean) {
        if (success) {
            dailyTodoListMap.clear()
            map.clear()
            binding.calendarView.selectedCalendar
            presenter.getTodoCalendar(
                this, DateChangeUtils.getFirstDayOfMonth(
                    mYear,
                    mMonth
                ), DateChangeUtils.getLastDayOfMonth(mYear, mMonth)
            )
            if (mMonth == 1) {
                presenter.getTodoCalendar(
                    this, DateChangeUtils.getFirstDayOfMonth(
                        mYear - 1,
                        12
                    ), DateChangeUtils.getLastDayOfMonth(mYear - 1, 12)
                )
            } else {
                presenter.getTodoCalendar(
                    this, DateChangeUtils.getFirstDayOfMonth(
                        mYear,
                        mMonth - 1
                    ), DateChangeUtils.getLastDayOfMonth(mYear, mMonth - 1)
                )
            }
            if (mMonth == 12) {
                presenter.getTodoCalendar(
                    this, DateChangeUtils.getFirstDayOfMonth(
                        mYear + 1,
                        1
                    ), DateChangeUtils.getLastDayOfMonth(mYear + 1, 1)
                )
            } else {
                presenter.getTodoCalendar(
                    this, DateChangeUtils.getFirstDayOfMonth(
                        mYear,
                        mMonth + 1
                    ), DateChangeUtils.getLastDayOfMonth(mYear, mMonth + 1)
                )
            }
        }
    }

    /**
     * Shows the presenter's failure message as a toast. Caches and lists are left untouched.
     */
    override fun getFailure(msg: String?) {
        ToastUtil.showToast(this, msg)
    }

    /**
     * Cache key of the selected month. It must match getYearMonth's format or updateList and the
     * select listener would miss cached months.
     */
    val yearMonth: String
        get() = "$mYear-" + getChangeData(mMonth)

    /**
     * Same format for any month. The neighbour prefetch uses it to test the cache.
     */
    fun getYearMonth(mYear: Int, mMonth: Int): String {
        return "$mYear-" + getChangeData(mMonth)
    }

    /**
     * Selected day as "yyyy-MM-dd" with padded month and day. updateList matches it against
     * DailyTodoBean.date with plain string equality, so bean dates must use the same padding.
     */
    val yearMonthDate: String
        get() = mYear.toString() + "-" + getChangeData(mMonth) + "-" + getChangeData(
            mDay
        )

    /**
     * Pads to two digits: 7 gives "07", while 12 stays "12".
     */
    fun getChangeData(num: Int): String {
        return if (num < 10) "0$num" else num.toString()
    }

    /**
     * Records each day bean, then adds a marker. Days with no open items but some completed ones
     * get color_FFE5E5E5. Days with open items get color_FFB4C5D5 when TimeUtil.isOverToday holds
     * for the date, otherwise color_FFFF1111. Days with neither get no marker.
     */
    fun setSchemeColor(dailyTodoList: List<DailyTodoBean>) {
        for (dailyTodoBean in dailyTodoList) {
            todoMap[dailyTodoBean.date.replace("-", "")] = dailyTodoBean
            val list = dailyTodoBean.date.split("-").toTypedArray()
            if (ListUtils.isEmpty(dailyTodoBean.todoMessageList)) {
                if (!ListUtils.isEmpty(dailyTodoBean.completeTodoMessageList)) {
                    map[getSchemeCalendar(
                        list[0].toInt(),
                        list[1].toInt(),
                        list[2].toInt(),
                        ContextCompat.getColor(this, R.color.color_FFE5E5E5)
                    ).toString()] = getSchemeCalendar(
                        list[0].toInt(),
                        list[1].toInt(),
                        list[2].toInt(),
                        ContextCompat.getColor(this, R.color.color_FFE5E5E5)
                    )
                }
            } else {
                if (TimeUtil.isOverToday(dailyTodoBean.date)) {
                    map[getSchemeCalendar(
                        list[0].toInt(),
                        list[1].toInt(),
                        list[2].toInt(),
                        ContextCompat.getColor(this, R.color.color_FFB4C5D5)
                    ).toString()] = getSchemeCalendar(
                        list[0].toInt(),
                        list[1].toInt(),
                        list[2].toInt(),
                        ContextCompat.getColor(this, R.color.color_FFB4C5D5)
                    )
                } else {
                    map[getSchemeCalendar(
                        list[0].toInt(),
                        list[1].toInt(),
                        list[2].toInt(),
                        ContextCompat.getColor(this, R.color.color_FFFF1111)
                    ).toString()] = getSchemeCalendar(
                        list[0].toInt(),
                        list[1].toInt(),
                        list[2].toInt(),
                        ContextCompat.getColor(this, R.color.color_FFFF1111)
                    )
                }
            }
        }
        binding.calendarView.todoDates = todoMap
        binding.calendarView.setSchemeDate(map)
        // Applies the saved full mode once, after the first markers are set. This only happens
        // when the preference was true.
        if (isFrist && fullCalendarView) {
            isFrist = false
            binding.calendarLayout.switchFull()
        }
    }

    /**
     * Looks up the selected day in its cached month and fills both the normal and the
     * full-calendar views from it. If the month is not cached or holds no bean for that day, every
     * list and label keeps its previous content.
     */
    fun updateList() {
        if (dailyTodoListMap[yearMonth] != null) {
            for (dailyTodoBean in dailyTodoListMap[yearMonth]!!) {
                if (dailyTodoBean.date == yearMonthDate) {
                    adapter.refreshList(dailyTodoBean.todoMessageList)
                    finishAdapter.refreshList(dailyTodoBean.completeTodoMessageList)
                    // The count label has four cases. With recommended items it shows the total
                    // and the recommended count, so 5 open items with 2 marked isRecommend == 1
                    // format as (5, 2). Otherwise it shows the open count, then a completed-only
                    // text, and finally the empty state, which hides the list area.
                    if (getRecommendNum(dailyTodoBean.todoMessageList) > 0) {
                        binding.tvTodoCount.text = getString(
                            R.string.todo_including_recommend, dailyTodoBean.todoMessageList.size,
                            getRecommendNum(dailyTodoBean.todoMessageList)
                        )
                        binding.rlTodo.visibility = View.VISIBLE
                        binding.rlTodoStateview.visibility = View.GONE
                    } else {
                        if (dailyTodoBean.todoMessageList.size != 0) {
                            binding.tvTodoCount.text = getString(
                                R.string.todo_num,
                                dailyTodoBean.todoMessageList.size
                            )
                            binding.rlTodo.visibility = View.VISIBLE
                            binding.rlTodoStateview.visibility = View.GONE
                        } else {
                            if (dailyTodoBean.completeTodoMessageList.size != 0) {
                                binding.tvTodoCount.text = getString(R.string.completed_todo_list)
                                binding.rlTodo.visibility = View.VISIBLE
                                binding.rlTodoStateview.visibility = View.GONE
                            } else {
                                binding.tvTodoCount.text = getString(R.string.no_task_todo_today)
                                binding.rlTodo.visibility = View.GONE
                                binding.rlTodoStateview.visibility = View.VISIBLE
                            }
                        }
                    }
                    // The completed section header is hidden when the day has no completed items.
                    binding.llFinish.visibility =
                        if (dailyTodoBean.completeTodoMessageList.size == 0) View.GONE else View.VISIBLE
                    // Repeats the same refresh and the same four label cases for the full-calendar
                    // day panel.
                    fullAdapter.refreshList(dailyTodoBean.todoMessageList)
                    finishFullAdapter.refreshList(dailyTodoBean.completeTodoMessageList)
                    if (getRecommendNum(dailyTodoBean.todoMessageList) > 0) {
                        binding.tvTodoCountFull.text = getString(
                            R.string.todo_including_recommend, dailyTodoBean.todoMessageList.size,
                            getRecommendNum(dailyTodoBean.todoMessageList)
                        )
                        binding.rlTodoFull.visibility = View.VISIBLE
                        binding.rlTodoStateviewFull.visibility = View.GONE
                    } else {
                        if (dailyTodoBean.todoMessageList.size != 0) {
                            binding.tvTodoCountFull.text = getString(
                                R.string.todo_num,
                                dailyTodoBean.todoMessageList.size
                            )
                            binding.rlTodoFull.visibility = View.VISIBLE
                            binding.rlTodoStateviewFull.visibility = View.GONE
                        } else {
                            if (dailyTodoBean.completeTodoMessageList.size != 0) {
                                binding.tvTodoCountFull.text = getString(R.string.completed_todo_list)
                                binding.rlTodoFull.visibility = View.VISIBLE
                                binding.rlTodoStateviewFull.visibility = View.GONE
                            } else {
                                binding.tvTodoCountFull.text = getString(R.string.no_task_todo_today)
                                binding.rlTodoFull.visibility = View.GONE
                                binding.rlTodoStateviewFull.visibility = View.VISIBLE
                            }
                        }
                    }
                    binding.llFinishFull.visibility =
                        if (dailyTodoBean.completeTodoMessageList.size == 0) View.GONE else View.VISIBLE
                }
            }
        }
    }

    /**
     * Counts items whose isRecommend equals 1; any other value is not counted. An empty list gives
     * 0, which updateList treats as "no recommended items".
     */
    fun getRecommendNum(todoMessageList: List<PendingTodoMsgBean>): Int {
        var num = 0
        for (todoMessageBean in todoMessageList) {
            if (todoMessageBean.isRecommend==1) {
                num++
            }
        }
        return num
    }

    /**
     * Picking the same day again, compared with equals, closes the day panel and clears
     * fullSelectCalendar so the next pick reopens it. Two null calendars also count as the same.
     */
    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean, isMaxLine: Boolean) {
        if (calendar == fullSelectCalendar) {
            binding.llDayTodo.visibility = View.GONE
            binding.nsvContent.visibility = View.VISIBLE
            fullSelectCalendar = null
            binding.calendarLayout.changeGestureMode(0)
            binding.calendarView.changeCalendarTop = false
            binding.nbcs.visibility = View.GONE
            return
        }
        fullSelectCalendar = calendar
        // A click opens the day panel and sets gesture mode 2. When isMaxLine is true, vBottom and
        // nbcs are hidden.
        if (isClick) {
            binding.llDayTodo.visibility = View.VISIBLE
            binding.nsvContent.visibility = View.GONE
            binding.vBottom.visibility = if (isMaxLine) View.GONE else View.VISIBLE
            binding.calendarLayout.changeGestureMode(2)
            binding.nbcs.visibility = if (isMaxLine) View.GONE else View.VISIBLE
        } else {
            // Without a click the panel closes, but fullSelectCalendar still remembers this day.
            binding.llDayTodo.visibility = View.GONE
            binding.nsvContent.visibility = View.VISIBLE
            binding.calendarLayout.changeGestureMode(0)
            binding.nbcs.visibility = View.GONE
        }
    }

    /**
     * Stores the expansion state the same way the back icon does before returning true.
     */
    override fun onNavigationClick(): Boolean {
        EasyDataStore.putData(
            this@PendingCalendarActivity,
            "PENDING_CALENDAR_MODE",
            isFullMonthView
        )
        return true
    }
}
