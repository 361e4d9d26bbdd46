/*
 * Builds a two-tab screen in which each tab hosts an OralTaskListFragment, and keeps the tab bar
 * and the ViewPager in step in both directions. initViews fills tabs and fragmentList side by
 * side, so index i of one list belongs with index i of the other. Selecting a tab moves the pager
 * to that index, and swiping the pager marks the matching tab. The tab titles come from a string
 * array resource that is read lazily on first use.
 */
package com.teldatro.train.ui.oral.activity

import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.base.TabEntity
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityOralTaskListNewBinding
import com.teldatro.train.ui.course.adapter.CommonPagerAdapter
import com.teldatro.train.ui.oral.fragment.OralTaskListFragment
import com.teldatro.ui.base.ToolbarActivity

class OralTaskListNewActivity : ToolbarActivity() {

    private lateinit var binding: ActivityOralTaskListNewBinding
    /**
     * The array must hold at least three entries, because initViews reads indices 1 and 2, and a
     * shorter array throws ArrayIndexOutOfBoundsException.
     */
    private val titles: Array<String> by lazy { resources.getStringArray(R.array.oral_task_type) }
    private val tabs = ArrayList<CustomTabEntity>()
    private val fragmentList = ArrayList<Fragment>()

    override fun addContentView() {
        binding = ActivityOralTaskListNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun onClick(v: View?) {

    }

    override fun initViews() {
        //沉浸式状态栏
        ImmersionBar.with(this).fitsSystemWindows(true)
            .statusBarColor(R.color.color_FFF5F6F7).statusBarDarkFont(true)
            .navigationBarColor(R.color.color_FFF5F6F7).navigationBarDarkIcon(true)
            .init()
        // The add order fixes the pairing: tab title 1 goes with fragment type 1 at position 0,
        // and title 2 goes with type 2 at position 1.
        tabs.add(TabEntity(titles[1]))
        fragmentList.add(OralTaskListFragment.newInstance(1))
        tabs.add(TabEntity(titles[2]))
        fragmentList.add(OralTaskListFragment.newInstance(2))
        // At this point tabs holds the two entries added just above, so this block runs on a
        // normal first call to initViews.
        if (!ListUtils.isEmpty(tabs)) {
            binding.oralTabManage.setTabData(tabs)
            binding.oralTabManage.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // Tab to pager direction: tapping tab 1 shows the fragment at pager index 1.
                    binding.oralViewPager.currentItem = position
                }

                override fun onTabReselect(position: Int) {
                }

            })
            binding.oralViewPager.adapter = CommonPagerAdapter(supportFragmentManager, fragmentList)
            // The limit equals the fragment count, 2, so neither fragment is torn down when the
            // user switches pages.
            binding.oralViewPager.offscreenPageLimit = fragmentList.size
            binding.oralViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Pager to tab direction: this keeps the tab indicator right when the user
                    // swipes instead of tapping.
                    binding.oralTabManage.currentTab = position
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })
            binding.oralViewPager.currentItem = 0
        }
    }


}
