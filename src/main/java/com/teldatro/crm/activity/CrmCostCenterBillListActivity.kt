/*
 * Shows one month's cost-center bill entries and their total amount, loaded from the presenter in
 * pages of PAGE_SIZE. findView runs from addEvents and binds the views. initViews then sets time
 * to the current month and starts a delayed refresh. The presenter answers requestDataRefresh and
 * loadMoreData through getList or getErrorList. The fields time, pageNo and total carry the state
 * between these callbacks.
 */
package com.teldatro.crm.activity

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.crm.R
import com.teldatro.crm.adapter.CrmCostCenterDetailListAdapter
import com.teldatro.crm.iview.ICrmCostCenterBillListView
import com.teldatro.crm.presenter.CrmCostCenterBillListPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmCostCenterDetailData
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.dialog.SweetYMDHMDialog

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CrmCostCenterBillListActivity : BaseRefreshMvpActivity<ICrmCostCenterBillListView, CrmCostCenterBillListPresenter>(), ICrmCostCenterBillListView {

    /**
     * Record count from the latest response. The load-more listener compares the adapter size
     * against it.
     */
    private var total = 0;
    /**
     * Month sent to the presenter as year-month text. It is set in initViews and replaced when a
     * month is confirmed in the dialog.
     */
    private var time: String = ""
    /**
     * Last page shown. It is reset to 1 on refresh and increased only when a load-more page
     * arrives.
     */
    private var pageNo = 1
    private lateinit var ivBack: ImageView
    private lateinit var llSelectMonth: LinearLayout
    private lateinit var tvMonth: TextView
    private lateinit var recyclerview: RecyclerView
    private var mAdapter: CrmCostCenterDetailListAdapter? = null
    lateinit var startTimeDialog: SweetYMDHMDialog
    private lateinit var tvTotalPrice: TextView

    override fun getIntentData(bundle: Bundle?) {
    }

    override fun provideContentViewId(): Int {
      return  R.layout.activity_crm_cost_center_bill_list
    }

    override fun addEvents() {
       // Binds the lateinit views first, because the listeners below and initViews use them.
       findView()
        ivBack.setOnClickListener { finish() }
        // The listener reads startTimeDialog only when tapped, so assigning it in the next
        // statement is in time.
        llSelectMonth.setOnClickListener {
            startTimeDialog.show()
        }
        startTimeDialog = SweetYMDHMDialog(this, object : MonthSelectView.CallBack {

            override fun cancel() {
                startTimeDialog.dismiss()
            }

            // Only the year and month are used. The label and time are rebuilt, and a full refresh
            // reloads page 1 for the new month.
            override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                tvMonth.text = "$year${getString(R.string.year)}${CommonUtils.intTo2String(month)}${getString(R.string.month)}"
                time = "$year-${CommonUtils.intTo2String(month)}"

                setRefresh(true)
                startTimeDialog.dismiss()
            }


        }, 0)
    }

    override fun initViews() {
        super.initViews()
        mStateView.setEmptyResource(R.layout.view_no_pay_record)
        mSmartRefreshLayout.setOnLoadMoreListener {
            // A missing adapter or list counts as 0. For example, with total 0 the load stops and
            // the toast shows.
            if ((mAdapter?.getList()?.size?:0) >= total){
                setRefresh(false)
                ToastUtil.showToast(this, R.string.no_data_yet)
                return@setOnLoadMoreListener
            }
            loadMoreData()
        }
        time = SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(Date())
        // tvMonth is bound in findView, so this line relies on addEvents having run before
        // initViews.
        tvMonth.text = time.split("-")[0] +  getString(R.string.year)+ time.split("-")[1] + getString(R.string.month)
        mAdapter = CrmCostCenterDetailListAdapter(this, null)
        val manager = LinearLayoutManager(mContext)
        recyclerview.layoutManager = manager
        recyclerview.adapter = mAdapter
        setRefresh(true, REFRESH_DELAY)

    }

    private fun findView() {
        ivBack = findViewById(R.id.iv_back)
        llSelectMonth = findViewById(R.id.ll_select_month)
        tvMonth = findViewById(R.id.tv_month)
        recyclerview = findViewById(R.id.recyclerview)
        tvTotalPrice = findViewById(R.id.tv_total_price)
    }

    override fun createPresenter(): CrmCostCenterBillListPresenter {
      return  CrmCostCenterBillListPresenter()
    }

    override fun requestDataRefresh() {
        pageNo = 1
        presenter?.getList(this, PAGE_SIZE, pageNo, time, true)
    }

    override fun loadMoreData() {
        // The next page is requested; the page number advances only once it arrives.
        presenter?.getList(this, PAGE_SIZE, pageNo + 1, time, false)
    }

    override fun dealClickAction(v: View?) {
    }

    override fun onRetry() {
    }

    override fun getList(costCenterDetailData: CrmCostCenterDetailData?, refresh: Boolean) {
        // Ends the refresh or load-more indicator first. A null response changes nothing else.
        setRefresh(false)
        costCenterDetailData?.let {
            total = it.count
            val sb = StringBuilder()
            // Amounts above 9999 are divided by 10000 and followed by the R.string.million text,
            // so 25000 gives 2.5. Smaller amounts keep their value and take the R.string.yuan
            // text.
            if (it.amount > 9999){
                sb.append("${(it.amount.toFloat() / 10000)}").append(getString(R.string.million))
            }else{
                sb.append(it.amount).append(getString(R.string.yuan))
            }
            val span = SpannableString(sb)
            // Only the last character of the text, the end of the unit string, is drawn at half
            // size.
            span.setSpan(RelativeSizeSpan(0.5f), span.length - 1, span.length, SPAN_EXCLUSIVE_EXCLUSIVE)
            tvTotalPrice.text = span
            if (refresh){
                // An empty first page shows the empty view and leaves the adapter as it was. Total
                // and the amount text are already updated by this point.
                if (ListUtils.isEmpty(it.data)){
                    mStateView.showEmpty()
                    return
                }else{
                    mStateView.showContent()
                    mAdapter?.refreshList(it.data)

                }
            }else{
                // Advancing here rather than in loadMoreData keeps a failed request from skipping
                // a page.
                pageNo++
                mAdapter?.list = it.data
                mAdapter?.notifyDataSetChanged()
            }

        }
    }

    override fun getErrorList(errMsg: String?) {
        setRefresh(false)
        // pageNo is left unchanged, so the next load asks for the same page again.
        mStateView.setEmptyWithMsg(R.string.internet_request_fail)
    }

    companion object {
        private const val PAGE_SIZE = 10
    }
}
