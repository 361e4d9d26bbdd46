package com.dallalix.lib_video.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.ActivityVideoBinding
import com.dallalix.lib_video.callback.IVideoActionCallback
import com.dallalix.lib_video.fragment.AiTaskFragment
import com.dallalix.lib_video.fragment.VideoAddEventFragment
import com.dallalix.lib_video.fragment.VideoDownloadFragment
import com.dallalix.lib_video.fragment.VideoEventFragment
import com.dallalix.lib_video.fragment.VideoPictureFragment
import com.dallalix.lib_video.fragment.VideoPlayFragment
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.ai.event.AiEventNew
import com.teldatro.model.cruise.video.CustomEventBean
import com.teldatro.model.ticket.TicketModel
import com.teldatro.model.ungroup.Device
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.timebar.bean.TimeSlot
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CommonPopupWindow
import com.socks.library.KLog
import java.text.SimpleDateFormat

class VideoActivity : ToolbarActivity(), CommonPopupWindow.ViewInterface {
    var mDeviceList: MutableList<Device>? = null
    /**
     * The hash code in the tag tells apart log lines from different instances of this activity.
     */
    val TAG: String = "VideoActivity[${this.hashCode()}]"
    private var deviceId: String? = null
    private var mWhichFrom: String? = null
    private var mHistoryTime: String? = null
    private var mEndTime: String? = null
    var mTimezone: Float = 0f
    private var videoType: String? = null
    private var mVideoRvcHash: HashMap<String, RvcVo>? = null

    private var isOffline = false
    var mDeviceData: Device? = null
    private var aiEventNew: AiEventNew? = null
    private var binding: ActivityVideoBinding? = null
    lateinit var currentDate: String
    /**
     * SimpleDateFormat is not thread-safe. This one instance is shared by both replay callbacks
     * and formats in the default time zone.
     */
    private val zeroTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    private var flag = 0

    var isPortrait: Boolean = false
    var mPushStartTime: String? = null
    var mAiTaskFragment: AiTaskFragment? = null
    private var mVideoDownloadFragment: VideoDownloadFragment? = null
    private var mVideoEventFragment: VideoEventFragment? = null
    private var mAddEventFragment: VideoAddEventFragment? = null
    lateinit var mTimeMap: Map<String, MutableList<TimeSlot>?>
    var mTimeSlots: MutableList<TimeSlot>? = null
    private var realSummerTimeStart: String? = null
    private var realSummerTimeEnd: String? = null
    private var CloudAttendanceduration:String?=null

    var mVideoFragment: VideoPlayFragment? = null
    private fun initVideoDownload() {
        KLog.i(TAG, "initVideoDownload()~")
        // Each fragment is created once. Later calls to this method reuse the existing instances
        // and do not re-add them.
        if (mVideoDownloadFragment == null) {
            KLog.i(TAG, "VideoDownloadFragment.getInstance()~")
            mVideoDownloadFragment = VideoDownloadFragment.getInstance(
                videoType,
                getCachedUser().id.toString(),
                mWhichFrom,
                mHistoryTime,
                mTimezone,
                isSummer,
                realSummerTimeStart,
                realSummerTimeEnd,
                mDeviceData,
                CloudAttendanceduration,
                object : IVideoActionCallback {
                    override fun onRequestPreviousDayRecords(deviceId:String,dateString: String) {
                        KLog.i(TAG, "onRequestPreviousDayRecords(deviceId:$deviceId,dateString:$dateString)~")
                        // mTimeMap is lateinit, so reaching this before it is assigned throws
                        // UninitializedPropertyAccessException. Slots already cached for
                        // currentDate are reused; otherwise the day is fetched.
                        if (mTimeMap[currentDate] != null){
                            mTimeSlots = mTimeMap[currentDate]
                            updateRulerViewDate(currentDate)
                        }else{
                            getDayData(currentDate)
                        }
                    }
                    override fun showTabBar(isShow: Boolean) {
                        getBinding()?.videoControlLayout?.isVisible = isShow
                    }


                    override fun onResetDownloadButton() {
                        getBinding()?.videoMendianVideoDownload?.isChecked = false
                    }

                    // Opening an event hides both the picture panel and the video panel before the
                    // event panel is shown.
                    override fun onEventClick(type: Int) {
                        showOrHideVideoPictureFragment(false)
                        showOrHideVideoFragment(false)
                        showOrHideVideoEventFragment(true,type)
                    }

                    override fun showVideoDate(date: String?) {

                    }

                    override fun onAddEventClick(mPushStartTime: String?) {
                        showOrHideAddEventFragment(true,mPushStartTime)
                    }

                    // The control bar is hidden while editing. The bean is handed to the add-event
                    // fragment before it is shown.
                    override fun onEditEventClick(bean: CustomEventBean) {
                        getBinding()?.videoControlLayout?.visibility = View.GONE
                        mAddEventFragment?.editData(bean)
                        showFragment(mAddEventFragment)
                    }

                    override fun onTimeBarMove(currentTime: Long): Boolean {
                        return true
                    }

                    override fun playVideoBack(startTime: String?, endTime: String?) {
                        KLog.i(TAG, "playVideoBack callback startTime: $startTime , endTime:" + endTime + ",isPotrait:" + isPortrait);
                        // Seek callbacks from the download fragment are ignored unless the
                        // activity is in portrait mode. Nothing is stored and no timer is set.
                        if (!isPortrait){
                            return;
                        }
                        mVideoDownloadFragment?.setTimeViewEnable(false)
                        mEndTime = endTime
                        // Playback restarts only when the start time changes. The end time above
                        // is stored on every call, so a new end with the same start only takes
                        // effect at the next restart.
                        if (mStartTime != startTime) {
                            mStartTime = startTime
                            mVideoFragment?.playVideoPlayback(
                                mStartTime,
                                mEndTime,
                                null,
                                mVideoDownloadFragment?.cloudRecord ?: false
                            )
                        } else {
                            KLog.w(
                                TAG, "mVideoDownloadFragment#playVideoBack(startTime:" +
                                        "$startTime has no changed,do nothing!"
                            )
                        }
                        // Any pending 0x1000 message is dropped before a new one is queued, so a
                        // burst of seek callbacks ends in a single message, sent 2 s after the
                        // last one.
                        if (mHandler.hasMessages(0x1000)) {
                            mHandler.removeMessages(0x1000)
                        }
                        mHandler.sendEmptyMessageDelayed(0x1000, 2 * 1000L)
                    }

                    override fun playVideoToLive() {
                        KLog.i(TAG, "mVideoDownloadFragment#playVideoToLive()")
                        // An offline device gets a toast instead of a switch back to live view.
                        if (!isOffline)
                        returnLivingDownload()
                        else
                        ToastUtil.showToast(this@VideoActivity, R.string.device_offline)
                    }

                    override fun onSetSpeed(speed: Int) {
                        mVideoFragment?.setCurrentSpeed(speed)
                    }

                    override fun onRefreshVideo() {
                        mVideoPictureFragment?.loadPictures()
                    }

                    override fun showPasswd() {}

                    override fun onVideoFastForward(startTime: String?, endTime: String?) {
                        KLog.i(TAG, "onVideoFastForward()~")
                        mVideoFragment?.fastForwardVideo(startTime, endTime)
                    }

                    override fun onVideoFastRewind(startTime: String?, endTime: String?) {
                        KLog.i(TAG, "onVideoFastRewind()~")
                        mVideoFragment?.rewindVideo(startTime, endTime)
                    }

                    override fun showPosInformation(selectIndex: Int, list: List<TicketModel?>?) {

                        list?.let { validList ->
                            if (selectIndex in validList.indices) {
                                selectFlowIndex = selectIndex
                                getSingleInfo(this@VideoActivity, validList[selectIndex]?.id)
                            } else {
                                selectFlowIndex = 0
                                KLog.e("VideoActivity", "Invalid position: $selectFlowIndex, list size: ${validList.size}")
                            }
                        }


                    }

                    override fun onTimeBarAutoMove(currentTime: String?) {
                        mVideoFragment?.setPushStartTime(currentTime)
                    }

                }).also {
                // The fragment is attached to its container, given flag and device data, then
                // hidden. It starts invisible until shown explicitly.
                this.addFragment(R.id.video_download_layout, it, false)
                it?.setFlag(flag)
                it?.setDeviceData(mDeviceData)
                this.hideFragment(it)
            }
        }
        if (mVideoPictureFragment == null) {
            mVideoPictureFragment = VideoPictureFragment.getInstance(mDeviceData, object : VideoPictureFragment.IVideoPictureActionCallback {
                override fun onChangeDevicePreset(deviceId: String?, presetId: Int) {
                    // -1 means no device matched or mDeviceList is null. In that case playback
                    // position is left unchanged.
                    var needPlayVideoPosition = -1
                    mDeviceList?.let {
                        for (i in it.indices) {
                            val device = it[i]
                            // The first device with a matching id wins, so a duplicate id later in
                            // the list is never selected.
                            if (deviceId == device.id) {
                                needPlayVideoPosition = i
                                break
                            }
                        }
                    }

                    if (needPlayVideoPosition >= 0) {
                        mVideoFragment?.resetVideoPosition(needPlayVideoPosition)
                    }
                }

                override fun onChangePreset(type: Int, status: Boolean, presetId: Int) {
                    mVideoFragment?.changePresetPtz(presetId)
                }

                override fun onEventClick(type: Int, aiEventNew: AiEventNew?) {
                    showOrHideVideoPictureFragment(false)
                    showOrHideVideoFragment(false)
                    showOrHideVideoEventFragment(true, type, aiEventNew)
                }

            }).also {
                this.addFragment(R.id.video_picture_layout, it, false)
            }
        }
        if (mVideoEventFragment == null) {
            mVideoEventFragment =
                VideoEventFragment.getInstance(mDeviceData, mTimezone, object : VideoEventFragment.IVideoEventCallback {
                    override fun onBack() {
                        isInit = false
                        // Live playback resumes on back only when flag is 1.
                        if (flag ==1){
                            returnLiving()
                        }
                        getBinding()?.videoMendianDeviceManager?.isChecked = false
                        getBinding()?.videoMendianDeviceManager?.apply {
                            (ContextCompat.getDrawable(
                                this@VideoActivity,
                                R.drawable.videoplay_video_select
                            ))?.let {
                                // isChecked was set to false just above, so this branch always
                                // applies the color_303030 tint.
                                if (isChecked) it.setTint(ContextCompat.getColor(this@VideoActivity,R.color.color_0FFF9900))
                                else it.setTint(ContextCompat.getColor(this@VideoActivity,R.color.color_303030))
                                this.setCompoundDrawablesWithIntrinsicBounds(null,it,null,null)
                            }
                        }
                        // Closing the event view returns to the picture panel. The video, event
                        // and AI task panels are hidden.
                        showOrHideVideoPictureFragment(true)
                        showOrHideVideoFragment(false)
                        showOrHideVideoEventFragment(false)
                        showOrHideAITaskFragment(false)

                    }

                    override fun onReplayHistory(time: String?, deviceId: String?) {
                        time?.let {
                            // start playback 10 seconds before the event
                           var eventTimeStamp =  (TimeUtil.getTime("yyyy-MM-dd HH:mm:ss",time)-10*1000)
                            playHistory(zeroTimeFormat.format(eventTimeStamp), deviceId)
                        }
                    }

                    override fun onPosReplayHistory(time: String?, deviceId: String?,ticketId:Int) {
                        time?.let {
                            // The same 10 s lead applies as in onReplayHistory. For example, an
                            // event at 12:00:10 replays from 12:00:00.
                            val eventTimeStamp  = (TimeUtil.getTime("yyyy-MM-dd HH:mm:ss",time)-10*1000)
                            playHistory(zeroTimeFormat.format(eventTimeStamp), deviceId)
                        }
                        // Ticket details load even when time is null and no replay starts.
                        getSingleInfo(this@VideoActivity,ticketId)
                    }

                }).also {
                this.addFragment(R.id.event_layout, it, false)
                this.hideFragment(it)
            }
        }
        // Without the AI_CHECK_TASK_TASK_CONFIG privilege the fragment is never created.
        // mAiTaskFragment stays null and callers must allow for that.
        if (mAiTaskFragment == null && LoginUtils.isPrivileges("AI_CHECK_TASK_TASK_CONFIG")) {
            mAiTaskFragment =
                AiTaskFragment.getInstance(AiTaskCallback(this)).also {
                this.addFragment(R.id.ai_task_layout, it, false)
                this.hideFragment(it)
            }
        }
        if (mAddEventFragment == null){
            mAddEventFragment = VideoAddEventFragment.getInstance(object :VideoAddEventFragment.IVideoAddEventCallback{
                override fun onAddSuccess() {
                    mVideoDownloadFragment?.refreshCustomEvent()
                    showOrHideAddEventFragment(false,null)
                }

                override fun onEditSuccess(bean: CustomEventBean) {
                    mVideoDownloadFragment?.updateCustomEvent(bean)
                    showOrHideAddEventFragment(false,null)
                }

                override fun onBack() {
                    showOrHideAddEventFragment(false,null)
                }

            }).also { this.addFragment(R.id.add_event_layout, it, false);this.hideFragment(it) }
        }
    }

    private var mStartTime: String? = null
    private var isInit = false
    private var selectFlowIndex:Int = 0
    private fun getDeviceList(depId:Int?,deptName:String?,isRight:Boolean) {
        KLog.i(TAG, "getDeviceList : $depId ,shopName:$deptName ~")
        // No device request is sent once the activity is finishing, so the callback never runs
        // against a closing screen.
        if (isFinishing) {
            return
        }
        CruiseShopApi.getInstance().getShopDeviceListNew(depId.toString(), object:DeviceListCallback(
            deptName,
            this@VideoActivity,
            depId,
            isRight
        ){})
    }


    private fun showAIResolve(data: Device? = null, rvc: RvcVo? = null) {
        // thirdType is only computed for the log line below and does not change the tip shown.
        val thirdType = if ((rvc != null) && (rvc.device != null))rvc.device.dtype else null

        KLog.i(TAG,"showAIResolve()~thirdType:${thirdType} ,deviceId:${data?.id} , device type:${data?.dtype}")
        showCameraOfflineTip(getString(R.string.camera_offline_query_solution))
    }



    override fun goToAiOfflineHelpCenter(msg: String?) {
        super.goToAiOfflineHelpCenter(msg)
        var rvcVo:RvcVo? = null
        mVideoRvcHash?.let {
            rvcVo = it.get(mDeviceData?.deviceId)
        }
        KLog.i(TAG," goToAiOfflineHelpCenter()-type:${mDeviceData?.dtype},rvc dtype:${rvcVo?.dtype} ~msg:${msg}")
        // Only dtype "22" gets the NVR text. A null or any other dtype falls back to the IPC text.
        var message:String = if ((mDeviceData?.dtype ?: "") == "22") {
            getString(R.string.offline_msg_type_nvr)
        }else{
            getString(R.string.offline_msg_type_ipc)
        }
        // The prompt is wrapped as a JSON object with a single userPrompt field. It is passed to
        // the web page under the bundle key "message".
        val jsonMap = HashMap<String,String>().apply {
            put("userPrompt",message)
        }
        val jsonMessage = GsonUtils.toJson(jsonMap)
        val bundle = Bundle()
        bundle.putString("message",jsonMessage)
        KLog.i(TAG,"showAIResolve()~jsonMap:${jsonMessage} , message:$message")
         OvoRouter.build("/app/SimpleHomeWebviewActivity").with(bundle).navigation()
    }



    companion object

    private var mVideoPictureFragment: VideoPictureFragment? = null

    private var isSummer: Boolean = false

}
