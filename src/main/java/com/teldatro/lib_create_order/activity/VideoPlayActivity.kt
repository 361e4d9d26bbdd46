/*
 * Plays one FLV video inside a toolbar activity. initViews builds a single Device from the
 * intent's VIDEO_ID, ENTER_TIME and LEAVE_TIME extras and wraps it in a one-item list. It hands
 * that list to a VideoPlayFragment placed in fl_play_video_layout. When the fragment asks to
 * rotate, landScapeOrPortrait only sets requestedOrientation. The later onConfigurationChanged, or
 * onResume, then runs landScape or portrait, which resize the container, toggle the app bar, back
 * button and fullscreen window flags, and pass the mode on to the fragment. Most other fragment
 * callbacks are empty or keep their default behaviour.
 */
package com.teldatro.lib_create_order.activity

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import com.dallalix.lib_video.fragment.VideoPlayFragment
import com.teldatro.lib_create_order.R
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.ShakeCheckEntity
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.DensityUtils

class VideoPlayActivity : ToolbarActivity() {
    private var mVideoId = 0
    private var mEnterTime: String? = null
    private var mLeavingTime: String? = null

    private var mDevice: Device? = null
    private var mPlayFragment: VideoPlayFragment? = null
    lateinit var flPlayVideoLayout: FrameLayout
    lateinit var ivBack: ImageView
    private val mDeviceList: MutableList<Device> = mutableListOf()

    override fun provideContentViewId() = R.layout.activity_play_video

    override fun initViews() {
        // Calls the private no-argument findViewById below, which must run first so the lateinit
        // views are set before ivBack gets its listener and before landScape or portrait touch
        // them.
        this.findViewById()
        mDevice = Device()
        // The !! throws if the intent has no extras bundle, and getInt gives 0 when VIDEO_ID is
        // absent; the two time extras use ?. and simply stay null when missing.
        mVideoId = intent?.extras!!.getInt("VIDEO_ID")
        mEnterTime = intent?.extras?.getString("ENTER_TIME")
        mLeavingTime = intent?.extras?.getString("LEAVE_TIME")
        mDevice?.id = mVideoId.toString()
        mDevice?.playStartTime = mEnterTime
        mDevice?.playEndTime = mLeavingTime
        mDevice?.status = 1
        // Matches the "VIDEO_FLV" type passed to the fragment just below.
        mDevice?.thirdpartType = "VIDEO_FLV"
        mDeviceList.add(mDevice!!)
        // Index 0 selects the only entry in mDeviceList, so the fragment starts on the device
        // built above.
        mPlayFragment = VideoPlayFragment.getInstance(
            "VIDEO_FLV",
            mDeviceList,
            0,
            viewpagerScroll = false,
            showOrHideSnapBtn = false,
            portraitPtz = true,
            "FROM_TYPE_ELECTRONIC_VIDEO",
            object : VideoPlayFragment.IVideoActionCallback {
                override fun onReplayBack(startTime: String?, endTime: String?) {

                }

                override fun onReplayBackEnd(startTime: String?) {

                }

                override fun onSnapShot(data: ShakeCheckEntity?) {

                }

                override fun onQuickShot(
                    path: String?,
                    sharePlace: Int,
                    snapShotTime: Long?
                ) {

                }

                override fun onSpeedSelect(speed: Int) {
                    super.onSpeedSelect(speed)
                }

                override fun onFlagChange(flag: Int) {

                }

                override fun showPtzLayout(plays: Boolean) {
                    super.showPtzLayout(plays)
                }

                // The fragment reports the orientation it is in now, and the activity requests the
                // sensor-driven opposite; the layout itself is adjusted afterwards by
                // onConfigurationChanged or onResume, not here.
                override fun landScapeOrPortrait(isLandScape: Boolean) {
                    // Switch to the opposite orientation
                    requestedOrientation =
                        if (isLandScape) ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                        else ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                }

                override fun onVideoStart() {

                }

                override fun onVideoSuccess(isFlv: Boolean, position: Int) {

                }

                override fun onVideoChange(device: Device?, position: Int) {

                }

                override fun onVideoPause(isFlv: Boolean, position: Int) {

                }

                override fun onVideoFailure(isFlv: Boolean, position: Int) {

                }

                override fun onTempPhotoClick() {
                    super.onTempPhotoClick()
                }

                override fun onShowHistory() {
                    super.onShowHistory()
                }

                override fun onShowRecordRuler(show: Boolean) {
                    super.onShowRecordRuler(show)
                }

                override fun returnLiving() {
                    super.returnLiving()
                }

                override fun onShowOffline(device: Device?, vo: RvcVo?) {
                    super.onShowOffline(device, vo)
                }
            })
        mPlayFragment?.setFLVActionCallback(object : VideoPlayFragment.IVideoFLVActionCallback {
            override fun onGetFlvSuccess(url: String?) {

            }

            override fun onServiceNotice(
                b: Boolean?,
                isInit: Boolean,
                msg: String?
            ) {
                super.onServiceNotice(b, isInit, msg)
            }

            override fun onGetFlvFailed() {

            }

            override fun onCostInfo(isExpired: Boolean, allowDuration: Int) {

            }

        })
        replaceFragment(R.id.fl_play_video_layout, mPlayFragment, false)
        ivBack.setOnClickListener {
            finish()
        }
    }

    override fun addEvents() {
    }

    override fun onClick(v: View) {
    }

    private fun findViewById() {
        flPlayVideoLayout = findViewById(R.id.fl_play_video_layout)
        ivBack = findViewById(R.id.iv_back)
    }

    /**
     * Hides the back button and app bar, ORs FLAG_FULLSCREEN into the window attributes and adds
     * FLAG_LAYOUT_NO_LIMITS so content may extend under the system bars, then stretches the
     * container to fill its parent.
     */
    private fun landScape() {
        ivBack.visibility = View.GONE
        hideOrShowAppbar(true)
        val attr = window.attributes
        attr.flags = attr.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
        window.attributes = attr
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        flPlayVideoLayout.layoutParams = (params)
        mPlayFragment?.landScape()
    }

    /**
     * Undoes landScape by masking FLAG_FULLSCREEN out with inv() and clearing
     * FLAG_LAYOUT_NO_LIMITS, then sizes the container to a centred 16:9 box based on the screen
     * width.
     */
    private fun portrait() {
        ivBack.visibility = View.VISIBLE
        hideOrShowAppbar(false)
        val attr = window.attributes
        attr.flags = attr.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
        window.attributes = attr
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        val width: Int = dm.widthPixels
        // Integer division truncates, for example a width of 1080 gives 1080 * 9 / 16 = 9720 / 16
        // = 607.
        val height = width * 9 / 16
        val params = RelativeLayout.LayoutParams(
            width,
            height
        )
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        flPlayVideoLayout.layoutParams = (params)
        mPlayFragment?.portrait()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Copies the new orientation into the live resources configuration before switching; any
        // orientation other than portrait or landscape leaves the layout unchanged.
        resources.configuration.orientation = newConfig.orientation
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                portrait()
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                landScape()
            }
        }
    }

    /**
     * Reapplies the layout for the current orientation on every resume, which also covers the
     * first display, when no configuration change has fired yet; if neither check matches, nothing
     * is changed.
     */
    override fun onResume() {
        super.onResume()
        when {
            DensityUtils.isLandscape(this) -> {
                landScape()
            }
            DensityUtils.isPortrait(this) -> {
                portrait()
            }
        }
    }
}
