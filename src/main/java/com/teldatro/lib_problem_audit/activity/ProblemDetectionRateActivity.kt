/*
 * Shows AI warning problem-detection results as three ProblemAuditFragment pages under a tab
 * strip. initViews reads a date range from the launching intent, builds the fragments with index
 * 0, 1 and 2 and that range, and pairs each with a title from the audit_status array. The
 * ViewPager2 and the tab layout listen to each other, so a swipe moves the tab and a tab tap moves
 * the page, and mCurrentPosition follows whichever one changed last.
 */
package com.teldatro.lib_problem_audit.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.lib_problem_audit.R
import com.teldatro.lib_problem_audit.databinding.ActivityProblemDetectionRateListBinding
import com.teldatro.lib_problem_audit.fragment.ProblemAuditFragment
import com.teldatro.model.base.TabEntity
import com.teldatro.ui.adapter.CommonPage2FragmentAdapter
import com.teldatro.ui.base.ToolbarActivity
import java.text.SimpleDateFormat
import java.util.Date

/**
 * AI预警-问题检测率
 */
class ProblemDetectionRateActivity : ToolbarActivity() {
    private lateinit var binding: ActivityProblemDetectionRateListBinding
    /**
     * Index of the page now shown; both the page callback and the tab listener write it, so it
     * stays in step whichever control the user touches.
     */
    private var mCurrentPosition: Int = 0
    private lateinit var titles: Array<String>
    private val mFragments = mutableListOf<Fragment>()
    private val mTabs = ArrayList<CustomTabEntity>()
    /**
     * Start and end of the date range handed to every fragment; nullable because they come from
     * intent extras that may be absent.
     */
    private var startTime:String? = ""
    private var endTime:String? = ""
    /**
     * Passed as-is to each fragment; nothing in this activity assigns it, so every fragment
     * receives an empty string.
     */
    private var deptIds = ""
    private lateinit var fragmentAudit:ProblemAuditFragment
    private lateinit var fragmentCompleteAudit:ProblemAuditFragment
    private lateinit var fragmentAll:ProblemAuditFragment

    override fun provideViewBindingView(): View {
        binding = ActivityProblemDetectionRateListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun addEvents() {
    }

    override fun onClick(view: View) {
    }

    override fun initViews() {
        setTitle(getString(R.string.ai_warn))
        startTime = intent.extras?.getString("type")
        endTime = intent.extras?.getString("picture")
        // Defaults apply only when both extras are missing or empty: both ends then become today's
        // date in yyyy-MM-dd form. If just one is set, the other stays null or empty and is passed
        // on unchanged.
        if (TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)){
            startTime = SimpleDateFormat("yyyy-MM-dd").format(Date())
            endTime = SimpleDateFormat("yyyy-MM-dd").format(Date())
        }

        // 数据
        titles = resources.getStringArray(R.array.audit_status)
        fragmentAudit = ProblemAuditFragment().getInstance(0, deptIds, startTime, endTime,
            -1
        )
        mFragments.add(fragmentAudit)
        fragmentCompleteAudit = ProblemAuditFragment().getInstance(1, deptIds, startTime, endTime,
            -1
        )
        mFragments.add(fragmentCompleteAudit)
        fragmentAll = ProblemAuditFragment().getInstance(2, deptIds, startTime, endTime,
            -1
        )
        mFragments.add(fragmentAll)
        // One tab per fragment, so the audit_status array needs at least three entries or
        // titles[i] throws.
        for (i in mFragments.indices) {
            mTabs.add(TabEntity(titles[i]))
        }
        //页卡切换
        binding.auditTabLayout.setTabData(mTabs)
        binding.viewPager.apply {
            isEnabled = true
            // With exactly three pages, this keeps every fragment alive once created instead of
            // rebuilding it on a swipe.
            offscreenPageLimit = 3
            adapter = CommonPage2FragmentAdapter(this@ProblemDetectionRateActivity, mFragments)
            registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    binding.auditTabLayout.currentTab = position
                    mCurrentPosition = position
                }
            })
        }
        binding.auditTabLayout.setOnTabSelectListener(object :OnTabSelectListener{
            override fun onTabSelect(position: Int) {
                binding.viewPager.currentItem = position
                mCurrentPosition = position
            }

            override fun onTabReselect(position: Int) {

            }

        })

    }

}
