/*
 * Android screen that shows one month's cost total with a paged list of cost detail rows, plus
 * entry rows that open the bill, contract and invoice screens. addEvents binds the views and click
 * handlers and builds the month dialog. initViews then uses those views, so addEvents must run
 * first or the lateinit views are unset. Refresh and load-more send the shared month string `time`
 * and page number `pageNo` to the presenter, which answers through getList or getErrorList. A
 * separate HTTP request fills in the bill and contract counts and shows or hides their rows.
 */
package com.teldatro.crm.activity

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.oblaria.okhttplib.okhttp.OkHttpMethod
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpApiManager
import com.teldatro.api.data.DataManager
import com.teldatro.crm.R
import com.teldatro.crm.adapter.CrmCostCenterDetailListAdapter
import com.teldatro.crm.iview.ICrmCostCenterView
import com.teldatro.crm.presenter.CrmCostCenterPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmCostCenterDetailData
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.dialog.SweetYMDHMDialog

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.json.JSONObject

/**
 * Replaced by CrmCostCenterNewActivity according to its annotation; it still implements the list
 * view callbacks that CrmCostCenterPresenter calls.
 */
@Deprecated(message = "CrmCostCenterNewActivity")
class CrmCostCenterActivity : BaseRefreshMvpActivity<ICrmCostCenterView, CrmCostCenterPresenter>(), ICrmCostCenterView {

    private lateinit var ivBack: ImageView
    private lateinit var llNeedConfirmBill: LinearLayout
    private lateinit var tvNeedConfirmBill: TextView
    private lateinit var llNeedPayOrder: LinearLayout
    private lateinit var tvNeedPayOrder: TextView
    private lateinit var llAllBill: LinearLayout
    private lateinit var llOrderContract: LinearLayout
    private lateinit var llInvoiceManage: LinearLayout
    private lateinit var llSelectMonth: LinearLayout
    private lateinit var tvMonth: TextView
    private lateinit var recyclerview: RecyclerView
    private lateinit var tvTotalPrice: TextView

    /**
     * Month filter in "yyyy-MM" form sent with every list request; it is empty until initViews
     * sets the current month.
     */
    private var time = ""

    /**
     * Assigned in addEvents after the month row's listener is attached; that listener reads it
     * only when clicked, so it is set by then.
     */
    lateinit var startTimeDialog: SweetYMDHMDialog

    /**
     * Last page loaded, starting from 1; requestDataRefresh resets it and only a successful
     * load-more response advances it.
     */
    private var pageNo = 1
    /**
     * Record count from the latest response, used by the load-more guard to stop paging.
     */
    private var total = 0
    private var mAdapter: CrmCostCenterDetailListAdapter? = null

    override fun provideContentViewId() = R.layout.activity_crm_cost_center

    companion object {
        /**
         * Rows asked for in each list request, on both refresh and load-more.
         */
        private const val PAGE_SIZE = 10
    }

    override fun dealClickAction(v: View?) {
    }

    override fun getIntentData(bundle: Bundle?) {
    }

    override fun onRetry() {
    }

    override fun addEvents() {
        findView()
        ivBack.setOnClickListener { finish() }
        llNeedConfirmBill.setOnClickListener {
            val intent = Intent(this, CrmBillListActivity::class.java)
            // Opens the same bill list as the all-bill row below, but with status 0 instead of -1.
            intent.putExtra("INTENT_KEY_INT_CRM_BILL_STATUS", 0)
            startActivity(intent)
        }
        llNeedPayOrder.setOnClickListener {
            val intent = Intent(this, CrmOrderContractListActivity::class.java)
            // Opens the contract list with status 1; the order-contract row below opens it with
            // -1.
            intent.putExtra("INTENT_KEY_INT_CRM_CONTRACT_STATUS", 1)
            startActivity(intent)
        }
        llAllBill.setOnClickListener {
            val intent = Intent(this, CrmBillListActivity::class.java)
            intent.putExtra("INTENT_KEY_INT_CRM_BILL_STATUS", -1)
            startActivity(intent)
        }
        llOrderContract.setOnClickListener {
            val intent = Intent(this, CrmOrderContractListActivity::class.java)
            intent.putExtra("INTENT_KEY_INT_CRM_CONTRACT_STATUS", -1)
            startActivity(intent)
        }
        llInvoiceManage.setOnClickListener {
            // 83: invoice management web page
            WebViewIntentUtils.startWebView(this, 83, -1, -1, "")
        }
        llSelectMonth.setOnClickListener { startTimeDialog.show() }
        // On confirm the month is padded to two digits, so month 3 gives "03" and time becomes
        // "<year>-03"; the label and the filter then change together before the list refreshes.
        startTimeDialog = SweetYMDHMDialog(this@CrmCostCenterActivity, object : MonthSelectView.CallBack {
            override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                tvMonth.text = getString(R.string.year_month, year.toString(), "${CommonUtils.intTo2String(month)}")
                time = "$year-${CommonUtils.intTo2String(month)}"
                setRefresh(true)
                startTimeDialog.dismiss()
            }

            override fun cancel() {
                startTimeDialog.dismiss()
            }
        }, 0)
    }

    override fun initViews() {
        super.initViews()
        mStateView.setEmptyResource(R.layout.view_no_pay_record)
        mSmartRefreshLayout.setOnLoadMoreListener {
            // Stops paging once the adapter holds at least `total` rows; for example, 20 rows with
            // total 20 ends the load with a toast and no request.
            if ((mAdapter?.list?.size ?: 0) >= total) {
                setRefresh(false)
                ToastUtil.showToast(this, R.string.no_data_yet)
                return@setOnLoadMoreListener
            }
            loadMoreData()
        }
        // Starts on the current month in the device locale; splitting on "-" gives the year and
        // month parts for the label.
        time = SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(Date())
        tvMonth.text = getString(R.string.year_month, time.split("-")[0], time.split("-")[1])
        mAdapter = CrmCostCenterDetailListAdapter(this, null)
        val manager = LinearLayoutManager(mContext)
        recyclerview.layoutManager = manager
        recyclerview.adapter = mAdapter
        // The first list load is delayed by REFRESH_DELAY, while the summary request below is sent
        // at once.
        setRefresh(true, REFRESH_DELAY)
        getCrmCostCenterSummary()
        // Only when the caller sets this extra does the presenter confirm the message as read.
        if (intent.getBooleanExtra("INTENT_KEY_BOOLEAN_NEED_CONFIRM_READ_MESSAGE", false))
            presenter?.messageConfirm(this)
    }

    private fun findView() {
        ivBack = findViewById(R.id.iv_back)
        llNeedConfirmBill = findViewById(R.id.ll_need_confirm_bill)
        tvNeedConfirmBill = findViewById(R.id.tv_need_confirm_bill)
        llNeedPayOrder = findViewById(R.id.ll_need_pay_order)
        tvNeedPayOrder = findViewById(R.id.tv_need_pay_order_contract)
        llAllBill = findViewById(R.id.ll_all_bill)
        llOrderContract = findViewById(R.id.ll_order_contract)
        llInvoiceManage = findViewById(R.id.ll_invoice_manage)
        llSelectMonth = findViewById(R.id.ll_select_month)
        tvMonth = findViewById(R.id.tv_month)
        recyclerview = findViewById(R.id.recyclerview)
        tvTotalPrice = findViewById(R.id.tv_total_price)
    }

    override fun createPresenter(): CrmCostCenterPresenter {
        return CrmCostCenterPresenter()
    }

    override fun requestDataRefresh() {
        // A refresh always restarts from page 1, so rows from an earlier month are not paged
        // onward.
        pageNo = 1
        presenter?.getList(this, PAGE_SIZE, pageNo, time, true)
    }

    override fun loadMoreData() {
        // Asks for pageNo + 1 without changing pageNo; the counter moves only in getList, so a
        // failed load-more retries the same page.
        presenter?.getList(this, PAGE_SIZE, pageNo + 1, time, false)
    }

    /**
     * A null response only ends the refresh animation and leaves the total, price and list
     * unchanged.
     */
    override fun getList(costCenterDetailData: CrmCostCenterDetailData?, refresh: Boolean) {
        setRefresh(false)
        costCenterDetailData?.let {
            total = it.count
            val price = StringBuilder()
            // Amounts above 9999 are divided by 10000 and shown with the R.string.million unit;
            // 9999 and below keep the yuan unit.
            if (it.amount > 9999f) {
                price.append(it.amount / 10000).append(getString(R.string.million))
            } else {
                price.append(it.amount).append(getString(R.string.yuan))
            }
            val span = SpannableString(price)
            // Halves the size of the last character only, so a unit string longer than one
            // character is only partly shrunk.
            span.setSpan(RelativeSizeSpan(0.5f), span.length - 1, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvTotalPrice.text = span
            if (refresh) {
                // An empty refresh shows the empty state but does not call refreshList, so the
                // adapter keeps its earlier rows behind that state.
                if (ListUtils.isEmpty(it.data)) {
                    mStateView.showEmpty()
                } else {
                    mStateView.showContent()
                    mAdapter?.refreshList(it.data)
                }
            } else {
                // The load-more branch advances the page counter before passing the new rows to
                // the adapter and redrawing it.
                pageNo++
                mAdapter?.setList(it.data)
                mAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun getErrorList(errMsg: String?) {
        setRefresh(false)
        // Every failure, on refresh or load-more, replaces the content with the network error
        // message.
        mStateView.setEmptyWithMsg(R.string.internet_request_fail)
    }

    /**
     * GETs the summary for the cached user's id; it ignores the month filter and runs only once,
     * from initViews.
     */
    private fun getCrmCostCenterSummary() {
        OkHttpApiManager.Builder()
                .setParams(OkHttpRequestParams(this))
                .setOkHttpMethod(OkHttpMethod.GET)
                .setUrl(DataManager.getInstance()?.baseUrl + "api/crm/cost/app/v1/costCenterSummary/" + cachedUser.id)
                .setCallback(object : StringHttpRequestCallback() {
                    override fun onSuccess(result: String?) {
                        super.onSuccess(result)
                        try {
                            // The body is parsed once for the flag and again for "data"; a missing
                            // "data" object throws and ends in the catch below, leaving the rows
                            // unchanged.
                            if (!JSONObject(result).optBoolean("isError")) {
                                val array = JSONObject(result).optJSONObject("data")
                                // One key drives two rows: "bill" shows or hides both the
                                // to-confirm row and the all-bill row, and "contract" does the
                                // same for the pay-order and order-contract rows.
                                if (array.has("bill")) {
                                    llNeedConfirmBill.visibility = View.VISIBLE
                                    tvNeedConfirmBill.text = array.getString("bill")
                                    llAllBill.visibility = View.VISIBLE
                                } else {
                                    llNeedConfirmBill.visibility = View.GONE
                                    llAllBill.visibility = View.GONE
                                }
                                if (array.has("contract")) {
                                    llNeedPayOrder.visibility = View.VISIBLE
                                    tvNeedPayOrder.text = array.getString("contract")
                                    llOrderContract.visibility = View.VISIBLE
                                } else {
                                    llNeedPayOrder.visibility = View.GONE
                                    llOrderContract.visibility = View.GONE
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Passes straight to the base callback, so a server error leaves the entry
                    // rows as the layout set them.
                    override fun onSuccessError(resultCode: String?, errorMsg: String?) {
                        super.onSuccessError(resultCode, errorMsg)
                    }

                    // A network failure likewise changes no view here.
                    override fun onFailure(errorType: Int, errorMsg: String?) {
                        super.onFailure(errorType, errorMsg)
                    }
                })
                .build()
                .start()
    }
}
