/*
 * Runs the CRM SaaS home screen: a back button, two entries shown only with the matching
 * privilege, and two CrmHomeCardListFragment lists in a tabbed ViewPager. initView builds
 * everything, so it must run before any refresh or tab event uses the child lists. Pull-to-refresh
 * forwards the refresh to both lists instead of loading data itself. Tapping the business-card
 * entry asks the presenter for an open id, and onGetOpenId picks the next screen from the result.
 */
package com.teldatro.crm.fragment

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.crm.R
import com.teldatro.crm.activity.CrmBusinessCardHomeActivity
import com.teldatro.crm.activity.CrmStoreManageActivity
import com.teldatro.crm.databinding.FragmentCrmSaasHomeBinding
import com.teldatro.crm.iview.ICrmHomeView
import com.teldatro.crm.presenter.CrmHomePresenter
import com.teldatro.model.base.TabEntity
import com.teldatro.model.crm.CrmAttentionClueData
import com.teldatro.model.crm.CrmHomePageData
import com.teldatro.model.crm.CrmHomeUserPermissionData
import com.teldatro.ui.base.TabPagerAdapter
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.LoginUtils
import com.teldatro.webview.WebViewIntentUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class CrmSaasHomeFragment : BaseRefreshMvpFragment<ICrmHomeView, CrmHomePresenter>(),
    ICrmHomeView {


    private lateinit var binding : FragmentCrmSaasHomeBinding

    /**
     * Assigned in initView after the refresh listener is attached; onRefresh reads them, so a
     * refresh must not fire before initView finishes.
     */
    private lateinit var personalFragment: CrmHomeCardListFragment
    private lateinit var teamFragment: CrmHomeCardListFragment

    /**
     * Page order in the pager; it must match the order of the tab title array, since tab position
     * and page index are used interchangeably.
     */
    private var fragments: MutableList<Fragment> = mutableListOf()

    override fun provideViewBindingView(): View {
        binding = FragmentCrmSaasHomeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createPresenter(): CrmHomePresenter {
        return CrmHomePresenter()
    }

    override fun requestDataRefresh() {

    }

    override fun fetchData() {

    }

    override fun loadMoreData() {

    }

    override fun onRetry() {

    }

    override fun onGetRepaymentUnreadCount(count: Int) {

    }

    override fun onGetCrmHomePageData(data: CrmHomePageData?) {

    }

    override fun onGetAttentionClueData(
        response: CrmAttentionClueData?,
        isRefresh: Boolean
    ) {

    }

    override fun getCrmHomeUserPermissionData(crmHomeData: CrmHomeUserPermissionData?) {

    }

    override fun initView() {
        binding.ivBack.setOnClickListener {
            activity?.finish()
        }
        // Each entry is shown or hidden once, from the privileges LoginUtils reports when the view
        // is built.
        if (LoginUtils.isPrivileges("CRM_SAAS_CARD_HOLDER")) {
            binding.llBusinessCard.visibility = View.VISIBLE
        } else {
            binding.llBusinessCard.visibility = View.GONE
        }
        if (LoginUtils.isPrivileges("CRM_SAAS_STORE_MANAGE")) {
            binding.llStoreManage.visibility = View.VISIBLE
        } else {
            binding.llStoreManage.visibility = View.GONE
        }
        binding.llBusinessCard.setOnClickListener {
            // Does not navigate itself; the presenter reports back through onGetOpenId.
            presenter.getOpenId(this)
        }
        binding.llStoreManage.setOnClickListener {
            startActivity(Intent(mActivity, CrmStoreManageActivity::class.java))
        }
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            // The spinner is dismissed at once; each child list then reloads its own data.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                binding.smartRefreshLayout.finishRefresh()
                personalFragment.refreshData()
                teamFragment.refreshData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {

            }

        })

        // The personal list is added first, so it is page 0 and uses the first tab title.
        personalFragment = CrmHomeCardListFragment(1)
        teamFragment = CrmHomeCardListFragment(0)
        fragments.add(personalFragment)
        fragments.add(teamFragment)
        val tabTitles = resources.getStringArray(R.array.crm_home_tab_title)
        // Wraps each title in a TabEntity, keeping the array order, because setTabData takes
        // CustomTabEntity items.
        val mTabOntentionNumbersStrings: ArrayList<CustomTabEntity> = ArrayList<CustomTabEntity>()
        for (tabTitle in tabTitles) {
            mTabOntentionNumbersStrings.add(TabEntity(tabTitle))
        }
        // Tab positions are page indexes, so the tabs and the pager show the lists in one order.
        binding.tabLayout.setTabData(mTabOntentionNumbersStrings)
        // Tab-to-pager half of a two-way sync; the page listener below does the reverse so swipes
        // also move the tab.
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.vpInfoList.currentItem = position
            }

            override fun onTabReselect(position: Int) {

            }
        })
        // The same titles are passed to the adapter, so the page titles match the tab labels.
        binding.vpInfoList.adapter = TabPagerAdapter(childFragmentManager, fragments, tabTitles)
        binding.vpInfoList.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                binding.tabLayout.currentTab = position
            }
        })
    }

    override fun dealClickAction(v: View?) {

    }

    /**
     * On success opens the business-card home screen; otherwise opens a web view through
     * WebViewIntentUtils with the fixed arguments shown.
     */
    override fun onGetOpenId(success: Boolean) {
        if (success) {
            startActivity(Intent(mActivity, CrmBusinessCardHomeActivity::class.java))
        } else {
            WebViewIntentUtils.startWebView(context, 79, -1, -1)
        }
    }

    fun refreshData() {
        // Triggers the refresh on the base class layout rather than on binding.smartRefreshLayout
        // directly.
        mSmartRefreshLayout.autoRefresh()
    }

    override fun forceFetchData(): Boolean {
        return false
    }


}
