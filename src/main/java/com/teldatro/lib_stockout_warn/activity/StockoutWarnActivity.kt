/*
 * Shows the stockout warning list as three StockoutWarnFragment pages (unchecked, checked, all) in
 * a ViewPager2 kept in step with a tab bar. A full-screen filter popup built on FilterStockoutView
 * lets the user pick shops and a date range. The chosen shops come back as a
 * MultipleStoreChooseEvent and are stored in shopIds as a comma-separated string, which idList and
 * shopIdList parse. The shelf button opens ShelfActivity, and its ShelfEvent updates the shelf
 * selection. The filter, shelf and refresh paths each end by calling refreshData on every fragment
 * in mFragments.
 */
package com.teldatro.lib_stockout_warn.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2

import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.event.choose.MultipleStoreChooseEvent
import com.teldatro.lib_stockout_warn.R
import com.teldatro.lib_stockout_warn.databinding.ActivityStockoutWarnBinding
import com.teldatro.lib_stockout_warn.event.RefreshStockListEvent
import com.teldatro.lib_stockout_warn.event.ShelfEvent
import com.teldatro.lib_stockout_warn.fragment.StockoutWarnFragment
import com.teldatro.lib_stockout_warn.widget.FilterStockoutView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.base.TabEntity
import com.teldatro.ui.adapter.CommonPage2FragmentAdapter
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.CommonPopupWindow

import java.io.Serializable

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 缺货告警列表界面
 */
class StockoutWarnActivity : ToolbarActivity() {

    var popupWindow: CommonPopupWindow? = null
    private lateinit var fragmentCheck: StockoutWarnFragment                                // 已经检查的货架
    private lateinit var fragmentUnCheck: StockoutWarnFragment                                // 待检查的货架
    private lateinit var fragmentAll: StockoutWarnFragment                              // 所有的货架
    var menuItem: MenuItem? = null
    private var titles: Array<String>? = null
    private val mFragments = ArrayList<Fragment>()
    private val mTabs = ArrayList<CustomTabEntity>()
    /**
     * Comma-separated shop ids such as "3,7". An empty value means no shop filter; it is set back
     * to "" when all organizations are chosen or the filter view clears the shop.
     */
    var shopIds: String? = ""
    /**
     * Both dates are formatted with DateStyle.YYYY_MM_DD and are handed to each fragment when it
     * is created. Filter submits pass their own dates to refreshData and leave these fields
     * unchanged.
     */
    var startTime: String? = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, 0)
    var endTime: String? = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, 0)
    /**
     * Current shelf selection. It is sent to ShelfActivity under the key "list" and replaced
     * whenever a ShelfEvent arrives.
     */
    var shelfIds: List<Int> = ArrayList()
    var filterView: FilterStockoutView? = null                                // 过滤view
    lateinit var mBinding: ActivityStockoutWarnBinding
    /**
     * Tracks the visible page and is updated from both the pager callback and the tab callback.
     */
    private var mCurrentPosition: Int = 0

    override fun provideViewBindingView(): View {
        mBinding = ActivityStockoutWarnBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun addEvents() {
        mBinding.btvShelf.setOnClickListener {
            val bundle = Bundle()
            // The list is put into the bundle as a Serializable.
            bundle.putSerializable("list", shelfIds as Serializable)
            readyGo(ShelfActivity::class.java, bundle)
        }
    }

    override fun initViews() {
        setTitle(getString(R.string.stockout_warn))
        titles = resources.getStringArray(R.array.stockout_status)
        // Fragment order sets the page positions: 0 is unchecked, 1 is checked and 2 is all. Tab i
        // takes titles[i], so the stockout_status array must list its titles in this same order.
        fragmentUnCheck = StockoutWarnFragment().getInstance(0, startTime, endTime)
        mFragments.add(fragmentUnCheck)
        fragmentCheck = StockoutWarnFragment().getInstance(1, startTime, endTime)
        mFragments.add(fragmentCheck)
        fragmentAll = StockoutWarnFragment().getInstance(2, startTime, endTime)
        mFragments.add(fragmentAll)
        for (i in mFragments.indices) {
            mTabs.add(TabEntity(titles?.get(i)))
        }
        mBinding.ctlTab.setTabData(mTabs)
        //初始化view页签
        mBinding.viewPager.setEnabled(true)
        // With three pages and a limit of 3, every page stays alive while the user swipes between
        // them.
        mBinding.viewPager.setOffscreenPageLimit(3)
        mBinding.viewPager.setAdapter(CommonPage2FragmentAdapter(mContext as FragmentActivity, mFragments))
        // Swiping the pager moves the tab indicator, and the tab listener below moves the pager
        // when a tab is tapped, which keeps the two in sync.
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                mBinding.ctlTab.setCurrentTab(position)
                mCurrentPosition = position
            }
        })
        mBinding.ctlTab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                mBinding.viewPager.setCurrentItem(position)
                mCurrentPosition = position
            }

            override fun onTabReselect(position: Int) {

            }
        })
        initFilterPopupWindow()
    }

    /**
     * 初始化筛选弹出框
     */
    fun initFilterPopupWindow() {
        // The callbacks link the filter view to the activity's shop state and to the fragments.
        filterView = FilterStockoutView(this, this, object : FilterStockoutView.FilterStockoutCallback {
            override fun onShopClick() {
                // Opens the store picker with type 100 and the current selection from idList. The
                // picker's result returns as a MultipleStoreChooseEvent.
                IntentUtils.Builder(this@StockoutWarnActivity)
                        .setIntentType(100)
                        .setClassName("StockoutWarnActivity")
                        .setShopList(idList?.toMutableMap())
                        .build()
                        .goToStoreSelect()
            }

            override fun onPopDismiss() {
                popupWindow!!.dismiss()
            }

            override fun clearShop() {
                shopIds = ""
            }

            // The parameters shadow the startTime and endTime fields. Every fragment reloads using
            // the parsed shop ids and the submitted dates.
            override fun onSubmit(startTime: String, endTime: String) {
                popupWindow!!.dismiss()
                for (fragment in mFragments) {
                    (fragment as StockoutWarnFragment).refreshData(shopIdList.toMutableList(), startTime, endTime)
                }
            }
        })
        // popupWindow exists only after this line runs, and the force-unwraps in the callbacks and
        // the menu handler rely on that.
        popupWindow = CommonPopupWindow.Builder(this).setView(filterView).setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).setOutsideTouchable(true).create()
        filterView?.reset()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        menuItem = menu.findItem(R.id.action_commit)
        // Swaps the commit item's icon for a filter icon, so that item opens the filter popup.
        menuItem!!.setIcon(R.drawable.ico_ai_filter)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_commit) {
            popupWindow!!.showAsDropDown(mBinding.root)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Maps each shop id to itself, so "3,7" becomes {3=3, 7=7}. It returns null when shopIds is
     * empty. Integer.valueOf throws NumberFormatException on any piece that is not a number, such
     * as the empty piece in "3,,7".
     */
    val idList: Map<Int, Int>?
        get() {
            if (TextUtils.isEmpty(shopIds)) {
                return null
            }
            val shopIdsList = shopIds?.let { it.substring(0, it.length).split(",".toRegex()) } ?: ArrayList()
            if (ListUtils.isEmpty(shopIdsList)) {
                return null
            }
            val map = HashMap<Int, Int>()
            for (i in shopIdsList.indices) {
                map[Integer.valueOf(shopIdsList[i])] = Integer.valueOf(shopIdsList[i])
            }
            return map
        }

    /**
     * Parses shopIds the same way as idList but returns a list, so "3,7" becomes [3, 7]. An empty
     * shopIds gives an empty list rather than null.
     */
    val shopIdList: List<Int>
        get() {
            val list = ArrayList<Int>()
            if (TextUtils.isEmpty(shopIds)) {
                return list
            }
            val shopIdsList = shopIds?.let { it.substring(0, it.length).split(",".toRegex()) } ?: ArrayList()
            if (ListUtils.isEmpty(shopIdsList)) {
                return list
            }
            for (i in shopIdsList.indices) {
                list.add(Integer.valueOf(shopIdsList[i]))
            }
            return list
        }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MultipleStoreChooseEvent) {
        // Events of any other type are ignored.
        if (event.type == "ORGANIZATION") {
            //选择的是全部组织的时候
            if (event.isAllChecked) {
                // Choosing all organizations removes the shop filter and blanks the filter view's
                // shop fields.
                shopIds = ""
                filterView?.setShopInfo("", "")
            } else {
                val names = event.names.toString().trim { it <= ' ' }
                // If the names are blank, the method returns early and the previous shopIds is
                // kept.
                if (StringUtils.isEmpty(names)) return
                val mShopIds = event.ids.toString().trim { it <= ' ' }
                shopIds = mShopIds
                filterView?.setShopInfo(mShopIds, names)
            }

        }
    }

    /**
     * 选中某个货架之后的回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ShelfEvent) {
        // Replaces the shelf selection and shows the shelf names on the button. Each fragment is
        // then refreshed with the shelf ids only.
        shelfIds = event.shelfIds
        mBinding.btvShelf.text = event.shelfNames
        for (fragment in mFragments) {
            (fragment as StockoutWarnFragment).refreshData(shelfIds.toMutableList())
        }
    }

    /**
     * 刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RefreshStockListEvent) {
        // Reloads every page using refreshData with no arguments.
        for (fragment in mFragments) {
            (fragment as StockoutWarnFragment).refreshData()
        }
    }

    override fun onClick(v: View) {
    }

}
