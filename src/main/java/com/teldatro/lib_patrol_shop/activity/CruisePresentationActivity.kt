/*
 * Shows a paged list of shop-patrol report messages that can be filtered by read state and by a
 * date range, and deleted by swiping. The filter values live in `isRead`, `startTime` and
 * `endTime`. Two popups change them, and closing either popup calls `refreshRecord`.
 * Pull-to-refresh and scroll paging both go through `loadNetData`, which sends the current filters
 * and the `isDown` flag to the presenter. The presenter replies through `onQueryRecord`, which
 * replaces the adapter list when `isDown` is true and appends to it when false. `binding` is set
 * only in `provideViewBindingView`, so that method must run before any method that touches
 * `binding`.
 */
package com.teldatro.lib_patrol_shop.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruisePresentationAdapter
import com.teldatro.lib_patrol_shop.common.TryLinearLayoutManager
import com.teldatro.lib_patrol_shop.databinding.ActivityCruisePresentationBinding
import com.teldatro.lib_patrol_shop.iview.ICruisePresentationView
import com.teldatro.lib_patrol_shop.presenter.CruisePresentationPresenter
import com.teldatro.listener.EndlessRecyclerOnScrollListener
import com.teldatro.result.ReportMessage
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.HotFgItemDecoration
import com.teldatro.widget.calendar.CalendarDay
import com.teldatro.widget.calendar.MaterialCalendarView
import com.teldatro.widget.calendar.OnDateSelectedListener
import com.teldatro.widget.calendar.OnRangeSelectedListener
import com.teldatro.widget.calendar.decorator.AllSelectDecorator
import com.teldatro.widget.calendar.decorator.EndDayDecorator
import com.teldatro.widget.calendar.decorator.FirstDayDecorator
import com.teldatro.widget.recyclerview.OnItemMenuClickListener
import com.teldatro.widget.recyclerview.SwipeMenu
import com.teldatro.widget.recyclerview.SwipeMenuBridge
import com.teldatro.widget.recyclerview.SwipeMenuCreator
import com.teldatro.widget.recyclerview.SwipeMenuItem

/**
 * 巡店报告列表
 *
 */
class CruisePresentationActivity :
    BaseRefreshMvpActivity<ICruisePresentationView, CruisePresentationPresenter>(), ICruisePresentationView {

    companion object {
        private const val TAG = "CruisePresentation"
    }

    private lateinit var binding: ActivityCruisePresentationBinding

    /**
     * Its list holds the rows on screen. `onQueryRecord`, `onDeleteItemSuccess` and the item click
     * all change that list in place and then notify the adapter.
     */
    private var mCruiseAdapter: CruisePresentationAdapter? = null

    // 是否下拉刷新
    var isDown = false

    /**
     * An empty string leaves that end of the date range open. The range listener fills both values
     * as "year/month/day", and the calendar's reset button clears them again.
     */
    private var startTime: String = ""
    private var endTime: String = ""

    // 加载更多
    private lateinit var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener

    private var mMenuSubscribe: MenuItem? = null
    private var mMenuRecord: MenuItem? = null
    /**
     * Read filter sent to the presenter: "" means all, "1" means read only and "0" means unread
     * only. It starts from the intent extra "isread" and is changed by
     * `SelectCruiseCheckedListener`.
     */
    private var isRead = ""

    //已读筛选
    private var mReadAllCb: CheckBox? = null
    private var mReadYesCb: CheckBox? = null
    private var mReadNoCb: CheckBox? = null

    private var popupWindow: PopupWindow? = null
    var mCalendarMcv: MaterialCalendarView? = null
    var mThisMonthTv: TextView? = null
    var mLastMonthTv: TextView? = null
    var mSubmitTv: TextView? = null
    var mResetTv: TextView? = null

    private var mCalendarPopupWindow: PopupWindow? = null
    private var mCalendarLl: LinearLayout? = null
    private var mLayoutManager: TryLinearLayoutManager? = null
    private var mAllSelectDecorator: AllSelectDecorator? = null
    private var mFirstDayDecorator: FirstDayDecorator? = null
    private var mEndDayDecorator: EndDayDecorator? = null

    /**
     * `mReadStr` and `mframeStr` are the label texts for the two filter bars. `mframeStr` reaches
     * the screen only when the calendar popup is dismissed.
     */
    private var mReadStr: String = ""
    private var mframeStr: String = ""
    /**
     * `initPopWindow` must run before `refreshReadState`, because the read checkboxes are created
     * there. Run earlier, the safe calls would skip the checkbox state and only the label would
     * change.
     */
    override fun initViews() {
        super.initViews()
        setTitle(R.string.cruise_record_chart)
        enableSlide(true)
        mframeStr = getString(R.string.cruise_presentation_time_frame)
        mReadStr = getString(R.string.cruise_presentation_all_record)
        initRecyclerView()
        initPopWindow()
        initCalendarPopupWindow()
        presenter?.setContext(this)
        refreshReadState()
        // Opening one popup first closes the other, so at most one popup sits above the shared
        // cover view.
        binding.ayCruisePresentationAllRecordLl.setOnClickListener { v: View? ->
            if (mCalendarPopupWindow?.isShowing == true) {
                mCalendarPopupWindow?.dismiss()
            }
            showPopWindow(v!!)
        }
        binding.ayCruisePresentationTimeFrameLl.setOnClickListener { v: View? ->
            if (popupWindow?.isShowing == true) {
                popupWindow?.dismiss()
            }
            showCalendar(v!!)
        }
        // The cover is the only way to close a popup by tapping outside it, because both popups
        // set `isOutsideTouchable` to false. Their dismiss listeners then hide the cover and
        // reload.
        binding.cruisePresentationCover.setOnClickListener {
            if (mCalendarPopupWindow?.isShowing == true) {
                mCalendarPopupWindow?.dismiss()
            }
            if (popupWindow?.isShowing == true) {
                popupWindow?.dismiss()
            }
        }
    }

    /**
     * 刷新已读状态
     */
    private fun refreshReadState() {
        // Matches the checkbox and the filter label to an `isRead` value taken from the intent.
        // Any value other than "", "0" or "1" leaves both unchanged.
        when (isRead) {
            "" -> {
                mReadAllCb?.isChecked = true
                binding.ayCruisePresentationAllRecordTv.text = getString(R.string.cruise_presentation_all)
            }
            "0" -> {
                mReadNoCb?.isChecked = true
                binding.ayCruisePresentationAllRecordTv.text = getString(R.string.cruise_presentation_not_read)
            }
            "1" -> {
                mReadYesCb?.isChecked = true
                binding.ayCruisePresentationAllRecordTv.text = getString(R.string.cruise_presentation_read)
            }
        }
    }

    override fun addEvents() {}

    override fun createPresenter(): CruisePresentationPresenter {
        return CruisePresentationPresenter()
    }

    override fun dealClickAction(v: View) {}

    /**
     * Reads the activity's own intent rather than `bundle`. A missing "isread" extra becomes "",
     * which means no read filter.
     */
    override fun getIntentData(bundle: Bundle) {
        val i = intent
        isRead = i.getStringExtra("isread").let { if (it == null) "" else it }
    }

    override fun onResume() {
        super.onResume()
        // Starts a refresh on every resume, so read flags changed in the report web view opened by
        // an item click show up on return.
        setRefresh(true,REFRESH_DELAY)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_cruise_presentation_title, menu)
        mMenuSubscribe = menu.findItem(R.id.menu_cruise_presentation_title_subscribe)
        mMenuSubscribe = menu.findItem(R.id.menu_cruise_presentation_title_record)
        mMenuSubscribe?.isVisible = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_cruise_presentation_title_subscribe) {
            // Subscriptions need the "REPORT_SUBSCRIPTION" privilege. Without it the user sees a
            // toast and no screen is opened.
            if (!LoginUtils.isPrivileges("REPORT_SUBSCRIPTION")) {
                CommonUtils.showToast(mContext, mContext.getString(R.string.privileges_none))
                return super.onOptionsItemSelected(item)
            }
            CruiseSubscribeListActivity.launchActivity(mContext)
        } else if (item.itemId == R.id.menu_cruise_presentation_title_record) {
            // Opens the record screen with the extra "type" set to 1.
            Intent(this, CruiseRecordActivity::class.java).also {
                it.putExtra("type",1)
                startActivity(it)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun provideViewBindingView(): View {
        binding = ActivityCruisePresentationBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onRetry() {
    }

    // 下拉刷新
    override fun requestDataRefresh() {
        super.requestDataRefresh()
        // `isDown = true` makes `onQueryRecord` replace the list instead of appending. Exceptions
        // are printed and not passed on, so the refresh indicator is not reset here.
        try {
            mStateView.showContent()
            isDown = true
            loadNetData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 上拉加载更多
    override fun loadMoreData() {
        super.loadMoreData()
        // `isDown = false` makes the reply append to the existing rows.
        try {
            mStateView.showContent()
            isDown = false
            loadNetData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadNetData() {
        // The presenter gets the flag with the request and passes it back to `onQueryRecord`. The
        // reply's branch therefore follows this request, even if the field changes before the
        // answer arrives.
        presenter?.getRecord(this, startTime, endTime, isRead, isDown)
    }

    private fun showPopWindow(parentView: View) {
        // Toggles the read-filter popup. Showing it also shows the cover; hiding the cover is left
        // to the dismiss listener.
        if (popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
        } else {
            popupWindow?.showAsDropDown(parentView, 0, 0)
            binding.cruisePresentationCover.visibility = View.VISIBLE
        }
    }

    override fun handlerLocalMessage(message: Message?) {
        super.handlerLocalMessage(message)
        when (message?.what) {
            // `onQueryRecord` sends 4097 after a full replace. A whole-list notify is used because
            // every row may have changed.
            4097 -> {
                mCruiseAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * 刷新记录列表
     *
     */
    private fun refreshRecord() {
        // Only asks the base class to enter the refreshing state. It is called on every popup
        // dismissal, even when no filter changed.
        setRefresh(true)
    }

    /**
     * On refresh the list is cleared and refilled, and the adapter is notified through the
     * handler. On paging, new rows are added at the old end: with 20 rows and 10 new ones, it
     * notifies an insert at position 20 with count 10, and an empty page changes nothing. Either
     * way the empty or content view is chosen from the final item count, and the refresh indicator
     * is stopped.
     */
    override fun onQueryRecord(appDataList: List<ReportMessage>, isDown: Boolean) {
        if (isDown) {
            mCruiseAdapter?.list?.clear()
            appDataList?.let { mCruiseAdapter?.list?.addAll(it) }

            mHandler.sendEmptyMessage(4097)
        } else {
            if (appDataList == null || appDataList.isEmpty()) {
            } else {
                val appCount = appDataList.size
                // `!!` throws if the adapter or its list is null at this point.
                val oldLength = mCruiseAdapter?.list?.size!!
                mCruiseAdapter?.list?.addAll(appDataList)
                mCruiseAdapter?.notifyItemRangeInserted(oldLength, appCount)
            }
        }
        enableRefresh(true,true)
        if (mCruiseAdapter?.itemCount == 0) {
            mStateView.showEmpty()
        } else {
            mStateView.showContent()
        }
        setRefresh(false)
    }

    override fun onQueryError(errorMsg: String?) {
        // Shows the error and stops the refresh indicator. The list and the state view stay as
        // they were.
        CommonUtils.showToast(this,errorMsg)
        setRefresh(false)
    }

    override fun updateContact(content: String, canDelete: Boolean) {
        // Ignores both arguments and reloads with the current filters and whatever `isDown` is set
        // to now.
        mStateView.showContent()
        loadNetData()
    }

    /**
     * `pos` is the index passed to `removeItem` in `execDelete`, so it points at the row that was
     * swiped.
     */
    override fun onDeleteItemSuccess(pos: Int) {
        if (mCruiseAdapter != null) {
            mCruiseAdapter?.list?.removeAt(pos)
            mCruiseAdapter?.notifyDataSetChanged()
        }
    }

    override fun onDeleteItemFailed(pos: Int, resultCode: String, errorMessage: String?) {
        // Falls back to a fixed message when the error text is null or empty.
        if (!TextUtils.isEmpty(errorMessage)) {
            ToastUtil.showToast(this, errorMessage)
        } else {
            ToastUtil.showToast(this, getString(R.string.tips_delete_problem_failed))
        }
    }

    /**
     * Makes the three checkboxes act like one radio group by unchecking all of them and then
     * checking the tapped one. A tap that leaves the box unchecked (tapping the one already
     * checked) changes nothing and leaves the popup open.
     */
    private inner class SelectCruiseCheckedListener : View.OnClickListener {
        override fun onClick(v: View) {
            if ((v as CheckBox).isChecked) {
                mReadAllCb?.isChecked = false
                mReadNoCb?.isChecked = false
                mReadYesCb?.isChecked = false
                if (v.getId() == R.id.layout_cruise_single_all_cb) {
                    mReadAllCb?.isChecked = true
                    mReadStr = getString(R.string.cruise_presentation_all)
                    isRead = ""
                } else if (v.getId() == R.id.layout_cruise_single_yes_cb) {
                    mReadYesCb?.isChecked = true
                    mReadStr = getString(R.string.cruise_presentation_read)
                    isRead = "1"
                } else if (v.getId() == R.id.layout_cruise_single_no_cb) {
                    mReadNoCb?.isChecked = true
                    mReadStr = getString(R.string.cruise_presentation_not_read)
                    isRead = "0"
                } else {
                    isRead = ""
                    mReadStr = getString(R.string.cruise_presentation_all_record)
                }
                binding.ayCruisePresentationAllRecordTv.text = mReadStr
                // Dismissing the popup also runs its dismiss listener, which hides the cover and
                // calls `refreshRecord`.
                popupWindow?.dismiss()
                refreshRecord()
            }
        }
    }

    /**
     * 删除操作
     *
     * @param integer 巡店表记录id
     * @param pos     下标
     */
    private fun execDelete(integer: Int?, pos: Int) {
        // `!!` requires a non-null record id. The presenter reports back through
        // `onDeleteItemSuccess` or `onDeleteItemFailed` with the same `pos`.
        presenter?.removeItem(this, integer!!, pos)
    }

    /**
     * 初始化选择器
     */
    private fun initPopWindow() {
        // The layout is inflated without a parent, so its root params are not applied. The select
        // layout gets explicit full-width params below.
        val selectView = layoutInflater.inflate(R.layout.layout_cruise_single_select, null)
        mReadAllCb = selectView.findViewById(R.id.layout_cruise_single_all_cb)
        mReadYesCb = selectView.findViewById(R.id.layout_cruise_single_yes_cb)
        mReadNoCb = selectView.findViewById(R.id.layout_cruise_single_no_cb)
        val selectLl = selectView.findViewById<View>(R.id.layout_cruise_select_layout) as LinearLayout
        selectLl.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        mReadAllCb?.setOnClickListener(SelectCruiseCheckedListener())
        mReadYesCb?.setOnClickListener(SelectCruiseCheckedListener())
        mReadNoCb?.setOnClickListener(SelectCruiseCheckedListener())
        popupWindow = PopupWindow(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        popupWindow!!.contentView = selectView
        // The popup neither takes focus nor closes on outside touches. Closing is left to the
        // filter bar, a checkbox tap or the cover view.
        popupWindow!!.isFocusable = false
        popupWindow!!.isTouchable = true
        popupWindow!!.isOutsideTouchable = false
        // Every dismissal reloads the list, whatever way the popup was closed.
        popupWindow!!.setOnDismissListener {
            binding.cruisePresentationCover.visibility = View.GONE
            //刷新列表
            refreshRecord()
        }
    }

    /**
     * 初始化日历框，日历范围查询
     */
    private fun initCalendarPopupWindow() {
        // Builds the range-selection calendar popup. Selection events only update fields and
        // decorators; the list is reloaded when the popup is dismissed.
        val calendarView = layoutInflater.inflate(R.layout.pop_cruise_calendar_layout, null) as LinearLayout
        mCalendarMcv = calendarView.findViewById(R.id.pop_cruise_calendar_mcv)
        mLastMonthTv = calendarView.findViewById(R.id.pop_cruise_calendar_last_month_tv)
        mThisMonthTv = calendarView.findViewById(R.id.pop_cruise_calendar_this_month_tv)
        mSubmitTv = calendarView.findViewById(R.id.pop_cruise_calendar_submit_tv)
        mResetTv = calendarView.findViewById(R.id.pop_cruise_calendar_reset_tv)
        mCalendarLl = calendarView.findViewById(R.id.pop_cruise_calendar_layout)
        //设置操作
        mLastMonthTv?.setOnClickListener(CalendarListener())
        mThisMonthTv?.setOnClickListener(CalendarListener())
        mSubmitTv?.setOnClickListener(CalendarListener())
        mResetTv?.setOnClickListener(CalendarListener())
        //设置范围选择 初始化日期范围
        mCalendarMcv?.setSelectionMode(MaterialCalendarView.SELECTION_MODE_RANGE)
        //展示其他日期
        mCalendarMcv?.showOtherDates = MaterialCalendarView.SHOW_ALL
        //可任意选日期
        mCalendarMcv?.setAllowClickDaysOutsideCurrentMonth(true)
        //可显示最大日期
        val state = mCalendarMcv?.state()
        // Caps selection at today, so no future day can become the end of the range.
        state?.edit()?.setMaximumDate(CalendarDay.today())?.commit()
        //初始化日期装饰
        mAllSelectDecorator = AllSelectDecorator(this)
        mFirstDayDecorator = FirstDayDecorator(this)
        mEndDayDecorator = EndDayDecorator(this)
        //设置背景 开始结束日及中间区域
        mCalendarMcv?.addDecorators(mAllSelectDecorator!!, mFirstDayDecorator!!, mEndDayDecorator!!)
        //设置日期选择监听
        mCalendarMcv?.setOnDateChangedListener(OnDateSelectedListener { widget, date, selected ->
            //设置开始日期样式
            mFirstDayDecorator?.setDay(date.date)
            widget.invalidateDecorators()
        })
        //设置日期范围监听
        mCalendarMcv?.setOnRangeSelectedListener(OnRangeSelectedListener { widget, dates ->
            //设置选中范围
            mAllSelectDecorator?.setmCalendarDayList(dates)
            //开始日期
            val startDate = dates[0]
            // The month gets +1 before formatting, so a month index of 2 is written as 3.
            startTime = String.format("%s/%s/%s", startDate.year, startDate.month + 1, startDate.day)
            //结束日期
            val endDate = dates[dates.size - 1]
            endTime = String.format("%s/%s/%s", endDate.year, endDate.month + 1, endDate.day)
            // Label text in "start-end" form. It is shown on the filter bar only when the popup is
            // dismissed.
            mframeStr = "$startTime-$endTime"

            //设置开始结束日期样式
            mFirstDayDecorator?.setDay(startDate.date)
            mEndDayDecorator?.setDay(endDate.date)
            widget.invalidateDecorators()
        })
        val calendarLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        mCalendarLl?.layoutParams = calendarLayoutParams
        mCalendarPopupWindow = PopupWindow(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        mCalendarPopupWindow!!.contentView = calendarView
        mCalendarPopupWindow!!.isFocusable = false
        mCalendarPopupWindow!!.isTouchable = true
        mCalendarPopupWindow!!.isOutsideTouchable = false
        // Dismissing shows the chosen range label and reloads using whatever `startTime` and
        // `endTime` hold now.
        mCalendarPopupWindow!!.setOnDismissListener {
            binding.cruisePresentationCover.visibility = View.GONE
            //显示选中日期范围
            binding.ayCruisePresentationTimeFrameTv.text = mframeStr
            //数据刷新
            refreshRecord()
        }
    }

    /**
     * Toggles the calendar popup and sets the cover's visibility to match.
     */
    private fun showCalendar(parentView: View) {
        if (mCalendarPopupWindow?.isShowing == true) {
            mCalendarPopupWindow?.dismiss()
            binding.cruisePresentationCover.visibility = View.GONE
        } else {
            mCalendarPopupWindow?.showAsDropDown(parentView, 0, 0)
            binding.cruisePresentationCover.visibility = View.VISIBLE
        }
    }

    private inner class CalendarListener : View.OnClickListener {
        override fun onClick(v: View) {
            // Moving to the previous month only changes the calendar page; the selected range is
            // kept.
            if (v.id == R.id.pop_cruise_calendar_last_month_tv) {
                //上月日历
                mCalendarMcv?.goToPrevious()
            } else if (v.id == R.id.pop_cruise_calendar_this_month_tv) {
                //本月日历 清空及显示当前月
                mCalendarMcv?.clearSelection()
                // Clears the highlight and jumps to the current month. Unlike reset, it keeps
                // `startTime`, `endTime` and the label, so the previous range still filters the
                // next load.
                mCalendarMcv?.currentDate = CalendarDay.today()
            } else if (v.id == R.id.pop_cruise_calendar_submit_tv) {
                //更新列表
                mCalendarPopupWindow?.dismiss()
            } else if (v.id == R.id.pop_cruise_calendar_reset_tv) {
                //重置
                mCalendarMcv?.clearSelection()
                mCalendarMcv?.currentDate = CalendarDay.today()
                // Clears the range filter and restores the default label. The change takes effect
                // when the popup is next dismissed.
                startTime = ""
                endTime = ""
                mframeStr = getString(R.string.cruise_presentation_time_frame)
            }
        }


    }

    private fun initRecyclerView() {
        //设置适配器
        mLayoutManager =
            TryLinearLayoutManager(this)
        // The same layout manager instance is handed to the endless-scroll listener below.
        binding.ayCruisePresentationRecordRv.layoutManager = mLayoutManager
        val decoration =
            HotFgItemDecoration()
        binding.ayCruisePresentationRecordRv.addItemDecoration(decoration)
        mCruiseAdapter =
            CruisePresentationAdapter(this,
                object : CruisePresentationAdapter.CruisePresentationInterface {
                    override fun onItemClick(data: ReportMessage, position: Int) {
                        // Marks the row as read locally before opening the report, so it shows as
                        // read without a reload.
                        mCruiseAdapter?.list?.get(position)?.isRead = 1
                        mCruiseAdapter?.notifyDataSetChanged()
                        CommonIntentUtils.gotoCruisePresentationWebView(
                            data.messageType, data.messageId, false,
                            data.deptName, data.endTime
                        )
                    }

                })
        // The first load replaces the list.
        isDown = true
        enableRefresh(true,false)
        //设置加载更多
        endlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener(mLayoutManager!!) {
            // `currentPage` is not forwarded; `loadNetData` sends only the filters and `isDown`.
            override fun onLoadMore(currentPage: Int) {
                isDown = false
                loadNetData()
            }
        }
        binding.ayCruisePresentationRecordRv.addOnScrollListener(endlessRecyclerOnScrollListener)
        //开启滑动菜单
        val swipeMenuCreator = SwipeMenuCreator { leftMenu: SwipeMenu, rightMenu: SwipeMenu, position: Int ->
            val width = resources.getDimensionPixelSize(R.dimen.dp_70)
            val deleteItem = SwipeMenuItem(mContext)
                .setBackground(R.drawable.selector_red)
                .setWidth(width)
                .setText(R.string.delete)
                .setTextColor(Color.WHITE)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            rightMenu.addMenuItem(deleteItem)
        }
        val mOnItemMenuClickListener =
            OnItemMenuClickListener { menuBridge: SwipeMenuBridge, adapterPosition: Int ->
                menuBridge.closeMenu()
                val position = adapterPosition
                // `adapterPosition` is used directly as the index into the adapter list.
                val data = mCruiseAdapter?.list?.get(position)
                // Rows with `messageType` 4 cannot be deleted; the user gets a toast and nothing
                // else happens.
                if (data != null && data.messageType == 4) {
                    ToastUtil.showToast(
                        this@CruisePresentationActivity,
                        getString(R.string.tips_has_no_priority_delete)
                    )
                    return@OnItemMenuClickListener
                }
                // Unread rows (`isRead` 0) must be read before they can be deleted.
                if (data != null && data.isRead == 0) {
                    ToastUtil.showToast(
                        this@CruisePresentationActivity,
                        getString(R.string.tips_has_no_read_delete)
                    )
                    return@OnItemMenuClickListener
                }
                execDelete(data?.id, position)
            }

        //菜单点击
        binding.ayCruisePresentationRecordRv.setOnItemMenuClickListener(mOnItemMenuClickListener)
        binding.ayCruisePresentationRecordRv.setSwipeMenuCreator(swipeMenuCreator)
        // The adapter is attached after the swipe creator and menu listener are set on the list.
        binding.ayCruisePresentationRecordRv.adapter = mCruiseAdapter
    }
}
