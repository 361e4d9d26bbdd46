package com.teldatro.lib_patrol_shop.activity

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.drawerlayout.widget.DrawerLayout
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.dallalix.lib_video.fragment.VideoHistoryFragment
import com.dallalix.lib_video.fragment.VideoPlayFloatingFragment
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseRemoteChangeBinding
import com.teldatro.lib_patrol_shop.fragment.CruiseErrorNewFragment
import com.teldatro.lib_patrol_shop.fragment.CruiseShopNewFragment
import com.teldatro.lib_patrol_shop.fragment.ListPickFragment
import com.teldatro.lib_patrol_shop.fragment.PositionFragment
import com.teldatro.lib_patrol_shop.utils.PatrolUtils
import com.teldatro.lib_patrol_shop.viewmodel.CruiseShopViewModel
import com.teldatro.lib_patrol_shop.widgets.CruisePhotoBottomDialog
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.EventTrackRemoteCruise
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.model.cruise.video.CruiseDailyRecord
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.ui.fragment.DateLandFragment
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.ScreenSwitchUtils
import com.teldatro.utils.UIUtils
import com.teldatro.utils.coordinate.CruiseShopUtils
import com.teldatro.widget.cruises.DownloadListBottomDialog
import com.teldatro.widget.textinput.PopupSoftwareKeyboardListener
import com.socks.library.KLog

class CruiseRemoteChangeActivity : ToolbarActivity(), PopupSoftwareKeyboardListener {

    internal var isSimpleMode: Boolean = false

    private var mShopId: Int = -1

    internal var videoPlayFragment: VideoPlayFloatingFragment? = null
    private var cruiseShopFragment: CruiseShopNewFragment? = null
    private var listPickFragment: ListPickFragment? = null
    private var mHistoryVideoFragment: VideoHistoryFragment? = null
    private var mErrorFragment: CruiseErrorNewFragment? = null
    private var positionFragment: PositionFragment? = null
    private var dateLandFragment: DateLandFragment? = null

    internal var binding: ActivityCruiseRemoteChangeBinding? = null

    private var mVideoFloatingShow = false
    private var isHistoryPlay = false
    private var isReplaying = false
    internal var mVideoDownloadDialog: DownloadListBottomDialog? = null
    internal var mCruiseViewModel: CruiseShopViewModel? = null
    private var mSayDialog: CruisePhotoBottomDialog? = null

    private var cruiseTempAlbumList: List<CruiseShopParentListPic>? = null

    private var mScreenSwitch: ScreenSwitchUtils? = null
    private var mRulerLayout: FrameLayout? = null
    private var mTaskId: String? = null
    private var isPortrait = true

    /**
     * Cleared on destroy so cached month records do not outlive the screen.
     */
    private val monthRecordsCache = HashMap<String, List<CruiseDailyRecord>>()

    override fun onPause() {
        super.onPause()
        if (binding != null) {
            binding!!.cruiseVideoStaticsView?.pause()
        }
        if (binding != null) {
            binding!!.bottomDockerView?.pause()
        }
        // A paused screen no longer counts the floating video as shown.
        if (mVideoFloatingShow) {
            mVideoFloatingShow = false
        }
    }

    override fun onResume() {
        super.onResume()
        KLog.i("CruiseRemoteChangeActivity", "onResume()~isPortrait:$isPortrait")
        if(binding!=null){
            binding!!.cruiseVideoStaticsView?.resume()
        }

        if (binding != null) {
            binding!!.bottomDockerView?.resume()
        }
        // Orientation may have changed while paused, so the matching layout is re-applied. If
        // neither check matches, the layout is left unchanged.
        if (DensityUtils.isLandscape(this)) {
            landScape()
        } else if (DensityUtils.isPortrait(this)) {
            portrait()
        }
        showGuideTour()

    }

    private fun refreshTemplatePhotoCount() {
        KLog.i("CruiseRemoteChangeActivity", "refreshTemplatePhotoCount(),mTaskId~$mTaskId")
        // For example, group 3, user 7 and shop 12 list files under getFilePath(1) + "3/7/12/". An
        // unset shop id gives ".../-1/".
        cruiseTempAlbumList =
            PatrolUtils.listFileByModifyTime(
                this,
                CruiseShopUtils.getFilePath(1) + cachedUser.groupId + "/" + cachedUser.id + "/" + mShopId + "/"
            )
        KLog.i(
            "CruiseRemoteChangeActivity",
            "refreshTemplatePhotoCount()~size:" + cruiseTempAlbumList?.size.toString()
        )
    }

    override fun onStart() {
        super.onStart()
        if (mScreenSwitch != null && mScreenSwitch != null) {
            mScreenSwitch?.start(this)
        }
    }

    override fun onStop() {
        super.onStop()
        if (mScreenSwitch != null && mScreenSwitch != null) {
            mScreenSwitch?.stop()
        }
    }

    override fun onDestroy() {
        // Pending handler messages are dropped before the views below are destroyed, so none can
        // run against released views.
        mHandler.removeCallbacksAndMessages(null)
        if (binding != null) {
            binding!!.cruiseVideoStaticsView?.onDestroy()
        }
        if (binding != null) {
            binding!!.bottomDockerView?.onDestroy()
        }
        if (mScreenSwitch != null && mScreenSwitch != null) {
            mScreenSwitch?.destory()
        }
        if (mSayDialog != null && mSayDialog != null) {
            mSayDialog!!.onDestroy()
        }

        if (!monthRecordsCache.isEmpty()) {
            monthRecordsCache.clear()
            KLog.i("CruiseRemoteChangeActivity", "onDestroy: cleared monthRecordsCache")
        }
        
        super.onDestroy()
        // The back event is recorded after super.onDestroy, so it is logged for every destroy, not
        // just a user back press.
        WDZBuriedPointManager.getInstance().addPoint(
            this@CruiseRemoteChangeActivity,
            EventTrackRemoteCruise.BP_REMOTE_BACK.pageId,
            EventTrackRemoteCruise.BP_REMOTE_BACK.pageName,
            BuriedPointEventType.Click
        )

    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The new orientation is copied into the live resources configuration so that later reads
        // of resources.configuration, such as in onKeyDown, match what was just applied.
        resources.configuration.orientation = newConfig.orientation
        if (binding != null && binding!!.rulerView != null) {
            binding!!.rulerView.setOrientation(resources.configuration.orientation)
        }
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                KLog.i("CruiseRemoteChangeActivity", "ORIENTATION_PORTRAIT~")
                if(isSimpleMode && binding != null && binding!!.bottomDockerView != null){
                    binding!!.bottomDockerView.visibility=View.VISIBLE
                }
                portrait()
            }

            Configuration.ORIENTATION_LANDSCAPE -> {
                KLog.i("CruiseRemoteChangeActivity", "ORIENTATION_LANDSCAPE~")
                // Landscape has no room for the pick list or the right drawer, so both are closed
                // before switching the layout.
                if (listPickFragment != null && listPickFragment!!.isVisible) {
                    hideFragment(listPickFragment)
                }
                if (binding != null && binding!!.drawerLayout != null && binding!!.drawerLayout.isDrawerOpen(
                        Gravity.RIGHT
                    )
                ) {
                    binding!!.drawerLayout.closeDrawers()
                }
                if(isSimpleMode && binding != null && binding!!.bottomDockerView != null){
                    binding!!.bottomDockerView.visibility=View.GONE
                }
                landScape()
            }

            else -> KLog.i(
                "CruiseRemoteChangeActivity",
                "ORIENTATION_OTHER~" + newConfig.orientation
            )
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            when (this@CruiseRemoteChangeActivity.resources.configuration.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> {
                    // In portrait, back first closes a visible position panel, and only leaves the
                    // screen when none is shown.
                    if (positionFragment != null && positionFragment!!.isVisible) {
                        hideFragment(positionFragment)
                    } else {
                        onBackClicked()
                    }

                }

                // Back in landscape never closes the screen. It only requests portrait, and the
                // orientation change then relayouts the page.
                Configuration.ORIENTATION_LANDSCAPE -> requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

                else -> {}
            }
            // The back key is always consumed here, so super never sees it, even for orientations
            // other than portrait or landscape.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun manualSwitchOrientation(targetOrientation: Int) {
        KLog.i(
            "CruiseRemoteChangeActivity",
            "manualSwitchOrientation(targetOrientation:$targetOrientation)"
        )
        // The sensor-driven switcher is stopped first so it cannot override the orientation forced
        // on the next line. It is then told which orientation to wait for, with true meaning
        // portrait.
        if (mScreenSwitch != null) {
            mScreenSwitch?.stop()
        }
        requestedOrientation = targetOrientation
        if (mScreenSwitch != null) {
            mScreenSwitch?.waitForOrientationReady(
                this@CruiseRemoteChangeActivity,
                targetOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            )
        }
    }

    private fun portrait() {
        isPortrait = true
        KLog.i("CruiseRemoteChangeActivity", "portrait~")
        ImmersionBar.with(this, false)
            .titleBar(mToolbar, true)
            .fullScreen(false)
            .hideBar(BarHide.FLAG_SHOW_BAR)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .init()
        
        // 竖屏时处理导航栏
        handleNavigationBarPortrait()
        
        binding?.apply {
            rlContent?.visibility = View.VISIBLE
            // isPortrait was just set to true, so control buttons show only while replaying.
            rulerView?.setShowControlButtons(isPortrait && isReplaying)
            circleControlRl?.circleControlRl?.visibility = View.GONE
        }
        refreshPageScrollSate()

        // 重新设置巡店区域的高度
        setCruiseAreaHeight()

        hideOrShowAppbar(false)
        replaceFragment(
            R.id.cruise_video_error_frame_layout,
            mErrorFragment,
            false
        )
        val lastRecords = mCruiseViewModel?.videoDownloadList?.value
        // A non-empty download list passes its count as text, and an empty or missing list passes
        // null. The download dialog is dismissed in both cases.
        if ((lastRecords?.size ?: 0) > 0) {
            setCruiseRecordHideState((lastRecords?.size ?: 0).toString())
            mVideoDownloadDialog?.dismiss()
        } else {
            setCruiseRecordHideState(null)
            mVideoDownloadDialog?.dismiss()
        }
        // Only the fragment matching the current mode, live or history, is switched to portrait.
        if (videoPlayFragment != null && videoPlayFragment!!.isAdded && !isHistoryPlay) {
            videoPlayFragment?.portrait()
        } else {
            if (mHistoryVideoFragment != null && mHistoryVideoFragment!!.isAdded && isHistoryPlay) {
                mHistoryVideoFragment?.portrait()
            }
        }
        cruiseShopFragment?.refreshImages()
        binding?.drawerLayout?.invalidate()
        // The landscape date picker is dismissed only if its dialog is actually showing.
        val isAlreadyShow = dateLandFragment?.dialog?.isShowing ?: false
        if (isAlreadyShow) {
            dateLandFragment?.dismiss()
        }
        KLog.i("CruiseRemoteChangeActivity", "portrait ruler views set layout params !")

        //移动rulerview布局到正常界面
        val mRulerParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(
                this,
                54f
            )
        );
        // The ruler must be detached from its landscape parent first, because a view that already
        // has a parent cannot be added to another.
        mRulerLayout?.parent?.let {
            (it as ViewGroup).removeView(mRulerLayout)
        }
        // Inserted at index 1 of rlContent with a fixed 54dp height.
        binding?.rlContent?.addView(mRulerLayout, 1, mRulerParams)
        binding?.rulerView?.setScaleMode(binding?.rulerView?.getScaleMode())
        setVideoControlMargin(0f)
        videoPlayFragment?.apply {
            // The date label follows the ruler's visibility, and falls back to GONE when there is
            // no ruler layout.
            dateTv?.visibility = mRulerLayout?.visibility ?: View.GONE
        }

        val width = UIUtils.dip2px(this, 300f)
        // The error panel must exist and sit directly in a DrawerLayout, otherwise this cast
        // throws. In portrait its drawer is 300dp wide.
        val params = binding?.cruiseVideoErrorFrameLayout?.layoutParams as DrawerLayout.LayoutParams
        params.width = width
        binding?.cruiseVideoErrorFrameLayout?.layoutParams = params

        //有下载视频时更新下载状态
        val items = mCruiseViewModel?.videoDownloadList?.value
        // Download state is refreshed only when at least one video is queued.
        if ((items?.size ?: 0) > 0) {
            updateDownloadVideoState();
        }
        binding?.root?.requestLayout()
        binding?.root?.invalidate()
    }

}
