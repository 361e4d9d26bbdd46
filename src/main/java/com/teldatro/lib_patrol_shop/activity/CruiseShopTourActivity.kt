/*
 * Hosts a tabbed store-patrol screen whose pages depend on the integer "type" extra and on the
 * user's privileges. initViews reads the type, and addFragment fills mFragments and picks the
 * matching title array. That one list backs both the ViewPager2 adapter and the tab strip, and two
 * listeners keep pager and tabs in step while recording mCurrentPosition. When a
 * CruiseRevocationEvent names this activity, that position and a fresh privilege check decide
 * which page to cast, and that page's presenter is told to continue the cruise. Location cleanup
 * runs once, whether a finishing pause or destruction triggers it, and store-choice and relocation
 * results come back through onActivityResult.
 */
package com.teldatro.lib_patrol_shop.activity

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2

import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.common.Constants
import com.teldatro.event.cruiseshop.CruiseRevocationEvent
import com.teldatro.helper.LocationHelper
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ActivityShopTourBinding
import com.teldatro.lib_patrol_shop.fragment.CruiseAllStoresFragment
import com.teldatro.lib_patrol_shop.fragment.CruiseBartenderDviceFragment
import com.teldatro.lib_patrol_shop.fragment.CruiseFavorShopFragment
import com.teldatro.lib_patrol_shop.fragment.CruiseNearbyStoresFragment
import com.teldatro.lib_patrol_shop.fragment.CruisePlanShopFragment
import com.teldatro.lib_patrol_shop.fragment.InspectionShopFragment
import com.teldatro.lib_store_choose.ui.StoreChooseActivity
import com.teldatro.model.base.TabEntity
import com.teldatro.ui.adapter.CommonPage2FragmentAdapter
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.LoginUtils
import com.teldatro.widget.ExpiredDialog
import com.socks.library.KLog

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CruiseShopTourActivity : ToolbarActivity() {
    /**
     * Set by provideViewBindingView, which must run first because addEvents, initViews and
     * addFragment all read it.
     */
    public lateinit var binding: ActivityShopTourBinding
    /**
     * Screen mode read from the "type" extra in initViews. Values 0, 1 and 2 each get their own
     * title, pages and search behaviour, and any other value makes addFragment add no pages at
     * all.
     */
    private var cruiseType: Int = 0
    /**
     * Pages in tab order. The ViewPager2 adapter, the tab count and the position-based casts in
     * onEventMainThread all index this same list.
     */
    private val mFragments: MutableList<Fragment> =
        ArrayList()
    private val mTabs = ArrayList<CustomTabEntity>()
    /**
     * Tab labels, replaced inside addFragment with the array that matches the chosen page set.
     * That array must have at least as many entries as mFragments, because initViews reads
     * titles[i] for every page.
     */
    lateinit var titles: Array<String>
    private lateinit var fragmentAllShop: CruiseAllStoresFragment
    private lateinit var fragmentNearbyStores: CruiseNearbyStoresFragment
    private lateinit var fragmentBartenderDvice: CruiseBartenderDviceFragment
    private lateinit var fragmentFavorShop: CruiseFavorShopFragment
    private lateinit var fragmentInspectionPlan: InspectionShopFragment
    private lateinit var fragmentPlanShop: CruisePlanShopFragment
    /**
     * Index of the visible page, written by both the pager callback and the tab listener and read
     * when a revocation event arrives.
     */
    private var mCurrentPosition: Int = 0
    /**
     * Guards destroyLocation so LocationHelper is torn down only once, even though both onPause
     * and onDestroy call it.
     */
    private var isDestroy: Boolean = false

    override fun provideViewBindingView(): View {
        // The binding is stored before its root is returned so that later setup code can reach the
        // views.
        binding = ActivityShopTourBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun addEvents() {
        binding.shopChooseSearchEdit.setOnClickListener {
            // Type 1 goes through the shared store-chooser helper. Types 0 and 2 open
            // StoreChooseActivity directly, with a shared-element transition on the search field
            // and request code 201.
            if (cruiseType == 1) {
                CommonIntentUtils.goToStoreChoose(
                    this@CruiseShopTourActivity,
                    1,
                    null,
                    false
                )
            } else {
                val bundle = Bundle()
                bundle.putInt("INTENT_TYPE", 0) //自巡 选择门店
                bundle.putBoolean("105", false)
                // Only type 2 adds the "boolean" flag; type 0 sends the same bundle without it.
                if (cruiseType == 2) {
                    bundle.putBoolean("boolean", true)
                }
                this.startActivityShareViewForResult(
                    binding.shopChooseSearchEdit,
                    "picture",
                    StoreChooseActivity::class.java,
                    201,
                    bundle
                )
            }
        }

        // The all-shops label always opens the chooser the way type 1 does, whatever cruiseType
        // is.
        binding.tvAllShop.setOnClickListener {
            CommonIntentUtils.goToStoreChoose(
                this@CruiseShopTourActivity,
                1,
                null,
                false
            )
        }
    }

    override fun initViews() {
        val intent = this.intent
        // A missing extra defaults to 0.
        cruiseType = intent.getIntExtra("type", 0)

        //初始化
        titles = resources.getStringArray(R.array.xianxun_tab)
        // Must run before the size is read, because it fills mFragments and replaces titles, and
        // the loop below pairs each page with titles[i].
        addFragment(cruiseType)
        val size = mFragments.size
        //选项卡切换数据
        for (i in 0 until size) {
            // Tab entries follow the page count, not the title count, so any extra titles are
            // ignored.
            mTabs.add(TabEntity(titles[i]))
        }

        //为TabLayout赋值
        binding.ctlTabLayout.setTabData(mTabs)

        //为ViewPager赋值
        binding.viewPager.isEnabled = true
        // Keeps one page on each side of the current one attached.
        binding.viewPager.offscreenPageLimit = 1
        // The adapter receives mFragments itself, and the cast requires mContext to be a
        // FragmentActivity.
        binding.viewPager.adapter =
            CommonPage2FragmentAdapter(mContext as FragmentActivity, mFragments)

        //设置ViewPager滑动监听
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // A swipe moves the tab indicator and records the new index.
            override fun onPageSelected(position: Int) {
                binding.ctlTabLayout.currentTab = position
                mCurrentPosition = position
            }
        })

        // 设置TabLayout点击监听
        binding.ctlTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            // A tap moves the pager, so together with onPageSelected this keeps tab and page in
            // step in both directions.
            override fun onTabSelect(position: Int) {
                binding.viewPager.currentItem = position
                mCurrentPosition = position
            }

            // Tapping the already selected tab does nothing.
            override fun onTabReselect(position: Int) {}
        })
    }

    /**
     * Appends pages to mFragments in display order without clearing it first, so it expects an
     * empty list. The tab strip's right margin grows by 60 for each page below five: five pages
     * get 0, four get 60, three get 120 and two get 180. Casting its layout params requires the
     * strip's parent to be a LinearLayout.
     */
    fun addFragment(type: Int) {
        when (type) {
            0 -> {
                setTitle(getString(R.string.btn_manage_xianxun))
                // Type 0 hides the search field when the user lacks SHOP_INSPECTION_SEARCH.
                if (!LoginUtils.isPrivileges("SHOP_INSPECTION_SEARCH")) {
                    binding.shopChooseSearchEdit.visibility = View.GONE
                }
                // Type 0 has four privilege cases. With neither report privilege it gets three
                // pages (nearby, favourites, bartender). Task only puts the plan page in front,
                // and inspection only puts the inspection page in front. Both privileges give five
                // pages, with plan and then inspection ahead of the other three.
                if (!LoginUtils.isPrivileges("STORE_PLAN_REPORT_SHOP_TASK_APP")
                        && !LoginUtils.isPrivileges("STORE_PLAN_REPORT_INSPECTION_PLAN_APP")
                ) {
                    titles = resources.getStringArray(R.array.xianxun_tab_no_store_plan_privile)
                    (binding.ctlTabLayout.layoutParams as LinearLayout.LayoutParams).rightMargin =
                        120
                    fragmentNearbyStores = CruiseNearbyStoresFragment.getInstance(type)
                    mFragments.add(fragmentNearbyStores)
                    fragmentFavorShop = CruiseFavorShopFragment().getInstance(type)
                    mFragments.add(fragmentFavorShop)
                    fragmentBartenderDvice =
                        CruiseBartenderDviceFragment().getInstance(type)
                    mFragments.add(fragmentBartenderDvice)
                } else if (LoginUtils.isPrivileges("STORE_PLAN_REPORT_SHOP_TASK_APP")
                        && !LoginUtils.isPrivileges("STORE_PLAN_REPORT_INSPECTION_PLAN_APP")
                ) {
                    titles =
                        resources.getStringArray(R.array.xianxun_tab_no_curise_plan_privile)
                    (binding.ctlTabLayout.layoutParams as LinearLayout.LayoutParams).rightMargin =
                        60
                    // 巡店计划
                    fragmentPlanShop = CruisePlanShopFragment().getInstance(type)
                    mFragments.add(fragmentPlanShop)
                    fragmentNearbyStores = CruiseNearbyStoresFragment.getInstance(type)
                    mFragments.add(fragmentNearbyStores)
                    fragmentFavorShop = CruiseFavorShopFragment().getInstance(type)
                    mFragments.add(fragmentFavorShop)
                    fragmentBartenderDvice =
                        CruiseBartenderDviceFragment().getInstance(type)
                    mFragments.add(fragmentBartenderDvice)
                } else if (!LoginUtils.isPrivileges("STORE_PLAN_REPORT_SHOP_TASK_APP")
                        && LoginUtils.isPrivileges("STORE_PLAN_REPORT_INSPECTION_PLAN_APP")
                ) {
                    titles =
                        resources.getStringArray(R.array.xianxun_tab_no_cruise_task_privile)
                    (binding.ctlTabLayout.layoutParams as LinearLayout.LayoutParams).rightMargin =
                        60
                    // 巡店任务
                    fragmentInspectionPlan = InspectionShopFragment().getInstance()
                    mFragments.add(fragmentInspectionPlan)
                    fragmentNearbyStores = CruiseNearbyStoresFragment.getInstance(type)
                    mFragments.add(fragmentNearbyStores)
                    fragmentFavorShop = CruiseFavorShopFragment().getInstance(type)
                    mFragments.add(fragmentFavorShop)
                    fragmentBartenderDvice =
                        CruiseBartenderDviceFragment().getInstance(type)
                    mFragments.add(fragmentBartenderDvice)
                } else {
                    titles = resources.getStringArray(R.array.xianxun_tab)
                    (binding.ctlTabLayout.layoutParams as LinearLayout.LayoutParams).rightMargin = 0
                    // 巡店计划
                    fragmentPlanShop = CruisePlanShopFragment().getInstance(type)
                    mFragments.add(fragmentPlanShop)
                    // 巡店任务
                    fragmentInspectionPlan = InspectionShopFragment().getInstance()
                    mFragments.add(fragmentInspectionPlan)
                    // 附近门店
                    fragmentNearbyStores = CruiseNearbyStoresFragment.getInstance(type)
                    mFragments.add(fragmentNearbyStores)
                    fragmentFavorShop = CruiseFavorShopFragment().getInstance(type)
                    mFragments.add(fragmentFavorShop)
                    // 宝式电子招牌
                    fragmentBartenderDvice = CruiseBartenderDviceFragment().getInstance(type)
                    mFragments.add(fragmentBartenderDvice)
                }
            }
            1 -> {
                setTitle(getString(R.string.btn_manage_xianxun_video))
                // Type 1 uses the all-stores page in place of nearby stores and checks only the
                // shop-task privilege. Without it there are three pages; with it the plan page is
                // put in front, making four.
                if (!LoginUtils.isPrivileges("STORE_PLAN_REPORT_SHOP_TASK_APP")) {
                    titles = resources.getStringArray(R.array.yuanxun_tab_no_store_plan_privile)
                    (binding.ctlTabLayout.layoutParams as LinearLayout.LayoutParams).rightMargin =
                        120
                    fragmentAllShop = CruiseAllStoresFragment.getInstance(type)
                    mFragments.add(fragmentAllShop)
                    fragmentFavorShop = CruiseFavorShopFragment().getInstance(type)
                    mFragments.add(fragmentFavorShop)
                    fragmentBartenderDvice =
                        CruiseBartenderDviceFragment().getInstance(type)
                    mFragments.add(fragmentBartenderDvice)
                } else {
                    titles = resources.getStringArray(R.array.yuanxun_tab)
                    (binding.ctlTabLayout.layoutParams as LinearLayout.LayoutParams).rightMargin = 60
                    // 巡店计划
                    fragmentPlanShop = CruisePlanShopFragment().getInstance(type)
                    mFragments.add(fragmentPlanShop)
                    fragmentAllShop = CruiseAllStoresFragment.getInstance(type)
                    mFragments.add(fragmentAllShop)
                    fragmentFavorShop = CruiseFavorShopFragment().getInstance(type)
                    mFragments.add(fragmentFavorShop)
                    fragmentBartenderDvice =
                        CruiseBartenderDviceFragment().getInstance(type)
                    mFragments.add(fragmentBartenderDvice)
                }
            }
            2 -> {
                setTitle(getString(R.string.stores_introspection))
                // Type 2 hides search without SHOP_INTROSPECTION_SEARCH and has no bartender page.
                // It gets two pages, or three when the plan page is allowed.
                if (!LoginUtils.isPrivileges("SHOP_INTROSPECTION_SEARCH")) {
                    binding.shopChooseSearchEdit.visibility = View.GONE
                }
                if (!LoginUtils.isPrivileges("STORE_PLAN_REPORT_SHOP_TASK_APP")) {
                    titles = resources.getStringArray(R.array.inspection_tab_no_store_plan_privile)
                    (binding.ctlTabLayout.layoutParams as LinearLayout.LayoutParams).rightMargin =
                        180
                    fragmentNearbyStores = CruiseNearbyStoresFragment.getInstance(type)
                    mFragments.add(fragmentNearbyStores)
                    fragmentFavorShop = CruiseFavorShopFragment().getInstance(type)
                    mFragments.add(fragmentFavorShop)
                } else {
                    titles = resources.getStringArray(R.array.inspection_tab)
                    (binding.ctlTabLayout.layoutParams as LinearLayout.LayoutParams).rightMargin =
                        120
                    // 巡店计划
                    fragmentPlanShop = CruisePlanShopFragment().getInstance(type)
                    mFragments.add(fragmentPlanShop)
                    fragmentNearbyStores = CruiseNearbyStoresFragment.getInstance(type)
                    mFragments.add(fragmentNearbyStores)
                    fragmentFavorShop = CruiseFavorShopFragment().getInstance(type)
                    mFragments.add(fragmentFavorShop)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Cleanup happens here only when the activity is finishing, so a plain move to the
        // background leaves location running.
        if (this.isFinishing) {
            this.destroyLocation()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Covers destruction that did not pass through a finishing onPause, and the flag makes a
        // second call a no-op. For example, finish() leads to onPause with isFinishing true, which
        // destroys location, and then onDestroy returns early.
        this.destroyLocation()
    }

    fun destroyLocation() {
        if (isDestroy) {
            return
        }
        // getInstance may yield null, which the safe call skips. The flag is set either way, so no
        // later attempt is made.
        val helper = LocationHelper.getInstance(this)
        helper?.onDestroy()
        isDestroy = true
    }

    /**
     * Runs on the main thread for each CruiseRevocationEvent; null events and events with another
     * action are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CruiseRevocationEvent?) {
        if (event != null) {
            // Only events naming this activity's localClassName are handled, so revocations meant
            // for other screens pass through.
            if ("revoke" == event.action && localClassName == event.mClassName) {
                // Each branch repeats addFragment's privilege checks to learn which page class
                // sits at mCurrentPosition, then casts it and calls continueCruise on its
                // presenter if one is present. The casts hold only while privileges match those in
                // force when the pages were built.
                when (cruiseType) {
                    //自有
                    0 -> {
                        setTitle(getString(R.string.btn_manage_xianxun))
                        if (!LoginUtils.isPrivileges("STORE_PLAN_REPORT_SHOP_TASK_APP")
                            && !LoginUtils.isPrivileges("STORE_PLAN_REPORT_INSPECTION_PLAN_APP")
                        ) {
                            // 附近门店
                            when (mCurrentPosition) {
                                0 -> {
                                    (mFragments[mCurrentPosition] as CruiseNearbyStoresFragment).mCruiseShopPresenter?.continueCruise()
                                }
                                1 -> {
                                    (mFragments[mCurrentPosition] as CruiseFavorShopFragment).mCruiseShopPresenter?.continueCruise()
                                }
                                2 -> {
                                    (mFragments[mCurrentPosition] as CruiseBartenderDviceFragment).mCruiseShopPresenter?.continueCruise()
                                }
                            }
                        } else if (LoginUtils.isPrivileges("STORE_PLAN_REPORT_SHOP_TASK_APP")
                            && !LoginUtils.isPrivileges("STORE_PLAN_REPORT_INSPECTION_PLAN_APP")
                        ) {
                            // 巡店任务(巡店计划)
                            when (mCurrentPosition) {
                                // In the task-only layout, index 0 is the plan page, which has no
                                // case here, so a revocation while it is shown does nothing.
                                1 -> {
                                    (mFragments[mCurrentPosition] as CruiseNearbyStoresFragment).mCruiseShopPresenter?.continueCruise()
                                }
                                2 -> {
                                    (mFragments[mCurrentPosition] as CruiseFavorShopFragment).mCruiseShopPresenter?.continueCruise()
                                }
                                3 -> {
                                    (mFragments[mCurrentPosition] as CruiseBartenderDviceFragment).mCruiseShopPresenter?.continueCruise()
                                }
                            }
                        } else if (!LoginUtils.isPrivileges("STORE_PLAN_REPORT_SHOP_TASK_APP")
                            && LoginUtils.isPrivileges("STORE_PLAN_REPORT_INSPECTION_PLAN_APP")
                        ) {
                            // 附近门店
                            when (mCurrentPosition) {
                                // In the inspection-only layout, index 0 is the inspection page
                                // and is likewise left alone; indexes 1 to 3 match the task-only
                                // layout.
                                1 -> {
                                    (mFragments[mCurrentPosition] as CruiseNearbyStoresFragment).mCruiseShopPresenter?.continueCruise()
                                }
                                2 -> {
                                    (mFragments[mCurrentPosition] as CruiseFavorShopFragment).mCruiseShopPresenter?.continueCruise()
                                }
                                3 -> {
                                    (mFragments[mCurrentPosition] as CruiseBartenderDviceFragment).mCruiseShopPresenter?.continueCruise()
                                }
                            }
                        } else {
                            // In the five-page layout, indexes 0 and 1 (plan and inspection) take
                            // no action, and 2 to 4 map to nearby, favourites and bartender. For
                            // example, on the favourites tab mCurrentPosition is 3, so the
                            // CruiseFavorShopFragment presenter continues.
                            when (mCurrentPosition) {
                                // 附近门店
                                2 -> {
                                    (mFragments[mCurrentPosition] as CruiseNearbyStoresFragment).mCruiseShopPresenter?.continueCruise()
                                }
                                // 我的最爱
                                3 -> {
                                    (mFragments[mCurrentPosition] as CruiseFavorShopFragment).mCruiseShopPresenter?.continueCruise()
                                }
                                // 宝式电子招牌
                                4 -> {
                                    (mFragments[mCurrentPosition] as CruiseBartenderDviceFragment).mCruiseShopPresenter?.continueCruise()
                                }
                            }

                        }
                    }
                    //顾客
                    1 -> {
                        setTitle(getString(R.string.btn_manage_xianxun_video))
                        // Without the task privilege, all-stores sits at index 0. With it, the
                        // plan page takes index 0, every other page shifts up by one, and index 0
                        // gets no action.
                        if (!LoginUtils.isPrivileges("STORE_PLAN_REPORT_SHOP_TASK_APP")) {
                            when (mCurrentPosition) {
                                0 -> {
                                    (mFragments[mCurrentPosition] as CruiseAllStoresFragment).mCruiseShopPresenter?.continueCruise()
                                }
                                1 -> {
                                    (mFragments[mCurrentPosition] as CruiseFavorShopFragment).mCruiseShopPresenter?.continueCruise()
                                }
                                2 -> {
                                    (mFragments[mCurrentPosition] as CruiseBartenderDviceFragment).mCruiseShopPresenter?.continueCruise()
                                }
                            }
                        } else {
                            when (mCurrentPosition) {
                                1 -> {
                                    (mFragments[mCurrentPosition] as CruiseAllStoresFragment).mCruiseShopPresenter?.continueCruise()
                                }
                                2 -> {
                                    // 我的收藏
                                    (mFragments[mCurrentPosition] as CruiseFavorShopFragment).mCruiseShopPresenter?.continueCruise()
                                }
                                3 -> {
                                    // 宝式电子招牌
                                    (mFragments[mCurrentPosition] as CruiseBartenderDviceFragment).mCruiseShopPresenter?.continueCruise()
                                }
                            }
                        }
                    }
                    //检查巡店
                    2 -> {
                        setTitle(getString(R.string.stores_introspection))
                        // This is the same one-step shift as type 1: the plan page, when present,
                        // occupies index 0 and is not acted on.
                        if (!LoginUtils.isPrivileges("STORE_PLAN_REPORT_SHOP_TASK_APP")) {
                            when (mCurrentPosition) {
                                0 -> {
                                    (mFragments[mCurrentPosition] as CruiseNearbyStoresFragment).mCruiseShopPresenter?.continueCruise()
                                }
                                1 -> {
                                    (mFragments[mCurrentPosition] as CruiseFavorShopFragment).mCruiseShopPresenter?.continueCruise()
                                }
                            }
                        } else {
                            when (mCurrentPosition) {
                                // 附近门店
                                1 -> {
                                    (mFragments[mCurrentPosition] as CruiseNearbyStoresFragment).mCruiseShopPresenter?.continueCruise()
                                }
                                // 我的最爱
                                2 -> {
                                    (mFragments[mCurrentPosition] as CruiseFavorShopFragment).mCruiseShopPresenter?.continueCruise()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        val item = menu.findItem(R.id.action_commit)
        item.setIcon(R.drawable.ico_cruise_history)
        // The history item is shown unless SHOP_INSPECTION_RECORDS is stored as false. A missing
        // value defaults to true and leaves it visible, and the cast expects a stored Boolean.
        val isShowDetailPrivilege =
            EasyDataStore.getData(this, "SHOP_INSPECTION_RECORDS", true) as Boolean
        if (!isShowDetailPrivilege) {
            item.isVisible = false
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_commit) {
            // A second tap within 600 ms is consumed without opening the history screen.
            if (CommonUtils.isFastRepeatClick(600L)) {
                return true
            }
            val intent = Intent(this, CruiseShopHistoryActivity::class.java)
            // The history screen receives this screen's mode, plus tag type 3.
            intent.putExtra("type", cruiseType)
            intent.putExtra("INTENT_TAG_TYPE", 3)
            startActivity(intent)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        KLog.i(
            "ToolbarActivity",
            "onActivityResult(requestCode:$requestCode , resultCode:$resultCode , data:$data)"
        )
        // The switch is on resultCode, so an error result shows the dialog whatever the request
        // code. Relocation runs for request code 10 with any other result code, including a
        // cancel.
        when (resultCode) {
            Constants.RESULT_CODE_CRUIRE_ERROR -> {
                // No dialog is shown when the error extra is absent.
                val errorTip = data?.getStringExtra(Constants.EXTRA_ERROR)
                if (errorTip != null) {
                    val dialog = ExpiredDialog(this)
                    dialog.setTheMessage(SpannableString(errorTip))
                    dialog.setOkBtnText(getString(R.string.btn_close))
                    dialog.show()
                }
            }
            else -> if (requestCode == 10) {//重新定位
                // fragmentNearbyStores is assigned only in the type 0 and type 2 branches of
                // addFragment, so this call depends on one of those having built the page.
                fragmentNearbyStores.reLocation()
            }
        }
    }

    /**
     * Left empty, because this screen's clicks are bound directly to its views in addEvents.
     */
    override fun onClick(v: View) {

    }
}
