/*
 * Builds a three-tab product center screen: an optional watermark is laid over the root layout,
 * then three FragmentProductCenter pages are placed in a ViewPager2. Each page gets a different
 * TYPE argument and is paired with a tab titled from a string array. Tab taps move the pager, and
 * pager swipes move the selected tab, so the tab listener and PageChangeCallback keep the two in
 * step and both record currentIndex. initViews reads the lateinit viewBinding, so
 * provideViewBindingView must have inflated it first or the access throws.
 */
package com.teldatro.crm.activity

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.api.data.AppDataAttach
import com.teldatro.crm.R
import com.teldatro.crm.databinding.ActivityCrmProductCenterBinding
import com.teldatro.crm.fragment.FragmentProductCenter
import com.teldatro.crm.iview.ICrmProductCenterView
import com.teldatro.crm.presenter.CrmProductCenterPresenter
import com.teldatro.lib_utils.video.WaterMarkUtils
import com.teldatro.model.base.TabEntity
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.LoginUtils
import com.teldatro.widget.WaterMarkBg

class CrmProductCenterActivity : BaseMvpActivity<ICrmProductCenterView, CrmProductCenterPresenter>(), ICrmProductCenterView {

    private lateinit var viewBinding: ActivityCrmProductCenterBinding
    /**
     * Index i of fragmentList, titles and createTitles all describe the same tab.
     */
    private var fragmentList = arrayOf<Fragment>()
    private var titles = arrayOf<String>()
    private var createTitles = ArrayList<CustomTabEntity>()
    private var currentIndex = 0

    override fun initViews() {
        setTitle(getString(R.string.str_product_center))
        val waterChild = WaterMarkUtils.getChildrenBean(72, AppDataAttach.cacheWatermark)

        if (waterChild != null) {
            val whiteTransparency = WaterMarkUtils.getChildrenBean(72, AppDataAttach.cacheWatermark)?.whiteTransparency
            // whiteTransparency is treated as a percentage and scaled to the 0–255 alpha range,
            // defaulting to 6 when absent: 6 * 255 / 100 gives 15 in integer math.
            val waterMarkWhite = (whiteTransparency ?: 6) * 255 / 100
            val markText = WaterMarkUtils.getMarkName(
                    WaterMarkUtils.getChildrenBean(72, AppDataAttach.cacheWatermark),
                    LoginUtils.getCachedUser()?.groupName,
                    LoginUtils.getCachedUser()?.userName,
                    LoginUtils.getCachedUser()?.showName,
                    LoginUtils.getCachedUser()?.tel)

            // The watermark text is drawn in black at half the scaled alpha, so the default 15
            // becomes 7 and a value of 100 becomes 255 / 2 = 127.
            viewBinding.llRoot.foreground = WaterMarkBg(
                    this,
                    markText,
                    -15,
                    14,
                    Color.argb(waterMarkWhite / 2, 0, 0, 0),
                    Typeface.DEFAULT_BOLD
            )

        }

        fragmentList = arrayOf(FragmentProductCenter(), FragmentProductCenter(), FragmentProductCenter());
        // The string array must hold at least three entries, or titles[2] below throws.
        titles = resources.getStringArray(R.array.crm_product_center_array);

        createTitles = arrayListOf(
                TabEntity(titles[0], 0, 0),
                TabEntity(titles[1], 0, 0),
                TabEntity(titles[2], 0, 0))

        // The pages share one fragment class and differ only by the TYPE string: tab 0 gets "4",
        // tab 1 gets "1" and tab 2 gets "2".
        fragmentList[0].arguments = Bundle().apply { putString("TYPE", "4") }
        fragmentList[1].arguments = Bundle().apply { putString("TYPE", "1") }
        fragmentList[2].arguments = Bundle().apply { putString("TYPE", "2") }

        val adapter by lazy { ViewPager2Adapter(this).apply { addFragments(fragmentList) } }
        // Keeps one page on each side of the visible page created beyond the screen.
        viewBinding.viewPager2.offscreenPageLimit = 1
        viewBinding.viewPager2.adapter = adapter
        viewBinding.tabLayout.setTabData(createTitles)

        viewBinding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {

            override fun onTabSelect(position: Int) {
                // Forward direction of the sync: a tab tap scrolls the pager to the matching page.
                viewBinding.viewPager2.setCurrentItem(position)
                currentIndex = position
            }

            override fun onTabReselect(position: Int) {
            }
        })
        // Reverse direction of the sync: a swipe selects the matching tab through
        // PageChangeCallback.
        viewBinding.viewPager2.registerOnPageChangeCallback(PageChangeCallback())
    }

    override fun getIntentData(bundle: Bundle?) {
    }

    override fun provideViewBindingView(): View {
        viewBinding = ActivityCrmProductCenterBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun provideContentViewId(): Int {
        return -1
    }

    override fun addEvents() {
    }

    override fun dealClickAction(v: View?) {
    }

    override fun createPresenter(): CrmProductCenterPresenter {
        return CrmProductCenterPresenter()
    }

    inner class PageChangeCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            viewBinding.tabLayout.currentTab = position
            currentIndex = position
        }
    }

    /**
     * Serves the prebuilt fragments by position instead of creating new ones. The page count is
     * just how many were passed to addFragments, which is three here.
     */
    inner class ViewPager2Adapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
        private val fragments: MutableList<Fragment> = ArrayList()
        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        fun addFragments(fragment: Array<Fragment>) {
            fragments.addAll(fragment)
        }
    }
}
