/*
 * Shows a paged, filterable list of warning messages and lets the user open one and mark it as
 * handled. The date range, device type and deal status filters live in fields. Each filter change
 * rewrites those fields and calls autoRefresh. onRefresh then restarts at page 1 and asks the
 * presenter for data, and onLoadMore asks for the next page until the adapter holds total items.
 * Results come back through getWorkOrderListSuccess, getWarningInfoDetail, dealSuccess or error. A
 * message passed as JSON in the launch intent or a new intent opens its detail dialog.
 */
package com.teldatro.xinfa.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.haibin.calendarview.Calendar
import com.teldatro.model.xinfa.XinfaWarningInfo
import com.teldatro.model.xinfa.XinfaWarningInfoData
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.TeldaTroCalendarRangeMonthDialog
import com.teldatro.xinfa.R
import com.teldatro.xinfa.adapter.WarningInfoListAdapter
import com.teldatro.xinfa.databinding.ActivityXinfaMessageListBinding
import com.teldatro.xinfa.dialog.WarningInfoDetailDialog
import com.teldatro.xinfa.dialog.XinfaSelectTypeFragment
import com.teldatro.xinfa.iview.IXinfaMessageListView
import com.teldatro.xinfa.presenter.XinfaMessageListPresenter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.util.Date

class XinfaMessageListActivity : BaseMvpBindingActivity<IXinfaMessageListView, XinfaMessageListPresenter, ActivityXinfaMessageListBinding>(),
                                 IXinfaMessageListView {
    private lateinit var mAdapter: WarningInfoListAdapter
    private lateinit var detailDialog: WarningInfoDetailDialog
    private var selectTypeDialog: XinfaSelectTypeFragment? = null
    private var selectStatusDialog: XinfaSelectTypeFragment? = null

    /**
     * Item count from the last successful response; onLoadMore stops requesting once the adapter
     * list reaches it.
     */
    private var total = 0
    /**
     * Page number sent to the presenter: set to 1 on refresh, raised by one on load more, and
     * lowered again in error if that load-more failed.
     */
    private var pageNum = 0
    /**
     * True only while a load-more request is outstanding, so error knows whether to undo the
     * pageNum increment.
     */
    private var loadingMore = false
    /**
     * -1 means all types; 1 or 2 stand for the second or third entry of allDataList, as mapped in
     * showSelectTypeDialog.
     */
    private var deviceType = -1
    /**
     * startDate and endDate hold "yyyy-MM-dd HH:mm:ss" text; setDate parses them back with
     * YYYY_MM_DD_HH_MM_SS, so every assignment must keep that shape.
     */
    private var startDate: String = ""
    private var endDate: String = ""
    private var pageSize = 10
    /**
     * 0 when the first entry of allStatusList is chosen, otherwise 1.
     */
    private var dealStatus = 0

    private val timeDialog: TeldaTroCalendarRangeMonthDialog = TeldaTroCalendarRangeMonthDialog()

    private var selectTypeList = mutableListOf<String>()
    private var selectStatusList = mutableListOf<String>()
    /**
     * Filled in initViews in a fixed order; the type and status dialogs map a chosen entry to a
     * code by comparing it with these positions.
     */
    private val allDataList = mutableListOf<String>()
    private val allStatusList = mutableListOf<String>()

    override fun provideContentViewId(): Int {
        return R.layout.activity_xinfa_message_list
    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener { finish() }

        binding.llDate.setOnClickListener {
            timeDialog.show(supportFragmentManager, "time_dialog")
        }

        binding.llType.setOnClickListener {
            showSelectTypeDialog()
        }

        binding.llState.setOnClickListener {
            showSelectStatusDialog()
        }

        timeDialog.setOnClick(object : TeldaTroCalendarRangeMonthDialog.CallBack {
            override fun confirm(mCalendarStart: Calendar, mCalendarEnd: Calendar?) {
                // Month and day are zero-padded to two digits, e.g. month 3 and day 7 become "03"
                // and "07".
                val startMon: String =
                    if (mCalendarStart.month < 10) "0" + mCalendarStart.month else mCalendarStart.month.toString()
                val startDay: String =
                    if (mCalendarStart.day < 10) "0" + mCalendarStart.day else mCalendarStart.day.toString()
                val dateStart = mCalendarStart.year.toString() + "-" + startMon + "-" + startDay
                // With no end date the range covers only the start day, from 00:00:00 to 23:59:59.
                if (mCalendarEnd == null) {
                    startDate = "$dateStart 00:00:00"
                    endDate = "$dateStart 23:59:59"
                } else {
                    val endMon: String =
                        if (mCalendarEnd.month < 10) "0" + mCalendarEnd.month else mCalendarEnd.month.toString()
                    val endDay: String =
                        if (mCalendarEnd.day < 10) "0" + mCalendarEnd.day else mCalendarEnd.day.toString()

                    startDate = "$dateStart 00:00:00"
                    endDate = mCalendarEnd.year.toString() + "-" + endMon + "-" + endDay + " 23:59:59"
                }
                timeDialog.dismiss()
                // setDate updates the label, then autoRefresh runs onRefresh, which queries with
                // the new range.
                setDate()
                binding.smartRefreshLayout.autoRefresh()
            }

            override fun cancel() {
                timeDialog.dismiss()
            }
        })
    }

    private fun showSelectTypeDialog() {
        selectTypeDialog = XinfaSelectTypeFragment(
            allDataList, selectTypeList, "SINGLE",
            getString(R.string.xinfa_select_type),null, object: XinfaSelectTypeFragment.OnConfirmClickListener {
                override fun onConfirm(chooseAllList: List<String>, mode: String) {
                    // The cast expects the dialog to return a MutableList; the stored list is
                    // passed back to the next dialog as its preselection.
                    selectTypeList = chooseAllList as MutableList<String>
                    // Only the first chosen entry is used, and it is matched by text against
                    // allDataList.
                    binding.tvType.text = chooseAllList[0]
                    // first entry means all device types
                    deviceType = if(chooseAllList[0] == allDataList[0]) {
                        -1
                    }else if(chooseAllList[0] == allDataList[1]) {
                        1
                    }else {
                        2
                    }

                    binding.smartRefreshLayout.autoRefresh();
                }

                override fun onCancel() {

                }
            })
        selectTypeDialog!!.show(supportFragmentManager, "selectLabel")
    }

    private fun showSelectStatusDialog() {
        selectStatusDialog = XinfaSelectTypeFragment(
            allStatusList, selectStatusList, "SINGLE",
            getString(R.string.xinfa_select_type),null, object: XinfaSelectTypeFragment.OnConfirmClickListener {
                override fun onConfirm(chooseAllList: List<String>, mode: String) {
                    selectStatusList = chooseAllList as MutableList<String>
                    binding.tvState.text = chooseAllList[0]
                    // Any entry other than the first, the pending label, maps to 1.
                    dealStatus = if(chooseAllList[0] == allStatusList[0]) {
                        0
                    }else {
                        1
                    }

                    binding.smartRefreshLayout.autoRefresh();
                }

                override fun onCancel() {

                }
            })
        selectStatusDialog!!.show(supportFragmentManager, "select_status")
    }

    /**
     * Appends a separator after each element, then cuts the trailing one off, e.g. ["a","b"] with
     * "," builds "a,b," and returns "a,b"; an empty list returns "".
     */
    fun listToString(list: List<String>, separator: String): String {
        val sb = StringBuilder()
        var i = 0
        val size = list.size
        while (i < size) {
            sb.append(list[i]).append(separator)
            i++
        }
        if (list.isEmpty()) {
            return ""
        }
        return sb.toString().substring(0, sb.toString().length - separator.length)
    }


    override fun initViews() {
        // The order of these adds fixes the index-to-code mapping used by the type and status
        // dialogs.
        allDataList.add(getString(R.string.xinfa_all_type))
        allDataList.add(getString(R.string.xinfa_type_xinfa))
        allDataList.add(getString(R.string.xinfa_type_xiaoyin))

        allStatusList.add(getString(R.string.pending))
        allStatusList.add(getString(R.string.processed))
        mAdapter = WarningInfoListAdapter(this, object : WarningInfoListAdapter.CommentClick {
            override fun itemClick(model: XinfaWarningInfo) {
                detailDialog.updateData(model)
                detailDialog.show(supportFragmentManager, "detail_dialog")
            }
        })

        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh restarts at page 1 and clears loadingMore, so a failure here does not
                // lower pageNum.
                pageNum = 1
                loadingMore = false
                presenter?.getWarningInfoList(this@XinfaMessageListActivity, deviceType, startDate, endDate, pageNum, pageSize, dealStatus)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // With total 23 and pageSize 10, pages 1 to 3 fill the list to 23, so a fourth
                // load-more only shows the no-more toast and sends no request.
                if (mAdapter.list.size >= total) {
                    ToastUtil.showToast(this@XinfaMessageListActivity, getString(R.string.no_more))
                    binding.smartRefreshLayout.finishLoadMore()
                } else {
                    pageNum += 1
                    loadingMore = true
                    presenter?.getWarningInfoList(this@XinfaMessageListActivity, deviceType, startDate, endDate, pageNum, pageSize, dealStatus)
                }
            }
        })

        val linearLayoutManager = LinearLayoutManager(mContext)
        binding.recycleview.layoutManager = linearLayoutManager
        binding.recycleview.adapter = mAdapter

        // The default range runs from seven days back at 00:00:00 through today at 23:59:59.
        startDate = DateChangeUtils.DateToString(DateChangeUtils.addDay(Date(), -7), DateChangeUtils.DateStyle.YYYY_MM_DD) + " 00:00:00"
        endDate = DateChangeUtils.DateToString(Date(), DateChangeUtils.DateStyle.YYYY_MM_DD) + " 23:59:59"
        setDate()


        // hasReadConfirm sends the message id to the presenter; dealSuccess then reloads the list
        // so the new status shows.
        detailDialog = WarningInfoDetailDialog(object :WarningInfoDetailDialog.IClickCallBack{
            override fun hasReadConfirm(msgId: Int) {
                presenter?.dealMessage(this@XinfaMessageListActivity, msgId)
            }
        })

        // Triggers the first load through onRefresh with the default filters.
        binding.smartRefreshLayout.autoRefresh()
    }


    /**
     * Reformats the stored range strings into the short month-day form for the date label.
     */
    private fun setDate(){
        binding.tvDate.text = getString(R.string.xinfa_date_start_end,
            DateChangeUtils.DateToString(DateChangeUtils.StringToDate(startDate, DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS), DateChangeUtils.DateStyle.MM_DD_EN),
            DateChangeUtils.DateToString(DateChangeUtils.StringToDate(endDate, DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS), DateChangeUtils.DateStyle.MM_DD_EN))
    }

    override fun dealClickAction(v: View?) {

    }

    override fun getIntentData(bundle: Bundle?) {
        checkIntentAndShow()
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // setIntent is needed because checkIntentAndShow reads the activity's intent, which would
        // otherwise still be the launch intent.
        setIntent(intent)
        checkIntentAndShow()
    }

    private fun checkIntentAndShow() {
        // Missing extras or a missing key give an empty string, which skips the detail request.
        val msg = intent.extras?.getString("INTENT_KEY_STRING_MESSAGE", "") ?: ""
        if (msg.isNotEmpty()) {
            val info = GsonUtils.fromJson(msg, XinfaWarningInfo::class.java)
            presenter?.getWarningInfoDetail(this, info.id)
        }
    }

    override fun createPresenter(): XinfaMessageListPresenter {
        return XinfaMessageListPresenter()
    }

    /**
     * Both indicators are finished because either a refresh or a load-more may have led here. An
     * empty page shows the empty state whichever page it is for. Page 1 replaces the adapter
     * contents, and later pages are appended. For example, appending 10 items to 10 gives size 20,
     * so the inserted range starts at 10 with count 10.
     */
    override fun getWorkOrderListSuccess(data: XinfaWarningInfoData?) {
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadMore()
        loadingMore = false
        data?.let {
            total = it.total
            if (it.list.isEmpty()) {
                binding.stateview.setEmptyWithMsg(R.string.membership_home_current_no_data)
            } else {
                binding.stateview.showContent()
                if (pageNum == 1) {
                    mAdapter.refreshList(it.list)
                } else {
                    mAdapter.setList(it.list)
                    // The inserted range is computed from the page's item count, counted back
                    // from the adapter's current size.
                    mAdapter.notifyItemRangeInserted(mAdapter.list.size - it.list.size, it.list.size)
                }
            }
        }
    }

    override fun getWarningInfoDetail(detail: XinfaWarningInfo) {
        detailDialog.updateData(detail)
        detailDialog.show(supportFragmentManager, "detail_dialog")
    }

    /**
     * Reloads from page 1 so the handled message shows its new status.
     */
    override fun dealSuccess() {
        binding.smartRefreshLayout.autoRefresh();
    }

    /**
     * Undoing the increment makes the next load-more ask for the same page again instead of
     * skipping it.
     */
    override fun error(message: String?) {
        if (loadingMore) {
            pageNum -= 1
            loadingMore = false
        }
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadMore()
        ToastUtil.showToast(this, message)
    }
}
