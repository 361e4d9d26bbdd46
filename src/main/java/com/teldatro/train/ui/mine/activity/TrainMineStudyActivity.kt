/*
 * Builds a study screen whose pages depend on the user's privileges. TRAINING adds the study-plan
 * page and MY_STUDY_NEW adds the personal page, and each tab is added together with its fragment
 * so tab positions match page positions. The tab bar appears only when both pages exist. A single
 * page is shown without tabs, and no pages shows an empty view. Swiping is turned off, so
 * selecting a tab is the only way to change pages.
 */
package com.teldatro.train.ui.mine.activity

import android.view.View
import androidx.fragment.app.Fragment
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.model.base.TabEntity
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityTrainStudyBinding
import com.teldatro.train.ui.mine.fragment.FragmentStudyPlan
import com.teldatro.train.ui.mine.fragment.TrainMineFragment
import com.teldatro.ui.adapter.CommonPage2FragmentAdapter
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.LoginUtils

class TrainMineStudyActivity : ToolbarActivity(){

    private lateinit var binding: ActivityTrainStudyBinding

    /**
     * tabs and fragmentList are filled in step, and index i in one must belong to index i in the
     * other.
     */
    private val tabs = ArrayList<CustomTabEntity>()
    private val fragmentList = ArrayList<Fragment>()

    /**
     * Lazy creation means a fragment is built only when its privilege adds it to the list.
     */
    private val mStudyPlanFragment by lazy { FragmentStudyPlan() }
    private val mineFragment by lazy { TrainMineFragment() }

    /**
     * Starts at 0, so the first added page is shown first. Tab selection updates it.
     */
    var currentTabIndex = 0
    override fun addContentView() {
        binding = ActivityTrainStudyBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        if (LoginUtils.isPrivileges("TRAINING")) {
            tabs.add(TabEntity(getString(R.string.train_study), R.drawable.icon_study_plan_select, R.drawable.icon_study_plan_unselect))
            fragmentList.add(mStudyPlanFragment)
        }
        if (LoginUtils.isPrivileges("MY_STUDY_NEW")) {
            tabs.add(TabEntity(getString(R.string.train_mine), R.drawable.icon_new_mine_select, R.drawable.icon_new_mine))
            fragmentList.add(mineFragment)
        }

        // Only two tabs can be added, so this holds only when the user has both privileges.
        if (tabs.size > 1) {
            binding.studyTabLayout.visibility = View.VISIBLE
            binding.studyTabLayout.setTabData(tabs)
            binding.studyTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    currentTabIndex = position
                    binding.vpStudyContent.setCurrentItem(position, false)
                }

                override fun onTabReselect(position: Int) {

                }
            })
        } else {
            binding.studyTabLayout.visibility = View.GONE
        }

        if (fragmentList.isEmpty()) {
            binding.stateview.setEmptyResource(R.layout.view_no_data)
            binding.stateview.showEmpty()
        } else {
            // Swiping is off, so the pager follows tab selection alone.
            binding.vpStudyContent.setUserInputEnabled(false)
            binding.vpStudyContent.adapter = CommonPage2FragmentAdapter(this, fragmentList)
            // Setting the limit to the page count keeps every page alive, so switching tabs does
            // not rebuild a page.
            binding.vpStudyContent.offscreenPageLimit = fragmentList.size
            binding.vpStudyContent.setCurrentItem(currentTabIndex, false)

            binding.stateview.showContent()
        }
    }

    override fun onClick(v: View?) {

    }

    override fun addEvents() {

    }

    /**
     * This screen uses a transparent status bar with dark icons, unlike the white bars set
     * directly in other screens.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .transparentStatusBar()
                .init()
    }
}
