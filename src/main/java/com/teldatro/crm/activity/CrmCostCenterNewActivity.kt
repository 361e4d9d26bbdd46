/*
 * Hosts three fragments in a view pager driven by a tab bar. initViews fills the fragment list,
 * the pager titles and the tab entities in the same order. Index i in each list therefore refers
 * to the same page and to case i in the tab listener. Selecting a tab moves the pager to that page
 * without a scroll animation and sets the activity title. If the launching intent carries the
 * confirm-read flag as true, the presenter's messageConfirm is called after the tabs are set up.
 */
package com.teldatro.crm.activity

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.crm.R
import com.teldatro.crm.databinding.ActivityCrmCostCenterNewBinding
import com.teldatro.crm.fragment.CrmCostCenterHomeFragment
import com.teldatro.crm.fragment.CrmCostCenterMineFragment
import com.teldatro.crm.fragment.CrmCostCenterServiceSubscribeFragment
import com.teldatro.crm.iview.ICrmCostCenterViewNew
import com.teldatro.crm.presenter.CrmCostCenterNewPresenter
import com.teldatro.model.base.TabEntity
import com.teldatro.ui.base.TabPagerAdapter
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity

class CrmCostCenterNewActivity : BaseMvpBindingActivity<ICrmCostCenterViewNew, CrmCostCenterNewPresenter, ActivityCrmCostCenterNewBinding>(), ICrmCostCenterViewNew {

    /**
     * Pages for the pager, kept in the same order as titles and tabs.
     */
    private val mListFragments: MutableList<Fragment> = arrayListOf()
    private lateinit var crmCostCenterHomeFragment: CrmCostCenterHomeFragment
    private lateinit var crmCostCenterServiceSubscribeView: CrmCostCenterServiceSubscribeFragment
    private lateinit var crmCostCenterMineFragment: CrmCostCenterMineFragment
    private val tabs = arrayListOf<CustomTabEntity>()
    private val titles: MutableList<String> = ArrayList()

    override fun dealClickAction(v: View?) {}

    override fun getIntentData(bundle: Bundle?) {}

    override fun createPresenter(): CrmCostCenterNewPresenter {
        return CrmCostCenterNewPresenter()
    }

    override fun requestDataRefresh() {}

    override fun loadMoreData() {}

    override fun provideContentViewId(): Int {
        return -1
    }

    override fun addEvents() {}

    override fun initViews() {
        // The listener is set before the tab data, so it is already in place when setTabData below
        // fills the bar.
        binding.crmTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.viewpageCrmMain.setCurrentItem(position, false)
                // Positions 0 to 2 match the order in which the lists are filled below. A fourth
                // tab would need its own case here to get a title.
                when (position) {
                    0 -> {
                        setTitle(getString(R.string.mine_cost_center))
                    }
                    1 -> {
                        setTitle(getString(R.string.crm_service_subscribe))
                    }
                    2 -> {
                        setTitle(getString(R.string.tab_mine))
                    }
                }
            }

            override fun onTabReselect(position: Int) {}

        })
        crmCostCenterHomeFragment = CrmCostCenterHomeFragment()
        crmCostCenterServiceSubscribeView = CrmCostCenterServiceSubscribeFragment()
        crmCostCenterMineFragment = CrmCostCenterMineFragment()
        mListFragments.add(crmCostCenterHomeFragment)
        mListFragments.add(crmCostCenterServiceSubscribeView)
        mListFragments.add(crmCostCenterMineFragment)
        titles.add(getString(R.string.mine_cost_center))
        titles.add(getString(R.string.crm_service_subscribe))
        titles.add(getString(R.string.tab_mine))
        tabs.add(TabEntity(getString(R.string.mine_cost_center), R.drawable.tab_cost_center_yellow, R.drawable.tab_cost_center_grey))
        tabs.add(TabEntity(getString(R.string.crm_service_subscribe), R.drawable.tab_service_sub_yellow, R.drawable.tab_service_sub_grey))
        tabs.add(TabEntity(getString(R.string.tab_mine), R.drawable.tab_mine_yellow, R.drawable.tab_mine_grey))

        // Paging is turned off on the pager, so page changes here come from setCurrentItem in the
        // tab listener.
        binding.viewpageCrmMain.setPagingEnabled(false)
        // With three pages the farthest page is two away, so a limit of 3 keeps every fragment
        // alive instead of recreating it on each tab switch.
        binding.viewpageCrmMain.offscreenPageLimit = 3

        binding.viewpageCrmMain.adapter = TabPagerAdapter(supportFragmentManager, mListFragments, titles.toTypedArray())
        binding.crmTabLayout.setTabData(tabs)
        // The extra defaults to false, so launches without it skip the confirm call.
        if (intent.getBooleanExtra("INTENT_KEY_BOOLEAN_NEED_CONFIRM_READ_MESSAGE", false)){
            presenter?.messageConfirm(this)
        }
    }

}
