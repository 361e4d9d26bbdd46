/*
 * Builds a screen for reviewing deferred problems that has one or two swipeable pages and a filter
 * panel in a right-side drawer. Filter conditions are loaded from a bundled JSON asset and parsed
 * into a list that is passed to each page and to the filter fragment. The user's privileges decide
 * which pages and tabs exist. The tab bar and the pager keep each other in step. Committing the
 * filter, or receiving a ProblemDeferAuditEvent, makes every page reload.
 */
package com.teldatro.libproblem.activity

import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View

import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.fastjson.JSON
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.libproblem.R
import com.teldatro.libproblem.databinding.ActivityProblemDeferAuditBinding
import com.teldatro.libproblem.event.ProblemDeferAuditEvent
import com.teldatro.libproblem.fragment.ProblemAuditFilterFragment
import com.teldatro.libproblem.fragment.ProblemDeferAuditFragment
import com.teldatro.libproblem.listener.IProblemActionCallback
import com.teldatro.model.base.TabEntity
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.ui.adapter.CommonPage2FragmentAdapter
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.AssetsUtils
import com.teldatro.utils.LoginUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProblemDeferAuditActivity : ToolbarActivity() {
    lateinit var binding: ActivityProblemDeferAuditBinding
    /**
     * allFragment and auditFragment are assigned only when the matching privilege is held, so
     * reading either one without that privilege throws UninitializedPropertyAccessException.
     */
    lateinit var allFragment: ProblemDeferAuditFragment
    lateinit var auditFragment: ProblemDeferAuditFragment
    lateinit var filterFragment: ProblemAuditFilterFragment;
    /**
     * allList holds the filter conditions parsed from the asset, and this same list is handed to
     * each page fragment and to the filter fragment.
     */
    var allList: List<ProblemFilterResult> = ArrayList()
    var titleList: List<String> = ArrayList()

    /**
     * mCurrentPosition tracks the selected page and is updated by both the pager callback and the
     * tab listener.
     */
    var mCurrentPosition = 0
    /**
     * The order of mFragments sets the tab order: the my-approval page comes first when permitted,
     * then the all page. Every entry is a ProblemDeferAuditFragment, which the casts in onCommit
     * and onEventMainThread rely on.
     */
    var mFragments: MutableList<Fragment> = ArrayList()
    val mTabs = java.util.ArrayList<CustomTabEntity>()

    override fun initViews() {
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        val width = dm.widthPixels
        val layoutParams = binding.llFilterArea.layoutParams as DrawerLayout.LayoutParams
        // The drawer panel is the screen width minus 30 pixels, so a 1080 px wide screen gives a
        // 1050 px panel and leaves a thin strip of the page visible.
        layoutParams.width = width - 30
        //设置左边距
        binding.llFilterArea.layoutParams = layoutParams
        // The raw asset text is kept in dataStr because the filter fragment receives it unparsed,
        // alongside the parsed list.
        val dataStr = AssetsUtils.loadText(this@ProblemDeferAuditActivity, "problem_defer_audit.json")
        val arr = resources.getStringArray(R.array.problem_defer_audit_filter)
        titleList = arr.toList()
        allList = JSON.parseArray(dataStr, ProblemFilterResult::class.java)
        title = getString(R.string.audit_manage);
        if (LoginUtils.isPrivileges("PROBLEM_DEFERRED_REVIEW_MY_APPROVAL")) {
            auditFragment = ProblemDeferAuditFragment().getInstance(1, allList)
            mFragments.add(auditFragment)
            mTabs.add(TabEntity(getString(R.string.my_approval)))
            // Index 2 requires the asset to hold at least three conditions. Its contact is preset
            // to the logged-in user and shows showName, or userName when showName is null or
            // empty.
            allList[2].contact?.id = LoginUtils.getCachedUserId()
            allList[2].contact?.name = if (LoginUtils.getCachedUser()?.showName.isNullOrEmpty()) LoginUtils.getCachedUser()?.userName else LoginUtils.getCachedUser()?.showName
        }
        if (LoginUtils.isPrivileges("PROBLEM_DEFERRED_REVIEW_ALL_APPROVAL")) {
            allFragment = ProblemDeferAuditFragment().getInstance(0, allList)
            mFragments.add(allFragment)
            mTabs.add(TabEntity(getString(R.string.all)))
        }
        // The tab bar is hidden unless the user holds both privileges, which means it is hidden
        // whenever there is at most one page. INVISIBLE keeps the bar's space in the layout.
        if (!LoginUtils.isPrivileges("PROBLEM_DEFERRED_REVIEW_MY_APPROVAL") || !LoginUtils.isPrivileges("PROBLEM_DEFERRED_REVIEW_ALL_APPROVAL"))
            binding.ctlTabLayout.visibility = View.INVISIBLE;

        // onCommit runs while the drawer is open, so the toggle closes it. Each page then reloads
        // with the filter fragment's current allList.
        filterFragment = ProblemAuditFilterFragment.getInstance(dataStr, allList, titleList, object : IProblemActionCallback {
            override fun onCommit() {
                toggleRightSliding();
                mFragments.forEach {
                    (it as ProblemDeferAuditFragment).refreshData(filterFragment.allList)
                }
            }

            override fun onDismiss() {
                toggleRightSliding();
            }
        });
        addFragment(R.id.ll_filter_area, filterFragment, false);

        binding.ctlTabLayout.setTabData(mTabs);
        binding.viewPager.isEnabled = true
        binding.viewPager.currentItem = mCurrentPosition
        // A limit of 3 is more than the two pages that can exist, so no page is dropped when the
        // user swipes away from it.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.adapter = CommonPage2FragmentAdapter(mContext as FragmentActivity, mFragments)
        // The page-change callback and the tab listener update each other, so a swipe moves the
        // tab indicator and a tap on a tab moves the pager.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // This method will be invoked when a new page becomes selected.
            override fun onPageSelected(position: Int) {
                binding.ctlTabLayout.currentTab = position
                mCurrentPosition = position
            }
        })
        binding.ctlTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.viewPager.currentItem = position;
                mCurrentPosition = position;
            }

            override fun onTabReselect(position: Int) {

            }
        })
    }

    /**
     * Flips the end-side drawer, closing it if it is open and opening it if it is closed. Both the
     * filter button and the filter callbacks use it.
     */
    private fun toggleRightSliding() {
        if (binding.dlayout.isDrawerOpen(Gravity.END)) {
            binding.dlayout.closeDrawer(Gravity.END)
        } else {
            binding.dlayout.openDrawer(Gravity.END)
        }
    }

    override fun provideViewBindingView(): View {
        binding = ActivityProblemDeferAuditBinding.inflate(layoutInflater)
        return binding.root;
    }

    override fun addEvents() {
        binding.problemSelectBtn.setOnClickListener {
            toggleRightSliding();
        }
    }

    /**
     * Delivered on the main thread, the event reloads each page with refreshData's no-argument
     * form rather than with filter results.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ProblemDeferAuditEvent) {
        mFragments.forEach {
            (it as ProblemDeferAuditFragment).refreshData()
        }
    }

    override fun onClick(view: View) {
    }
}
