package com.teldatro.lib_patrol_shop.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.dallalix.lib_video.fragment.VideoHistoryFragment
import com.dallalix.lib_video.viewmodel.VideoViewModel
import com.dallalix.lib_video.widget.BottomVideoSaveWarningDialog
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseRemoteChangeBinding
import com.teldatro.lib_patrol_shop.fragment.CruiseShopNewFragment
import com.teldatro.lib_patrol_shop.fragment.onNewIntent
import com.teldatro.lib_patrol_shop.model.CruiseDisplayMode
import com.teldatro.lib_patrol_shop.utils.CruiseSimpleUtils
import com.teldatro.lib_patrol_shop.viewmodel.CruiseShopViewModel
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.EventTrackRemoteCruise
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.CruiseConfigUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.widget.dialog.SweetYMDHMDialog
import com.teldatro.widget.textinput.PopupSoftwareKeyboardListener
import com.socks.library.KLog
import com.videogo.openapi.bean.EZDeviceRecordFile

class CruiseRemoteChangeActivity : ToolbarActivity(), PopupSoftwareKeyboardListener {

    /*** 屏幕旋转控制标识*/
    private var isPortrait = true

    /**
     * Navigation-bar bottom padding applies only in portrait.
     */
    override fun shouldApplyNavigationBarBottomPadding() = isPortrait

    private var currentDisplayMode = CruiseDisplayMode.CLASSIC

    private var isAutoCloseCategory = true

    override fun provideViewBindingView(): View {
        binding = ActivityCruiseRemoteChangeBinding.inflate(layoutInflater)
        return binding?.root!!
    }

    private var isFixedSearch = false
    private var isFocusItem = false
    private var isSceneAssociationCheckItems = false

    // 根据简易模式与悬浮状态切换各视图的显示和边距
    private fun iSimpleChangeViewState() {
        // The statistics view is hidden in simple mode and also during replay, even in classic
        // mode.
        binding?.cruiseVideoStaticsView?.visibility =
            if (isSimpleMode || isReplaying) View.GONE else View.VISIBLE
        binding?.bottomDockerView?.visibility = if (isSimpleMode) View.VISIBLE else View.GONE
        // The divider shows only when simple mode and the floating video are both on.
        binding?.dockerViewLine?.visibility = if (isSimpleMode && isVideoFloating) View.VISIBLE else View.GONE

        // Simple mode with a docked video gets 43dp bottom padding. Every other combination gets
        // 10dp.
        binding?.cruiseVideoShopContainer?.setPadding(0, 0, 0, if (isSimpleMode && !isVideoFloating) DensityUtils.dp2px(43f) else DensityUtils.dp2px(10f))
        // The 102dp bottom padding keeps the list clear of the bottom dock shown in simple mode.
        // It is 0 otherwise.
        binding?.cruiseVideoShopListLayout?.setPadding(0, 0, 0, if (isSimpleMode) DensityUtils.dp2px(102f) else DensityUtils.dp2px(0f))
        binding?.cruiseVideoShopPosition?.setPadding(0, 0, 0, if (isSimpleMode) DensityUtils.dp2px(102f) else DensityUtils.dp2px(0f))
    }


    private var cruiseShopFragment: CruiseShopNewFragment? = null

    private lateinit var mVideoModel: VideoViewModel

    internal lateinit var mCruiseViewModel: CruiseShopViewModel

    //记录回放状态
    private var isReplaying = false

    private var binding: ActivityCruiseRemoteChangeBinding? = null

    internal var isSimpleMode = false

    private var isVideoFloating:Boolean = false

    var bottomSaveWarningDialog: BottomVideoSaveWarningDialog? = null

    private var mRulerLayout: FrameLayout? = null

    //根据配置支持倍速播放的时间
    private var mSkipeSeconds: Int = 15
    var ymdDialog: SweetYMDHMDialog? = null



    var replayTime: Long = 0

    //设备录像
    var mDeviceRecordInfo: EZDeviceRecordFile? = null

    var mHistoryVideoFragment: VideoHistoryFragment? = null
    var isFirstWarning: Boolean = true


    //判断任务是否过期
    var isTaskExpire: Boolean = false

    private var mNotificationId = 1


    override fun onCreate(savedInstanceState: Bundle?) {
        isFirstWarning = EasyDataStore.getData(this, "VIDEO_SAVE_WARN", true)
        isSceneAssociationCheckItems = EasyDataStore.getData(
            applicationContext,
            "cruise_scene_association_check_items",
            false
        )
        super.onCreate(savedInstanceState)
        // Replaces the default of 15 seconds with the company-configured fast-forward time.
        mSkipeSeconds = CompanyConfigUtils.getVideoFastForwardTime(this)
        KLog.i("CruiseRemoteChangeActivity", "config skipe seconds is :" + mSkipeSeconds + " ~")

        WDZBuriedPointManager.getInstance()
            .addPoint(
                this,
                EventTrackRemoteCruise.BP_REMOTE_SCENE_TOUR.pageId,
                EventTrackRemoteCruise.BP_REMOTE_SCENE_TOUR.pageName,
                BuriedPointEventType.Common
            )

        mCruiseViewModel = ViewModelProvider(this).get(CruiseShopViewModel::class.java)
        mVideoModel = ViewModelProvider(this).get(VideoViewModel::class.java)

        isVideoFloating = EasyDataStore.getData(applicationContext, "cruise_remote_video_float", false)

        // binding is assigned in provideViewBindingView, so this read and the view updates below
        // come after super.onCreate.
        mRulerLayout = binding?.rulerLayout

        subscribe()

        /*** 确保所有缓存一定清理掉*/
        CruiseSimpleUtils.clearDragCruise(this)

        isSimpleMode =  EasyDataStore.getData(applicationContext, "cruise_model_simple", false)
        // Runs only after isSimpleMode (line 135) and isVideoFloating (line 126) are read, because
        // every visibility and padding below depends on both flags.
        iSimpleChangeViewState()

        // 读取显示模式配置
        val modeValue = EasyDataStore.getData(
            applicationContext,
            "cruise_display_mode",
            CruiseDisplayMode.CLASSIC.value
        )
        // A stored value matching no CruiseDisplayMode falls back to CLASSIC instead of failing.
        currentDisplayMode = CruiseDisplayMode.values().find { it.value == modeValue }
            ?: CruiseDisplayMode.CLASSIC

        isAutoCloseCategory =  EasyDataStore.getData(applicationContext, "cruise_auto_close_category", true)

        isFixedSearch =  EasyDataStore.getData(applicationContext, "fixed_search", false)
        isFocusItem = CruiseConfigUtils.isOpenFocusItem(this)
        cruiseShopFragment?.sceneAssociationCheckItems = isSceneAssociationCheckItems
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        KLog.i("CruiseRemoteChangeActivity", "onNewIntent()~调用切换模板！")
        // Forwards the new intent to the shop fragment. This does nothing while that fragment is
        // null.
        cruiseShopFragment?.onNewIntent(intent)
    }

}
