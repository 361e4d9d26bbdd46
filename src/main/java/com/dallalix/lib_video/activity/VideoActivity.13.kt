package com.dallalix.lib_video.activity

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.oblaria.lib_video.R
import com.dallalix.lib_video.fragment.VideoDownloadFragment
import com.dallalix.lib_video.fragment.VideoPlayFragment
import com.dallalix.lib_video.widget.PtzSpeedPopWindow
import com.teldatro.timebar.RulerView
import com.teldatro.timebar.bean.OnBarMoveListener
import com.teldatro.timebar.utils.DateUtils
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CommonPopupWindow
import com.socks.library.KLog
import java.text.SimpleDateFormat

@SuppressLint("DefaultLocale")
class VideoActivity : ToolbarActivity(),
    CommonPopupWindow.ViewInterface {

    val TAG = VideoActivity::class.java.simpleName

    /**
     *视频fragment，播放视频对象的创建在VideoPlayFragment
     */
    var mVideoFragment: VideoPlayFragment? = null

    /**
     * 视频下载fragment，播放下载视频对象的创建在VideoDownloadFragment
     */
    private var mVideoDownloadFragment: VideoDownloadFragment? = null

    private var mPtzPopup: PtzSpeedPopWindow? = null

    private var mTimezone = 0f
    private var isRecordRvShow: Boolean = false
    private var isPortrait: Boolean = false

    private var inflateView: View? = null


    /**
     * Formats and parses in the device's default time zone, not mTimezone. SimpleDateFormat is not
     * thread-safe, so use it from one thread only.
     */
    @SuppressLint("SimpleDateFormat")
    private val zeroTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    private var mStartTime: String? = null
    private var mEndTime: String? = null
    var rulerView: RulerView? = null
    private var rulerLayout: FrameLayout? = null
    var timeTv: TextView? = null
    private var recordCloseIv: ImageView? = null
    private var replayTime: Long = 0

    /**
     * 显示云台速度切换
     */
    private fun showPtzPopUp(v: View?) {
        // The popup is built once and reused. Every speed choice dismisses it, updates the label
        // and pushes the level to the video fragment.
        if (mPtzPopup == null) {
            mPtzPopup = PtzSpeedPopWindow(
                this@VideoActivity,
                true
            )
            mPtzPopup?.setCallback(object : PtzSpeedPopWindow.ICallback {
                // Restores the closed-state icons: step icon on the left, down arrow on the right.
                override fun onDismiss() {
                    val drawable = binding?.root?.resources?.getDrawable(R.drawable.ico_camera_step)
                    drawable?.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight())
                    val arrows = binding?.root?.resources?.getDrawable(R.drawable.ico_downarrow_grey)
                    arrows?.setBounds(0, 0, arrows.getMinimumWidth(), arrows.getMinimumHeight())
                    binding?.ptzFlexibilityTv?.setCompoundDrawables(drawable, null, arrows, null)
                }

                override fun onSmooth(selectPos: Int) {
                    mPtzPopup?.dismiss()
                    setXStepTv(selectPos)
                    mVideoFragment?.syncXStepLevel(selectPos)
                }

                override fun onMiddle(selectPos: Int) {
                    mPtzPopup?.dismiss()
                    setXStepTv(selectPos)
                    mVideoFragment?.syncXStepLevel(selectPos)
                }

                override fun onAuto(selectPos: Int) {
                    mPtzPopup?.dismiss()
                    setXStepTv(selectPos)
                    mVideoFragment?.syncXStepLevel(selectPos)
                }

                override fun onHigh(selectPos: Int) {
                    mPtzPopup?.dismiss()
                    setXStepTv(selectPos)
                    mVideoFragment?.syncXStepLevel(selectPos)
                }

            })
        }
        // A second tap closes an open popup. A null view can only close it, never open it.
        if (mPtzPopup != null && mPtzPopup!!.isShowing()) {
            mPtzPopup!!.dismiss()
        } else if (v != null) {
            // Preselects the fragment's current level, or 0 when there is no fragment.
            mPtzPopup?.setChoosePos(mVideoFragment?.xStepFlag ?: 0)
            mPtzPopup?.show(v)
            val drawable =
                binding?.root?.resources?.getDrawable(R.drawable.ico_up_arrow)
            drawable?.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight())
            val arrows =
                binding?.root?.resources?.getDrawable(R.drawable.ico_camera_step)
            arrows?.setBounds(0, 0, arrows.getMinimumWidth(), arrows.getMinimumHeight())
            binding?.ptzFlexibilityTv?.setCompoundDrawables(arrows, null, drawable, null)
        }
    }

    fun getInflateView(): View? {
        return inflateView
    }

    fun setInflateView(inflateView: View?) {
        this.inflateView = inflateView
    }

    private fun showViewStub() {
        KLog.i(
            TAG, "showViewStub()~"
        )
        // ViewStub.inflate() works only once. A second call throws, and the catch block then only
        // toggles visibility, which ViewStub passes on to the inflated layout.
        try {
            inflateView = binding?.rulerViewStub?.inflate()
            rulerLayout = inflateView?.findViewById(R.id.ruler_layout)
            rulerView = inflateView?.findViewById(R.id.ruler_view)
            timeTv = inflateView?.findViewById(R.id.time_tv)
            recordCloseIv = inflateView?.findViewById(R.id.record_close_iv)

            rulerView?.setOnBarMoveListener(object : OnBarMoveListener {
                override fun onMoveExceedEndTime() {
                }

                override fun onDragBar(
                    isLeftDrag: Boolean,
                    currentTime: Long
                ) {
                    KLog.i(
                        TAG, "onDragBar" +
                                " isLeftDrag:" + isLeftDrag + " , currentTime:" + currentTime
                    )
                    // Dragging only records the time and updates the labels. Playback starts in
                    // onBarMoveFinish.
                    replayTime = currentTime
                    timeTv?.setText(DateUtils.getDateTime(currentTime));
                    mVideoFragment?.timeSelect?.setText(DateUtils.getTime(currentTime))
                }

                override fun onBarMoving(currentTime: Long) {
                    timeTv?.setText(DateUtils.getDateTime(currentTime));
                }

                override fun onMoveExceedStartTime() {
                }

                override fun onBarMoveFinish(currentTime: Long) {
                    KLog.i(
                        TAG, "onBarMoveFinish currentTime:" + currentTime
                    )
                    if (currentTime >= System.currentTimeMillis()) {
                        ToastUtil.showToast(
                            this@VideoActivity,
                            this@VideoActivity.getString(R.string.no_video)
                        )
                        // A drop at or after the current moment has no recording, so playback
                        // moves to 30 s before now (now − 30000 ms) and the ruler snaps back
                        // there. This branch never calls playHistory.
                        replayTime = -30 * 1000 + System.currentTimeMillis()
                        mVideoFragment?.timeSelect?.setText(
                            TimeUtil.getCurrentTime(
                                DateChangeUtils.DateStyle.HH_MM_SS.value,
                                mTimezone
                            )
                        )
                        rulerView?.setCurrentTimeMillis(replayTime);
                    } else {
                        timeTv?.setText(DateUtils.getDateTime(currentTime));
                        mVideoFragment?.timeSelect?.setText(DateUtils.getTime(currentTime))
                        playHistory(currentTime)
                    }
                    // Removing any pending 4096 message before re-posting it keeps only one
                    // queued, so each drag finish restarts the 2000 ms delay.
                    if (mHandler.hasMessages(4096)) {
                        mHandler.removeMessages(4096)
                    }
                    mHandler.sendEmptyMessageDelayed(4096, 2000)
                    rulerView?.openMove()
                }

                override fun onMinScale() {
                }

                override fun onMaxScale() {
                }
            })
            // Returns to live view before the fragment closes the record.
            recordCloseIv?.setOnClickListener(View.OnClickListener {
                returnLiving()
                mVideoFragment?.closeRecord()
            })
        } catch (e: Exception) {
            e.printStackTrace()
            KLog.i(TAG, "showViewStub()~error:${e.message},已加载，" +
                    "直接显示viewStub visible!");
            // Visibility follows isRecordRvShow, so that flag must be set before calling this
            // method.
            if (isRecordRvShow) {
                binding?.rulerViewStub?.visibility = View.VISIBLE;
            } else {
                binding?.rulerViewStub?.visibility = View.GONE
            }
        }

    }

    /**
     * 是否处于回放状态
     *
     * @return Boolean
     */
    private fun isPlaybackState(): Boolean {
        // This returns false only when all three hold: the fragment is absent or live, the device
        // manager is absent or unchecked, and the screen is portrait or the ruler is hidden.
        return if ((mVideoFragment == null || mVideoFragment!!.isLiving!!)
            && (binding?.videoMendianDeviceManager == null || !binding?.videoMendianDeviceManager!!.isChecked!!)
            && (isPortrait || !isRecordRvShow)
        ) {
            false
        } else true
    }

    /**
     * 获得当前播放的时间
     * @return Long
     */
    private fun getCurrentPlaybackTime(): Long {
        // A stored mStartTime overrides every other source. If it cannot be parsed, the result is
        // 0 rather than a fallback source.
        if (!TextUtils.isEmpty(mStartTime)) {
            try {
                return zeroTimeFormat.parse(mStartTime)!!.time;
            } catch (e: Exception) {
                return 0;
            }
        }
        // Portrait reads the download fragment's time view. Landscape reads the ruler, or the last
        // replayTime when no ruler has been inflated.
        return if (isPortrait) {
            if (mVideoDownloadFragment != null && mVideoDownloadFragment?.timeView != null) {
                mVideoDownloadFragment!!.timeView?.currentTimeInMillisecond!!
            } else 0
        } else {
            if (rulerView != null) rulerView!!.currentTimeMillis else replayTime
        }
    }

    private fun replayAfterDeviceChange(currentTime: Long) {
        // Zero or negative times are ignored, so a missing time never starts playback.
        if (currentTime > 0) {
            mStartTime = zeroTimeFormat.format(currentTime)
            // The end is the same calendar day at 23:59:59, so "yyyy-MM-dd 14:05:00" gives
            // "yyyy-MM-dd 23:59:59".
            val split: String = mStartTime!!.split(" ".toRegex()).toTypedArray()[0]
            mEndTime = "$split 23:59:59"
            if (mVideoFragment != null) {
                mVideoFragment!!.playVideoPlayback(
                    mStartTime,
                    mEndTime,
                    null,
                    if (mVideoDownloadFragment != null) mVideoDownloadFragment!!.cloudRecord else false
                )
            }
        }
    }

    /**
     * Unlike replayAfterDeviceChange, this also records replayTime and accepts any value,
     * including zero.
     */
    fun playHistory(currentTime: Long) {
        replayTime = currentTime
        mStartTime = zeroTimeFormat.format(currentTime)
        val split = mStartTime!!.split(" ".toRegex()).toTypedArray()[0]
        mEndTime = "$split 23:59:59"
        if (mVideoFragment != null) {
            mVideoFragment!!.playVideoPlayback(
                mStartTime,
                mEndTime,
                null,
                if (mVideoDownloadFragment != null) mVideoDownloadFragment!!.cloudRecord else false
            )
        }
    }

    /**
     * The string is used as given. If it has no space, split() returns the whole string, so the
     * end time becomes that string followed by " 23:59:59".
     */
    private fun playHistory(currentTime: String, deviceId: String? = null) {
        mStartTime = currentTime
        val split = mStartTime!!.split(" ".toRegex()).toTypedArray()[0]
        mEndTime = "$split 23:59:59"
        if (mVideoFragment != null) {
            mVideoFragment!!.playVideoPlayback(
                mStartTime,
                mEndTime,
                deviceId,
                if (mVideoDownloadFragment != null) mVideoDownloadFragment!!.cloudRecord else false
            )
        }
    }


}
