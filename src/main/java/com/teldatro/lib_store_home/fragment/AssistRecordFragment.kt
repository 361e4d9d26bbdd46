/*
 * Lists paged assist records for one department, filtered by record type and a date range, inside
 * a pull-to-refresh list. Type and time choices come from bottom dialogs and a calendar range
 * dialog. Each choice updates selectedTypes or startTime and endTime, then calls refreshData,
 * which restarts at page 1. fetchAssistRecords posts the filters as JSON and passes the parsed
 * page to updateRecords, or an empty list on any error. updateRecords ends the refresh or
 * load-more indicator, replaces or appends rows and decides whether more pages can load.
 */
package com.teldatro.lib_store_home.fragment

import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.haibin.calendarview.Calendar
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.adapter.AssistRecordAdapter
import com.teldatro.lib_store_home.model.AssistRecordItem
import com.teldatro.lib_store_home.model.AssistRecordPageData
import com.teldatro.lib_store_home.widget.BottomStoreCruiseTimeDialog
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.widget.dialog.TeldaTroCalendarRangeMonthDialog
import com.socks.library.KLog

import org.json.JSONObject

class AssistRecordFragment : BaseChangeFragment {
    companion object {
        private const val TAG = "AssistRecordFragment"
    }

    /**
     * This is the backing list shared with the adapter; updateRecords changes it in place, and the
     * adapter picks up the changes through notifyDataSetChanged.
     */
    private val recordList = mutableListOf<AssistRecordItem>()
    private var adapter: AssistRecordAdapter? = null
    private var binding: com.teldatro.lib_store_home.databinding.FragmentAssistRecordBinding? = null
    /**
     * This is the 1-based page to request next. Refresh and filter changes reset it to 1, and
     * load-more increments it before fetching.
     */
    private var pageNum = 1
    /**
     * -1 means no department, so fetchAssistRecords shows the empty state without sending a
     * request.
     */
    private var deptId: Int = -1
    private var storeName: String = ""
    private val pageSize = 20

    // type dialog
    private var typeDialog: BottomStoreCruiseTimeDialog? = null
    /**
     * This is the position in the type dialog: 0 sends both types 1 and 2, while 1 and 2 send only
     * that type.
     */
    private var selectedTypeIndex = 0
    private var selectedTypes = listOf(1, 2)

    // time dialog
    private var timeDialog: BottomStoreCruiseTimeDialog? = null
    /**
     * Dates are kept as year-month-day strings, the form formatCalendarDate produces and
     * updateCalendar parses. buildStartTime and buildEndTime add the time of day.
     */
    private var startTime: String? = DateChangeUtils.getFirstDayOfCurrentMonth()
    private var endTime: String? = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, 0)
    /**
     * One calendar dialog is reused across openings. initCalendarDialog installs its callback
     * once, and calendarStart and calendarEnd carry the preselected range into it.
     */
    private val calendarDialog = TeldaTroCalendarRangeMonthDialog()
    private val calendarStart = Calendar()
    private val calendarEnd = Calendar()

    constructor() : super()

    /**
     * A null store name becomes an empty string. A fragment the system recreates goes through the
     * no-argument constructor, so deptId stays -1 and only the empty state is shown.
     */
    constructor(deptId: Int, storeName: String?) : this() {
        this.deptId = deptId
        this.storeName = storeName ?: ""
    }

    /**
     * -1 is returned because the view comes from view binding in onCreateView instead of a layout
     * id.
     */
    override fun getLayoutId(): Int = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // An existing rootView is returned as is, so a recreated view keeps the first binding
        // instead of inflating again.
        if (rootView == null) {
            binding = com.teldatro.lib_store_home.databinding.FragmentAssistRecordBinding.inflate(
                inflater,
                container,
                false
            )
            rootView = binding?.root
        }
        return rootView
    }

    override fun initViews() {
        adapter = AssistRecordAdapter(
            requireActivity(),
            R.layout.item_assist_record,
            recordList,
            storeName
        )
        binding?.rvAssistRecord?.layoutManager = LinearLayoutManager(requireActivity())
        binding?.rvAssistRecord?.adapter = adapter
        binding?.btvTime?.text = getString(R.string.ai_this_month)
        initCalendarDialog()
        // Page 1 loads as soon as the adapter and calendar dialog are set up.
        fetchAssistRecords()
    }

    fun refreshData() {
        pageNum = 1
        fetchAssistRecords()
    }

    override fun addEvents() {
        binding?.btvType?.setOnClickListener { showTypeDialog() }
        binding?.btvTime?.setOnClickListener { showTimeDialog() }
        binding?.smartRefreshLayout?.setOnRefreshListener {
            pageNum = 1
            fetchAssistRecords()
        }
        binding?.smartRefreshLayout?.setOnLoadMoreListener {
            // Load-more asks for the next page, and updateRecords appends its rows because pageNum
            // is then above 1.
            pageNum++
            fetchAssistRecords()
        }
    }

    private fun fetchAssistRecords() {
        // Without a valid department nothing is sent; updateRecords clears the list and shows the
        // empty state.
        if (deptId <= 0) {
            updateRecords(emptyList(), 0)
            return
        }
        val params = OkHttpRequestParams()
        // The JSON body is built from the current fields, so pageNum and the filters must be set
        // before this call.
        params.applicationStringJson(buildRequestJson())
        OkHttpRequest.post(
            "/shopweb-check/storeVisitTask/helpRecord/pageList",
            params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    try {
                        val json = JSONObject(result ?: "")
                        // A server error flag, an unparsable body and a failed request all end in
                        // updateRecords with no rows and a total of 0.
                        if (json.optBoolean("isError")) {
                            updateRecords(emptyList(), 0)
                            return
                        }
                        val dataJson = json.optString("data")
                        val page = GsonUtils.fromJson<AssistRecordPageData>(
                            dataJson,
                            object : TypeToken<AssistRecordPageData>() {}.type
                        )
                        // A null page or null content counts as zero records and a zero total.
                        updateRecords(page?.content ?: emptyList(), page?.totalCount ?: 0)
                    } catch (e: Exception) {
                        KLog.e(TAG, "fetchAssistRecords parse error: ${e.message}", e)
                        updateRecords(emptyList(), 0)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    updateRecords(emptyList(), 0)
                }
            }
        )
    }

    private fun buildRequestJson(): String {
        return GsonUtils.toJson(
            mapOf(
                "deptId" to deptId,
                "types" to selectedTypes,
                "startTime" to buildStartTime(),
                "endTime" to buildEndTime(),
                "pageNum" to pageNum,
                "pageSize" to pageSize
            )
        )
    }

    /**
     * The steps run in order: stop any refresh or load-more indicator, replace the rows on page 1
     * or append them otherwise, decide on load-more, then toggle the empty view.
     */
    private fun updateRecords(records: List<AssistRecordItem>, totalCount: Int) {
        val refreshLayout = binding?.smartRefreshLayout
        if (refreshLayout?.isRefreshing == true) {
            // Load-more is re-enabled when a refresh ends, and the hasMore check below may turn it
            // off again.
            refreshLayout.setEnableLoadMore(true)
            refreshLayout.finishRefresh(200)
        }
        if (refreshLayout?.isLoading == true) {
            refreshLayout.finishLoadMore(200)
        }
        if (pageNum == 1) {
            recordList.clear()
        }
        recordList.addAll(records)
        adapter?.notifyDataSetChanged()
        // More pages are expected only when fewer rows are held than the server total and the last
        // page was full. With a total of 45 and pageSize 20, page 1 holds 20 and page 2 holds 40,
        // so both allow more. Page 3 returns 5, and 45 isn't below 45, so load-more is disabled.
        val hasMore = recordList.size < totalCount && records.size >= pageSize
        refreshLayout?.setEnableLoadMore(hasMore)

        val isEmpty = recordList.isEmpty()
        binding?.rvAssistRecord?.visibility = if (isEmpty) View.GONE else View.VISIBLE
        binding?.llDataNull?.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding?.tvDataNull?.setText(R.string.flow_none)
    }

    private fun showTypeDialog() {
        // The option order matches the positions handled in onConfirmClick: 0 for all, then the
        // two single types.
        val typeOptions = arrayOf(
            getString(R.string.all),
            getString(R.string.btn_manage_problem),
            getString(R.string.assist_form)
        )
        // The dialog is built only once, so its listener keeps using the typeOptions array from
        // the first call for the button label.
        if (typeDialog == null) {
            typeDialog = BottomStoreCruiseTimeDialog(
                requireActivity(),
                object : BottomStoreCruiseTimeDialog.OnDialogClickListener {
                    override fun onConfirmClick(postion: Int) {
                        selectedTypeIndex = postion
                        selectedTypes = when (postion) {
                            1 -> listOf(1)
                            2 -> listOf(2)
                            else -> listOf(1, 2)
                        }
                        binding?.btvType?.text = typeOptions.getOrNull(postion).orEmpty()
                        refreshData()
                    }
                },
                typeOptions
            )
        }
        // The current choice is preselected before the dialog is shown.
        typeDialog?.showState(selectedTypeIndex)
        typeDialog?.showDialog()
    }

    private fun showTimeDialog() {
        if (timeDialog == null) {
            timeDialog = BottomStoreCruiseTimeDialog(
                requireActivity(),
                object : BottomStoreCruiseTimeDialog.OnDialogClickListener {
                    override fun onConfirmClick(postion: Int) {
                        // No option array is passed here. Position 0 picks this month, 1 starts
                        // from getFirstDayOfThreeMonth, and 2 opens the calendar for a custom
                        // range without refreshing yet.
                        when (postion) {
                            0 -> {
                                startTime = DateChangeUtils.getFirstDayOfCurrentMonth()
                                endTime = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, 0)
                                binding?.btvTime?.text = getString(R.string.ai_this_month)
                                refreshData()
                            }

                            1 -> {
                                startTime = DateChangeUtils.getFirstDayOfThreeMonth()
                                endTime = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, 0)
                                binding?.btvTime?.text = getString(R.string.nearly_three_month)
                                refreshData()
                            }

                            2 -> {
                                // The calendar is primed from startTime and endTime so it opens on
                                // the active range.
                                syncCalendarRangeFromSelectedTime()
                                calendarDialog.show(
                                    requireActivity().supportFragmentManager,
                                    "AssistRecordCalendarDialog"
                                )
                                calendarDialog.setCalendarRange(calendarStart, calendarEnd)
                            }
                        }
                    }
                }
            )
        }
        timeDialog?.showDialog()
    }

    private fun initCalendarDialog() {
        // Future dates can't be picked, so the range never reaches past the present.
        calendarDialog.setDisableFutureDates(true)
        calendarDialog.setOnClick(object : TeldaTroCalendarRangeMonthDialog.CallBack {
            override fun confirm(mCalendarStart: Calendar, mCalendarEnd: Calendar?) {
                // A one-day pick has no end calendar, so the start serves as both ends. startTime
                // and endTime are then equal, and the request covers 00:00:00 to 23:59:59 of that
                // day.
                calendarDialog.setCalendarRange(mCalendarStart, mCalendarEnd ?: mCalendarStart)
                startTime = formatCalendarDate(mCalendarStart)
                endTime = formatCalendarDate(mCalendarEnd ?: mCalendarStart)
                calendarDialog.dismiss()
                binding?.btvTime?.text = "$startTime ～ $endTime"
                refreshData()
            }

            override fun cancel() {
                calendarDialog.dismiss()
            }
        })
    }

    private fun syncCalendarRangeFromSelectedTime() {
        updateCalendar(calendarStart, startTime)
        updateCalendar(calendarEnd, endTime)
    }

    /**
     * Only a three-part value split on '-' is applied. A part that isn't a number leaves that
     * field unchanged, and any other shape, or null, leaves the calendar untouched.
     */
    private fun updateCalendar(calendar: Calendar, date: String?) {
        val parts = date?.split("-")
        if (parts?.size == 3) {
            calendar.year = parts[0].toIntOrNull() ?: calendar.year
            calendar.month = parts[1].toIntOrNull() ?: calendar.month
            calendar.day = parts[2].toIntOrNull() ?: calendar.day
        }
    }

    private fun formatCalendarDate(calendar: Calendar): String {
        // Month and day are zero-padded to two digits, so month 3 and day 7 become 03 and 07,
        // matching the form updateCalendar parses.
        val month = if (calendar.month < 10) "0${calendar.month}" else calendar.month.toString()
        val day = if (calendar.day < 10) "0${calendar.day}" else calendar.day.toString()
        return "${calendar.year}-$month-$day"
    }

    private fun buildStartTime(): String {
        // A null start falls back to the first day of the current month and is widened to begin at
        // 00:00:00.
        return "${startTime ?: DateChangeUtils.getFirstDayOfCurrentMonth()} 00:00:00"
    }

    private fun buildEndTime(): String {
        // The time 23:59:59 makes the end date include its whole day. A null end falls back to the
        // same default as the initial endTime.
        return "${endTime ?: DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, 0)} 23:59:59"
    }

    override fun onRealPause() {}

    override fun onRealResume() {}

    override fun handlerMessage(msg: Message?) {}
}
