/*
 * Shows two LiveTypeFragment pages in a ViewPager under two custom top tabs. A tab tap and a swipe
 * both end in updateTopTabUi, which keeps the tab colours, bold text and indicator in step with
 * the current page. Tab index and page position are the same number.
 */
package com.teldatro.train.ui.live.activity

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityLiveCenterBinding
import com.teldatro.train.ui.course.adapter.CommonPagerAdapter
import com.teldatro.train.ui.live.fragment.LiveTypeFragment
import com.teldatro.ui.base.ToolbarActivity

class LiveCenterActivity : ToolbarActivity() {

    /**
     * Set in addContentView; initViews reads it, so addContentView must have run first.
     */
    private lateinit var binding: ActivityLiveCenterBinding
    private val fragmentList = ArrayList<Fragment>()

    override fun addContentView() {
        binding = ActivityLiveCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        binding.ivBack.setOnClickListener { finish() }

        binding.llTabLiveSquare.setOnClickListener { switchTopTab(0) }
        binding.llTabMyLive.setOnClickListener { switchTopTab(1) }

        // Order fixes the mapping: page 0 is built with argument 1 and matches the first tab, page
        // 1 with argument 2 and the second tab.
        fragmentList.apply {
            add(LiveTypeFragment.getInstance(1))
            add(LiveTypeFragment.getInstance(2))
        }
        binding.vpLivePage.adapter = CommonPagerAdapter(supportFragmentManager, fragmentList)
        // With two pages a limit of 2 keeps the unselected fragment alive, so switching tabs does
        // not rebuild it.
        binding.vpLivePage.offscreenPageLimit = fragmentList.size
        binding.vpLivePage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Covers swipes; tab taps also set currentItem and may arrive here too.
            override fun onPageSelected(position: Int) {
                updateTopTabUi(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        binding.vpLivePage.currentItem = 0
        // Styles the first tab explicitly, whether or not the listener fires for the initial item.
        updateTopTabUi(0)
    }

    override fun addEvents() {
    }

    private fun switchTopTab(index: Int) {
        binding.vpLivePage.currentItem = index
        // updateTopTabUi only sets state, so a second call from onPageSelected changes nothing.
        updateTopTabUi(index)
    }

    /**
     * Only indexes 0 and 1 are selectable; any other value leaves both tabs grey, plain, and
     * without an indicator.
     */
    private fun updateTopTabUi(index: Int) {
        val colorSelected = ContextCompat.getColor(this, R.color.text_333333)
        val colorNormal = ContextCompat.getColor(this, R.color.color_7F7F7F)

        binding.tvTabLiveSquare.setTextColor(if (index == 0) colorSelected else colorNormal)
        binding.tvTabMyLive.setTextColor(if (index == 1) colorSelected else colorNormal)
        binding.tvTabLiveSquare.paint.isFakeBoldText = (index == 0)
        binding.tvTabMyLive.paint.isFakeBoldText = (index == 1)

        // INVISIBLE rather than GONE keeps the indicator's space, so the tab row does not shift
        // when selection changes.
        binding.vTabLiveSquare.visibility = if (index == 0) View.VISIBLE else View.INVISIBLE
        binding.vTabMyLive.visibility = if (index == 1) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Left empty because every click is handled by the listeners set in initViews.
     */
    override fun onClick(v: View) {
    }

    override fun shouldFitSystemWindows(): Boolean {
        return false
    }

}
