/*
 * Shows a "mine" page: the cached user's avatar and name, plus rows that each open a web page or a
 * contract or payment list activity. No presenter data is requested. The pull-to-refresh listener
 * only closes its indicator, and load-more does nothing. All views come from the binding created
 * in provideViewBindingView, so that must run before initView.
 */
package com.teldatro.crm.fragment

import android.content.Intent
import android.view.View

import com.teldatro.crm.R
import com.teldatro.crm.activity.CrmCostCenterBillListActivity
import com.teldatro.crm.activity.CrmOrderContractListActivity
import com.teldatro.crm.databinding.FragmentCrmCostCenterMineBinding
import com.teldatro.crm.iview.ICrmCostCenterMineView
import com.teldatro.crm.presenter.CrmCostCenterMinePresenter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.LoginUtils
import com.teldatro.webview.WebViewIntentUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class CrmCostCenterMineFragment :
    BaseRefreshMvpFragment<ICrmCostCenterMineView, CrmCostCenterMinePresenter>(),
    ICrmCostCenterMineView {
    private lateinit var binding: FragmentCrmCostCenterMineBinding

    override fun createPresenter(): CrmCostCenterMinePresenter {
        return CrmCostCenterMinePresenter()
    }

    override fun provideViewBindingView(): View {
        this.binding = FragmentCrmCostCenterMineBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * The cached user is read separately for the avatar and the name; if no user is cached, null
     * is passed as the image URL and set as the name text.
     */
    override fun initView() {
        // The rounded avatar uses radius 8 and falls back to the default avatar drawable.
        ImageLoader.loadRound(
            activity,
            LoginUtils.getCachedUser()?.thumbUrl,
            binding.ivHead,
            8,
            R.drawable.ico_default_avatar
        )
        binding.tvName.text = LoginUtils.getCachedUser()?.showName
        binding.ivBack.setOnClickListener {
            activity?.finish()
        }
        binding.llTryContract.setOnClickListener {
            WebViewIntentUtils.startWebView(activity, 203, -1, -1, "")
        }
        binding.llContractManage.setOnClickListener {
            val intentPresent = Intent(activity, CrmOrderContractListActivity::class.java)
            intentPresent.putExtra("INTENT_KEY_INT_CRM_CONTRACT_STATUS", -1)
            startActivity(intentPresent)
        }
        binding.llBillManage.setOnClickListener {
            WebViewIntentUtils.startWebView(activity, 83, -1, -1, "")
        }
        binding.llPayRecord.setOnClickListener {
            startActivity(Intent(activity, CrmCostCenterBillListActivity::class.java))
        }
        binding.llOrderManager.setOnClickListener {
            WebViewIntentUtils.startWebView(activity, 222, -1, -1, "")
        }
        // Refresh only closes the indicator; the header is not reloaded, so a changed name or
        // avatar appears only after initView runs again.
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                binding.smartRefreshLayout.finishRefresh()
            }
        })
    }

    /**
     * The base-class data hooks are left empty because this page loads nothing beyond what
     * initView reads from the cached user.
     */
    override fun fetchData() {
    }

    override fun dealClickAction(v: View) {
    }

    /**
     * Returning false tells the base class no fetch is forced.
     */
    override fun forceFetchData(): Boolean {
        return false
    }

    override fun onRetry() {
    }

    override fun requestDataRefresh() {
    }

    override fun loadMoreData() {
    }

    /**
     * Public entry that starts an automatic refresh on the base class's refresh layout.
     */
    fun refreshData() {
        mSmartRefreshLayout.autoRefresh()
    }
}
