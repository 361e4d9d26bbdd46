/*
 * Runs the sale order management screen, which pairs a two-tab CommonTabLayout with a two-page
 * ViewPager2 that holds the pending and the processed sale order fragments. initViews looks up
 * both views, builds one tab entity from each of the first two string-array titles, and wires
 * listeners both ways. Selecting a tab moves the pager, and a page change sets the current tab
 * back. Swiping is turned off, so the tabs decide which page shows.
 */
package com.teldatro.lib_order_manage.activity

import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.lib_order_manage.R
import com.teldatro.lib_order_manage.fragment.PendingSaleOrderFragment
import com.teldatro.lib_order_manage.fragment.ProcessedSaleOrderFragment
import com.teldatro.model.base.TabEntity
import com.teldatro.ui.adapter.CommonPage2FragmentAdapter
import com.teldatro.ui.base.ToolbarActivity

/**
 * 类描述： 销售订单管理
 */
class SaleOrderManageActivity: ToolbarActivity(){

    /**
     * Read lazily from the string array. It must hold at least two entries, because titles[0] and
     * titles[1] are read.
     */
    private val titles: Array<String> by lazy { resources.getStringArray(R.array.sale_order_header) }
    private val tabs = ArrayList<CustomTabEntity>()
    private var tlOrderManage: CommonTabLayout? = null

    private var vpSaleOrderPage: ViewPager2? = null
    private val fragmentList = ArrayList<Fragment>()

    /**
     * Both fragments are created lazily on first access. Their order in fragmentList gives their
     * pager positions: pending is 0 and processed is 1.
     */
    private val pendingSaleOrderFragment: PendingSaleOrderFragment by lazy {  PendingSaleOrderFragment.getInstance() }
    private val processedSaleOrderFragment: ProcessedSaleOrderFragment by lazy {  ProcessedSaleOrderFragment.getInstance() }

    override fun provideContentViewId(): Int {
        return R.layout.activity_sale_order_manage
    }

    /**
     * Tab positions line up with pager positions only because the tabs and the fragments are added
     * in the same order. If the tab layout is not found, the tabs are skipped but the pager is
     * still set up.
     */
    override fun initViews(){
        findView()
        tlOrderManage?.let {
            tabs.add(TabEntity(titles[0]))
            tabs.add(TabEntity(titles[1]))
            it.setTabData(tabs)
            it.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    vpSaleOrderPage?.let {
                        vpSaleOrderPage!!.currentItem = position
                    }
                }
                override fun onTabReselect(position: Int) { }
            })
        }

        vpSaleOrderPage?.apply {
            orientation =  ViewPager2.ORIENTATION_HORIZONTAL
            // With swiping off, the page changes only through the tab listener or by setting
            // currentItem in code.
            isUserInputEnabled = false
            // With only two pages, a limit of 2 keeps both fragments created while the other one
            // is showing.
            offscreenPageLimit = 2
            adapter = CommonPage2FragmentAdapter(this@SaleOrderManageActivity, fragmentList.apply {
                add(pendingSaleOrderFragment); add(processedSaleOrderFragment)
            })
            // Sets the tab back from the pager. A tab tap loops through here with the same
            // position, so currentTab does not change.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    tlOrderManage?.apply {
                        currentTab = position
                    }
                }
            })
            // The screen opens on the pending orders page.
            currentItem = 0
        }
    }

    private fun findView() {
        tlOrderManage = findViewById(R.id.tl_order_manage)
        vpSaleOrderPage = findViewById(R.id.vp_sale_order_page)
    }

    override fun addEvents(){

    }

    override fun onClick(v: View?) {

    }

}
