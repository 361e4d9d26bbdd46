package com.teldatro.lib_patrol_shop.activity

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import com.dallalix.lib_video.fragment.VideoHistoryFragment
import com.dallalix.lib_video.fragment.VideoPlayFragment
import com.dallalix.lib_video.utils.CutUtil
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseVideoChangeBinding
import com.teldatro.lib_patrol_shop.fragment.CruiseShopChangeFragment
import com.teldatro.lib_patrol_shop.fragment.CruiseVideoQuickShotFragment
import com.teldatro.lib_patrol_shop.fragment.ListPickFragment
import com.teldatro.lib_patrol_shop.fragment.PositionFragment
import com.teldatro.lib_patrol_shop.viewmodel.CruiseShopViewModel
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.ui.fragment.DateLandFragment
import com.teldatro.ui.fragment.DateVideoFragment
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.ScreenSwitchUtils
import com.teldatro.widget.MaterialDialog
import com.teldatro.widget.cruises.DownloadListBottomDialog
import com.socks.library.KLog

// This file shows part of the class CruiseVideoChangeActivity: the screen's
// lifecycle hooks, the orientation and back-key handling, and the portrait and
// landscape layouts. Members used here but declared elsewhere:
//   internal fun updateDownloadVideoState()
//   private fun onBackClicked()
//   fun setVideoControlHeight(height: Float)
class CruiseVideoChangeActivity : ToolbarActivity() {

    private var mScreenSwitch: ScreenSwitchUtils? = null

    private var isPortrait: Boolean = true
    private var mHistoryVideoFragment: VideoHistoryFragment? = null
    private var dialog: MaterialDialog? = null
    private var isHistoryPlay = false

    private var dateLandFragment: DateLandFragment? = null
    private var datePickerFragment: DateVideoFragment? = null

    lateinit var binding: ActivityCruiseVideoChangeBinding

    internal var videoPlayFragment: VideoPlayFragment? = null

    internal var mCruiseViewModel: CruiseShopViewModel? = null

    internal var mVideoDownloadDialog: DownloadListBottomDialog? = null

    private var deviceListFragment: ListPickFragment? = null

    private var positionFragment: PositionFragment? = null

    internal var quickShotFragment: CruiseVideoQuickShotFragment? = null

    internal var cruiseShopFragment: CruiseShopChangeFragment? = null

    private lateinit var ruleLayoutParam: RelativeLayout.LayoutParams

    override fun onStart() {
        super.onStart()
        // Screen switch tracking runs only between onStart and onStop.
        mScreenSwitch?.start(this)
    }

    override fun onStop() {
        super.onStop()
        mScreenSwitch?.stop()
    }

    override fun onDestroy() {
        // A null token removes every pending callback and message, so none runs after the activity
        // is gone.
        mHandler.removeCallbacksAndMessages(null)
        mScreenSwitch?.destory()
        super.onDestroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Copies the new orientation into the live configuration so the branch below and later
        // back-key handling read the rotated value.
        resources.configuration.orientation = newConfig.orientation
        binding.rulerView.setOrientation(resources.configuration.orientation)
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                KLog.i("CruiseVideoChangeActivity", "ORIENTATION_LANDSCAPE~")

                // Side panels and the right drawer are closed before switching to the full-screen
                // landscape layout.
                if (deviceListFragment != null && deviceListFragment!!.isVisible) {
                    hideFragment(deviceListFragment!!)
                }
                if (quickShotFragment != null && quickShotFragment!!.isVisible) {
                    quickShotFragment!!.hideMethod()
                }

                if (null != binding.drawerLayout) {
                    if (binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                        binding.drawerLayout.closeDrawers()
                    }
                }

                landScape()
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                KLog.i("CruiseVideoChangeActivity", "ORIENTATION_PORTRAIT~")
                portrait()
            }
            else -> KLog.i("CruiseVideoChangeActivity", "ORIENTATION_OTHER~" + newConfig.orientation)
        }

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {

        when (keyCode) {

            KeyEvent.KEYCODE_BACK ->

                when (resources.configuration.orientation) {
                    Configuration.ORIENTATION_PORTRAIT -> {
                        if (positionFragment != null && positionFragment!!.isVisible) {
                            hideFragment(positionFragment!!)
                        } else if (quickShotFragment != null && quickShotFragment!!.isVisible) {
                            hideFragmentFromBottom(quickShotFragment!!)
                        } else {
                            onBackClicked()
                        }
                    }
                    // Back in landscape never leaves the screen; it only asks for sensor portrait,
                    // and the portrait layout follows from the resulting configuration change.
                    Configuration.ORIENTATION_LANDSCAPE -> requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                }


            else -> return super.onKeyDown(keyCode, event)
        }
        // Returning true consumes the back key, so the default finish is skipped in every
        // orientation, including ones not matched above.
        return true
    }

    private fun portrait() {
        isPortrait = true
        KLog.i("CruiseVideoChangeActivity", "portrait~")

        hideOrShowAppbar(false)
        val videoDownloadList = mCruiseViewModel?.getVideoDownloadList()?.value
        // A non-empty download list is shown as a count on the record control; the download dialog
        // is dismissed either way.
        if ((videoDownloadList?.size ?: 0) > 0) {
            setCruiseRecordHideState((videoDownloadList?.size ?: 0).toString())
            mVideoDownloadDialog?.dismiss()
        } else {
            setCruiseRecordHideState(null)
            mVideoDownloadDialog?.dismiss()
        }

        val attr = window.attributes
        // Clears only the full-screen bit, leaving the other window flags as they were.
        attr.flags = attr.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
        window.attributes = attr

        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        val width = dm.widthPixels
        // 16:9 video height from the screen width, with integer division: 1080 wide gives 9720 /
        // 16 = 607.
        val height = 9 * width / 16

        //为绑定布局设置新的布局参数。
        val linearParams = RelativeLayout.LayoutParams(width, height)
        binding.cruiseVideoPlayContainerLayout.layoutParams = linearParams
        // While history playback is active the history player gets the layout call even if the
        // live player is added; if neither is added, no player is notified.
        if (videoPlayFragment == null || !videoPlayFragment!!.isAdded || isHistoryPlay) {
            if (mHistoryVideoFragment != null && mHistoryVideoFragment!!.isAdded && isHistoryPlay) {
                mHistoryVideoFragment!!.portrait()
            }
        } else {
            videoPlayFragment!!.portrait()
        }
        quickShotFragment?.let {
            if (it.isVisible) {
                it.refresh()
            }
        }

        cruiseShopFragment?.refreshImages()

        binding.drawerLayout.invalidate()
        val linearParams1 = binding.btAiFold.getLayoutParams() as RelativeLayout.LayoutParams
        linearParams1.setMargins(0, 0, 0, 0)
        binding.btAiFold.setLayoutParams(linearParams1)

        // The collapsed AI panel takes a third of the width at the video height, e.g. 360 x 607 on
        // a 1080-wide screen.
        val linearParams2 = RelativeLayout.LayoutParams(width / 3, height)
        binding.relateAiUnfold.setLayoutParams(linearParams2)
        KLog.i("CruiseVideoChangeActivity", "portrait ruler views set layotu params !")
        // In portrait the 54dp ruler sits below the statistics view; landscape instead pins it to
        // the bottom of the full-screen video.
        ruleLayoutParam = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                DeviceUtils.dp2px(this@CruiseVideoChangeActivity, 54))
        ruleLayoutParam.addRule(RelativeLayout.BELOW, R.id.cruise_video_statics_view)
        binding.rulerLayout.layoutParams = ruleLayoutParam

        // The landscape date picker is dismissed when returning to portrait; landscape does the
        // same for the portrait picker.
        if (dateLandFragment != null && dateLandFragment!!.dialog != null && dateLandFragment!!.dialog!!.isShowing) {
            dateLandFragment!!.dismiss()
        }

        var vsLayoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT)
        vsLayoutParams.addRule(RelativeLayout.BELOW, R.id.ruler_layout)
        binding.cruiseVideoShopContainer.layoutParams = vsLayoutParams

        binding.rulerView.setScaleMode(binding.rulerView.getScaleMode())
        // Portrait has no extra control height; landscape sets 54 to match the ruler when it is
        // visible.
        setVideoControlHeight(0.0f)
        videoPlayFragment?.let {
            // The date label follows the ruler's visibility.
            it.dateTv?.visibility = binding.rulerLayout.visibility
        }

        // Download state is refreshed only after the portrait layout is in place and the list is
        // non-empty.
        if (mCruiseViewModel?.getVideoDownloadList()?.value?.size ?: 0 > 0) {
            updateDownloadVideoState()
        }
    }

    private fun landScape() {
        isPortrait = false
        KLog.i("CruiseVideoChangeActivity", "landScape()~")
        hideOrShowAppbar(true)
        setCruiseRecordHideState(null)

        val attr = window.attributes
        attr.flags = attr.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
        window.attributes = attr
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        val linearParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)

        binding.cruiseVideoPlayContainerLayout.layoutParams = linearParams
        if (videoPlayFragment == null || !videoPlayFragment!!.isAdded || isHistoryPlay) {
            if (mHistoryVideoFragment != null && mHistoryVideoFragment!!.isAdded && isHistoryPlay) {
                mHistoryVideoFragment!!.landScape()
            }
        } else {
            videoPlayFragment!!.landScape()
        }
        if (binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            binding.drawerLayout.closeDrawers()
        }
        binding.drawerLayout.invalidate()


        if (CutUtil.hasNotchInScreen(this)) {
            var statusBarHeight = 0
            //获取status_bar_height资源的ID
            val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
            // getIdentifier returns 0 when the dimension is missing, leaving the left margin at 0.
            if (resourceId > 0) {
                //根据资源ID获取响应的尺寸值
                statusBarHeight = resources.getDimensionPixelSize(resourceId)
            }
            var linearParams1 = binding.btAiFold.getLayoutParams() as RelativeLayout.LayoutParams
            // On notched screens the left margin clears the status bar height; the top offset is
            // 140 pixels.
            linearParams1.setMargins(statusBarHeight, 140, 0, 0)
            binding.btAiFold.setLayoutParams(linearParams1)
            // The fold button and the panel share this one LayoutParams instance; portrait gives
            // the panel fresh params again.
            binding.relateAiUnfold.setLayoutParams(linearParams1)
        }
        KLog.i("CruiseVideoChangeActivity", "landscape ruler views set layout params !")
        ruleLayoutParam = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                DeviceUtils.dp2px(this@CruiseVideoChangeActivity, 54))
        ruleLayoutParam.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.cruise_video_play_container_layout)
        binding.rulerLayout.layoutParams = ruleLayoutParam

        var vsLayoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT)
        vsLayoutParams.addRule(RelativeLayout.BELOW, R.id.cruise_video_statics_view)
        binding.cruiseVideoShopContainer.layoutParams = vsLayoutParams

        binding.rulerView.setScaleMode(binding.rulerView.getScaleMode())

        if (datePickerFragment != null && datePickerFragment!!.dialog != null && datePickerFragment!!.dialog!!.isShowing) {
            datePickerFragment!!.dismiss()
        }
        if (binding.rulerLayout.visibility == View.VISIBLE) {
            setVideoControlHeight(54.0f)
        }

    }

}
