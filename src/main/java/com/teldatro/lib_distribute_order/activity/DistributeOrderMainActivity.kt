/*
 * Shows the distribution dashboard: account balances, a period-selectable summary board and a
 * paged list of real-time orders. A refresh resets to page one and asks the presenter for all
 * three. The presenter answers through the view callbacks, which fill the text fields and the
 * adapter. Period buttons set mTimeType, which getKanBanData maps to a type code and a start and
 * end time before requesting the board, and updateKanBan highlights the chosen button by its index
 * in classifyButtons.
 */
package com.teldatro.lib_distribute_order.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_distribute_order.R
import com.teldatro.lib_distribute_order.adapter.OrderHomeAdapter
import com.teldatro.lib_distribute_order.dialog.DistributeOrderIntroduceDialog
import com.teldatro.lib_distribute_order.presenter.DistributeOrderMainPresenter
import com.teldatro.lib_distribute_order.view.DistributeOrderMainView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.distributeorder.DistributeOrderBean
import com.teldatro.model.distributeorder.DistributeOrderData
import com.teldatro.model.distributeorder.KanBanData
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil

/**
 * 我的分销
 */
class DistributeOrderMainActivity : BaseRefreshMvpActivity<DistributeOrderMainView, DistributeOrderMainPresenter>(), DistributeOrderMainView {

    private lateinit var tvAvailableCash: TextView
    private lateinit var tvMonthAvailable: TextView
    private lateinit var tvTotalAvailable: TextView
    private lateinit var tvSubOrdinateNum: TextView
    private lateinit var tvIncomeRecord: TextView
    private lateinit var tvOrderNum: TextView
    private lateinit var tvPayUserNum: TextView
    private lateinit var tvHelpDialog: TextView
    private lateinit var tvOrderMore: TextView
    private lateinit var rvTodayOrder: RecyclerView
    private lateinit var adapter: OrderHomeAdapter

    private lateinit var tvToady: TextView
    private lateinit var tvYesterday: TextView
    private lateinit var tvLeast7: TextView
    private lateinit var tvLeast30: TextView
    /**
     * Order must match the indexes passed to updateKanBan: 0 today, 1 yesterday, 2 last 7 days, 3
     * last 30 days.
     */
    private var classifyButtons = mutableListOf<TextView>()
    /**
     * Period selector read by getKanBanData; it starts at "1", so the first refresh requests
     * today's board. Only "1", "2", "3" and "5" are matched; any other value leaves type and the
     * times unchanged.
     */
    private var mTimeType = "1"
    /**
     * Type code sent with the board request and derived from mTimeType; both multi-day periods
     * send 5.
     */
    private var type = 1

    /**
     * 开始时间
     */
    private var mStartTime = ""

    /**
     * 结束时间
     */
    private var mEndTime = ""

    /**
     * Page of the real-time order list; when it is 1, the next result replaces the list instead of
     * going through setList.
     */
    private var pageNumber = 1
    private var pageSize = 10


    override fun provideContentViewId(): Int {
        return R.layout.activity_distribute_order_main
    }

    override fun createPresenter(): DistributeOrderMainPresenter {
        return DistributeOrderMainPresenter()
    }

    override fun initViews() {
        super.initViews()
        setTitle(getString(R.string.my_distribute))
        tvAvailableCash = findViewById(R.id.tv_available_cash)
        tvMonthAvailable = findViewById(R.id.tv_month_available)
        tvTotalAvailable = findViewById(R.id.tv_total_available)
        tvSubOrdinateNum = findViewById(R.id.tv_sub_ordinate_num)
        tvIncomeRecord = findViewById(R.id.tv_income_record)
        tvOrderNum = findViewById(R.id.tv_order_num)
        tvPayUserNum = findViewById(R.id.tv_pay_user_num)
        tvHelpDialog = findViewById(R.id.tv_help_dialog)
        tvOrderMore = findViewById(R.id.tv_order_more)
        rvTodayOrder = findViewById(R.id.rv_today_order)
        tvToady = findViewById(R.id.tv_today)
        tvYesterday = findViewById(R.id.tv_yesterday)
        tvLeast7 = findViewById(R.id.tv_least7)
        tvLeast30 = findViewById(R.id.tv_least30)
        // Cleared first so that calling initViews again does not add the buttons twice.
        classifyButtons.clear()
        classifyButtons.add(tvToady)
        classifyButtons.add(tvYesterday)
        classifyButtons.add(tvLeast7)
        classifyButtons.add(tvLeast30)
        adapter = OrderHomeAdapter(this, 0)
        rvTodayOrder.layoutManager = LinearLayoutManager(this)
        rvTodayOrder.adapter = adapter
        setSomeOnClickListeners(tvToady, tvYesterday, tvLeast7, tvLeast30, tvHelpDialog, tvOrderMore, tvSubOrdinateNum)
        setRefresh(true, REFRESH_DELAY)
    }


    /**
     * Paging is reset before the order request so getOrderTypeRealTimeSuccess treats the answer as
     * a first page; the board is re-requested for whichever period is currently selected.
     */
    override fun requestDataRefresh() {
        pageNumber = 1
        //分销首页用户信息、余额信息
        presenter.getDistributeData(this)
        //分销首页看板数据
        getKanBanData()
        //实时订单信息(所有)
        presenter.getDistributeOrderPageRealTime(this, pageNumber, pageSize)
    }

    override fun loadMoreData() {
        // Incremented before the request; getOrderTypeRealTimeFail decrements it again, so a
        // failed page is requested with the same number next time.
        pageNumber++
        presenter.getDistributeOrderPageRealTime(this, pageNumber, pageSize)
    }

    override fun onRetry() {

    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View?) {
        // Each period button sets the selector, re-requests the board, then highlights itself, so
        // the highlight changes before the new board data arrives.
        if (v == tvToady) {
            //今天
            mTimeType = "1"
            getKanBanData()
            updateKanBan(0)
        } else if (v == tvYesterday) {
            //昨日
            mTimeType = "2"
            getKanBanData()
            updateKanBan(1)
        } else if (v == tvLeast7) {
            //最近七日
            mTimeType = "3"
            getKanBanData()
            updateKanBan(2)
        } else if (v == tvLeast30) {
            //最近30日
            mTimeType = "5"
            getKanBanData()
            updateKanBan(3)
        } else if (v == tvHelpDialog) {
            //说明
            DistributeOrderIntroduceDialog(this).show()
        } else if (v == tvOrderMore) {
            //更多订单信息
            readyGo(DistributeOrderTypeActivity::class.java)
        } else if (v == tvSubOrdinateNum) {
            readyGo(SubOrdinateTypeActivity::class.java)
        }
    }

    override fun getIntentData(bundle: Bundle?) {

    }

    override fun getDistributeDataSuccess(data: DistributeOrderData) {
        if (data != null) {
            // Balance and total come from the nested gold object; the subordinate count is shown
            // as a plain integer.
            tvAvailableCash.text = getNoMoreThanTwoDigits(data.gold.goldNum)
            tvMonthAvailable.text = getNoMoreThanTwoDigits(data.monthGoldNum)
            tvTotalAvailable.text = getNoMoreThanTwoDigits(data.gold.totalNum)
            tvSubOrdinateNum.text = data.totalSon.toString()
        }
    }

    override fun getDistributeDataFail(msg: String) {
        ToastUtil.showToast(this, msg)
    }

    override fun getDistributeDataKanBanSuccess(data: KanBanData) {
        if (data != null) {
            // Amounts to be recorded are shown with two decimals, while order and payer counts are
            // shown as integers.
            tvIncomeRecord.text = getNoMoreThanTwoDigits(data.toBeRecordedGoldNum)
            tvOrderNum.text = data.payOrderNum.toString()
            tvPayUserNum.text = data.payUserNum.toString()
        }
    }

    override fun getDistributeDataKanBanFail(msg: String) {
        ToastUtil.showToast(this, msg)
    }

    override fun getOrderTypeRealTimeSuccess(data: List<DistributeOrderBean>) {
        setRefresh(false)
        // An empty result only adds a toast, and the page handling below still runs.
        if (ListUtils.isEmpty(data)) {
            ToastUtil.showToast(this, R.string.no_data_yet)
        }
        // A first page replaces the adapter contents, and the adapter's resulting item count
        // chooses between the empty layout and the list; later pages go through setList.
        if (pageNumber == 1) {
            adapter.refreshList(data)
            adapter.notifyDataSetChanged()
            if (adapter.itemCount == 0) {

                mStateView.setEmptyResource(R.layout.distribute_today__order_empty)
                mStateView.showEmpty()
            } else {
                mStateView.showContent()
            }
        } else {
            adapter.setList(data)
            adapter.notifyDataSetChanged()
        }
    }

    override fun getOrderTypeRealTimeFail(msg: String) {
        setRefresh(false)
        // Undoes the increment from loadMoreData so the same page is retried; page 1 is never
        // decremented.
        if (pageNumber > 1) {
            pageNumber--
        }
        ToastUtil.showToast(this, msg)
    }


    private fun getKanBanData() {
        // Example: for "2", both times take yesterday's date, with 00:00:00 and 23:59:59. For "3",
        // the start takes the date 7 days ago and the end takes today, both stamped with the
        // current clock time, so the window ends at the current moment.
        when (mTimeType) {
            "1" -> {
                type = 1
                mStartTime = TimeUtil.getYMD2()
                mEndTime = TimeUtil.getYMD2()
                mStartTime = "$mStartTime 00:00:00"
                mEndTime = "$mEndTime 23:59:59"
            }
            "2" -> {
                type = 3
                mStartTime = TimeUtil.getFwDaysAgo(1)
                mEndTime = TimeUtil.getFwDaysAgo(1)
                mStartTime = "$mStartTime 00:00:00"
                mEndTime = "$mEndTime 23:59:59"
            }
            "3" -> {
                type = 5
                mStartTime = TimeUtil.getFwDaysAgo(7)
                mEndTime = TimeUtil.getYMD2()
                val currentTime = TimeUtil.getHHmmss()
                mStartTime = "$mStartTime $currentTime"
                mEndTime = "$mEndTime $currentTime"
            }
            "5" -> {
                type = 5
                mStartTime = TimeUtil.getFwDaysAgo(30)
                mEndTime = TimeUtil.getYMD2()
                val currentTime = TimeUtil.getHHmmss()
                mStartTime = "$mStartTime $currentTime"
                mEndTime = "$mEndTime $currentTime"
            }
        }
        // Both values are logged under the same tag.
        Log.i("mStartTime", mStartTime)
        Log.i("mStartTime", mEndTime)
        // Sends the type and times held in the fields, so a selector outside the matched values
        // reuses the previous request's type and times.
        presenter.getDistributeDataKanBan(this, type, mStartTime, mEndTime)
    }

    private fun updateKanBan(position: Int) {
        // The selected button gets dark text on a white rounded background and every other button
        // reverts to grey on transparent, so exactly one is highlighted for positions 0 to 3.
        for (i in 0 until classifyButtons.size) {
            if (i == position) {
                classifyButtons[i].setTextColor(ContextCompat.getColor(mContext, R.color.text_333333))
                classifyButtons[i].setBackgroundResource(R.drawable.bg_radius_6_white)
            } else {
                classifyButtons[i].setTextColor(ContextCompat.getColor(mContext, R.color.color_7F7F7F))
                classifyButtons[i].setBackgroundResource(R.drawable.transparent)
            }
        }
    }

    //保留两位小数
    private fun getNoMoreThanTwoDigits(number: Double): String {
        // Formats with two decimals using the default locale, so 3.14159 gives 3.14 and 3.0 gives
        // 3.00; some locales print a comma as the decimal separator.
        return String.format("%.2f", number)
    }

}
