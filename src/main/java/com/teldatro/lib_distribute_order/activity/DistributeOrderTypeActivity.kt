/*
 * Shows distribution orders split into five tabs, each tab holding one order list. initViews binds
 * the tab strip and the pager, then asks the presenter for the per-status counts. The presenter
 * answers through one of two callbacks. getDistributeOrderCountSuccess builds the pages and their
 * count-bearing titles and links the tab strip and pager. getDistributeOrderCountFail only shows a
 * toast. Until the success callback runs, the pager has no adapter and there are no tabs.
 */
package com.teldatro.lib_distribute_order.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.lib_distribute_order.R
import com.teldatro.lib_distribute_order.adapter.CommonPagerAdapter
import com.teldatro.lib_distribute_order.fragment.DistributeOrderFragment
import com.teldatro.lib_distribute_order.presenter.DistributeOrderTypePresenter
import com.teldatro.lib_distribute_order.view.DistributeOrderTypeView
import com.teldatro.model.distributeorder.DistributeOrderNum
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CustomViewPager

/**
 * description:分销订单
 */
class DistributeOrderTypeActivity : BaseMvpActivity<DistributeOrderTypeView, DistributeOrderTypePresenter>(), DistributeOrderTypeView {

    private lateinit var stlOrderTypeList: SlidingTabLayout
    private lateinit var vpOrderTypeList: CustomViewPager
    /**
     * Tab titles, kept index-aligned with fragmentList so that title i labels page i.
     */
    private var tabListName = ArrayList<String>()
    private val fragmentList = arrayListOf<Fragment>()
    override fun getIntentData(bundle: Bundle?) {

    }

    override fun dealClickAction(v: View?) {

    }

    override fun provideContentViewId(): Int = R.layout.activity_distribute_order_list

    override fun createPresenter(): DistributeOrderTypePresenter = DistributeOrderTypePresenter()

    override fun initViews() {
        title = getString(R.string.distribute_order_type)
        stlOrderTypeList = findViewById(R.id.stl_order_type_list)
        vpOrderTypeList = findViewById(R.id.vp_order_type_list)

        // The pages are not built here but wait for the count callback, because every tab title
        // carries a count.
        presenter.getDistributeOrderCount(this)
    }

    override fun addEvents() {

    }

    override fun getDistributeOrderCountSuccess(data: DistributeOrderNum) {
        // Each page is a DistributeOrderFragment given a status code, in tab order -1, 0, 1, 2 and
        // 4. Each add is paired with the add of its title so both lists stay in step.
        fragmentList.add(DistributeOrderFragment.newInstance(-1))
        // The count from data is inserted into the format string of each title resource.
        tabListName.add(String.format(getString(R.string.all_distribute), data?.all))
        fragmentList.add(DistributeOrderFragment.newInstance(0))
        tabListName.add(String.format(getString(R.string.notCompletedNum_distribute), data?.notCompletedNum))
        fragmentList.add(DistributeOrderFragment.newInstance(1))
        tabListName.add(String.format(getString(R.string.toBeRecordedNum_distribute), data?.toBeRecordedNum))
        fragmentList.add(DistributeOrderFragment.newInstance(2))
        tabListName.add(String.format(getString(R.string.settledNum_distribute), data?.settledNum))
        fragmentList.add(DistributeOrderFragment.newInstance(4))
        tabListName.add(String.format(getString(R.string.closedNum_distribute), data?.closedNum))
        vpOrderTypeList.setPagingEnabled(false)
        vpOrderTypeList.adapter = CommonPagerAdapter(supportFragmentManager, fragmentList)
        // Pager and tab strip are kept in step both ways: a page change selects the matching tab,
        // and the tab listener below moves the pager when a tab is chosen.
        vpOrderTypeList.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                stlOrderTypeList.currentTab = position
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }
        })
        stlOrderTypeList.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                vpOrderTypeList.currentItem = position
            }

            override fun onTabReselect(position: Int) {

            }
        })
        // setViewPager binds the strip to the pager with the titles array, which needs one entry
        // per fragment. Tab 0 is then selected, so the first tab shown is the page built with code
        // -1.
        stlOrderTypeList.setViewPager(vpOrderTypeList, tabListName.toTypedArray())
        stlOrderTypeList.currentTab = 0
    }

    /**
     * On failure no pages or tabs are created, and the presenter's message is only toasted.
     */
    override fun getDistributeOrderCountFail(msg: String) {
        ToastUtil.showToast(this, msg)
    }
}
