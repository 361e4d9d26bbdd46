package com.teldatro.lib_patrol_shop.activity

import android.view.View
import android.widget.FrameLayout
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.dallalix.lib_video.fragment.VideoPlayFloatingFragment
import com.dallalix.lib_video.viewmodel.VideoViewModel
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.video.VideoApi
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseRemoteChangeBinding
import com.teldatro.lib_patrol_shop.fragment.ListPickFragment
import com.teldatro.lib_patrol_shop.fragment.PositionFragment
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.EventTrackRemoteCruise
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.model.cruise.video.CruiseDailyRecord
import com.teldatro.model.ungroup.Device
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.timebar.bean.ScaleMode
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.ui.fragment.DateLandFragment
import com.teldatro.ui.fragment.DateVideoFragment
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.dialog.SweetYMDHMDialog
import com.teldatro.widget.dialog.TimeFormatPopWindow
import com.teldatro.widget.textinput.PopupSoftwareKeyboardListener
import com.socks.library.KLog

class CruiseRemoteChangeActivity : ToolbarActivity(), PopupSoftwareKeyboardListener {

    companion object {
        const val TAG: String = "CruiseRemoteChangeActivity"
    }

    internal var binding: ActivityCruiseRemoteChangeBinding? = null

    private var videoCaches: String? = null
    private var replayTime: Long = 0L

    internal var videoPlayFragment: VideoPlayFloatingFragment? = null
    private var isPortrait = true
    private var mVideoModel: VideoViewModel? = null
    private var mDeviceData: Device? = null
    private var mTimeFormatPopWindow: TimeFormatPopWindow? = null
    private var mRulerLayout: FrameLayout? = null
    private var positionFragment: PositionFragment? = null
    private var listPickFragment: ListPickFragment? = null
    private var ymdDialog: SweetYMDHMDialog? = null
    private var cruiseDailyRecords: List<CruiseDailyRecord>? = null
    private var datePickerFragment: DateVideoFragment? = null
    private var dateLandFragment: DateLandFragment? = null
    internal var mPushStartTime: String? = null
    private var mPushEndTime: String? = null
    private fun setDateListener() {
        KLog.e(TAG, "current date tv:" + videoPlayFragment?.dateTv)
        videoPlayFragment?.dateTv?.setOnClickListener {
            KLog.i(TAG, "date tv click!")
            if (isPortrait) {
                // Created once and reused, so videoCaches is read only on the first tap. The
                // cruise records are pushed again before every show.
                if (null == datePickerFragment) {
                    datePickerFragment = DateVideoFragment.getInstance(videoCaches,
                            DateVideoListener(this@CruiseRemoteChangeActivity))
                }
                set30DaysSchema(cruiseDailyRecords)
                datePickerFragment?.show(supportFragmentManager, "datepick")
            } else {
                if (null == dateLandFragment) {
                    dateLandFragment = DateLandFragment.getInstance(videoCaches,
                            DateLandListener(this@CruiseRemoteChangeActivity))
                }
                dateLandFragment?.updateCruiseTime(cruiseDailyRecords)
                dateLandFragment?.show(supportFragmentManager, "datepick2")
            }
            WDZBuriedPointManager.getInstance().addPoint(this@CruiseRemoteChangeActivity, EventTrackRemoteCruise.BP_REMOTE_CHANGE_DATE.pageId,
                    EventTrackRemoteCruise.BP_REMOTE_CHANGE_DATE.pageName, BuriedPointEventType.Click)
        }
        videoPlayFragment?.timeFormatTv?.setOnClickListener { view ->
            KLog.i(TAG, "time forat tv click!")
            showTimeFormatPopUp(view)
            WDZBuriedPointManager.getInstance().addPoint(this@CruiseRemoteChangeActivity, EventTrackRemoteCruise.BP_REMOTE_CHANGE_GRANULARITY.pageId,
                    EventTrackRemoteCruise.BP_REMOTE_CHANGE_GRANULARITY.pageName, BuriedPointEventType.Click)
        }
        videoPlayFragment?.timeSelect?.setOnClickListener {
            // A new dialog is built on every tap, preset to the current replay time.
            ymdDialog = SweetYMDHMDialog(this@CruiseRemoteChangeActivity, YmdCallBack(this@CruiseRemoteChangeActivity), 8).apply {
                setTitle(getString(R.string.fix_playback_time))
            }
            ymdDialog?.setPointTimeMills(replayTime)
            ymdDialog?.show()
            WDZBuriedPointManager.getInstance().addPoint(this@CruiseRemoteChangeActivity, EventTrackRemoteCruise.BP_REMOTE_REPLAY_TIME.pageId,
                    EventTrackRemoteCruise.BP_REMOTE_REPLAY_TIME.pageName, BuriedPointEventType.Click)
        }
    }

    private fun showDevicePreset() {
        KLog.i(TAG, "showDevicePreset()~deviceLayout visibility:" + binding?.deviceLayout?.visibility)
        // Returns when the layout is already visible, so repeated calls don't hide and show the
        // fragments again.
        if ((binding?.deviceLayout != null) && (binding?.deviceLayout?.visibility == View.VISIBLE)) {
            return
        }
        binding?.deviceLayout?.visibility = View.VISIBLE
        // The device list shows only when rb_list is checked. Any other choice, or a missing
        // group, shows presets.
        if ((binding?.rgTopTitle != null) && (binding?.rgTopTitle!!.checkedRadioButtonId == R.id.rb_list)) {
            showDeviceFragment()
        } else {
            showPresetFragment()
        }
    }

    private fun showPresetFragment() {
        // Nothing is shown until positionFragment exists. The list is hidden first so only one
        // panel is visible.
        if (null != positionFragment) {
            if (null != listPickFragment && listPickFragment!!.isVisible) {
                hideFragment(listPickFragment)
            }
            if (null != positionFragment && positionFragment!!.isVisible) {
                return
            }
            showFragment(positionFragment)
            // The device id is read when the delayed task runs, 200 ms later, so a device switched
            // in between is the one passed.
            mHandler.postDelayed({ positionFragment?.changeDeviceId(mDeviceData?.id) }, 200)
        }
    }

    private fun showDeviceFragment() {
        KLog.i(TAG, "showDeviceFragment()~listPickFragment isVisible:" + listPickFragment?.isVisible + " ,positionFragment isVisible:" + positionFragment?.isVisible)
        // Nothing is shown until listPickFragment exists. The preset panel is hidden first.
        if (null != listPickFragment) {
            if (null != positionFragment && positionFragment!!.isVisible) {
                hideFragment(positionFragment)
            }
            if (listPickFragment != null && listPickFragment!!.isVisible) {
                return
            }
            showFragment(listPickFragment)
        }
    }

    /**
     * With no device set, no request is sent. This variant only drops back to live and never
     * resumes replay.
     */
    private fun getGetDeviceRvc() {
        if (mDeviceData == null) {
            return
        }
        val rvcReq = OkHttpRequestParams()
        rvcReq.addBodyParameter("devicesId", mDeviceData?.id)
        VideoApi.getInstance().getVideoRVCInfo(rvcReq, object : OnResponseCallback<RvcVo?>() {
            public override fun onSuccess(data: RvcVo?) {
                super.onSuccess(data)
                // A null answer posts nothing and leaves the play mode as it is.
                if (data == null) {
                    return
                }
                try {
                    val rvc = data
                    if (mVideoModel != null) {
                        mVideoModel?.mVideoRvc?.postValue(rvc)
                    }

                    // 如果设备支持下载回调
                    if ((rvc.supportDownloadCallBackFlag != null) && (rvc.supportDownloadCallBackFlag == 1)) {
                        updateDownloadVideoState()
                    }

                    // 设备不支持回放且正处在回放模式时，切回直播
                    if ((rvc.supportVideoPlayback != null) && (rvc.supportVideoPlayback == 0) && (mRulerLayout != null && mRulerLayout!!.visibility == View.VISIBLE)) {
                        // 结束回放
                        returnLiveModel()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Unlike getGetDeviceRvc, this also resumes replay after the device changes, and it has no
     * early return when no device is set.
     */
    private fun getNewDeviceRvc() {
        KLog.i(TAG, "getNewDeviceRvc()~")
        val rvcReq = OkHttpRequestParams()
        rvcReq.addBodyParameter("devicesId", mDeviceData?.id)
        VideoApi.getInstance().getVideoRVCInfo(rvcReq, object : OnResponseCallback<RvcVo?>() {
            public override fun onSuccess(data: RvcVo?) {
                super.onSuccess(data)
                if (data == null) {
                    return
                }
                try {
                    val rvc = data
                    if (mVideoModel != null) {
                        mVideoModel?.mVideoRvc?.postValue(rvc)
                    }

                    // 如果设备支持下载回调
                    if ((rvc.supportDownloadCallBackFlag != null) && (rvc.supportDownloadCallBackFlag == 1)) {
                        updateDownloadVideoState()
                    }

                    // 处在回放模式时：设备不支持回放则切回直播，否则继续回放
                    if ((mRulerLayout != null) && (mRulerLayout!!.visibility == View.VISIBLE)) {
                        // Only a flag of exactly 0 ends replay. A null or any other value keeps
                        // replaying.
                        if ((rvc.supportVideoPlayback != null) && (rvc.supportVideoPlayback == 0) && (mRulerLayout != null && mRulerLayout!!.visibility == View.VISIBLE)) {
                            // 结束回放
                            returnLiveModel()
                        } else {
                            KLog.i(TAG, "回放中，继续回放, onVideoChagne#playVideoPlayback(" + mPushStartTime + "," + mPushEndTime + ")")
                            // True only when the start time is non-null and non-empty. A null or
                            // empty start falls back to the live stream instead of replaying.
                            if (mPushStartTime?.isEmpty() == false) {
                                // 继续回放
                                videoPlayFragment?.playVideoPlayback(mPushStartTime, mPushEndTime)
                            } else {
                                KLog.i(TAG, "回放时间为空，获取实时播放流~playLiveVideo()_~")
                                videoPlayFragment?.playLiveVideo()
                            }
                        }
                    }
                } catch (e: Exception) {
                    // If handling the answer throws while in replay mode, replay resumes with the
                    // stored push times. Outside replay mode nothing is restarted.
                    if ((mRulerLayout != null) && (mRulerLayout!!.visibility == View.VISIBLE)) {
                        videoPlayFragment?.playVideoPlayback(mPushStartTime, mPushEndTime)
                    }
                    e.printStackTrace()
                }
            }
        })
    }


    private fun showTimeFormatPopUp(v: View?) {
        // Built once on first use. Every later tap reuses the same popup and callbacks.
        if (mTimeFormatPopWindow == null) {
            mTimeFormatPopWindow = TimeFormatPopWindow(this@CruiseRemoteChangeActivity)
            // 设置选择器的回调
            mTimeFormatPopWindow?.setCallback(object : TimeFormatPopWindow.IResolutionCallback {
                // Each choice sets the label text and the ruler's scale mode together, then closes
                // the popup.
                override fun onSmooth() {
                    KLog.i(TAG, "onSmooth()~1天")
                    videoPlayFragment?.timeFormatTv?.text = resources.getString(R.string.one_day)
                    binding?.rulerView?.scaleMode = ScaleMode.KEY_DAY
                    if ((mTimeFormatPopWindow != null)) {
                        mTimeFormatPopWindow?.dismiss()
                    }
                }

                override fun onMiddle() {
                    KLog.i(TAG, "onMiddle()~1小时")
                    videoPlayFragment?.timeFormatTv?.text = resources.getString(R.string.one_hours)
                    binding?.rulerView?.scaleMode = ScaleMode.KEY_HOURS
                    if ((mTimeFormatPopWindow != null)) {
                        mTimeFormatPopWindow?.dismiss()
                    }
                }

                override fun onHigh() {
                    KLog.i(TAG, "onHigh()~5分钟")
                    videoPlayFragment?.timeFormatTv?.text = resources.getString(R.string.five_minute)
                    binding?.rulerView?.scaleMode = ScaleMode.KEY_MINUTE
                    if ((mTimeFormatPopWindow != null)) {
                        mTimeFormatPopWindow?.dismiss()
                    }
                }
            })
        }
        // A second tap on the same view closes the popup instead of reopening it.
        if ((mTimeFormatPopWindow != null) && mTimeFormatPopWindow!!.isShowing) {
            mTimeFormatPopWindow?.dismiss()
        } else {
            v?.let { mTimeFormatPopWindow?.show(it) }
        }
    }

    /**
     * Holds the activity directly, so each callback checks its state before use.
     */
    class YmdCallBack(val activity: CruiseRemoteChangeActivity) : MonthSelectView.CallBack {
        override fun callback(timeMill: Long) {
            KLog.i(CruiseRemoteChangeActivity.TAG, "timeMill:$timeMill")
            // The replay window is the one second ending at the picked time: a pick of 10:00:05
            // gives startTime 10:00:04 and endTime 10:00:05, both formatted to the second.
            val startTime = LocalDateUtils.formatTimeMill2Date(timeMill - 1 * 1000,
                    LocalDateUtils.DATE_PATTERN_FORMAT_SECOND)
            val endTime = LocalDateUtils.formatTimeMill2Date(timeMill,
                    LocalDateUtils.DATE_PATTERN_FORMAT_SECOND)
            KLog.i(CruiseRemoteChangeActivity.TAG, "startTime:$startTime endTime:$endTime")
            // The dialog can answer after the activity is finishing or destroyed, so the fragment
            // is left untouched from here on.
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
            activity.videoPlayFragment?.updateRangeTimeBy(timeMill)
            // video play back
            if (activity.mRulerLayout?.visibility == View.VISIBLE) {
                activity.videoPlayFragment?.hideOtherLayout()
                activity.videoPlayFragment?.playVideoPlayback(startTime, endTime)
            }
        }

        /**
         * Intentionally empty: "now" needs no action here.
         */
        override fun setNow() {
        }
    }
}
