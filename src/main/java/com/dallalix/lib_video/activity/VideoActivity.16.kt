package com.dallalix.lib_video.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.oblaria.audiolib.intercom.VoiceIntercomManager
import com.oblaria.lib_video.databinding.ActivityVideoBinding
import com.dallalix.lib_video.fragment.VideoDownloadFragment
import com.dallalix.lib_video.fragment.VideoPlayFragment
import com.dallalix.lib_video.fragment.VideoScanFragment
import com.teldatro.event.AppStatusChangeEvent
import com.teldatro.model.cruise.video.CruiseDailyRecord
import com.teldatro.timebar.RulerView
import com.teldatro.timebar.bean.TimeSlot
import com.teldatro.timebar.utils.DateUtils
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.ui.fragment.DateLandFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.ScreenSwitchUtils
import com.teldatro.utils.SoundPlayer
import com.teldatro.widget.CommonDialog
import com.teldatro.widget.CommonPopupWindow
import com.teldatro.widget.dialog.SweetYMDHMDialog
import com.socks.library.KLog
import java.text.SimpleDateFormat
import org.greenrobot.eventbus.EventBus

class VideoActivity : ToolbarActivity(), CommonPopupWindow.ViewInterface {

    private var binding: ActivityVideoBinding? = null
    private val TAG: String = VideoActivity::class.java.simpleName
    private var mScreenSwitch: ScreenSwitchUtils? = null
    internal var isPortrait = false

    private var mVideoFragment: VideoPlayFragment? = null

    private var cruiseDailyRecords: List<CruiseDailyRecord>? = null


    private var voiceIntercomManager: VoiceIntercomManager? = null
    // 回放 x轴时间控件
    private var rulerView: RulerView? = null
    private var currentDate: String? = null // 当前选中日期
    private var videoCaches: String? = null // 当前设备/通道所有录像月份


    private var dateLandFragment: DateLandFragment? = null
    private var rulerLayout: FrameLayout? = null
    private var ymdDialog: SweetYMDHMDialog? = null

    private var mVideoDownloadFragment: VideoDownloadFragment? = null

    private var mVideoScanFragment: VideoScanFragment? = null

    private var isScanShowing: Boolean = false
    private var mCloseDlg: CommonDialog? = null
    private var replayTime: Long = 0 // 当前回放时间、rulerview中间线对应的时间

    internal var mPushStartTime: String? = null

    internal lateinit var mTimeSlots: List<TimeSlot>
    internal lateinit var mTimeMap: Map<String, List<TimeSlot>>

    private var isFirstRecordCheck = false

    private var isRecordRvShow = false


    companion object {

    }


    /**
     * Dialogs, handler messages, players, timers and the intercom are released before super. The
     * intercom is nulled so it is not used after release.
     */
    override fun onDestroy() {
        mCloseDlg?.dismiss()
        mHandler.removeCallbacksAndMessages(null)
        SoundPlayer.release()
        mScreenSwitch?.destory()
        voiceIntercomManager?.release()
        voiceIntercomManager = null
        stopVideoRefreshTimer()
        stopAllActivationStatusTimers()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request 202 re-runs initShaker.
        if (resultCode == Activity.RESULT_OK && requestCode == 202) {
            initShaker()
        }
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The new orientation is copied into resources.configuration first, because everything
        // below reads it from there.
        resources.configuration.orientation = newConfig.orientation
        rulerView?.setOrientation(resources.configuration.orientation)
        EventBus.getDefault().post(AppStatusChangeEvent(true, newConfig.orientation))
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                changePointView(false)
                portrait() //旋转到竖屏时条用
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                changePointView(true)
                landScape() //旋转到横屏时调用
                if (binding?.llPopwindowArea != null && binding?.llPopwindowArea != null) {
                    // In landscape the popup area is hidden and the expand view is reset.
                    binding?.llPopwindowArea?.visibility = View.GONE
                    setExpandView()
                }
            }
        }
    }


    /**
     * Back is always consumed. In landscape it closes the scan view or rotates to portrait instead
     * of leaving. An undefined orientation returns true with no action.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            when (resources.configuration.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> {
                    if (isScanShowing) {
                        hideVideoScan(KeyEvent.KEYCODE_BACK, false)
                    } else {
                        onBackPressed()
                    }
                }
                Configuration.ORIENTATION_LANDSCAPE -> {
                    if (isScanShowing) {
                        mVideoScanFragment?.adapter?.portraitView()
                    } else {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    }
                }
            }
            return true
        }
        // 用户继续执行事件
        return super.onKeyDown(keyCode, event)
    }


    //显示回放录像RV
    private fun showHistoryRV() {
        KLog.i(TAG, "showHistoryRV() currentDate：$currentDate ,isFirstRecordCheck:$isFirstRecordCheck ,videoCaches:$videoCaches")
        rulerLayout?.visibility = View.VISIBLE
        showOrHidePtzLayout(false)
        initLandRulerView()
        mVideoFragment?.returnHistoryRecord()
        mVideoFragment?.closeHisortyIv?.visibility = View.GONE
        // A null videoCaches means the recorded months are not loaded yet, so the day and then the
        // month data are fetched.
        if (videoCaches == null) {
            getDayData(currentDate, false)
            // This assumes currentDate is in yyyy-MM-dd form, where year is chars 0..3 and month
            // is chars 5..6. A null date sends year 0 and month 0, and a shorter string throws.
            val year = if (currentDate != null) currentDate!!.substring(0, 4).toInt() else 0
            val month = if (currentDate != null) currentDate!!.substring(5, 7).toInt() else 0
            getMonthData(year, month)
        }
        // Landscape gets a 52F control margin, which hideHistoryRV resets to 0F.
        if (!isPortrait) {
            setVideoControlMargin(52F)
        }
    }

    private fun initLandRulerView() {
        KLog.w(TAG, "initLandRulerView()~isliving:${mVideoFragment?.isLiving()},currentDate:$currentDate,replayTime:$replayTime")
        // Keeps only the text after the last '-', which is the day in yyyy-MM-dd. With no '-' the
        // whole string is kept.
        val tempDate = currentDate?.let { it.substring(it.lastIndexOf("-") + 1) }
        mVideoFragment?.dateTv?.text = tempDate
        mVideoFragment?.dateTv?.visibility = if (checkVideoRecordPrivilege() && isRecordRvShow) View.VISIBLE else View.GONE
        mVideoFragment?.timeFormatTv?.visibility = if (checkVideoRecordPrivilege() && isRecordRvShow) View.VISIBLE else View.GONE
        mVideoFragment?.timeSelect?.visibility = if (checkVideoRecordPrivilege() && isRecordRvShow) View.VISIBLE else View.GONE
        mVideoFragment?.volume?.visibility = View.GONE
        mVideoFragment?.closeHisortyIv?.visibility = if (checkVideoRecordPrivilege() && isRecordRvShow) View.VISIBLE else View.GONE
        // Zero means no replay time is set yet, so the ruler starts 30000 ms (30 s) before now.
        if (replayTime == 0L) {
            replayTime = System.currentTimeMillis() - 30000
        }
        rulerView?.currentTimeMillis = replayTime
        mVideoFragment?.timeSelect?.text = DateUtils.getTime(replayTime)

        rulerView?.openMove()
    }

    private fun hideHistoryRV() {
        rulerLayout?.visibility = View.GONE
        setVideoControlMargin(0F)
        // Only when a fragment exists and is not live does the close icon follow the record
        // privilege.
        if (mVideoFragment?.isLiving() == false) {
            mVideoFragment?.closeHisortyIv?.visibility = if (checkVideoRecordPrivilege()) View.VISIBLE else View.GONE
        }
    }

    private fun syncPlaybackControlState() {
        // A null fragment makes isLiving() null, which is not false, so a missing fragment counts
        // as live.
        val playBack: Boolean = mVideoFragment?.isLiving() == false
        isRecordRvShow = playBack
        syncPlaybackButtonState(playBack)
        mVideoFragment?.syncRecordRulerState(playBack)

        // Landscape shows playback on the ruler strip and returns early. Portrait swaps fragments
        // instead.
        if (!isPortrait) {
            if (playBack) {
                showHistoryRV()
            } else {
                hideHistoryRV()
            }
            return
        }

        if (playBack) {
            showPortraitPlaybackView()
        } else {
            showOrHideVideoFragment(false)
        }
    }

    /**
     * Unchecks download and audio and hides the picture, event and AI task fragments, so only the
     * video fragment shows in portrait playback.
     */
    private fun showPortraitPlaybackView() {
        binding?.videoMendianVideoDownload?.visibility = View.VISIBLE
        binding?.videoMendianVideoDownload?.isChecked = false
        binding?.videoContainerBottomAudio?.visibility = View.GONE
        binding?.videoContainerBottomAudio?.isChecked = false
        mVideoDownloadFragment?.showOrHideDownLoadView(false)
        showOrHideVideoPictureFragment(false)
        showOrHideVideoFragment(true)
        showOrHideVideoEventFragment(false)
        showOrHideAITaskFragment(false)
        binding?.aiEventCheckBox?.isChecked = false
        mVideoDownloadFragment?.timeView?.openMove()
        mVideoFragment?.returnHistoryRecord()
    }

    private fun syncPlaybackButtonState(playBack: Boolean) {
        binding?.videoMendianDeviceManager?.isChecked = playBack
        binding?.videoMendianDeviceManager?.text = if (playBack) getString(com.oblaria.lib_video.R.string.quit_play_back) else getString(
                com.oblaria.lib_video.R.string.play_back)
        // Index 1 of compoundDrawablesRelative is the top drawable. It is tinted yellow in
        // playback and black otherwise.
        binding?.videoMendianDeviceManager?.compoundDrawablesRelative?.get(1)?.let {
            DrawableCompat.setTint(
                    it, ContextCompat.getColor(this, if (playBack) com.oblaria.lib_video.R.color.main_text_yellow_color else com.oblaria.lib_video.R.color.black_85)
            )
        }
    }


    private fun setDateListener() {
        KLog.e(TAG, "setDateListener !# current date tv:" + mVideoFragment?.dateTv.toString())
        // The picker is built once and reused. The click handler below builds it only if it is
        // still null.
        if (dateLandFragment == null) {
            dateLandFragment =
                    DateLandFragment.getInstance(videoCaches, object : DateLandFragment.OnDateSelectListener {

                        override fun onDataSelect(year: Int, month: Int, dayOfMonth: Int) {
                            KLog.i(TAG, "dateLandFragment#onDataSelect~year: $year month:$month day: $dayOfMonth")
                            // The deprecated Date constructor takes the year as an offset from
                            // 1900 and a zero-based month, so a picked month 3 becomes index 2.
                            // The yyyy-MM-dd text must match the keys of mTimeMap.
                            currentDate = SimpleDateFormat("yyyy-MM-dd").format(java.util.Date(year - 1900, month - 1, dayOfMonth))
                            KLog.i(TAG, "onDataSelect:$currentDate")
                            mVideoFragment?.dateTv?.text = dayOfMonth.toString()
                            // Clears the push start time so the previous day's start is not
                            // carried over.
                            mPushStartTime = null
                            // Reuses the slots already loaded for the picked day and only fetches
                            // when none are cached. mTimeMap must be initialized before any day is
                            // picked, or this read throws.
                            val timeSlots = mTimeMap[currentDate]
                            if (timeSlots != null) {
                                mTimeSlots = timeSlots
                                getRulerView()?.setVideoTimeSlot(mTimeSlots)
                                updateRulerViewDate(currentDate)
                            } else {
                                getDayData(currentDate)
                            }
                        }

                        override fun onMonthChange(year: Int, month: Int) {
                            super.onMonthChange(year, month)
                            KLog.i(TAG, "#onMonthChange~year: $year month:$month")
                            getMonthData(year, month)
                        }
                    })
        }
        mVideoFragment?.dateTv?.setOnClickListener {
            KLog.i(TAG, "date tv click!")
            // Clicks within 600 ms of each other are ignored.
            if (!CommonUtils.isFastRepeatClick(600, TAG)) {
                // The date picker opens only in landscape.
                if (isPortrait) {
                    KLog.e(TAG, "日期click 竖屏禁用!")
                    return@setOnClickListener
                }

                if (dateLandFragment == null) {
                    dateLandFragment = DateLandFragment.getInstance(videoCaches, object : DateLandFragment.OnDateSelectListener {

                        override fun onDataSelect(year: Int, month: Int, dayOfMonth: Int) {
                            currentDate = SimpleDateFormat("yyyy-MM-dd").format(java.util.Date(year - 1900, month - 1, dayOfMonth))
                            mVideoFragment?.dateTv?.text = dayOfMonth.toString()
                            mPushStartTime = null
                            val timeSlots = mTimeMap[currentDate]
                            if (timeSlots != null) {
                                mTimeSlots = timeSlots
                                getRulerView()?.setVideoTimeSlot(mTimeSlots)
                                updateRulerViewDate(currentDate)
                            } else {
                                getDayData(currentDate)
                            }
                        }

                        override fun onMonthChange(year: Int, month: Int) {
                            super.onMonthChange(year, month)
                            getMonthData(year, month)
                        }
                    })
                }
                // The 30-day schema is set before show() so the picker opens with it.
                set30DaysSchema(cruiseDailyRecords)
                dateLandFragment?.show(supportFragmentManager, "datepick2")
            }
        }

        mVideoFragment?.timeFormatTv?.setOnClickListener { v ->
            KLog.i(TAG, "time forat tv click!")
            showTimeFormatPopUp(v)
        }
        //固定的视频参考时间点,点击弹框
        mVideoFragment?.timeSelect?.setOnClickListener {
            // A new dialog is built on every click and seeded with the current replayTime.
            ymdDialog = SweetYMDHMDialog(this, MonthCallBack(this), 8)
            ymdDialog?.setTitle(getString(com.oblaria.lib_video.R.string.fix_playback_time))
            ymdDialog?.setPointTimeMills(replayTime)
            ymdDialog?.show()
        }

    }

}
