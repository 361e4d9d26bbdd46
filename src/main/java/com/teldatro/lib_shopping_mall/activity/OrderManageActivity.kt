/*
 * Shows the user's orders in four tabs, each a pager page holding an order list fragment. The tab
 * titles come from a string array and the fragments are built with a numeric type, so tab i and
 * page i match by position. A tab click moves the pager and a page swipe moves the tab highlight,
 * which keeps the two in step. The start page comes from an intent extra.
 */
package com.teldatro.lib_shopping_mall.activity

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_shopping_mall.R
import com.teldatro.lib_shopping_mall.adapter.CommonPagerAdapter
import com.teldatro.lib_shopping_mall.databinding.ActivityOrderManageBinding
import com.teldatro.lib_shopping_mall.fragment.OrderTypeFragment
import com.teldatro.model.base.TabEntity
import com.teldatro.ui.base.ToolbarActivity
import java.util.ArrayList

class OrderManageActivity : ToolbarActivity() {
    private lateinit var mBinding: ActivityOrderManageBinding
    /**
     * The array needs at least four entries because indexes 0 to 3 are read below. A shorter array
     * throws an index error.
     */
    private val titles: Array<String> by lazy { resources.getStringArray(R.array.mall_order_type_title) }
    private val tabs = ArrayList<CustomTabEntity>()
    private var currentPage: Int = 0
    private val fragmentList = ArrayList<Fragment>()

    companion object {
        // This is the intent extra key for the start page. If the extra is absent, page 0 is used.
        const val CURRENT_PAGE = "CURRENT_PAGE"
    }


    override fun addContentView() {
        mBinding = ActivityOrderManageBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun initViews() {
        intent?.let {
            currentPage = it.getIntExtra(CURRENT_PAGE,0)
        }
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init()

        mBinding.ivMallClose.setOnClickListener { finish() }
        mBinding.tlOrderManage.run {
            // The tab order must match the fragment order below, because positions are shared one
            // to one.
            tabs.add(TabEntity(titles[0]))
            tabs.add(TabEntity(titles[1]))
            tabs.add(TabEntity(titles[2]))
            tabs.add(TabEntity(titles[3]))
            setTabData(tabs)
            setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    mBinding.vpOrderPage.currentItem = position

                }

                override fun onTabReselect(position: Int) {
                }

            })

        }

        mBinding.vpOrderPage.run {
            adapter = CommonPagerAdapter(supportFragmentManager, fragmentList.apply {
                add(OrderTypeFragment(1))
                add(OrderTypeFragment(3))
                add(OrderTypeFragment(4))
                add(OrderTypeFragment(0))
            })
            // The limit equals the page count (4), so every page stays alive while the user
            // swipes.
            offscreenPageLimit = fragmentList.size
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    // This mirrors the tab listener above, so swiping also moves the tab
                    // highlight.
                    mBinding.tlOrderManage.currentTab = position
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
            // This runs after the adapter and listener are set, so an extra of 2 opens the third
            // page with its tab highlighted.
            currentItem = currentPage
        }
    }

    override fun addEvents() {
    }

    override fun onClick(view: View) {

    }
}
