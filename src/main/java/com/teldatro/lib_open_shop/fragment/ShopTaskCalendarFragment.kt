/*
 * Shows a month calendar of shop tasks, filtered by a start-or-end type tab and by chosen stores,
 * with a list of the tasks for the selected day. initView sets today's date and starts a refresh.
 * requestDataRefresh asks TaskPresenter for the whole displayed month, and getCalendarTaskList
 * caches the per-day map, marks days on the calendar and fills the list. Picking a day only
 * re-reads the cached map. Store choice goes through the external store selector, and its
 * MultipleStoreChooseEvent updates selectOrgId and requests the month again.
 */
package com.teldatro.lib_open_shop.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.teldatro.event.choose.MultipleStoreChooseEvent
import com.teldatro.gallery.toolsfinal.StringUtils
import com.teldatro.lib_open_shop.R
import com.teldatro.lib_open_shop.activity.OpenShopMainNewActivity
import com.teldatro.lib_open_shop.adapter.ReportAdapter
import com.teldatro.lib_open_shop.bean.ExecuteUser
import com.teldatro.lib_open_shop.bean.ReportBean
import com.teldatro.lib_open_shop.databinding.FragmentCalendarTaskTypeBinding
import com.teldatro.lib_open_shop.presenter.TaskPresenter
import com.teldatro.lib_open_shop.view.TaskView
import com.teldatro.lib_store_choose.manager.StoreIntentManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.widget.LiveListDividerItemDecoration
import com.teldatro.widget.dialog.TeldaTroDatePickerBottomSheetDialogFragment
import com.scwang.smart.refresh.header.MaterialHeader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShopTaskCalendarFragment : BaseRefreshMvpFragment<TaskView, TaskPresenter>(), TaskView {

    private lateinit var mBinding: FragmentCalendarTaskTypeBinding
    private lateinit var mAdapter: ReportAdapter
    /**
     * Per-day task lists for the loaded month, keyed by the date string that updateCurrentData
     * builds with TimeUtil.getTimeStr; setCalendarScheme splits these keys on "-". Null until the
     * first response.
     */
    private var taskMapMap: Map<String, List<ReportBean>>? = null
    private var sweetYMDHMDialog: TeldaTroDatePickerBottomSheetDialogFragment? = null
    /**
     * mYear, mMonth and mDay hold the selected day and drive both the request range and the cache
     * lookup.
     */
    private var mYear = 0
    private var mMonth = 0
    private var mDay = 0
    /**
     * 0 when the start-time radio button is checked, 1 for the other tab; sent to the presenter
     * and used to choose the tip text.
     */
    private var taskStatus = 0
    /**
     * Comma-separated org ids of the chosen stores; empty means all shops, and the selector is
     * then opened with everything selected.
     */
    private var selectOrgId = ""
    private var onContractExecuteListener: OpenShopTaskMainFragment.OnContractExecuteListener? = null

    fun setOnContractExecuteListener(onContractExecuteListener: OpenShopTaskMainFragment.OnContractExecuteListener?) {
        this.onContractExecuteListener = onContractExecuteListener
    }

    /**
     * The root view is kept across view recreation, so mBinding is inflated only once and later
     * calls return the same views.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView == null) {
            mBinding = FragmentCalendarTaskTypeBinding.inflate(inflater, container, false)
            rootView = mBinding.root
        }
        return rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The isRegistered check is needed because EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun createPresenter(): TaskPresenter {
        return TaskPresenter()
    }

    override fun fetchData() {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun dealClickAction(v: View) {
        if (v === mBinding.tvYearMonthChoose) {
            // The picker is opened at the calendar's currently selected day, not at
            // mYear/mMonth/mDay.
            sweetYMDHMDialog?.setPointTimeMills(mBinding.calendarView.selectedCalendar.timeInMillis)
            if (sweetYMDHMDialog != null) {
                sweetYMDHMDialog!!.show(parentFragmentManager, "dialog")
            }
        } else if (v === mBinding.ivPreviousMonth) {
            mBinding.calendarView.scrollToPre(true)
        } else if (v === mBinding.ivNextMonth) {
            mBinding.calendarView.scrollToNext(true)
        } else if (v === mBinding.tvFolderShop) {
            // Opens the store selector with the current ids; the result comes back through
            // onEventMainThread, where the class name set here is checked.
            IntentUtils.Builder(mActivity)
                .setIntentType(100)
                .setClassName("OpenShopMainNewActivity")
                .setAllSelect(TextUtils.isEmpty(selectOrgId))
                .setShopList(getIdList())
                .build()
                .goToStoreSelect()
        }
    }

    override fun initView() {
        mBinding.smartRefreshLayout.setRefreshHeader(MaterialHeader(mActivity).setShowBezierWave(false))
        mBinding.calendarTabLayout.setOnCheckedChangeListener { _: RadioGroup?, checkedId: Int ->
            taskStatus = if (checkedId == R.id.rb_start_time_type) 0 else 1
            setRefresh(true)
        }
        mBinding.calendarView.setOnMonthChangeListener { year: Int, month: Int -> setRefresh(true) }
        mBinding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {}
            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                // A null calendar yields zeros. Selecting a day does not trigger a request; it
                // only re-reads taskMapMap.
                mYear = calendar?.year ?: 0
                mMonth = calendar?.month ?: 0
                mDay = calendar?.day ?: 0
                setYearMonthShow()
                updateCurrentData()
            }
        })
        mBinding.calendarView.setCalendarItemHeight(DensityUtils.dp2px(mActivity, 46))
        setSomeOnClickListeners(
            mBinding.tvYearMonthChoose,
            mBinding.ivPreviousMonth,
            mBinding.ivNextMonth,
            mBinding.tvFolderShop
        )
        mAdapter = ReportAdapter(mActivity, object : ReportAdapter.OnItemClickListener {
            override fun showContractExecuteList(executorList: List<ExecuteUser>) {
                onContractExecuteListener?.onContractExecuteList(executorList)
            }
        })
        mBinding.rvCalendarTaskList.addItemDecoration(
            LiveListDividerItemDecoration(
                mActivity,
                R.color.main_bg_color,
                R.dimen.dp_1
            )
        )
        val layoutManager = LinearLayoutManager(mActivity)
        mBinding.rvCalendarTaskList.layoutManager = layoutManager
        mBinding.rvCalendarTaskList.adapter = mAdapter
        // The screen starts on the calendar's current date.
        mYear = mBinding.calendarView.curYear
        mMonth = mBinding.calendarView.curMonth
        mDay = mBinding.calendarView.curDay
        setYearMonthShow()
        initMonthSelectDialog()
        setRefresh(true)
        enableRefresh(true, false)
    }

    override fun requestDataRefresh() {
        // Requests the whole month from day 1 at 00:00:00 to the last day at 23:59:59. For
        // example, when getMonthDays returns 30, the range ends on day 30 at 23:59:59.
        presenter.getCalenderTaskData(
            TimeUtil.getTimeStr(mYear, mMonth, 1, 0, 0, 0),
            TimeUtil.getTimeStr(
                mYear,
                mMonth,
                TimeUtil.getMonthDays(mYear, mMonth),
                23,
                59,
                59
            ),
            taskStatus,
            selectOrgId
        )
    }

    override fun loadMoreData() {}
    /**
     * A null map clears the cache, so the list empties, but it leaves the earlier day marks on the
     * calendar.
     */
    override fun getCalendarTaskList(taskMap: Map<String, List<ReportBean>>?) {
        setRefresh(false)
        taskMapMap = taskMap
        taskMap?.let { setCalendarScheme(it) }
        updateCurrentData()
    }

    private fun initMonthSelectDialog() {
        sweetYMDHMDialog = TeldaTroDatePickerBottomSheetDialogFragment(0)
        // Not cancelable, so only the confirm or cancel callbacks close it.
        sweetYMDHMDialog!!.isCancelable = false
        sweetYMDHMDialog!!.setOnClick(object : TeldaTroDatePickerBottomSheetDialogFragment.CallBack {
            override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                mYear = year
                mMonth = month
                // The day resets to 1 because the picker supplies only a month, and
                // scrollToCalendar then moves the view to that month's first day.
                mDay = 1
                setYearMonthShow()
                mBinding.calendarView.scrollToCalendar(mYear, mMonth, mDay, false)
                sweetYMDHMDialog?.dismiss()
            }

            override fun cancel() {
                sweetYMDHMDialog?.dismiss()
            }
        })
    }

    override fun getTaskList(taskList: List<ReportBean>) {

    }

    override fun getTaskCount(taskCountMap: Map<String, Int>?) {

    }

    override fun onRetry() {

    }

    /**
     * Marks each day that has at least one task. Every key must split into three integer parts,
     * otherwise toInt or the index throws. The map key is built from the key's own date, while the
     * value takes its year and month from mYear/mMonth and only its day from the key. So a key
     * whose day part is 17 gives a mark on day 17 of the selected month.
     */
    private fun setCalendarScheme(taskMap: Map<String, List<ReportBean>>) {
        val schemeDate: MutableMap<String, Calendar> = HashMap()
        for ((key, value) in taskMap) {
            val ss = key.split("-").toTypedArray()
            if (!ListUtils.isEmpty(value)) {
                schemeDate[getSchemeCalendar(
                    ss[0].toInt(),
                    ss[1].toInt(),
                    ss[2].toInt()
                ).toString()] = getSchemeCalendar(mYear, mMonth, ss[2].toInt())
            }
        }
        mBinding.calendarView.setSchemeDate(schemeDate)
    }

    private fun getSchemeCalendar(year: Int, month: Int, day: Int): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        return calendar
    }

    private fun setYearMonthShow() {
        // Chinese output is year, year word, a space, month, month word. Other languages join the
        // year directly to DateChangeUtils' short month name, with no separator.
        val isChinese = LanguageUtils.getSysLanguage(mActivity).language.equals("zh", ignoreCase = true)
        if (isChinese) {
            mBinding.tvYearMonthChoose.text = mYear.toString() + getString(R.string.year) + " " +
                    mMonth + getString(R.string.month)
        } else {
            mBinding.tvYearMonthChoose.text = (mYear.toString() + DateChangeUtils.getMonthShort(mMonth.toString()))
        }

    }

    private fun updateCurrentData() {
        // A day that is missing from the map, or not loaded yet, shows an empty list. The tip then
        // reports the date as year/month/day and the adapter's item count, here 0.
        mAdapter.refreshList(taskMapMap?.get(TimeUtil.getTimeStr(mYear, mMonth, mDay)) ?: emptyList())
        if (taskStatus == 0) {
            mBinding.tvDayTaskTip.text = getString(
                R.string.calendar_task_start_tips,
                "$mYear/$mMonth/$mDay",
                mAdapter.itemCount
            )
        } else {
            mBinding.tvDayTaskTip.text = getString(
                R.string.calendar_task_end_tips,
                "$mYear/$mMonth/$mDay",
                mAdapter.itemCount
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MultipleStoreChooseEvent?) {
        try {
            // Reacts only when the selector was opened from OpenShopMainNewActivity, that activity
            // is on tab 1 and the listener reports parent index 1. Hosts that are not
            // OpenShopMainNewActivity fail the cast, which is caught below.
            if (StoreIntentManager.getInstance().className == "OpenShopMainNewActivity") {
                if ((mActivity as OpenShopMainNewActivity).currentTabIndex == 1) {
                    val parentIndex = if (onContractExecuteListener == null) -1 else onContractExecuteListener!!.getParentIndex()
                    if (parentIndex == 1) {
                        if (event != null && event.isAllChecked) {
                            mBinding.tvFolderShop.text = mActivity.resources.getString(R.string.all_shops)
                            selectOrgId = ""
                        } else {
                            // The event ids are turned into text and every "S_" is stripped to
                            // form the comma list that getIdList parses.
                            selectOrgId = event?.ids.toString().replace("S_", "")
                            mBinding.tvFolderShop.text = event?.names
                        }

                        // Calls requestDataRefresh directly, so the month reloads with the new
                        // stores without going through setRefresh.
                        requestDataRefresh()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Turns the comma list into a map from each id to itself, for example "12,34" becomes {12=12,
     * 34=34}. Duplicate ids collapse into one entry. A blank selection returns null, and a
     * non-numeric part throws NumberFormatException.
     */
    private fun getIdList(): MutableMap<Int, Int>? {
        if (StringUtils.isBlank(selectOrgId)) {
            return null
        }
        val list: List<String> = listOf(*selectOrgId.split(",").toTypedArray())
        if (ListUtils.isEmpty(list)) {
            return null
        }
        val idList: MutableMap<Int, Int> = HashMap()
        for (i in list.indices) {
            idList[list[i].toInt()] = list[i].toInt()
        }
        return idList
    }

}
