/*
 * Hosts the shop report home screen: four tabbed ShopReportMainFragment pages, a search action and
 * a privilege-gated create action. The tab strip and the pager are kept in step in both
 * directions, each listener setting the other's position. The create action opens a popup with
 * three entries. Two of them start screens for a result with request code 201, and on RESULT_OK
 * onActivityResult refreshes only the fragment on the current page. addEvents must assign the tab
 * layout and pager before initViews uses them, because the ?. calls in initViews silently skip
 * setup when these are still null.
 */
package com.teldatro.shopreport.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.framework.network.NetUtils
import com.teldatro.framework.widgets.NoneScrollPager
import com.teldatro.model.base.TabEntity
import com.teldatro.shopreport.R
import com.teldatro.shopreport.fragment.ShopReportMainFragment
import com.teldatro.shopreport.iview.IShopReportMainView
import com.teldatro.shopreport.presenter.ShopReportMainPresenter
import com.teldatro.ui.base.TabPagerAdapter
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.VersionUtil
import com.teldatro.widget.CommonPopupWindow

class ShopReportMainActivity : BaseMvpActivity<IShopReportMainView, ShopReportMainPresenter>(), IShopReportMainView {
    /**
     * These hold views from the current popup's layout, assigned inside its view callback;
     * dealClickAction tells them apart by reference identity.
     */
    private var llItem1: View? = null
    private var llItem2: View? = null
    private var llItem3: View? = null
    private var popupWindow: CommonPopupWindow? = null


    private var commonTabLayout: CommonTabLayout? = null


    /**
     * The fragments are kept in fields so onActivityResult can refresh the one on screen.
     */
    private var enterpriseFragment: ShopReportMainFragment? = null

    private var personalFragment: ShopReportMainFragment? = null

    private var collectionFragment: ShopReportMainFragment? = null
    private var hotFragment: ShopReportMainFragment? = null

    private var viewPager: NoneScrollPager? = null
    private val titles = mutableListOf<String>()
    private val tabsList = ArrayList<CustomTabEntity>()

    /**
     * Pager order is enterprise, hot, personal, collection, which is not the order of the
     * getInstance arguments.
     */
    private val fragmentList = mutableListOf<Fragment>()
    override fun createPresenter() = ShopReportMainPresenter()

    override fun provideContentViewId(): Int {
        return R.layout.activity_shop_report_main
    }

    override fun getIntentData(bundle: Bundle) {
    }

    override fun dealClickAction(v: View) {
        if (v === llItem1) {
            popupWindow?.dismiss()
            // Create and reprint share request code 201, so both lead to the same refresh in
            // onActivityResult; the history screen is opened without a result.
            readyGoForResult(ShopReportCreateActivity::class.java, 201)

        } else if (v === llItem2) {
            popupWindow?.dismiss()
            readyGoForResult(ShopReportArticleReprintActivity::class.java, 201)

        } else if (v === llItem3) {
            popupWindow?.dismiss()
            readyGo(ShopReportHistoryActivity::class.java)

        }
    }

    override fun onNetDisconnected() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode==201) {
            if (resultCode == Activity.RESULT_OK) {
                // Maps the page index to a fragment by pager order, e.g. currentItem 1 refreshes
                // hotFragment (built with getInstance(3)), not personalFragment.
                if(viewPager?.currentItem==0){
                    enterpriseFragment?.refreshData()
                }
                if(viewPager?.currentItem==1){
                    hotFragment?.refreshData()
                }
                if(viewPager?.currentItem==2){
                    personalFragment?.refreshData()
                }
                if(viewPager?.currentItem==3){
                    collectionFragment?.refreshData()
                }
            }
        }
    }

    override fun addEvents() {
        commonTabLayout = findViewById<CommonTabLayout>(R.id.tablayout_shop_report_tab)
        viewPager = findViewById<NoneScrollPager>(R.id.viewpager_shop_report)
        commonTabLayout?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Tab to pager direction of the two-way sync; the reverse is the page change
                // listener in initViews.
                viewPager?.currentItem = position
            }

            override fun onTabReselect(position: Int) {
            }
        })

    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun initViews() {
        setTitle(getString(R.string.shop_report_title))

        // Titles and tab entries come from the same array in the same order, so tab i labels pager
        // page i only while the array lists its entries in pager order.
        val titleArray = resources.getStringArray(R.array.shop_report_tab)
        for (s in titleArray) {
            titles.add(s)
            tabsList.add(TabEntity(s))
        }
         // Arguments passed in construction order: enterprise 1, personal 0, collection 2, hot 3.
         enterpriseFragment = ShopReportMainFragment.getInstance(1)
         personalFragment = ShopReportMainFragment.getInstance(0)
        collectionFragment = ShopReportMainFragment.getInstance(2)
        hotFragment = ShopReportMainFragment.getInstance(3)
        fragmentList.add(enterpriseFragment!!)
        fragmentList.add(hotFragment!!)
        fragmentList.add(personalFragment!!)
        fragmentList.add(collectionFragment!!)
        viewPager?.adapter = TabPagerAdapter(supportFragmentManager, fragmentList, titles.toTypedArray())
        commonTabLayout?.setTabData(tabsList)
        // With a limit equal to the page count (4), the ViewPager keeps every page alive, so each
        // fragment field points at a live page.
        viewPager?.offscreenPageLimit = fragmentList.size
        viewPager?.setPagingEnabled(false)

        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Pager to tab direction, keeping the tab highlight in line with the shown page.
                commonTabLayout?.currentTab = position
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // Fires once when the views are built; no result handler for it appears in this class.
        presenter?.getShopPaperSearchHistory(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_right_two, menu)


        // action_commit1 serves as search and action_commit as create; titles are blanked so only
        // the icons show.
        var searchItem = menu.findItem(R.id.action_commit1)
        searchItem.setTitle("")
        searchItem.setIcon(R.drawable.dianbao_list_search)


        val createItem = menu.findItem(R.id.action_commit)
        createItem.setTitle("")
        createItem.setIcon(R.drawable.dianbao_list_new)
        // The create entry is visible only with the SHOPPAPER_CREATE privilege, so without it the
        // popup cannot be reached from the menu.
        if (LoginUtils.isPrivileges("SHOPPAPER_CREATE")) {
            createItem.isVisible = true
        } else {
            createItem.isVisible = false
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_commit1) {
            readyGo(ShopReportSearchActivity::class.java)
        }
        if (item.itemId == R.id.action_commit) {
            // Any exception while building or showing the popup is printed instead of ending the
            // menu handling.
            try {
                showMenuItem()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return super.onOptionsItemSelected(item)
    }

    private fun showMenuItem() {

        // A new popup is built on every tap unless one is already showing, in which case the tap
        // does nothing here.
        if (popupWindow == null || !popupWindow!!.isShowing) {

            run {
                popupWindow = CommonPopupWindow.Builder(this)
                        .setView(R.layout.shopreport_list_menu)
                        .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setAnimationStyle(R.style.AnimDown)
                        .setViewOnclickListener(CommonPopupWindow.ViewInterface { view, layoutResId ->
                            llItem1 = view.findViewById(R.id.ll_item1)
                            llItem2 = view.findViewById(R.id.ll_item2)
                            // When isMiniSo is true, the reprint entry is hidden.
                            if (VersionUtil.getInstance(mContext)?.isMiniSo == true) {
                                llItem2?.visibility = View.GONE
                            }
                            llItem3 = view.findViewById(R.id.ll_item3)
                            // These are the views dealClickAction matches against to dismiss the
                            // popup and open the chosen screen.
                            setSomeOnClickListeners(llItem1, llItem2, llItem3)
                        })
                        .setOutsideTouchable(true)
                        .create()
                // Anchored to mAppBar at top-right, pushed down by 52dp converted to pixels for
                // the device density.
                popupWindow?.showAtLocation(mAppBar, Gravity.RIGHT or Gravity.TOP, 0, DensityUtils.dip2px(this, 52f))
            }


        }
    }

}
