package com.dallalix.lib_video.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.oblaria.lib_video.databinding.ActivityVideoBinding
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.dallalix.lib_video.adapter.VideoScanAdapter
import com.dallalix.lib_video.fragment.VideoDownloadFragment
import com.dallalix.lib_video.fragment.VideoPlayFragment
import com.dallalix.lib_video.fragment.VideoScanFragment
import com.dallalix.lib_video.viewmodel.VideoViewModel
import com.teldatro.lib_common.databinding.ViewToolbarBinding
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.ungroup.Device
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CommonPopupWindow
import com.socks.library.KLog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class VideoActivity : ToolbarActivity(), CommonPopupWindow.ViewInterface {
    private var binding: ActivityVideoBinding? = null
    var mDeviceData: Device? = null

    /**
     * 只用来动态刷新 POP 内部收藏按钮的图标和文字。
     */
    var mIvFavor: ImageView? = null
    var mFavorTv: TextView? = null
    var mTimezone: Float = 0.toFloat()
    var shopId: Int = 0
    private var shopName: String? = null
    lateinit var TAG: String
    /** 视频扫描空状态是否显示中 */
    private var isScanShowing: Boolean = false
    private var titleBarBinding: ViewToolbarBinding? = null
    var mDeviceList: MutableList<Device>? = null
    /** 视频扫描列表 */
    private var mVideoScanFragment: VideoScanFragment? = null
    /** 回看下载页面 */
    private var mVideoDownloadFragment: VideoDownloadFragment? = null
    /** 视频播放页面 */
    var mVideoFragment: VideoPlayFragment? = null
    var mVideoModel: VideoViewModel? = null
    private val zeroTimeFormat: SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd 00:00:00", Locale.getDefault())

    companion object

    /**
     * 进入视频扫描空状态
     */
    private fun showVideoScan() {
        KLog.i(TAG, "showVideoScan()~")
        isScanShowing = true
        if (titleBarBinding != null) {
            titleBarBinding!!.toolbar?.visibility = View.GONE
        }
        if (binding != null) {
            binding!!.videoScanLayout?.visibility = View.VISIBLE
        }

        ImmersionBar.with(this, false)
            .titleBar(mToolbar, true)
            .fullScreen(false)
            .hideBar(BarHide.FLAG_SHOW_BAR)
            .statusBarDarkFont(false)
            .navigationBarDarkIcon(true)
            .statusBarColor(com.oblaria.lib_video.R.color.transparent)
            .navigationBarColor(com.oblaria.lib_video.R.color.transparent)
            .init()
        // The scan view is portrait-only until an item asks for landscape through onLandscape.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Playback is paused by hand while the scan view covers it.
        mVideoFragment?.onPause()
        // The scan fragment is built only once. Its device list and callbacks are captured on that
        // first call, and later calls only show the existing instance.
        if (null == mVideoScanFragment) {
            // Only the first device gets the shop name as depName. This runs before toList(), and
            // the copy holds the same Device objects, so the fragment sees the name.
            if (mDeviceList != null) mDeviceList!![0]?.depName = shopName
            mVideoScanFragment = VideoScanFragment.getInstance(
                mDeviceData?.depId,
                mDeviceList?.toList(),
                object : VideoScanAdapter.Callback {
                    override fun onFavorChange(
                        position: Int,
                        isCheck: Device?
                    ) {
                        // 更新本地列表的收藏状态
                        mDeviceList?.get(position)?.setFavor(isCheck?.isFavor()!!)
                        // The whole list is posted again so observers of the view model refresh
                        // after a single item's favourite state changes.
                        mVideoModel?.mDeviceList?.postValue(mDeviceList)
                        // 更新 TopBar 收藏按钮的图标和文字
                        mIvFavor?.setImageResource(
                            if (mDeviceData?.isFavor() == 1) com.oblaria.lib_video.R.drawable.ico_collect
                            else com.oblaria.lib_video.R.drawable.ico_uncollect)
                        // The top-bar icon and text follow mDeviceData's favourite state,
                        // whichever position was toggled.
                        mFavorTv?.setText(getString(if (mDeviceData?.isFavor() == 1) com.oblaria.lib_video.R.string.homepage_toprank_favor else com.oblaria.lib_video.R.string.tab_favor))
                    }

                    // 小窗口竖屏点击item进入播放
                    override fun onDetailTo(position: Int, data: Device?) {
                        KLog.i(TAG, "go to detail device pos:$position !")
                        // The scan view is hidden first, then playback jumps to the tapped item.
                        hideVideoScan(1, true)
                        mVideoFragment?.resetVideoPosition(position)
                    }

                    // 点击快截按钮
                    override fun onQuickShot(path: String?, sharePlace: Int, data: Device?) {
                        KLog.i(TAG, "onQuickShot#path:$path,sharePlace:$sharePlace~")
                        if(TextUtils.isEmpty(path)){
                            ToastUtil.showToast(this@VideoActivity, com.oblaria.lib_video.R.string.fail_snapshot)
                            return
                        }
                        // A path that passes the empty check but fails isBlank falls through to
                        // the failure toast in the else branch.
                        if (!StringUtils.isBlank(path)) {
                            // Only sharePlace 0 opens problem creation; any other value does
                            // nothing.
                            if (sharePlace == 0) {
                                val bundle = Bundle()
                                bundle.putBoolean("QUICK_SHOT", true)
                                bundle.putString("INTENT_IMAGE_URL", path)
                                if (!TextUtils.isEmpty(shopName)) {
                                    bundle.putString("INTENT_SHOP_NAME", shopName)
                                }
                                // -1 means no shop, so the id is left out. The default 0 is still
                                // sent.
                                if (shopId != -1) {
                                    bundle.putInt("INTENT_SHOP_ID", shopId)
                                }

                                if (data != null) { //设备ID，提交问题时按照设备关联截图
                                    bundle.putString("INTENT_DEVICE_ID", data.id)
                                }
                                // A visible download layout means playback mode, so the catch time
                                // comes from the playback timeline, not the clock.
                                if (getBinding()?.videoMendianVideoDownload?.visibility == View.VISIBLE) {
                                    //回看
                                    val currentTimeInMillisecond =
                                        mVideoDownloadFragment?.timeView?.currentTimeInMillisecond
                                    // The pattern holds a literal 00:00:00, so only the day of the
                                    // timeline position is kept. Any time on a day formats as that
                                    // day at 00:00:00. format() takes the Long as epoch
                                    // milliseconds.
                                    bundle.putString(
                                        "INTENT_CATCH_TIME",
                                        zeroTimeFormat.format(currentTimeInMillisecond)
                                    )
                                    bundle.putInt(
                                        "INTENT_SOURCE_TYPE",
                                        6
                                    )
                                    bundle.putString(
                                        "INTENT_SOURCE_FROM",
                                        "VIDEO_ACTIVITY"
                                    )

                                    val startTimeMillis: Long?
                                    val endTimeMillis: Long?
                                    if (currentTimeInMillisecond != null) {
                                        val oneMinute = 60000
                                        // 60000 + 30000 = 90000 ms, a window of 1.5 minutes on
                                        // each side. For example, 10:00:00 gives 09:58:30 to
                                        // 10:01:30. zeroTimeFormat then drops the time of day, so
                                        // only a window that crosses midnight changes the dates.
                                        val oneMinuteHalf = oneMinute + 30000
                                        startTimeMillis = currentTimeInMillisecond - oneMinuteHalf
                                        endTimeMillis = currentTimeInMillisecond + oneMinuteHalf
                                    } else {
                                        startTimeMillis = null
                                        endTimeMillis = null
                                    }
                                    val startTime = zeroTimeFormat.format(startTimeMillis)
                                    val endTime = zeroTimeFormat.format(endTimeMillis)
                                    bundle.putString(
                                        "INTENT_START_TIME",
                                        startTime
                                    )
                                    bundle.putString("INTENT_END_TIME", endTime)
                                } else {
                                    // In live mode the catch time is "now" in the device's time
                                    // zone, as a string. It is parsed back below to build the same
                                    // ±90 s window.
                                    val time = TimeUtil.getCurrentTime(
                                        DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS.value,
                                        mTimezone
                                    )
                                    bundle.putString("INTENT_CATCH_TIME", time)
                                    bundle.putInt("INTENT_SOURCE_TYPE", 6)
                                    // If parsing fails, the start and end times are left out, but
                                    // navigation still happens with the catch time.
                                    try {
                                        val dateFormat = SimpleDateFormat(
                                            DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS.value,
                                            Locale.getDefault()
                                        )
                                        val date = dateFormat.parse(time)
                                        if (date != null) {
                                            val oneMinute = 60000
                                            val oneMinuteHalf = oneMinute + 30000
                                            val startTime: String =
                                                dateFormat.format(Date(date.time - oneMinuteHalf))
                                            val endTime: String =
                                                dateFormat.format(Date(date.time + oneMinuteHalf))
                                            bundle.putString(
                                                "INTENT_START_TIME",
                                                startTime
                                            )
                                            bundle.putString("INTENT_END_TIME", endTime)
                                        }
                                    } catch (e: java.lang.Exception) {
                                        e.printStackTrace()
                                    }
                                }
                                // The activity's own device is always attached, even when a
                                // different item's device id was put above.
                                bundle.putSerializable("data", mDeviceData)
                                OvoRouter.build("/libproblem/ProblemQuickCreateActivity")
                                    .with(bundle)
                                    .navigation()
                            }
                        } else {
                            ToastUtil.showToast(this@VideoActivity, getString(com.oblaria.lib_video.R.string.fail_snapshot))
                        }
                    }

                    override fun onLandscape(position: Int, data: Device?) {
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    }

                    override fun onPortrait() {
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }

                    override fun onNavigateBack() {
                        hideVideoScan(4, false)
                    }
                }
            )
            // The fragment is added into video_scan_layout once, without the back stack flag,
            // matching the one-time creation above.
            addFragment(com.oblaria.lib_video.R.id.video_scan_layout, mVideoScanFragment, false)
        }
        showFragment(mVideoScanFragment)
        if (binding != null) {
            binding!!.videoScanLayout?.visibility = View.VISIBLE
        }
    }

}
