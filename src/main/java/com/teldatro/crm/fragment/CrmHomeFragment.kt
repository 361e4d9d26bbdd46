/*
 * Runs a CRM home screen with a two-page pager of card lists (personal and team) above a
 * horizontal strip of sub-tabs whose set depends on the selected page. initView creates both
 * CrmHomeCardListFragment pages, wires the back, search and pull-to-refresh controls, asks the
 * presenter for permission data and fills tabList with the five-entry personal set. The pager and
 * its top tab layout are only built when getCrmHomeUserPermissionData is called back. Page changes
 * update curTab and rebuild the sub-tabs through changeTab. Sub-tab taps mark the tapped tab and
 * scroll the current page's list to the same index.
 */
package com.teldatro.crm.fragment

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.crm.R
import com.teldatro.crm.activity.CrmBusinessCardHomeActivity
import com.teldatro.crm.activity.CrmGlobalSearchActivity
import com.teldatro.crm.adapter.HomeCardTabAdapter
import com.teldatro.crm.databinding.FragmentCrmCrmBinding
import com.teldatro.crm.iview.ICrmHomeView
import com.teldatro.crm.presenter.CrmHomePresenter
import com.teldatro.model.base.TabEntity
import com.teldatro.model.crm.CrmAttentionClueData
import com.teldatro.model.crm.CrmHomePageData
import com.teldatro.model.crm.CrmHomeUserPermissionData
import com.teldatro.model.crm.HomeCardTabModel
import com.teldatro.ui.base.TabPagerAdapter
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.webview.WebViewIntentUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class CrmHomeFragment : BaseRefreshMvpFragment<ICrmHomeView, CrmHomePresenter>(), ICrmHomeView {
    /**
     * Any access before provideViewBindingView assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentCrmCrmBinding

    /**
     * Created in initView with argument 1, while the team page gets 0.
     */
    private lateinit var personalFragment: CrmHomeCardListFragment
    private var teamFragment: CrmHomeCardListFragment? = null
    /**
     * Pages for the ViewPager, in the order personal then team, so page index matches curTab 0 and
     * 1 and the title order.
     */
    private var fragments: MutableList<Fragment> = ArrayList()
    /**
     * Sub-tab models shown in ryTab; refreshTab leaves exactly one entry checked.
     */
    private var tabList: MutableList<HomeCardTabModel>? = null
    private lateinit var homeCardTabAdapter: HomeCardTabAdapter
    /**
     * Selected top page: 0 is personal, 1 is team. It picks both the sub-tab set and which card
     * list receives scroll requests.
     */
    private var curTab = 0
    /**
     * Set to 1 in the permission callback; onRefresh reloads the team page only when it is 1.
     */
    private var teamPermission = 0

    override fun provideViewBindingView(): View {
        binding = FragmentCrmCrmBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createPresenter() = CrmHomePresenter()

    /**
     * Left empty: pull-to-refresh is handled by the listener set in initView, which forwards to
     * the card list pages.
     */
    override fun requestDataRefresh() {
    }

    override fun loadMoreData() {
    }

    override fun fetchData() {
    }

    override fun onRetry() {
    }

    override fun initView() {
        personalFragment = CrmHomeCardListFragment(1)
        teamFragment = CrmHomeCardListFragment(0)

        // activity is null when the fragment is detached, so the safe call skips finish in that
        // case.
        binding.ivBack.setOnClickListener({ activity?.finish() })
        binding.ivSearch.setOnClickListener({ startActivity(Intent(mActivity, CrmGlobalSearchActivity::class.java)) })

        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // The spinner is closed at once rather than waiting for the pages, then each page
                // is asked to reload itself.
                binding.smartRefreshLayout?.finishRefresh()
                personalFragment?.refreshData()
                if (teamPermission == 1) {
                    teamFragment?.refreshData()
                }
            }

            // Never reached in practice, since load-more is switched off at the end of initView.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
            }
        })


        // Only the permission result builds the pager, so the pages stay absent until the
        // presenter answers.
        presenter?.getCrmHomeUserPermissionData(this)
        tabList = ArrayList()
        // curTab is still 0 here on first run, so the five-entry personal set is used; the else
        // branch matches the team set in changeTab.
        if (curTab == 0) {
            tabList?.add(HomeCardTabModel(getString(R.string.str_sale_summary), true))
            tabList?.add(HomeCardTabModel(getString(R.string.crm_accounts_receivable), false))
            tabList?.add(HomeCardTabModel(getString(R.string.crm_sale_funnel), false))
            tabList?.add(HomeCardTabModel(getString(R.string.crm_target_manage), false))
            tabList?.add(HomeCardTabModel(getString(R.string.crm_work_report), false))
        } else {
            tabList?.add(HomeCardTabModel(getString(R.string.str_sale_summary), true))
            tabList?.add(HomeCardTabModel(getString(R.string.str_product_sale_data), false))
            tabList?.add(HomeCardTabModel(getString(R.string.str_today_clue), false))
            tabList?.add(HomeCardTabModel(getString(R.string.str_today_customer), false))
            tabList?.add(HomeCardTabModel(getString(R.string.crm_accounts_receivable), false))
            tabList?.add(HomeCardTabModel(getString(R.string.crm_sale_funnel), false))
            tabList?.add(HomeCardTabModel(getString(R.string.crm_target_manage), false))
        }

        val linearLayoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        // A tapped sub-tab index is also used as the scroll position in the card list, so sub-tab
        // order must match the section order in those lists.
        homeCardTabAdapter = HomeCardTabAdapter(mActivity) { position ->
            refreshTab(position)
            scrollToPosition(position)
        }
        binding.ryTab.layoutManager = linearLayoutManager
        binding.ryTab.adapter = homeCardTabAdapter
        // toMutableList hands the adapter a new list built from tabList.
        homeCardTabAdapter.submitList(tabList!!.toMutableList())

        binding.smartRefreshLayout.setEnableLoadMore(false)
    }


    /**
     * For index 2 on a five-entry list, all flags are cleared and only the third entry ends up
     * checked. notifyDataSetChanged redraws the changed flags before the list is submitted again.
     */
    private fun refreshTab(index: Int) {
        tabList!!.let {
            // An index at or past the end leaves every flag unchanged.
            if (index >= it.size) return
            val size = it.size
            for (i in 0 until size) {
                it[i].checked = false
            }

            it[index].checked = true
            homeCardTabAdapter.notifyDataSetChanged()
            homeCardTabAdapter.submitList(tabList)
        }
    }

    /**
     * Any curTab other than 0 or 1 scrolls nothing.
     */
    private fun scrollToPosition(position: Int) {
        if (curTab == 0) {
            personalFragment.scrollToPosition(position)
        } else if (curTab == 1) {
            teamFragment?.scrollToPosition(position)
        }
    }

    override fun dealClickAction(v: View?) {
    }

    override fun onGetCrmHomePageData(homeData: CrmHomePageData?) {
    }

    override fun forceFetchData(): Boolean = false


    /**
     * homeData is not read; the team page is always added and teamPermission is always set to 1.
     */
    override fun getCrmHomeUserPermissionData(homeData: CrmHomeUserPermissionData?) {
        fragments.add(personalFragment)
        val mTitles = arrayListOf(
            getString(R.string.crm_personal_target_info)
        )
        teamPermission = 1

        // teamFragment is assigned in initView, so the !! holds once initView has run.
        fragments?.add(teamFragment!!)
        mTitles.add(getString(R.string.crm_team_target_info))

        val mTabEntities = ArrayList<CustomTabEntity>()

        mTitles.forEach { item ->
            mTabEntities.add(TabEntity(item))
        }

        binding.tabLayout.setTabData(mTabEntities)
        // The two listeners keep the tab layout and pager in step. Setting currentItem fires
        // onPageSelected when the page changes, so one tab tap can run changeTab twice. changeTab
        // rebuilds from scratch, so the repeat gives the same result.
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.vpInfoList.currentItem = position
                curTab = position
                changeTab()
            }

            override fun onTabReselect(position: Int) {
            }
        })
        // childFragmentManager makes the pages children of this fragment.
        binding.vpInfoList.adapter = TabPagerAdapter(childFragmentManager, fragments, mTitles.toTypedArray())
        binding.vpInfoList.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                binding.tabLayout.currentTab = position
                curTab = position
                changeTab()
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
    }

    override fun onGetAttentionClueData(clueData: CrmAttentionClueData?, isRefresh: Boolean) {
    }


    /**
     * On success the business card home screen opens; otherwise a web view is started with the
     * fixed arguments shown.
     */
    override fun onGetOpenId(success: Boolean) {
        if (success) {
            startActivity(Intent(mActivity, CrmBusinessCardHomeActivity::class.java))
        } else {
            WebViewIntentUtils.startWebView(
                this@CrmHomeFragment.context,
                79,
                -1,
                -1
            )
        }
    }


    /**
     * autoRefresh plays the pull animation on mSmartRefreshLayout and calls its registered refresh
     * listener.
     */
    fun refreshData() {
        mSmartRefreshLayout.autoRefresh()
    }

    /**
     * 根据tab 切换小 tab
     */
    private fun changeTab() {
        // curTab already holds the new page, so this scrolls the newly shown list back to its
        // first section.
        scrollToPosition(0)
        // Switching to team gives seven sub-tabs and any other page gives five, each starting with
        // the sale summary.
        if (curTab == 1) {
            tabList?.clear()
            tabList?.add(HomeCardTabModel(getString(R.string.str_sale_summary), true))
            tabList?.add(HomeCardTabModel(getString(R.string.str_product_sale_data), false))
            tabList?.add(HomeCardTabModel(getString(R.string.str_today_clue), false))
            tabList?.add(HomeCardTabModel(getString(R.string.str_today_customer), false))
            tabList?.add(HomeCardTabModel(getString(R.string.crm_accounts_receivable), false))
            tabList?.add(HomeCardTabModel(getString(R.string.crm_sale_funnel), false))
            tabList?.add(HomeCardTabModel(getString(R.string.crm_target_manage), false))
        } else {
            tabList?.clear()
            tabList?.add(HomeCardTabModel(getString(R.string.str_sale_summary), true))
            tabList?.add(HomeCardTabModel(getString(R.string.crm_accounts_receivable), false))
            tabList?.add(HomeCardTabModel(getString(R.string.crm_sale_funnel), false))
            tabList?.add(HomeCardTabModel(getString(R.string.crm_target_manage), false))
            tabList?.add(HomeCardTabModel(getString(R.string.crm_work_report), false))
        }
        // Re-checks the first entry and pushes the rebuilt list to the adapter.
        refreshTab(0)
    }

    override fun onGetRepaymentUnreadCount(count: Int) {
    }

}
