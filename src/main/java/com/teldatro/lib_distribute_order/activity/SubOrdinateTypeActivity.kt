/*
 * Shows two tabbed pages of DistributeSubOrdinateFragment. initViews binds the tab layout and the
 * pager, then asks the presenter for counts. getCountSuccess builds two pages, with codes 0 and 1,
 * and titles carrying the two counts, then links the tab layout and pager both ways. getCountFail
 * only toasts the message.
 */
package com.teldatro.lib_distribute_order.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.lib_distribute_order.R
import com.teldatro.lib_distribute_order.adapter.CommonPagerAdapter
import com.teldatro.lib_distribute_order.fragment.DistributeSubOrdinateFragment
import com.teldatro.lib_distribute_order.presenter.SubOrdinateTypePresenter
import com.teldatro.lib_distribute_order.view.SubOrdinateTypeView
import com.teldatro.model.base.TabEntity
import com.teldatro.model.distributeorder.SubOrdinateCount
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CustomViewPager

/**
 * description:分销我的下属
 */
class SubOrdinateTypeActivity : BaseMvpActivity<SubOrdinateTypeView, SubOrdinateTypePresenter>(), SubOrdinateTypeView {

    private lateinit var stlSubOrdinateTypeList: CommonTabLayout
    private lateinit var vpSubordinateList: CustomViewPager
    /**
     * CommonTabLayout takes CustomTabEntity items rather than plain strings, so each title is
     * wrapped in a TabEntity. The order matches fragmentList.
     */
    private var tabListName = ArrayList<CustomTabEntity>()
    private val fragmentList = arrayListOf<Fragment>()
    override fun getIntentData(bundle: Bundle?) {

    }

    override fun dealClickAction(v: View?) {

    }

    override fun provideContentViewId(): Int = R.layout.activity_distribute_subordinates_list

    override fun createPresenter(): SubOrdinateTypePresenter = SubOrdinateTypePresenter()

    override fun initViews() {
        title = getString(R.string.my_subordinate)
        stlSubOrdinateTypeList = findViewById(R.id.stl_sub_ordinate_type_list)
        vpSubordinateList = findViewById(R.id.vp_subordinate_list)
        // Pages and tabs are created only when this request calls back, since their titles need
        // the counts.
        presenter.getDistributeOrderCount(this)
    }

    override fun addEvents() {

    }

    override fun getCountSuccess(data: SubOrdinateCount) {
        // Pages get codes 0 and 1. Each is added together with its title, so index i of both lists
        // refers to the same tab.
        fragmentList.add(DistributeSubOrdinateFragment.newInstance(0))
        tabListName.add(TabEntity(String.format(getString(R.string.one_level_distribute), data?.oneLevelNum))
        )
        fragmentList.add(DistributeSubOrdinateFragment.newInstance(1))
        tabListName.add(TabEntity(String.format(getString(R.string.two_level_distribute), data?.twoLevelNum))
        )
        vpSubordinateList.setPagingEnabled(false)
        vpSubordinateList.adapter = CommonPagerAdapter(supportFragmentManager, fragmentList)
        // Unlike the sliding strip on the order screen, this CommonTabLayout is never bound to the
        // pager. These two listeners alone keep tab and page in step: a page change selects the
        // tab, and a tab select moves the pager.
        vpSubordinateList.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                stlSubOrdinateTypeList.currentTab = position
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }
        })

        stlSubOrdinateTypeList.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                vpSubordinateList.currentItem = position
            }

            override fun onTabReselect(position: Int) {

            }
        })
        // Tab data is set after both listeners are attached. Tab 0 is then selected to match the
        // pager's first page.
        stlSubOrdinateTypeList.setTabData(tabListName)
        stlSubOrdinateTypeList.currentTab = 0
    }

    /**
     * On failure nothing is built, and the message is shown as a toast.
     */
    override fun getCountFail(msg: String) {
        ToastUtil.showToast(this, msg)
    }
}
