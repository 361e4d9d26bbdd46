/*
 * Hosts a two-tab screen where each tab holds an OffLineTypeListFragment, created with type 1 and
 * type 2. initViews fills the tab strip and the pager in the same order, so tab i and page i
 * belong together. A listener on each side keeps the tab strip and the pager in step.
 */
package com.teldatro.train.ui.offline.activity

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.model.base.TabEntity
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityOfflineSignBinding
import com.teldatro.train.ui.course.adapter.CommonPagerAdapter
import com.teldatro.train.ui.offline.fragment.OffLineTypeListFragment
import com.teldatro.ui.base.ToolbarActivity

class OffLineMainActivity : ToolbarActivity() {

    /**
     * Only the first two entries are read, one per tab.
     */
    private val titles by lazy { resources.getStringArray(R.array.train_study_offline_sign) }

    private lateinit var mBinding: ActivityOfflineSignBinding

    /**
     * Filled once in initViews, with tab i paired to fragmentList[i].
     */
    private val tabs: ArrayList<CustomTabEntity> = ArrayList()
    private val fragmentList: ArrayList<Fragment> = ArrayList()

    override fun addContentView() {
        mBinding = ActivityOfflineSignBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun initViews() {
        setTitle(getString(R.string.train_my_study_sign))
        // The tab data is set before the select listener, and selecting a tab moves the pager to
        // the same index.
        mBinding.tlSignMainManage.apply {
            tabs.add(TabEntity(titles[0]))
            tabs.add(TabEntity(titles[1]))
            setTabData(tabs)
            setOnTabSelectListener(object :OnTabSelectListener{
                override fun onTabSelect(position: Int) {
                    mBinding.vpSignMainPage.currentItem=position
                }
                override fun onTabReselect(position: Int) {
                }

            })
        }
        mBinding.vpSignMainPage.apply {
            // The type argument is the only difference between the two pages.
            fragmentList.add(OffLineTypeListFragment.getInstance(1))
            fragmentList.add(OffLineTypeListFragment.getInstance(2))
            adapter=CommonPagerAdapter(supportFragmentManager,fragmentList)
            // With a limit equal to the page count, both list fragments stay alive while the user
            // switches tabs.
            offscreenPageLimit=fragmentList.size
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    mBinding.tlSignMainManage.currentTab=position
                }
            })
            // Always opens on the first page.
            currentItem=0
        }
    }



    override fun addEvents() {

    }

    override fun onClick(view: View) {

    }

    /**
     * Opts out of fitting system windows in the base ToolbarActivity.
     */
    override fun shouldFitSystemWindows(): Boolean {
        return false
    }



}
