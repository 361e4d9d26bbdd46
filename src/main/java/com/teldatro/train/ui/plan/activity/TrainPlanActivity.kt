/*
 * Shows four tabs above a ViewPager holding four TrainPlanTypeFragment pages, one per plan type
 * constant, and keeps the two in step both ways. Tapping a tab sets the pager item, and swiping to
 * a page sets the current tab. Tab titles come from a string array resource and pages from
 * fragmentList. Both lists are filled in initViews in matching order, so tab i always belongs to
 * page i. The toolbar also gets a background color, a chart icon opens a web view, and the pager
 * opens on index 1.
 */
package com.teldatro.train.ui.plan.activity

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.model.base.TabEntity
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityTrainPlanBinding
import com.teldatro.train.ui.course.adapter.CommonPagerAdapter
import com.teldatro.train.ui.plan.fragment.TrainPlanTypeFragment
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.webview.TrainWebIntentUtils

/**
 * @Description: 各类型列表包裹在FRAGMENT中展示；
 *
 */
class TrainPlanActivity : ToolbarActivity() {
    /**
     * Loaded on first access in initViews; the array needs at least four entries or titles[3]
     * throws.
     */
    private val titles by lazy {
        resources.getStringArray(R.array.train_plan_tab_item)
    }
    /**
     * Filled only in initViews; its order must match fragmentList.
     */
    private val tabs = ArrayList<CustomTabEntity>()
    private val fragmentList = ArrayList<Fragment>()

    private lateinit var mBinding: ActivityTrainPlanBinding

    override fun shouldFitSystemWindows(): Boolean {
        return false
    }

    /**
     * initViews reads the lateinit mBinding, so the binding has to be inflated and set here first.
     */
    override fun addContentView() {
        mBinding = ActivityTrainPlanBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }


    override fun initViews() {
        setTitle(getString(R.string.train_plan_history))
        mToolbar?.setBackgroundColor(ContextCompat.getColor(this, R.color.back_page))
        mBinding.ivChartEntry.setOnClickListener {
            // Passes the fixed value 2035 and a null argument straight to TrainWebIntentUtils.
            TrainWebIntentUtils.startTrainWebViewMap(2035, null)
        }

        val tabLayout = mBinding.tlTrainPlanManage

        // Indices 0 to 3 line up with the four fragments added below in the same order.
        tabs.add(TabEntity(titles[0]))
        tabs.add(TabEntity(titles[1]))
        tabs.add(TabEntity(titles[2]))
        tabs.add(TabEntity(titles[3]))

        tabLayout.setTabData(tabs)

        tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            // Drives the pager from the tab bar; onPageSelected below drives it the other way.
            override fun onTabSelect(position: Int) {
                mBinding.vpTrainPlanPage.currentItem = position
            }

            override fun onTabReselect(position: Int) {

            }
        })

        // The tab listener above already refers to this pager through mBinding, so either order of
        // setup works.
        val mViewPager = mBinding.vpTrainPlanPage

        //viewpager绑定fragment
        val supportFragmentManager = supportFragmentManager

        fragmentList.add(TrainPlanTypeFragment.getInstance(TrainPlanTypeFragment.TRAIN_PLAN_NO_START))
        fragmentList.add(TrainPlanTypeFragment.getInstance(TrainPlanTypeFragment.TRAIN_PLAN_PENDING))
        fragmentList.add(TrainPlanTypeFragment.getInstance(TrainPlanTypeFragment.TRAIN_PLAN_FINISH))
        fragmentList.add(TrainPlanTypeFragment.getInstance(TrainPlanTypeFragment.TRAIN_PLAN_NO_PASS))
        mViewPager.adapter = CommonPagerAdapter(supportFragmentManager, fragmentList)
        // With four pages, a limit of 4 keeps every page alive, so switching tabs does not
        // recreate the fragments.
        mViewPager.offscreenPageLimit = fragmentList.size
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Mirrors swipes back onto the tab bar so both views show the same index.
                mBinding.tlTrainPlanManage.currentTab = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // Opens on index 1, the TRAIN_PLAN_PENDING page. Because the item changes from 0 to 1,
        // onPageSelected fires and moves the tab bar to match.
        mViewPager.currentItem = 1

    }

    override fun addEvents() {

    }

    override fun onClick(v: View?) {

    }
}
