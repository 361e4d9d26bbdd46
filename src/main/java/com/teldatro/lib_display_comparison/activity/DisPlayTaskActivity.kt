/*
 * Hosts two pages in a tab-driven pager, a task list and a recheck list, plus a right-hand drawer
 * holding one filter panel for each page. Each fragment asks the activity to open the drawer
 * through its view callback, which shows only that page's panel; confirming a panel checks the
 * date pair, passes the filter to the matching fragment and toggles the drawer. The recheck
 * fragment also reports a count that appears as a badge on the second tab. initViews must run the
 * view lookup, then the tab setup that creates both fragments, then the event wiring that calls
 * into those fragments.
 */
package com.teldatro.lib_display_comparison.activity

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.lib_display_comparison.R
import com.teldatro.lib_display_comparison.callback.OnItemNumShowCallback
import com.teldatro.lib_display_comparison.fragment.DisplayCheckFragment
import com.teldatro.lib_display_comparison.fragment.DisplayTaskFragment
import com.teldatro.lib_display_comparison.widget.ScreenView
import com.teldatro.model.base.TabEntity
import com.teldatro.ui.base.TabPagerAdapter
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.NoScrollViewPager

class DisPlayTaskActivity : ToolbarActivity() {
    /**
     * Order matters: index 0 is the task fragment and index 1 the check fragment, matching the tab
     * titles so tab position and pager position point at the same page.
     */
    private var mFragment: MutableList<Fragment> = ArrayList()
    private val tabs = ArrayList<CustomTabEntity>()
    private lateinit var taskFragment: DisplayTaskFragment
    private lateinit var checkFragment: DisplayCheckFragment
    private var mFlDisplay: FrameLayout? = null
    private var mFlRecheck: FrameLayout? = null
    private var mScreenView: ScreenView? = null
    private var mRecheckScreenView: ScreenView? = null
    /**
     * One params object fills the parent and is reused for both filter panels when they are added
     * in initViews.
     */
    private val params4picFilterArea = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    private lateinit var tabLayout: CommonTabLayout
    private lateinit var mViewPager: NoScrollViewPager
    private lateinit var mBack: ImageView
    private lateinit var mLayout:LinearLayout
    lateinit var mDrawerLayout: DrawerLayout

    override fun onClick(v: View?) {
    }

    override fun addEvents() {
    }

    override fun initViews() {
        findViewById()
        initTab()
        addEvent()
        mScreenView = ScreenView(this)
        // The recheck panel is built with an extra true argument, while the task panel uses the
        // one-argument constructor.
        mRecheckScreenView = ScreenView(this, true)
        mFlDisplay?.addView(mScreenView?.root, params4picFilterArea)
        mFlRecheck?.addView(mRecheckScreenView?.root, params4picFilterArea)
        mScreenView?.setOnItemClick(object : ScreenView.OnItemClick {
            override fun confirm(related: Int, startTime: String?, endTime: String?, isRecheck: Boolean) {
                // Only one date chosen is rejected with a toast: the method returns before any
                // fragment call or drawer toggle, so the filter is not applied and the drawer
                // keeps its state.
                if (!StringUtils.isBlank(startTime) && StringUtils.isBlank(endTime)) {
                    ToastUtil.showToast(mContext, mContext.getString(R.string.please_select_end_time))
                    return
                }
                if (StringUtils.isBlank(startTime) && !StringUtils.isBlank(endTime)) {
                    ToastUtil.showToast(mContext, mContext.getString(R.string.please_select_start_time))
                    return
                }

                // Both dates chosen: widen them to cover the whole days
                if (!StringUtils.isBlank(startTime) && !StringUtils.isBlank(endTime)) {
                    val startTimeStr = "$startTime 00:00:00"
                    val endTimeStr = "$endTime 23:59:59"
                    taskFragment.setScreenData(related, startTimeStr, endTimeStr)
                    // The drawer is toggled only after the fragment has received the filter; if it
                    // is open, as it is while its panel is showing, this closes it.
                    toggleRightDrawLayout()
                    return
                }

                // Reached only when both dates are blank, so they are passed on unchanged and the
                // filter carries no time range.
                taskFragment.setScreenData(related, startTime, endTime)
                toggleRightDrawLayout()
            }
        })
        mRecheckScreenView?.setOnItemClick(object : ScreenView.OnItemClick {
            override fun confirm(related: Int, startTime: String?, endTime: String?, isRecheck: Boolean) {
                if (!StringUtils.isBlank(startTime) && StringUtils.isBlank(endTime)) {
                    ToastUtil.showToast(mContext, mContext.getString(R.string.please_select_end_time))
                    return
                }
                if (StringUtils.isBlank(startTime) && !StringUtils.isBlank(endTime)) {
                    ToastUtil.showToast(mContext, mContext.getString(R.string.please_select_start_time))
                    return
                }

                if (!StringUtils.isBlank(startTime) && !StringUtils.isBlank(endTime)) {
                    val startTimeStr = "$startTime 00:00:00"
                    val endTimeStr = "$endTime 23:59:59"

                    // The recheck panel's related value is lowered by 2 before reaching the check
                    // fragment, so a value of 3 arrives as 1; the task panel passes its value
                    // unshifted.
                    checkFragment.setScreenData(related - 2, startTimeStr, endTimeStr)
                    toggleRightDrawLayout()
                    return
                }

                checkFragment.setScreenData(related - 2, startTime, endTime)
                toggleRightDrawLayout()
            }
        })
    }

    private fun findViewById() {
        tabLayout = findViewById(R.id.main_tab_layout)
        mViewPager = findViewById(R.id.view_pager)
        mBack = findViewById(R.id.iv_back)
        mLayout = findViewById(R.id.ll_screen_layout)
        mFlDisplay = findViewById(R.id.fl_display)
        mFlRecheck = findViewById(R.id.fl_recheck)
        mDrawerLayout = findViewById(R.id.dl)
    }

    private fun initTab() {

        val mTitles = arrayOf(getString(R.string.than),getString(R.string.recheck))
        taskFragment = DisplayTaskFragment.getInstance()
        checkFragment = DisplayCheckFragment.getInstance(object : OnItemNumShowCallback {
            override fun onEdit(isEdit: Boolean) {
                // The check list reports its edit mode; this screen has nothing to switch.
            }

            override fun showNum(num: Int) {
                // Position 1 is the recheck tab, the second title in mTitles, so the count the
                // check fragment reports shows on its own tab.
                setTagMsg(tabLayout, 1, num)
            }
        })
        for (i in mTitles.indices) {
            tabs.add(TabEntity(mTitles[i]))
        }

        tabLayout.setIconVisible(false)
        mFragment.add(taskFragment)
        mFragment.add(checkFragment)
        tabLayout.setTabData(tabs)
        mViewPager.adapter = TabPagerAdapter(supportFragmentManager, mFragment, null)
        // Paging is switched off on the view, so moving between pages goes through the tab
        // listener below.
        mViewPager.setEnabled(false)
        // With only two pages, a limit of 2 keeps both fragments attached whichever page is
        // showing.
        mViewPager.offscreenPageLimit = 2
        tabLayout.setCurrentTab(0)
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                mViewPager.currentItem = position
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                mViewPager.currentItem = position
            }

            override fun onTabReselect(position: Int) {

            }
        })
    }
    /**
     * A count below 1 hides the badge and any count above 0 shows it; counts over 99 get a margin
     * of -15 instead of -10, so 120 uses -15 and 5 uses -10. A negative position skips everything,
     * and any exception is printed and swallowed so a badge error does not end the activity.
     */
    private fun setTagMsg(mTabGroup: CommonTabLayout, position: Int, num: Int) {
        try {
            if (position > -1) {
                if (num < 1) {
                    mTabGroup.hideMsg(position)
                }
                if (num > 0) {
                    mTabGroup.showMsg(position, num)
                    mTabGroup.setMsgMargin(position, if (num > 99) -15.0f else -10.0f, 5.0f)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Works on the end-side drawer only: an open drawer is closed, otherwise it is opened, so each
     * call flips the state.
     */
    private fun toggleRightDrawLayout() {
        if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            mDrawerLayout.closeDrawer(GravityCompat.END)
        } else {
            mDrawerLayout.openDrawer(GravityCompat.END)
        }
    }

    private fun addEvent() {
        mBack.setOnClickListener {
            this@DisPlayTaskActivity.finish()
        }
        // The task page shows its own panel and hides the recheck panel before the drawer toggles,
        // so the drawer always holds the filter for the page that asked; the check callback below
        // does the reverse.
        taskFragment.setViewClick(object : DisplayTaskFragment.ViewShowCallback {
            override fun showOrDismiss() {
                mFlDisplay?.visibility = View.VISIBLE
                mFlRecheck?.visibility = View.GONE
                toggleRightDrawLayout()
            }
        })

        checkFragment.setViewClick(object : DisplayCheckFragment.ViewShowCallback {
            override fun showOrDismiss() {
                mFlDisplay?.visibility = View.GONE
                mFlRecheck?.visibility = View.VISIBLE
                toggleRightDrawLayout()
            }
        })
    }

    /**
     * The layout must contain every id looked up in findViewById, including the drawer and both
     * panel frames.
     */
    override fun provideContentViewId(): Int = R.layout.activity_display_task

}
