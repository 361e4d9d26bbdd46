package com.dallalix.teldatro.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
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
import com.dallalix.teldatro.ui.fragment.ManagerFragment
import com.dallalix.teldatro.ui.fragment.NewPendingMessageFragment
import com.dallalix.teldatro.ui.fragment.SimpleHomeWebviewFragment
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
import com.teldatro.widget.DragView
import com.socks.library.KLog
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import java.util.HashMap

class HomeActivity : BaseMvpActivity<IHomeView, HomePresenter>(),
    IHomeView, UnsolveDialog.OnSureClickListener,AdExtensionDialog.OnAdExtensionClickListener {

    companion object

    private var adIv: ImageView? = null
    private var dragView: DragView? = null
    private var rootLayout: RelativeLayout? = null
    private var mWeb: WebView? = null
    private var mTabGroup: CommonTabLayout? = null
    private var mContainer: ViewPager2? = null
    private var mTabPagerAdapter: CommonPageAdapter? = null
    private val mListFragments: ArrayList<Fragment> = java.util.ArrayList()
    private val tabs: ArrayList<CustomTabEntity> = ArrayList()
    private var notice: TextView? = null
    private var hasMiniVideo = false
    private var managerFragment: ManagerFragment? = null
    private var storeFragment: StoreGroupFragment? = null
    private var fragmentPendingMessage: NewPendingMessageFragment? = null
    private var selectedIndex = 0
    private var homeIndex = 0
    private lateinit var immersionBar: ImmersionBar
    private var videoFragment: BaseWebViewFragment? = null
    private var isAdOverShow = false
    private var isWebContainerVisible = false

    private var llHomeOverTimeNotice: RelativeLayout? = null
    private var tvHomeOverTimeNotice: TextView? = null
    private var ivCloseOverTime: ImageView? = null

    /**
     * 管理页面批量工单工具
     */
    private var rlManageBottom: RelativeLayout? = null
    private var tvCombineSelectAll: TextView? = null
    private var tvCombineRemove: TextView? = null

    var llWorkCircleNotice: LinearLayout? = null
    private var rcyWorkCircleNotice: RecyclerView? = null

    private var webviewContainer:FrameLayout?=null
    private var simpleHomeFragment : SimpleHomeWebviewFragment?=null

    private fun findView() {
        rootLayout = findViewById(R.id.rl_home_root)
        mContainer = findViewById(R.id.home_container)
        mTabGroup = findViewById(R.id.main_tab_layout)
        notice = findViewById(R.id.home_notice)
        mWeb = findViewById(R.id.web)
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

        webviewContainer = findViewById(R.id.webview_container)
    }

    override fun initViews() {
        BaseAppManager.getInstance()?.clearToTop()
        val args = Bundle()
        args.putInt("webType", 118)
        videoFragment = BaseWebViewFragment.getInstance(args)
        // The web page is added before the five tabs, so it sits at pager position 0 and each
        // tab's page is offset by homeIndex.
        mListFragments.add(videoFragment!!)

        (0 until 5).forEach { initTab(it) }
        // This reads the list size at this point, so it must stay after the tabs are added. It
        // keeps every page alive and preserves their state across tab switches.
        mContainer?.offscreenPageLimit = mListFragments.size
        // The adapter is built only once. A second call reuses it with the same fragment list.
        if (null == mTabPagerAdapter) {
            mTabPagerAdapter = CommonPageAdapter(this, mListFragments)
        }
        mContainer?.adapter = mTabPagerAdapter
        // Swiping is off, so pages change only through tab selection or setCurrentItem.
        mContainer?.isUserInputEnabled = false
        mTabGroup?.setTabData(tabs)
        // The pager opens at position 1 rather than on the web page at position 0.
        mContainer?.setCurrentItem(1, false)

        if (VersionUtil.getInstance(this)?.isTeldaTro == true) {
            if (null != mContainer) {
                ViewPager2SensitivityHelper(mContainer!!)
            }
            mContainer?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The tab bar is hidden only on the position 0 page, and only when
                    // hasMiniVideo is set.
                    if (hasMiniVideo && position == 0) {
                        mTabGroup?.visibility = View.GONE
                    } else {
                        mTabGroup?.visibility = View.VISIBLE
                    }
                    // This converts a pager position to a tab index, clamped at 0. With homeIndex
                    // 1, position 3 gives 2 and position 0 gives 0.
                    selectedIndex = if (position - homeIndex < 0) {
                        0
                    } else {
                        position - homeIndex
                    }
                    // The unread count is fetched only when the tab index is 4.
                    if (selectedIndex == 4) {
                        presenter?.getApproveWorkbenchUnreadCount()
                    }
                    // These checks test the raw pager position, not the tab index used by the tab
                    // listener.
                    if (position == 2) {
                        storeFragment?.initFirstOpen()
                    }
                    if (position == 3) {
                        managerFragment?.updateFirstOpen()
                    }
                    KLog.d("qiuqi", "onPageSelected,position:$position")
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    // While scrolling over position 0, the first tab stays highlighted and the
                    // offset math is skipped.
                    if (position == 0) {
                        mTabGroup?.currentTab = 0
                        selectedIndex = 0
                        return
                    }

                    selectedIndex = if (position - homeIndex < 0) {
                        0
                    } else {
                        position - homeIndex
                    }
                    mTabGroup?.currentTab = if (position - homeIndex < 0) {
                        0
                    } else {
                        position - homeIndex
                    }
                }
            })
        } else {
            // No page callback is registered here, so selectedIndex and tab-bar visibility change
            // only through the tab listener.
            hasMiniVideo = false
            mContainer?.isUserInputEnabled = false
        }

        if (VersionUtil.getInstance(mContext)?.isTaiJi == true) {
            val enterprise = EasyDataStore.getData(applicationContext, "ENTERPRISE_TAIJI", "ENTERPISE_CHANGE")
            if ("ENTERPISE_CHANGE" == enterprise) {
                // After a 1000 ms delay, the app switches to tab 3 (pager position homeIndex + 3)
                // when the stored value matches.
                mHandler.postDelayed({
                    mTabGroup?.currentTab = 3
                    mContainer?.setCurrentItem(homeIndex + 3, false)
                }, 1000)
            }
        }
        // The flag is cleared on every start, so the delayed jump happens at most once per stored
        // value.
        EasyDataStore.putData(applicationContext, "ENTERPRISE_TAIJI", "")

        mTabGroup?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(itemPosition: Int) {
                // Only the block inside this check depends on a non-negative index. The status
                // bar, drag view and web container updates below run for any value.
                if (itemPosition > -1) {
                    selectedIndex = itemPosition
                    mContainer?.setCurrentItem(homeIndex + itemPosition, false)
                    mTabGroup?.currentTab = itemPosition
                    // Only the selected tab's icon is tinted here.
                    val iconImageView = mTabGroup?.getIconView(itemPosition)
                    val drawable = iconImageView?.drawable
                    drawable?.setTint(
                        ContextCompat.getColor(
                            this@HomeActivity,
                            R.color.main_text_yellow_color
                        )
                    )

                    when (itemPosition) {
                        0 -> {
                            EventBus.getDefault().post(StopGlanceEvent())
                            WDZBuriedPointManager.getInstance().addPoint(
                                BaseApplication.getContext(),
                                StatisticModuleNameId.BP_CLICK_NEW_HOME_TAB_HOME.pageId,
                                StatisticModuleNameId.BP_CLICK_NEW_HOME_TAB_HOME.pageName,
                                BuriedPointEventType.Click
                            )
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        }
                        1 -> {
                            WDZBuriedPointManager.getInstance().addPoint(
                                BaseApplication.getContext(),
                                StatisticModuleNameId.BP_FOOT_SHOP.pageId,
                                StatisticModuleNameId.BP_FOOT_SHOP.pageName,
                                BuriedPointEventType.Common
                            )
                            // Only JSONException is caught; any other exception from
                            // getCurrentItem propagates.
                            try {
                                setRequestedOrientation(
                                    //如果店吧页处于班牌界面，点击tab进来要支持旋转横屏展示
                                    if (null != storeFragment && storeFragment!!.getCurrentItem() == 1
                                    ) ActivityInfo.SCREEN_ORIENTATION_SENSOR else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                                )
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            EventBus.getDefault()
                                .post(StoreRefreshTagEvent())
                        }
                        2 -> {
                            EventBus.getDefault().post(StopGlanceEvent())
                            WDZBuriedPointManager.getInstance().addPoint(
                                BaseApplication.getContext(),
                                StatisticModuleNameId.BP_FOOT_MANAGE.pageId,
                                StatisticModuleNameId.BP_FOOT_MANAGE.pageName,
                                BuriedPointEventType.Common
                            )
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        }
                        3 -> {
                            fragmentPendingMessage?.refreshData()
                            EventBus.getDefault().post(StopGlanceEvent())
                            WDZBuriedPointManager.getInstance().addPoint(
                                BaseApplication.getContext(),
                                StatisticModuleNameId.BP_FOOT_MESSAGE.pageId,
                                StatisticModuleNameId.BP_FOOT_MESSAGE.pageName,
                                BuriedPointEventType.Common
                            )
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        }
                        4 -> {
                            EventBus.getDefault().post(StopGlanceEvent())
                            WDZBuriedPointManager.getInstance().addPoint(
                                BaseApplication.getContext(),
                                StatisticModuleNameId.BP_FOOT_MINE.pageId,
                                StatisticModuleNameId.BP_FOOT_MINE.pageName,
                                BuriedPointEventType.Common
                            )
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        }
                        else -> {}
                    }
                }

                //设置顶部状态栏黑色文字图标颜色
                if (itemPosition > 0) {
                    // Tabs after the first get dark status-bar text; tab 0 gets light text.
                    immersionBar.statusBarDarkFont(true).navigationBarDarkIcon(true).init()
                } else if (itemPosition == 0) {
                    immersionBar.statusBarDarkFont(false).navigationBarDarkIcon(true).init()
                }
                // The drag view shows only on tabs 0 and 2 while isAdOverShow is set. INVISIBLE
                // keeps its layout space, unlike GONE.
                if ((itemPosition == 0 || itemPosition == 2) && isAdOverShow) {
                    dragView?.visibility = View.VISIBLE
                } else {
                    dragView?.visibility = View.INVISIBLE
                }

                //店吧页首次打开时初始化
                if (itemPosition == 1) {
                    storeFragment?.initFirstOpen()
                }

                //工作页首次打开时更新
                if (itemPosition == 2) {
                    managerFragment?.updateFirstOpen()
                }

                // The web container is shown on tab 0 only if isWebContainerVisible is set, and is
                // always hidden on other tabs.
                if (itemPosition==0){
                    if (isWebContainerVisible){
                        webviewContainer?.visibility=View.VISIBLE
                    }

                    /**
                     * 回到工作台，向flutter发送生命周期事件
                     */
                    val params: MutableMap<String, Any> = HashMap()
                    params["key"] = "viewWillAppear"
                    // Flutter listens on the "homeEventListener" channel and tells events apart by
                    // the "key" entry.
                    FlutterBoost.instance().sendEventToFlutter("homeEventListener", params)

                }else{
                    webviewContainer?.visibility=View.GONE
                }
            }

            override fun onTabReselect(position: Int) {
                if (position == 0) {
                    // A reselect within 2000 ms of the previous one is ignored, so repeated taps
                    // trigger no extra reload.
                    if (CommonUtils.isFastRepeatClick(2000)) {
                        return
                    }
                    changeIconRefresh(true)

                    /**
                     * 再次点击工作台tab，通知flutter重新获取数据
                     */
                    val params: MutableMap<String, Any> = HashMap()
                    params["key"] = "reloadData"
                    FlutterBoost.instance().sendEventToFlutter("homeEventListener", params)
                }
            }
        })
        // Removing before posting keeps a single heartbeat chain if initViews runs again.
        mHandler.removeCallbacks(mUploadBpRunnable)
        // The first heartbeat is sent after 60 * 60 * 1000 = 3,600,000 ms, one hour.
        mHandler.postDelayed(mUploadBpRunnable, (60 * 60 * 1000).toLong())
        // mTabGroup!! throws if the layout has no tab view.
        val iconImageView = mTabGroup?.getIconView(mTabGroup!!.currentTab)
        iconImageView?.drawable?.setTint(
            ContextCompat.getColor(
                this,
                R.color.main_text_yellow_color
            )
        )

        setAuthTime()

        simpleHomeFragment= SimpleHomeWebviewFragment.getInstance(Bundle().apply {
            putInt(
                "webType",
                132
            )

            putString("H5_AI_JSON","")
        })
        // commit() is asynchronous, so the fragment is not attached when this method returns.
        supportFragmentManager.beginTransaction().add(R.id.webview_container,simpleHomeFragment!!).commit()
    }

    private val mUploadBpRunnable = Runnable {
        KLog.d("qiuqi","mUploadBpRunnable")
        //统计在线用户心跳
        WDZBuriedPointManager.getInstance().addPoint(
            BaseApplication.getContext(),
            StatisticModuleNameId.HB_HEARTBEAT.pageId,
            StatisticModuleNameId.HB_HEARTBEAT.pageName,
            BuriedPointEventType.Heart_Beat
        )
        // The runnable reposts itself every INTERVAL_TIME minutes (for example, 5 gives 300,000
        // ms) until it is removed from mHandler.
        mHandler.postDelayed(
            mUploadBpRunnable,
            (StatisticModuleNameId.HB_HEARTBEAT.INTERVAL_TIME * 60 * 1000).toLong()
        )
    }

}
