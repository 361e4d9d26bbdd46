/*
 * Drives a cost-center summary screen: it shows three counters, a list of services, and a balance
 * that can be masked. It also has entry rows that open web pages or the bill list. Pulling to
 * refresh asks the presenter for the summary and the account balance, passing the fragment itself
 * as the view. The callbacks getList, getAccountMoney and getErrorList then update the screen. The
 * binding is created in provideViewBindingView and must exist before initView runs, because every
 * step reads it. The balance and its visibility flag live in fields so the eye toggle can redraw
 * the balance without a new request.
 */
package com.teldatro.crm.fragment

import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.crm.R
import com.teldatro.crm.activity.CrmBillListActivity
import com.teldatro.crm.adapter.CrmCostCenterServiceListAdapter
import com.teldatro.crm.databinding.FragmentCrmCostCenterHomeBinding
import com.teldatro.crm.iview.ICrmCostCenterHomeView
import com.teldatro.crm.presenter.CrmCostCenterHomePresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmCostCenterAccountInfo
import com.teldatro.model.crm.CrmCostCenterSummaryData
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.LoginUtils
import com.teldatro.webview.WebViewIntentUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class CrmCostCenterHomeFragment : BaseRefreshMvpFragment<ICrmCostCenterHomeView, CrmCostCenterHomePresenter>(), ICrmCostCenterHomeView {
    private lateinit var binding: FragmentCrmCostCenterHomeBinding
    private var mAdapter: CrmCostCenterServiceListAdapter? = null
    /**
     * Starts false, so the balance is masked the first time it is shown.
     */
    private var showBalance = false
    /**
     * Holds the last balance from getAccountMoney; it stays 0.0 until a permitted account arrives.
     */
    private var balance = 0.0
    override fun createPresenter(): CrmCostCenterHomePresenter {
        return CrmCostCenterHomePresenter()
    }

    override fun provideViewBindingView(): View {
        binding = FragmentCrmCostCenterHomeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        binding.ivBack.setOnClickListener {
            activity?.finish()
        }
        binding.llNeedRenewNow.setOnClickListener {
            WebViewIntentUtils.startWebView(activity, 201, -1, -1, "")
        }
        binding.llBillNeedConfirm.setOnClickListener {
            val intentPresent = Intent(activity, CrmBillListActivity::class.java)
            intentPresent.putExtra("INTENT_KEY_INT_CRM_BILL_STATUS", 0)
            startActivity(intentPresent)
        }
        binding.llAuthorizationCodeManagement.setOnClickListener {
            WebViewIntentUtils.startWebView(activity, 217, -1, -1, "")
        }
        // Layout the state view shows when getList or getErrorList calls setEmptyWithMsg.
        binding.stateview.setEmptyResource(R.layout.view_no_pay_record)
        setTf(binding.tvRenewNow)
        setTf(binding.tvPayCount)
        setTf(binding.tvAuthorizationCodeManagement)
        // The adapter starts with no data; getList fills it through refreshList.
        mAdapter = CrmCostCenterServiceListAdapter(mActivity, null)
        binding.recyclerview.layoutManager = LinearLayoutManager(activity)
        binding.recyclerview.adapter = mAdapter
        // Puts the screen into its refreshing state before any data arrives; getList and
        // getErrorList turn it off with setRefresh(false).
        setRefresh(true, REFRESH_DELAY)
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Load-more asks for the same summary again, but not the balance, and keeps no page
            // state.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                presenter?.getList(this@CrmCostCenterHomeFragment)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Closes the pull indicator at once instead of waiting for the requests; the state
                // view reports the outcome.
                binding.smartRefreshLayout.finishRefresh()
                presenter?.getList(this@CrmCostCenterHomeFragment)
                presenter?.getAccountMoney(this@CrmCostCenterHomeFragment)
            }
        })
        binding.ivShowHide.setOnClickListener {
            showBalance = !showBalance
            showHideBalance()
        }
        binding.tvGoToRecharge.setOnClickListener {
            WebViewIntentUtils.startWebView(activity, 213, -1, -1, "")
        }
        // The balance row stays hidden until getAccountMoney confirms permission, so a user
        // without permission never sees it.
        binding.llBalance.visibility = View.GONE
        val user = LoginUtils.getCachedUser()
        // Only a cached user with isSuper sees the authorization-code row; a null user counts as
        // not super.
        if (user != null && user.isSuper) {
            binding.llAuthorizationCodeManagement.visibility = View.VISIBLE
        } else {
            binding.llAuthorizationCodeManagement.visibility = View.GONE
        }
    }

    /**
     * Redraws the balance from the stored value without a new request. When masked, it writes one
     * asterisk per character of the Double's text, so 12.5 becomes "12.5" and shows as four
     * asterisks, and the default 0.0 shows as three.
     */
    private fun showHideBalance() {
        if (showBalance) {
            binding.tvBalance.text = balance.toString()
            binding.ivShowHide.setImageResource(R.drawable.ic_eye_show_gray)
        } else {
            // Mask the balance with one asterisk per character
            val str = balance.toString()
            val length = str.length
            binding.tvBalance.text = ""
            for (i in 0 until length) {
                binding.tvBalance.append("*")
            }
            binding.ivShowHide.setImageResource(R.drawable.ic_eye_hide_gray)
        }
    }

    /**
     * A null summary shows the empty message and leaves the counters unchanged. The counters are
     * set before the list check, so they still update when serviceList is empty and only the list
     * area shows the empty message.
     */
    override fun getList(costCenterDetailData: CrmCostCenterSummaryData?) {
        setRefresh(false)
        if (costCenterDetailData == null) {
            binding.stateview.setEmptyWithMsg(R.string.str_no_data_now)
            return
        }
        binding.tvRenewNow.text = costCenterDetailData.serviceNum.toString()
        binding.tvPayCount.text = costCenterDetailData.billNum.toString()
        binding.tvAuthorizationCodeManagement.text = costCenterDetailData.authCodeNum.toString()
        if (ListUtils.isEmpty(costCenterDetailData.serviceList)) {
            binding.stateview.setEmptyWithMsg(R.string.str_no_data_now)
            return
        }
        binding.stateview.showContent()
        mAdapter?.refreshList(costCenterDetailData.serviceList)
    }

    /**
     * Without account data or permission, the row is hidden again, which covers a refresh after
     * permission was lost. With permission, the balance is stored first so showHideBalance renders
     * the new value in the current masked or shown mode.
     */
    override fun getAccountMoney(accountInfo: CrmCostCenterAccountInfo?) {
        if (accountInfo != null && accountInfo.hasAccountPermission) {
            balance = accountInfo.accountMoney
            binding.llBalance.visibility = View.VISIBLE
            showHideBalance()
        } else {
            binding.llBalance.visibility = View.GONE
        }
    }

    /**
     * The error text is ignored; a fixed network-failure message is shown instead.
     */
    override fun getErrorList(errMsg: String?) {
        setRefresh(false)
        binding.stateview.setEmptyWithMsg(R.string.internet_request_fail)
    }

    /**
     * Loads the typeface from the activity's assets again on each call; initView calls it for the
     * three counter views.
     */
    private fun setTf(view: TextView) {
        view.typeface = Typeface.createFromAsset(activity?.assets, "font/D-DIN-PRO-500-Medium.otf")
    }

    /**
     * Public entry that starts an automatic refresh on the base class's refresh layout.
     */
    fun refreshData() {
        mSmartRefreshLayout.autoRefresh()
    }

    /**
     * The base-class loading hooks are left empty; loading runs only through the refresh listener
     * set up in initView.
     */
    override fun fetchData() {
    }

    override fun dealClickAction(v: View) {
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun onRetry() {
    }

    override fun requestDataRefresh() {
    }

    override fun loadMoreData() {
    }

}
