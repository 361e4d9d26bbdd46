package com.dallalix.lib_video.activity

import android.annotation.SuppressLint
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.ActivityVideoBinding
import com.dallalix.lib_video.fragment.VideoDownloadFragment
import com.dallalix.lib_video.fragment.VideoPictureFragment
import com.dallalix.lib_video.fragment.VideoPlayFragment
import com.teldatro.timebar.RulerView
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.ui.fragment.DateLandFragment
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.ShakeDetector
import com.teldatro.utils.TimeUtil
import com.teldatro.widget.CommonDialog
import com.teldatro.widget.CommonPopupWindow
import com.socks.library.KLog

@SuppressLint("NonConstantResourceId", "SetTextI18n")
class VideoActivity : ToolbarActivity(), CommonPopupWindow.ViewInterface {

    val TAG = VideoActivity::class.java.simpleName

    private var binding: ActivityVideoBinding? = null
    var currentDate: String? = null
    var rulerView: RulerView? = null
    private var mVideoPictureFragment : VideoPictureFragment? = null
    var mVideoFragment: VideoPlayFragment? = null //录像回放界面
    private var dateLandFragment: DateLandFragment? = null
    private var mVideoDownloadFragment: VideoDownloadFragment? = null
    private var mCloseDlg: CommonDialog? = null
    private var mStartTime: String? = null
    private var mEndTime: String? = null
    var timeTv: TextView? = null
    var recordCloseIv: ImageView? = null
    var viewStub: ViewStub? = null
    var rulerLayout: FrameLayout? = null
    private var replayTime: Long = 0L
    private var mShakeDetector: ShakeDetector? = null
    private var mNotifyChangeCount: Int = 0
    private var isInit: Boolean = false
    var mTimezone: Float = 0f

    /**
     * 返回录像回放
     * @param autoPlay 控制是否自动播放
     */
    private fun returnHistoryRecord(autoPlay: Boolean) {
        KLog.i(TAG, "returnHistoryRecord()")

        binding?.videoMendianDeviceManager?.setText(R.string.quit_play_back)
        binding?.videoContainerBottomAudio?.visibility = View.GONE
        mShakeDetector?.stop()

        if (mVideoDownloadFragment != null) {
            showOrHideVideoPictureFragment(false)
            showOrHideVideoFragment(true)
            showOrHideVideoEventFragment(false)
            showOrHideAITaskFragment(false)
            binding?.aiEventCheckBox?.isChecked = false

            // 滑动时间轴回放
            mVideoDownloadFragment?.timeView?.openMove()
        }
        if (mVideoFragment != null) {
            KLog.i(TAG, "mVideoFragment#returnHistoryRecord~")
            mVideoFragment?.returnHistoryRecord()
            // isInit makes the next call skip its automatic start once and then clears the flag. A
            // call with autoPlay false also clears it, so a pending skip is used up even though
            // nothing would have played.
            if (autoPlay && !isInit) {
                // Playback starts only when both ends of the range are set. returnLiving clears
                // mStartTime, so a later return here will not replay the previous range unless new
                // times are set first.
                if(!TextUtils.isEmpty(mStartTime) && !TextUtils.isEmpty(mEndTime)) {
                    KLog.i(TAG, " 回放时间段：$mStartTime ~ $mEndTime")
                    mVideoFragment?.playVideoPlayback(
                            mStartTime,
                            mEndTime,
                            null,
                            mVideoDownloadFragment?.cloudRecord?: false
                    )
                }
            } else {
                isInit = false
            }
        }
    }

    /**
     * 返回视频直播界面
     */
    fun returnLiving() {
        KLog.i(TAG, "returnLiving()~")
        setAudioTabBtn()

        mVideoDownloadFragment?.timeView?.closeMove()
        mVideoDownloadFragment?.timeView?.returnLiving()
        currentDate = TimeUtil.getCurrentTime(DateChangeUtils.DateStyle.YYYY_MM_DD.value, mTimezone)
        // Only the text after the last '-' is kept, so "xx-yy-07" shows "07".
        val startTime = currentDate?.substring(currentDate!!.lastIndexOf("-") + 1)
        mVideoFragment?.dateTv?.text = startTime
        dateLandFragment?.onDestroy()
        dateLandFragment = null
        // Clearing the start time blocks playback of a stale range on the next autoplay return.
        mStartTime = ""
        binding?.videoMendianDeviceManager?.setText(R.string.play_back)
        KLog.i(TAG, "Video button set check: false,mVideoPictureFragment:$mVideoPictureFragment,visible:${mVideoPictureFragment?.isVisible}")
        binding?.videoMendianDeviceManager?.isChecked = false
        // 延时重新启动摇一摇检测
        mHandler.sendEmptyMessageDelayed(768, 1500)
        if (mVideoPictureFragment != null) {
            KLog.i(TAG, "showOrHideVideoPictureFragment(true)")
            showOrHideVideoPictureFragment(true)
            showOrHideVideoFragment(false)
            showOrHideVideoEventFragment(false)
            showOrHideAITaskFragment(false)
            binding?.aiEventCheckBox?.isChecked = false
        }
        hideControlRecord()
        rulerLayout?.visibility = View.GONE
        replayTime = 0L
        // The ruler is placed 30 000 ms behind the current clock.
        rulerView?.setCurrentTimeMillis(System.currentTimeMillis() - 30 * 1000)

        if (null != mVideoFragment) {
            KLog.i(TAG, "setSpeedShow(boolean isShow):false")
            mVideoFragment?.returnLiving()
            // The same one-shot isInit skip applies here: the first call after the flag is set
            // skips playLiveVideo, and later calls play again.
            if (!isInit) {
                mVideoFragment?.playLiveVideo()
            } else {
                isInit = false
            }
        }
    }

    private fun hideControlRecord() {
        mVideoFragment?.dateTv?.visibility = View.GONE
        mVideoFragment?.timeFormatTv?.visibility = View.GONE
        mVideoFragment?.timeSelect?.visibility = View.GONE
        mVideoFragment?.closeHisortyIv?.visibility = View.GONE
        mVideoFragment?.videoRewindIv?.visibility = View.GONE
        mVideoFragment?.videoFastForwardIv?.visibility = View.GONE
    }

    /**
     * 返回视频直播界面
     */
    fun returnLivingDownload() {
        KLog.i(TAG, "returnLivingDownload()~videoMendianDeviceManager#performClick")
        mVideoDownloadFragment?.returnLiving()
        // This goes through the button's own click handling, the same path a user tap takes.
        binding?.videoMendianDeviceManager?.performClick()
    }

    protected override fun handlerLocalMessage(message: Message?) {
        when (message?.what) {
            768 -> {
                mShakeDetector?.start()
            }
            1536 -> {
                // 自动关闭倒计时，每秒一次
                --mNotifyChangeCount
                mCloseDlg?.setMessageText((mNotifyChangeCount).toString() + getString(R.string.auto_close_touch_screen_to_cancel))
                // The next tick is posted before the zero check. At zero it must be removed again,
                // or the handler would fire once more after finish().
                mHandler.sendEmptyMessageDelayed(1536, 1000)
                // Starting from a count of 5, five ticks about a second apart show 4, 3, 2, 1, 0,
                // and the activity closes on the fifth.
                if (mNotifyChangeCount == 0) {
                    if (mHandler.hasMessages(1280)) {
                        mHandler.removeMessages(1280)
                    }
                    if (mHandler.hasMessages(1536)) {
                        mHandler.removeMessages(1536)
                    }
                    if (null != mCloseDlg && mCloseDlg?.isShowing == true) {
                        mCloseDlg?.dismiss()
                        mCloseDlg = null
                    }
                    finish()
                }
            }
            4096 -> {
                KLog.i(TAG, "MSG_HIDE_CURRENT_TIME# hide timeView~")
                // Re-enables the time view and hides its current-time readout together.
                mVideoDownloadFragment?.setTimeViewEnable(true)
                mVideoDownloadFragment?.setCurrentTimeVisible(false)
            }
            4104 -> startAudioCall()
            8192 -> {
                binding?.cslMark?.visibility = View.GONE
            }
        }
    }
}
