/*
 * Shows training project progress as three tabs, each page a StudyProjectTypeFragment for one
 * project type. initViews fills the tab strip and the ViewPager from lists built in the same
 * order, so an index means the same page in both. Two listeners mirror the selection: choosing a
 * tab moves the pager, and swiping the pager moves the tab indicator.
 */
package com.teldatro.train.ui.project.activity

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.model.base.TabEntity
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityStudyItemBinding
import com.teldatro.train.ui.course.adapter.CommonPagerAdapter
import com.teldatro.train.ui.project.fragment.StudyProjectTypeFragment
import com.teldatro.ui.base.ToolbarActivity

/**
 * 培训 项目 任务 进度情况展示
 */
class StudyProjectActivity : ToolbarActivity() {

    private lateinit var mBinding: ActivityStudyItemBinding

    /**
     * Read on first use in initViews; the string array must hold at least three entries or
     * titles[2] throws.
     */
    private val titles by lazy {
        resources.getStringArray(R.array.train_study_item)
    }

    private val tabs: ArrayList<CustomTabEntity> = ArrayList()

    private val fragmentList: ArrayList<Fragment> = ArrayList()


    override fun addContentView() {
        mBinding = ActivityStudyItemBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun initViews() {
        title = getString(R.string.train_study_item_record)
        mToolbar?.setBackgroundColor(ContextCompat.getColor(this, R.color.back_page))
        mBinding.tlProjectManage.run {
            tabs.add(TabEntity(titles[0]))
            tabs.add(TabEntity(titles[1]))
            tabs.add(TabEntity(titles[2]))
            setTabData(tabs)
            setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    mBinding.vpProjectPage.currentItem = position
                }

                override fun onTabReselect(position: Int) {

                }
            })
        }
        mBinding.vpProjectPage.run {
            // Fragment types are 1-based while positions are 0-based, so for example tab 0 shows
            // type 1 and tab 2 shows type 3.
            fragmentList.add(StudyProjectTypeFragment.getInstance(1))
            fragmentList.add(StudyProjectTypeFragment.getInstance(2))
            fragmentList.add(StudyProjectTypeFragment.getInstance(3))
            this.adapter = CommonPagerAdapter(supportFragmentManager, fragmentList)
            // A limit equal to the page count, here 3, keeps every fragment alive, so switching
            // tabs does not recreate pages.
            offscreenPageLimit = fragmentList.size
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Setting the tab here does not move the pager again, because the tab listener
                    // fires only on user selection.
                    mBinding.tlProjectManage.currentTab = position

                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })
            // Starts on the first page; the tab strip begins on its first tab as well, so both
            // agree without an extra call.
            currentItem = 0
        }
    }

    override fun addEvents() {
    }

    override fun onClick(v: View?) {
    }

    override fun shouldFitSystemWindows(): Boolean {
        return false
    }

}
