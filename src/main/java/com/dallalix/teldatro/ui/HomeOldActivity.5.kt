package com.dallalix.teldatro.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.fastjson.JSONException
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.gyf.immersionbar.ImmersionBar
import com.idlefish.flutterboost.FlutterBoost
import com.dallalix.teldatro.BaseApplication
import com.dallalix.teldatro.R
import com.dallalix.teldatro.module.goldcoin.dialog.AdExtensionDialog
import com.dallalix.teldatro.module.goldcoin.dialog.UnsolveDialog
import com.dallalix.teldatro.ui.activity.iview.IHomeView
import com.dallalix.teldatro.ui.activity.presenter.HomePresenter
import com.dallalix.teldatro.ui.fragment.HomeNewFragment
import com.dallalix.teldatro.ui.fragment.ManagerFragment
import com.dallalix.teldatro.ui.fragment.NewPendingMessageFragment
import com.dallalix.teldatro.ui.fragment.StoreGroupFragment
import com.teldatro.event.cruiseshop.StopGlanceEvent
import com.teldatro.event.shop.StoreRefreshTagEvent
import com.teldatro.helper.ViewPager2SensitivityHelper
import com.teldatro.lib_base_webview.ui.BaseWebViewFragment
import com.teldatro.lib_electronic_tag.adapter.CommonPageAdapter
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.manager.BaseAppManager
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.VersionUtil
import com.teldatro.utils.log.InternalLogRepository
import com.teldatro.utils.log.LogLevel
import com.teldatro.utils.log.LogType
import com.teldatro.widget.DragView
import com.socks.library.KLog
import org.greenrobot.eventbus.EventBus

/**
 * Home screen that pairs a ViewPager2 of pages with a five-entry bottom CommonTabLayout. Tab index
 * i maps to page homeIndex + i, and every page switch is driven by code rather than by swiping.
 */
class HomeOldActivity :
    BaseMvpActivity<IHomeView, HomePresenter>(),
    IHomeView,
    UnsolveDialog.OnSureClickListener,
    AdExtensionDialog.OnAdExtensionClickListener {
    private var mContainer: ViewPager2? = null
    var mTabGroup: CommonTabLayout? = null
    private var notice: TextView? = null
    var dragView: DragView? = null
    private var adIv: ImageView? = null
    private var rootLayout: RelativeLayout? = null
    private var llHomeOverTimeNotice: RelativeLayout? = null // 超时提醒
    private var tvHomeOverTimeNotice: TextView? = null
    private var ivCloseOverTime: ImageView? = null

    private var rlManageBottom: RelativeLayout? = null // 合并业务相关的底部操作
    private var tvCombineSelectAll: TextView? = null
    private var tvCombineRemove: TextView? = null

    private lateinit var immersionBar: ImmersionBar

    private var rcyWorkCircleNotice: RecyclerView? = null
    var llWorkCircleNotice: LinearLayout? = null

    private var fragmentPendingMessage: NewPendingMessageFragment? = null

    private var mainFragment2: HomeNewFragment? = null
    private var videoFragment: BaseWebViewFragment? = null

    private var storeFragment: StoreGroupFragment? = null
    private var managerFragment: ManagerFragment? = null

    /**
     * Pages handed to the pager adapter, in page order. The page index, not the tab index, is what
     * the pager reports back in its callbacks.
     */
    private val mListFragments = ArrayList<Fragment>()

    private var mTabPagerAdapter: CommonPageAdapter? = null

    private val tabs = ArrayList<CustomTabEntity>()
    private var selectedIndex = 0
    private var hasMiniVideo = false
    /**
     * Offset between page index and tab index. Tab i is page homeIndex + i, so with homeIndex 0
     * the two numbers are the same.
     */
    private var homeIndex = 0
    private var isAdOverShow = false

    companion object

    private fun findView() {
        rootLayout = findViewById(R.id.rl_home_root)
        mContainer = findViewById(R.id.home_container)
        mTabGroup = findViewById(R.id.main_tab_layout)
        notice = findViewById(R.id.home_notice)
        dragView = findViewById(R.id.dragview)
        adIv = findViewById(R.id.iv_ad)

        llHomeOverTimeNotice = findViewById(R.id.ll_home_over_time_notice)
        tvHomeOverTimeNotice = findViewById(R.id.tv_home_over_time_notice)
        ivCloseOverTime = findViewById(R.id.iv_close_over_time)

        rlManageBottom = findViewById(R.id.fl_manage_bottom)
        tvCombineSelectAll = findViewById(R.id.tv_combine_select_all)
        tvCombineRemove = findViewById(R.id.tv_combine_remove)

        llWorkCircleNotice = findViewById(R.id.ll_notice)
        rcyWorkCircleNotice = findViewById(R.id.rcy_notice)
    }

    override fun initViews() {
        BaseAppManager.getInstance()?.clearToTop()

        val bundle = Bundle()
        bundle.putInt("webType", 118)
        videoFragment = BaseWebViewFragment.getInstance(bundle)

        mListFragments.apply {
            add(videoFragment!!)
        }

        for (i in 0 until 5) {
            initTab(i)
        }

        // The adapter is built only once, so running initViews again reuses the existing one.
        if (mTabPagerAdapter == null) {
            mTabPagerAdapter = CommonPageAdapter(this, mListFragments)
        }
        mContainer?.adapter = mTabPagerAdapter
        // Swiping is turned off, so the page changes only through tab selection or setCurrentItem
        // calls.
        mContainer?.isUserInputEnabled = false

        mTabGroup?.setTabData(tabs)
        // The tab data must be set before this jump so the callbacks below can set currentTab.
        // Passing false skips the scroll animation.
        mContainer?.setCurrentItem(1, false)

        if (VersionUtil.getInstance(this)?.isTeldaTro == true) {
            mContainer?.let { ViewPager2SensitivityHelper(it) }
            mContainer?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    // Page 0 always maps to tab 0 and skips the offset arithmetic below.
                    if (position == 0) {
                        mTabGroup?.currentTab = 0
                        selectedIndex = 0
                        return
                    }
                    // Clamps the page-to-tab mapping at 0. For example, with homeIndex 2 and
                    // position 1, the result is -1, which becomes tab 0.
                    selectedIndex = if (position - homeIndex < 0) {
                        0
                    } else {
                        position - homeIndex
                    }
                    mTabGroup?.currentTab = if (position - homeIndex >= 0) {
                        position - homeIndex
                    } else {
                        0
                    }
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The tab bar is hidden only while page 0 is shown and hasMiniVideo is set.
                    // Every other page restores it.
                    if (hasMiniVideo && position == 0) {
                        mTabGroup?.visibility = View.GONE
                    } else {
                        mTabGroup?.visibility = View.VISIBLE
                    }
                    selectedIndex = if (position - homeIndex < 0) {
                        0
                    } else {
                        position - homeIndex
                    }
                    // Tab 4 is the "mine" tab. Entering it reloads the approval unread count.
                    if (selectedIndex == 4) {
                        presenter?.getApproveWorkbenchUnreadCount()
                    }

                    // These checks use the raw page position. The tab listener below makes the
                    // same calls keyed on tab indices 1 and 2.
                    if (position == 2) {
                        storeFragment?.initFirstOpen()
                    }

                    if (position == 3) {
                        managerFragment?.updateFirstOpen()
                    }
                    KLog.d("HomeOldActivity", "onPageSelected,position:$position")
                }
            })
        } else {
            hasMiniVideo = false
            mContainer?.isUserInputEnabled = false
        }

        if (VersionUtil.getInstance(mContext)?.isTaiJi == true) {
            val enterpriseType = EasyDataStore.getData(
                applicationContext,
                "ENTERPRISE_TAIJI",
                "ENTERPISE_CHANGE"
            )
            // The jump happens only when the stored value matches this marker, and the getData
            // call passes the same string as its third argument. The switch to tab 3 is posted one
            // second later on the activity handler.
            if (enterpriseType == "ENTERPISE_CHANGE") {
                mHandler.postDelayed({
                    mTabGroup?.currentTab = 3
                    mContainer?.setCurrentItem(homeIndex + 3, false)
                }, 1000)
            }
        }

        // Clears the stored marker after it has been read, so the delayed jump to tab 3 is not
        // repeated on a later start.
        EasyDataStore.putData(
            applicationContext,
            "ENTERPRISE_TAIJI",
            ""
        )

        mTabGroup?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Negative positions are ignored. The status-bar and overlay handling below still
                // runs for them.
                if (position > -1) {
                    selectedIndex = position
                    mContainer?.setCurrentItem(homeIndex + position, false)
                    mTabGroup?.currentTab = position
                    val iconView = mTabGroup?.getIconView(position)?.drawable
                    iconView?.setTint(
                        ContextCompat.getColor(
                            this@HomeOldActivity,
                            R.color.main_text_yellow_color
                        )
                    )
                    // Each tab logs its own statistics point and sets the screen orientation. Tabs
                    // 0, 2, 3 and 4 lock to portrait and post StopGlanceEvent.
                    when (position) {
                        0 -> {
                            EventBus.getDefault().post(StopGlanceEvent())
                            WDZBuriedPointManager.getInstance().addPoint(
                                BaseApplication.getContext(),
                                StatisticModuleNameId.BP_CLICK_NEW_HOME_TAB_HOME.pageId,
                                StatisticModuleNameId.BP_CLICK_NEW_HOME_TAB_HOME.pageName,
                                BuriedPointEventType.Click
                            )
                            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        }
                        1 -> {
                            WDZBuriedPointManager.getInstance().addPoint(
                                BaseApplication.getContext(),
                                StatisticModuleNameId.BP_FOOT_SHOP.pageId,
                                StatisticModuleNameId.BP_FOOT_SHOP.pageName,
                                BuriedPointEventType.Common
                            )
                            try {
                                // The store tab allows sensor rotation only while its fragment is
                                // on inner page 1. A null fragment falls back to portrait.
                                val noOrientation = if (storeFragment != null) {
                                    storeFragment?.currentItem == 1
                                } else {
                                    false
                                }
                                requestedOrientation = if (noOrientation) {
                                    ActivityInfo.SCREEN_ORIENTATION_SENSOR
                                } else {
                                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            EventBus.getDefault().post(StoreRefreshTagEvent())
                        }
                        2 -> {
                            EventBus.getDefault().post(StopGlanceEvent())
                            WDZBuriedPointManager.getInstance().addPoint(
                                BaseApplication.getContext(),
                                StatisticModuleNameId.BP_FOOT_MANAGE.pageId,
                                StatisticModuleNameId.BP_FOOT_MANAGE.pageName,
                                BuriedPointEventType.Common
                            )
                            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        }
                        3 -> {
                            // Reloads the pending-message list each time tab 3 is entered, if that
                            // fragment exists.
                            if (fragmentPendingMessage != null) {
                                fragmentPendingMessage?.refreshData()
                            }
                            EventBus.getDefault().post(StopGlanceEvent())
                            WDZBuriedPointManager.getInstance().addPoint(
                                BaseApplication.getContext(),
                                StatisticModuleNameId.BP_FOOT_MESSAGE.pageId,
                                StatisticModuleNameId.BP_FOOT_MESSAGE.pageName,
                                BuriedPointEventType.Common
                            )
                            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

                        }

                        4 -> {
                            EventBus.getDefault().post(StopGlanceEvent())
                            WDZBuriedPointManager.getInstance().addPoint(
                                BaseApplication.getContext(),
                                StatisticModuleNameId.BP_FOOT_MINE.pageId,
                                StatisticModuleNameId.BP_FOOT_MINE.pageName,
                                BuriedPointEventType.Common
                            )
                            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        }
                    }
                }
                // The status-bar text is dark on every tab except home. On home it turns light
                // only when the home fragment has a board and its top board is visible.
                if (position > 0) {
                    immersionBar.statusBarDarkFont(true).navigationBarDarkIcon(true).init()
                } else if (position == 0) {
                    if (mainFragment2 != null) {
                        if (mainFragment2!!.hasBoard() && mainFragment2!!.isTopBoardVisible) {
                            immersionBar.statusBarDarkFont(false).navigationBarDarkIcon(true).init()
                        } else {
                            immersionBar.statusBarDarkFont(true).navigationBarDarkIcon(true).init()
                        }
                    } else {
                        immersionBar.statusBarDarkFont(true).navigationBarDarkIcon(true).init()
                    }
                }

                // The floating drag view shows only on tabs 0 and 2 while isAdOverShow is set.
                // INVISIBLE keeps its layout space, unlike GONE.
                if ((position == 0 || position == 2) && isAdOverShow) {
                    dragView?.visibility = View.VISIBLE
                } else {
                    dragView?.visibility = View.INVISIBLE
                }

                if (position == 1) {
                    storeFragment?.initFirstOpen()
                }

                if (position == 2) {
                    managerFragment?.updateFirstOpen()
                }
            }

            override fun onTabReselect(position: Int) {
                if (position == 0) {
                    // Reselecting home triggers the refresh icon at most once per 2000 ms. Taps
                    // inside that window are dropped.
                    if (!CommonUtils.isFastRepeatClick(2000)) {
                        changeIconRefresh(true)
                    }
                }
            }
        })
        // Removing the runnable before posting keeps repeated calls from stacking copies. 60 * 60
        // * 1000 = 3,600,000 ms, which is one hour.
        mHandler.removeCallbacks(mUploadBpRunnable)
        mHandler.postDelayed(mUploadBpRunnable, 60 * 60 * 1000L)
        // 给当前选中的 Tab 图标着色
        mTabGroup?.getIconView(mTabGroup!!.currentTab)?.drawable?.setTint(
            ContextCompat.getColor(
                this,
                R.color.main_text_yellow_color
            )
        )

        setAuthTime()
        // 注册Flutter Boost事件监听, 统一管理Flutter日志
        FlutterBoost.instance().addEventListener("OVOLogger") { s, map ->
            val message = map["log"]?.toString()
            // A new repository is created for each Flutter event. Events whose map has no "log"
            // entry are not written.
            val repo = InternalLogRepository(this@HomeOldActivity)
            if (message != null) {
                repo.write(LogLevel.INFO, message, LogType.FLUTTER, null)
            }
        }

    }

    override fun updateRunTime(totalTime: Long, costTime: Long) {
    }

    private val mUploadBpRunnable: Runnable = object : Runnable {
        override fun run() {
        }
    }

    /**
     * Appends the tab entry for one index. Calls must run in order 0 to 4, because tabs[i] has to
     * match tab position i and page homeIndex + i. Indices outside 0..4 add nothing.
     */
    private fun initTab(itemPosition: Int) {
        when (itemPosition) {
            0-> {
                val indexEntity1 = HomeOldTabEntity(
                    getString(R.string.main_tab_title1),
                    R.drawable.tab_item_home_default_yellow,
                    R.drawable.tab_item_home_yellow
                )
                tabs.add(indexEntity1)
            }
            1-> {
                val indexEntity2 = HomeOldTabEntity(
                    getString(R.string.main_tab_title2),
                    R.drawable.tab_item_shop_default_yellow,
                    R.drawable.tab_item_shop_yellow
                )
                tabs.add(indexEntity2)
            }
            2-> {
                val indexEntity3 = HomeOldTabEntity(
                    getString(R.string.main_tab_title3),
                    R.drawable.tab_item_message_default_yellow,
                    R.drawable.tab_item_message_yellow
                )
                tabs.add(indexEntity3)
            }
            3-> {
                val indexEntity4 = HomeOldTabEntity(
                    getString(R.string.main_tab_title4),
                    R.drawable.tab_item_manage_default_yellow,
                    R.drawable.tab_item_manage_yellow
                )
                tabs.add(indexEntity4)
            }
            4-> {
                val indexEntity5 = HomeOldTabEntity(
                    getString(R.string.str_mine),
                    R.drawable.tab_item_mine_default_yellow,
                    R.drawable.tab_item_mine_yellow
                )
                tabs.add(indexEntity5)
            }
        }
    }

    private fun changeIconRefresh(isRefresh: Boolean) {
        if (tabs.isNotEmpty()) {
            // Index 0 is the home entry that initTab(0) adds. Any other type there would make this
            // cast throw ClassCastException.
            val yellowHomeEntity = tabs[0] as HomeOldTabEntity
            val iconResId = if (isRefresh) {
                R.drawable.tab_item_refresh_yellow
            } else {
                R.drawable.tab_item_home_yellow
            }
            // Pushes the whole tab list to the layout again. When tabs is empty, nothing happens.
            mTabGroup?.updateTabItems(tabs)
        }

    }


}
