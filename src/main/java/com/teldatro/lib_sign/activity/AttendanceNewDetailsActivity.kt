/*
 * Shows two attendance fragments in a ViewPager under a segmented tab header. VersionUtil's
 * isMiniSo flag chooses the tab titles and the page order. initViews finds the views, builds the
 * fragment list and keeps header and pager in step both ways: a tab tap moves the pager, and a
 * page swipe moves the highlighted tab through onPageSelected.
 */
package com.teldatro.lib_sign.activity

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.lib_sign.R
import com.teldatro.lib_sign.adapter.SignModulePageAdapter
import com.teldatro.lib_sign.fragment.AttendanceDetailsFragment
import com.teldatro.lib_sign.fragment.SignDetailFragment
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.VersionUtil

class AttendanceNewDetailsActivity : ToolbarActivity(), ViewPager.OnPageChangeListener {
    private lateinit var stupidHeaderLayoutSegment: SegmentTabLayout
    private var ivBack: ImageView? = null
    private var mViewPager: ViewPager? = null
    private var attendanceFragment: AttendanceDetailsFragment? = null
    /**
     * Page order for the adapter; the fragment at index i must match title i in the string array
     * chosen in initViews, or tabs and pages would disagree.
     */
    private val fragmentList: MutableList<Fragment> = ArrayList()
    private var signDetailFragment: SignDetailFragment? = null


    override fun provideContentViewId(): Int {
        return R.layout.activity_attendace_new_detail
    }

    override fun initViews() {
        // Runs first so the lateinit header and the view fields are assigned before anything below
        // touches them.
        findViewById()
        attendanceFragment = AttendanceDetailsFragment.getInstance()
        signDetailFragment = SignDetailFragment.getInstance()
        // When isMiniSo is true the sign detail page is index 0 and attendance details index 1;
        // otherwise the order is reversed, and each branch picks the title array that matches its
        // order.
        if (VersionUtil.getInstance(mContext)?.isMiniSo == true) {
            val data = resources.getStringArray(R.array.attendance_detail_title_minso)
            stupidHeaderLayoutSegment.setTabData(data)
            fragmentList.add(signDetailFragment!!)
            fragmentList.add(attendanceFragment!!)
        } else {
            val data = resources.getStringArray(R.array.attendance_detail_title)
            stupidHeaderLayoutSegment.setTabData(data)
            fragmentList.add(attendanceFragment!!)
            fragmentList.add(signDetailFragment!!)
        }
        val adapter = SignModulePageAdapter(supportFragmentManager, fragmentList)
        mViewPager!!.adapter = adapter
        mViewPager!!.addOnPageChangeListener(this)
        // Starts on index 0, which is whichever fragment the branch above placed first.
        mViewPager!!.currentItem = 0
        ivBack!!.setOnClickListener {
            finish()
        }
        stupidHeaderLayoutSegment.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                mViewPager!!.currentItem = position
            }

            override fun onTabReselect(position: Int) {
            }
        })
    }

    private fun findViewById() {
        stupidHeaderLayoutSegment = findViewById(R.id.stupid_header_layout_segment)
        ivBack = findViewById(R.id.iv_back)
        mViewPager = findViewById(R.id.viewpager)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * Mirrors swipes back to the header so the highlighted tab follows the visible page.
     */
    override fun onPageSelected(position: Int) {
        stupidHeaderLayoutSegment.currentTab = position
    }

    override fun onClick(v: View?) {
    }

    override fun addEvents() {
    }

}
