/*
 * Plays one device from a list, either live or as recorded playback between a start and end time,
 * and keeps the player controls, loading masks and progress bar in step with it. getInstance
 * stores the callback and type, and refreshData copies the device list. initialize then runs
 * initViews, which builds the masks, wires the player and seek-bar callbacks, applies the portrait
 * layout and calls onDeviceChanged to start play. Recorded playback first asks the server for a
 * session and stream URL in playVideoPlayback, then hands that URL to startPlay. Most UI changes
 * go through mHandler messages. mVideoPlayStatus, mVideoFlag, pushStartTime/pushEndTime and the
 * millisecond bounds are shared by click handling, lifecycle callbacks and the MoveThread, which
 * advances the progress once a second.
 */
package com.dallalix.lib_video.fragment

import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Environment
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.FragmentVideoPlayHistoryBinding
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.dallalix.lib_video.adapter.VideoExecuteDateAdapter
import com.dallalix.lib_video.callback.OnVideoViewPlayCallback
import com.dallalix.lib_video.iview.IVideoPlayView
import com.dallalix.lib_video.listener.LandscapeNewTouchListener
import com.dallalix.lib_video.listener.LandscapeScaleListener
import com.dallalix.lib_video.listener.PortraitTouchListener
import com.dallalix.lib_video.presenter.VideoPlayPresenter
import com.dallalix.lib_video.utils.AutoThreadSubmitPlayerEnd
import com.dallalix.lib_video.utils.BuildUrl
import com.dallalix.videoview.utils.CutUtil
import com.dallalix.lib_video.utils.VideoViewUtils
import com.dallalix.lib_video.viewmodel.VideoViewModel
import com.dallalix.lib_video.widget.ResolutionPopWindow
import com.dallalix.lib_video.widget.SpeedSelectPopUpWindow
import com.dallalix.lib_video.widget.VideoLoadingView
import com.teldatro.api.OkHttpApiManager
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.video.VideoApi
import com.teldatro.common.Constants
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.model.cruise.AiExecuteDateBean
import com.teldatro.model.cruise.CruiseExecuteDate
import com.teldatro.model.cruise.CruiseScene
import com.teldatro.model.problem.ResultsBean
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.PresettingInfo
import com.teldatro.model.ungroup.ShakeCheckEntity
import com.teldatro.model.ungroup.UserShopTagModel
import com.teldatro.model.video.AiPlaybackBean
import com.teldatro.model.video.VideoRecordModel
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ReportErrorUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VersionUtil
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.MaterialLoadingDialog
import com.socks.library.KLog
import com.ulucu.play.listener.OnUluPlayListener
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import kotlin.math.pow
import org.json.JSONException

/**
 * 录像区 主界面的布局Fragment
 */
class VideoHistoryFragment : BaseMvpFragment<IVideoPlayView, VideoPlayPresenter?>(), IVideoPlayView {
    val TAG="VideoHistoryFragment"
    /**
     * Assigned only the first time onCreateView inflates. Every view access goes through binding?.
     * so calls made before inflation do nothing.
     */
    var binding: FragmentVideoPlayHistoryBinding? = null
    
    /**
     * Playback mode. 1 means recorded playback (isFlagFlv); 2 is what playLiveVideo and the
     * resolution switch use. startPlay overwrites it with the flag it was given, and onResume,
     * onPauseOrRestart and the pause callbacks branch on it.
     */
    var mVideoFlag=1
    /**
     * Reused as a loop bound. It is set to the device count in refreshData and initViewPager, and
     * to the loading-mask count before each loading show/hide loop.
     */
    private var TOTAL_SIZE:Int=0
    /**
     * Index of the playing device in mDeviceList. It also indexes mLoadingViews, so both lists are
     * expected to have the same length. refreshData turns an out-of-range position into 0.
     */
    private var mRealPosition:Int=0
    /**
     * Stored by refreshData; the shorter getInstance overloads pass -1.
     */
    private var mPresetNo:Int=-1
    private var mDeviceId: String? = null
    private val mDeviceList: MutableList<Device> = ArrayList()
    private var mDeviceData: Device? = null
    /**
     * Stream quality handed to startPlay: 0 smooth, 1 high, 2 auto, as set by the popup callbacks.
     * Devices whose isSlave is 0 start at 2, all others at 0.
     */
    private var resolution_flag=1
    /**
     * Always true, so onDeviceChanged starts recorded playback directly instead of queueing
     * MSG_PLAY_VIDEO.
     */
    private val startFlvRightNow:Boolean=true
    private var isPortrait=true
    private var shopName:String=""
    /**
     * Lets the first onResume return without restarting play; every later resume restarts it.
     */
    private var isFirst=true
    private var mIntentFrom: String? = null
    private var mNVRType:Int=1
    /**
     * Hours offset, defaulting to 8. Only the reply in getTimeNvrTimezone replaces it, and in this
     * class it is read only by that reply's log line.
     */
    private var mTimezone:Float=8.0F
    private val mZeroDateFormat : String = "yyyy-MM-dd HH:mm:ss"
    private val mHourDateFormat : String = "HH:mm:ss"
    /**
     * Same pattern that TimeUtil.getTime parses elsewhere in this class. A seek position formatted
     * here can therefore be parsed back by playVideoPlayback and initVideoControlData.
     */
    private val zeroTimeFormat=SimpleDateFormat(mZeroDateFormat)
    private val mRecordTimeLine: Long=-1
    /**
     * Either "VIDEO_FLV" or "VIDEO_NORMAL". playVideoPlayback sets the first and startChangeVideo
     * the second; initViews and onDeviceChanged read it to choose recorded playback.
     */
    private var videoType="VIDEO_NORMAL"
    /**
     * Date part of pushStartTime, used only to build pushEndTime in initViews.
     */
    private var mSelectDate: String? = null
    /**
     * Copied from the playback reply and passed on to the player in startPlay.
     */
    private var isH265 = false
    private val MSG_REPLAY_TIME_OVER:Int=1001
    /**
     * When true, a successful playback reply also reports onReplayBack, and a failed one clears it
     * and reports onReplayBackEnd. resetVideoPosition clears it for the VIDEO_ACTIVITY entry
     * point.
     */
    private var isReplaying:Boolean = false
    /**
     * Set by tryEndCurrentReplay once the player time reaches FIXED_REPLAY_BACK_PERIOD or reads 0.
     */
    private var isReplayingEnd:Boolean = false
    /**
     * One transparent mask per device, built by initViewPager and cleared in onDestroyView. The
     * loading messages toggle their visibility by index.
     */
    private val mLoadingViews: MutableList<View> = ArrayList()
    /**
     * Session id from the last successful playback reply. It is handed to
     * AutoThreadSubmitPlayerEnd.store when a newer session replaces it and again when the view is
     * destroyed.
     */
    private var oldSessionId: String?=null
    /**
     * MoveThread keeps looping only while this is true and it is still the thread held in
     * moveThread.
     */
    private var moveFlag:Boolean=false
    private var moveThread: MoveThread? = null
    /**
     * Play position as epoch milliseconds. playVideoPlayback parses it from the start time, and
     * MoveThread adds 1000 to it every second from its own thread.
     */
    var currentTimeInMillisecond:Long = 0
        private set
    /**
     * Bounds of the playback window, parsed by initVideoControlData. The seek bar maps 0..100 onto
     * them: for a 10:00:00 to 10:10:00 window, total is 600000 ms and progress 25 is 10:02:30.
     */
    private var mostLeftTimeInMillisecond:Long = 0
    private var mostRightTimeInMillisecond:Long = 0
    private var mostSeekTimeInMillisecond:Long = 0
    /**
     * True while the user drags the seek bar. It stops MoveThread from posting progress updates
     * and stops openSeekMove from starting a thread.
     */
    var isDraggerVideo = false
    /**
     * Posts MSG_REPLAY_TIME_OVER. tryEndCurrentReplay reposts it with the remaining delay when the
     * replay is still short of the fixed period.
     */
    private val mThirtyCountRunnable = Runnable {
        mHandler.sendEmptyMessage(MSG_REPLAY_TIME_OVER)
    }

    /**
     * Set by the AI overload of setDeviceId. tagImageView is shown on play only when this is true
     * and warningConf is positive.
     */
    private var showAiBox = false
    /**
     * Compared as 60*1000*warningConf against elapsed milliseconds. A value of 2 keeps the AI tag
     * for the first 120000 ms of the window; 0 means any positive elapsed time hides it.
     */
    private var warningConf = 0
    /**
     * Task and shop ids from setDeviceId. The fold button sends mTaskId to the presenter, and
     * getShopIds converts shopId with toInt.
     */
    private var mTaskId: String? = null
    private var shopId: String? = null
    /**
     * Given by getInstance; initViews uses it to show or hide the quick-shot button.
     */
    private var showOrHideSnapBtn = false
    /**
     * 当前播放的开始时间
     */
    private var pushStartTime: String? = null
    /**
     * 当前播放的结束时间
     */
    private var pushEndTime: String? = null
    /**
     * 当前视频状态
     */
    private var mVideoPlayStatus = 0

    /**
     * Host callback. Every call is guarded against null, so a fragment built with a null callback
     * still plays.
     */
    private var mCallback:IVideoActionCallback?=null
    private var mFLVActionCallback:IVideoFLVActionCallback?=null
    private var mVideoConfig: RvcVo?=null
    /**
     * Built lazily in showPopUp and reused. It is dismissed when the bottom bar hides and on each
     * orientation change.
     */
    private var mResolutionPop:ResolutionPopWindow?=null

    /**
     * Rebuilt on each call to landScape and portrait from the current screen size.
     */
    private var mPlayContainerLps:FrameLayout.LayoutParams?= null
    private var mVideoViewLps:RelativeLayout.LayoutParams?= null

    /**
     * Scoped to this fragment in onCreate. startPlay passes its mVideoRvc value to the player as
     * config.
     */
    private var mVideoModel: VideoViewModel? = null

    /**
     * Message codes handled in handleMessage; each code only needs to differ from the others,
     * including the literal 88888.
     */
    companion object{
        private const val MSG_LOADING_HIDE = 0x100
        private const val MSG_LOADING_SHOW = 0x200
        private const val MSG_GET_OTHER_INFOR = 0x900
        private const val MSG_FLV_RECONNECT = 0x1000
        private const val MSG_AUTO_CHANGE_SMOOTH = 0x1001

        private const val MSG_SHOW_BOTTOM_LAYOUT = 0x800
        private const val MSG_HIDE_BOTTOM_LAYOUT = 0x700
        private const val MSG_VIDEO_PROGRESS_UPDATE = 0x1002
        /**
         * 播放消息
         */
        private const val MSG_PLAY_VIDEO = 0x1011

        /**
         * Milliseconds of player time a replay must reach before tryEndCurrentReplay marks it
         * ended. It is a var, so callers can change it for all instances.
         */
        var FIXED_REPLAY_BACK_PERIOD = 40000
        /**
         * 默认5s后隐藏布局
         */
        private const val DELAY_HIDE_TIME = 5000

        /**
         * Main factory. It stores the callback, type and snap-button flag, then refreshData copies
         * the devices, picks the position and sends the NVR-type request. All other overloads end
         * here.
         */
        @JvmStatic
        fun getInstance(videoType: String, deviceList: List<Device>,
                        position: Int, presetNo:Int, viewpagerScroll:Boolean,
                        showOrHideSnapBtn:Boolean, portraitPtz:Boolean,callback: IVideoActionCallback?): VideoHistoryFragment {
            val playFragment = VideoHistoryFragment()
            playFragment.mCallback = callback
            playFragment.videoType=videoType
            // Sets flag 1, the same value the field starts with, so every new instance begins in
            // recorded-playback mode.
            if ("VIDEO_FLV" == videoType) {
                playFragment.mVideoFlag = 1
            }
            playFragment.showOrHideSnapBtn = showOrHideSnapBtn
            playFragment.refreshData(deviceList, position, presetNo)
            return playFragment
        }

        /**
         * Adds the entry-point string. initViews compares it with "VIDEO_ACTIVITY" and
         * "FROM_TYPE_ELECTRONIC_VIDEO", and resetVideoPosition compares it with "VIDEO_ACTIVITY".
         */
        @JvmStatic
        fun getInstance(videoType: String, deviceList: List<Device>,
                        position: Int, presetNo:Int, viewpagerScroll:Boolean,
                        showOrHideSnapBtn:Boolean,
                        portraitPtz:Boolean, from: String?,
                        callback: IVideoActionCallback?): VideoHistoryFragment {
            val instance = getInstance(
                videoType,
                deviceList,
                position,
                presetNo,
                viewpagerScroll,
                showOrHideSnapBtn,
                portraitPtz,
                callback
            )
            instance.mIntentFrom = from
            return instance
        }

        /**
         * 获取视频播放实例
         */
        @JvmStatic
        fun getInstance(videoType: String, deviceList: List<Device>,
                        position: Int, viewpagerScroll:Boolean, showOrHideSnapBtn:Boolean,
                        callback: IVideoActionCallback?): VideoHistoryFragment {
            // Passes presetNo -1 and portraitPtz false.
            return getInstance(
                videoType,
                deviceList,
                position,
                -1,
                viewpagerScroll,
                showOrHideSnapBtn,
                false,
                callback
            )
        }
        @JvmStatic
        fun getInstance(videoType: String, deviceList: List<Device>,
                        position: Int, viewpagerScroll:Boolean, showOrHideSnapBtn:Boolean,
                        portraitPtz:Boolean, callback: IVideoActionCallback?): VideoHistoryFragment {
            // Same as above but keeps the caller's portraitPtz.
            return getInstance(
                videoType,
                deviceList,
                position,
                -1,
                viewpagerScroll,
                showOrHideSnapBtn,
                portraitPtz,
                callback
            )
        }
        @JvmStatic
        fun getInstance(videoType: String, deviceList: List<Device>,
                        position: Int, viewpagerScroll:Boolean, showOrHideSnapBtn:Boolean,
                        portraitPtz:Boolean, from: String?,
                        callback: IVideoActionCallback?
        ): VideoHistoryFragment {
            // Passes presetNo -1 and forwards the entry-point string.
            return getInstance(
                videoType,
                deviceList,
                position,
                -1,
                viewpagerScroll,
                showOrHideSnapBtn,
                portraitPtz,
                from,
                callback
            )
        }
        @JvmStatic
        fun getInstance(videoType: String, deviceList: List<Device>,
            callback: IVideoActionCallback?): VideoHistoryFragment {
            // Starts at device 0 with no preset, and the snap button hidden.
            return getInstance(videoType,deviceList,0,-1,true,false,false,callback)
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModel tied to this fragment's lifetime; startPlay reads its mVideoRvc LiveData
        // value.
        mVideoModel= ViewModelProvider(this).get(
            VideoViewModel::class.java)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates once and returns the cached rootView afterwards, so a re-created view keeps the
        // same binding and player instance.
        if (rootView == null) {
            binding= FragmentVideoPlayHistoryBinding.inflate(inflater,container,false)
            rootView = binding!!.getRoot()
        }
        return rootView
    }
    /**
     * Read by doImageRecSuccess after trimming.
     */
    fun setShopName(str:String){
        shopName=str
    }
    /**
     * 刷新视频播放实例
     */
    fun refreshData(deviceList: List<Device>, position: Int, presetNo: Int):Boolean  {
        // Returns false for an empty list or when an exception is caught, leaving all previous
        // state as it was. With 3 devices, position 5 or -1 selects index 0.
        try {
            if (!ListUtils.isEmpty(deviceList)) {
                mDeviceList.clear()
                mDeviceList.addAll(deviceList)
                mRealPosition = when {
                    position < 0 || position >= mDeviceList.size -> {
                        0
                    }
                    else -> {
                        position
                    }
                }
                TOTAL_SIZE = mDeviceList.size
                mPresetNo = presetNo
                mDeviceData = mDeviceList[mRealPosition]
                // Sends the NVR-type request for the newly selected device.
                getNvrType()
                mDeviceData?.also { n ->
                    pushStartTime = n.playStartTime
                    KLog.i(TAG, "pushStartTime PlayStartTime：" + n.playStartTime)
                    mDeviceId = n.id
                    // isSlave 0 starts at auto (2); any other value starts at smooth (0).
                    resolution_flag = if (0 == n.isSlave) 2 else 0
                }
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ReportErrorUtils.postCatchedException(e)
        }
        return false
    }
    /**
     * Asks the server for the parent NVR type of mDeviceData. The reply's "data" integer, or 0
     * when absent, goes to mNVRType and the landscape touch listener; the listener is created
     * first if addEvents has not made one.
     */
    private fun getNvrType() {
        KLog.i(TAG,"getNvrType()~")
        val params = OkHttpRequestParams(this)
        mDeviceData?.also {
            params.addBodyParameter("devicesId", it.id)
        }
        OkHttpRequest.get("/teldatro-device/devices/getParentNvrType",
            params as OkHttpRequestParams,
            object : StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    Log.i(TAG,data.toString())
                    mNVRType = JSON.parseObject(data)
                        .getInteger("data") ?: 0
                    if (null == mLandscapeTouchListener) {
                        mLandscapeTouchListener = mDeviceId?.let {
                            LandscapeNewTouchListener(
                                activity, mHandler, it,
                            )
                        }
                    }
                    mLandscapeTouchListener?.setNVRType(mNVRType)
                }
            })
    }
    /**
     * Requested only for the VIDEO_ACTIVITY entry point on teldatro builds. The reply also keeps
     * mVideoConfig, whose playRateList feeds the speed popup.
     */
    private fun getTimeNvrTimezone() {
         // Without a device there is nothing to request, so no timezone or config is loaded.
         if(mDeviceData == null)return
        val params = OkHttpRequestParams()
        params.addBodyParameter("devicesId", mDeviceData?.id)
        val videoApi = VideoApi.getInstance()
        videoApi.getVideoRVCInfo(params, object : OnResponseCallback<RvcVo?>() {
            override fun onSuccess(data: RvcVo?) {
                super.onSuccess(data)
                data?.let {
                    try {
                        mVideoConfig = it
                        /**
                         * 时区
                         */
                        mTimezone = it.timeZone.toFloat()
                        // Codes 13 to 20 become fractional offsets and any other value is kept as
                        // is, so 8 stays 8.0 and 17 becomes 5.5.
                        when (mTimezone) {
                            13f -> mTimezone = -9.5f
                            14f -> mTimezone = -3.5f
                            15f -> mTimezone = 3.5f
                            16f -> mTimezone = 4.5f
                            17f -> mTimezone = 5.5f
                            18f -> mTimezone = 6.5f
                            19f -> mTimezone = 9.5f
                            20f -> mTimezone = 10.5f
                        }
                        KLog.i(
                            TAG,
                            "today is: " + TimeUtil.getCurrentTime(
                                DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS.value,
                                mTimezone
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })

    }

    override fun initialize() {
        // Keeps the display awake while the player window is shown.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        initViews()
    }

    /**
     * 执行点击逻辑
     */
     override fun dealClickAction(view: View) {
        val id: Int = view.getId()
        // 直接播放按钮
        when(id) {
            R.id.video_mb_play ->{
                onPauseOrRestart(false)
            }
            R.id.video_container_bottom_pause ->{
                if (!CommonUtils.isFastRepeatClick(600L)) {
                    try {
                        // Play/pause works only once play has reached a settled state. Status 2
                        // pauses; 3 or 5 restart; anything else, such as loading, only shows a
                        // toast.
                        if (mVideoPlayStatus == 2 || mVideoPlayStatus == 3 || mVideoPlayStatus == 5) {
                            onPauseOrRestart(mVideoPlayStatus == 2)
                        } else {
                            ToastUtil.showToast(requireActivity(), R.string.video_play_loading_ptz)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            R.id.video_container_bottom_volume ->{
                if (!CommonUtils.isFastRepeatClick(600L)) {
                    if (mVideoPlayStatus == 2) {
                        cancelHideBottom()
                        // The button's tag holds the current volume state. It defaults to true
                        // when the view is missing, and MSG_LOADING_HIDE resets it to true, so the
                        // first tap after loading turns sound off.
                        var volumeTag = true
                        if (null != binding?.videoContainerBottomVolume) {
                            volumeTag = binding?.videoContainerBottomVolume?.tag as Boolean
                        }
                        openVolumeLocal(!volumeTag)
                    } else {
                        ToastUtil.showToast(
                            requireActivity(),
                            R.string.video_play_loading_ptz
                        )
                    }
                }
            }
            R.id.video_container_bottom_quickshot ->{
                // 快照
                if (!CommonUtils.isFastRepeatClick(600L)){
                    // An offline device (status 4) gets a toast and nothing else. Only a playing
                    // video (status 2) is captured; other states show the failure toast.
                    if (mVideoPlayStatus == 4) {
                        ToastUtil.showToast(
                            requireActivity(),
                            getString(R.string.device_offline)
                        )
                        return
                    }
                    cancelHideBottom()
                    if (mVideoPlayStatus == 2) {

                        quickShot(0)

                    } else {
                        ToastUtil.showToast(
                            requireContext(), getString(
                                R.string.message_quick_fail_message
                            )
                        )
                    }
                }
            }
            R.id.video_container_bottom ->{
                cancelHideBottom()
            }
            // Back and zoom both ask the host to switch orientation, passing the current landscape
            // state so the host can flip it.
            R.id.video_iv_back,R.id.video_container_bottom_zoomin ->{
                //放大
                mCallback?.landScapeOrPortrait(
                    DensityUtils.isLandscape(requireContext())
                )
            }
            R.id.video_container_bottom_talkback ->{
                if (!CommonUtils.isFastRepeatClick(600L)) {
                    cancelHideBottom()
                    binding?.videoContainerBottomTalkback?.also {
                        // Only the button selection and isTalkBack change here.
                        it.isSelected = !isTalkBack
                    }
                    isTalkBack=!isTalkBack
                }
            }
            R.id.video_container_bottom_resolution ->{
                // The resolution popup is offered only in live mode (mVideoFlag 2).
                if (2 != mVideoFlag) {
                    CommonUtils.showToast(
                        activity as Context,
                        getString(R.string.video_not_support_switching_resolution)
                    )
                    return
                }
                binding?.videoContainerBottomResolution?.also {
                    showPopUp(it)
                }
            }
            R.id.video_container_bottom_speed ->{
                // The window is built once, so it keeps the mNVRType and playRateList it saw at
                // the first tap.
                if (speedSelectPopUpWindow == null) {
                    speedSelectPopUpWindow = SpeedSelectPopUpWindow(
                        activity as Context,
                        mNVRType,
                        mVideoConfig?.playRateList,
                        object : SpeedSelectPopUpWindow.Callback {
                            override fun onItemSelect(position: Int) {
                                binding?.videoContainerBottomSpeed?.also { iv ->
                                    when (position) {
                                        0 ->iv.setImageResource(R.drawable.ico_1x)
                                        -1 ->iv.setImageResource(R.drawable.ico_1x)
                                        1 ->iv.setImageResource(R.drawable.ico_2x)
                                        2 ->iv.setImageResource(R.drawable.ico_4x)
                                        3 ->iv.setImageResource(R.drawable.ico_8x)
                                        4 ->iv.setImageResource(R.drawable.ico_16x)
                                    }
                                }
                                currentSpeed = position
                                if (mCallback != null) {
                                    mCallback?.onSpeedSelect(position)
                                }
                            }
                        }
                    )
                }
                speedSelectPopUpWindow?.also {
                    it.showWindow(view)
                }
            }
            else ->{}
        }
    }

    private var speedSelectPopUpWindow: SpeedSelectPopUpWindow?=null
    private var currentSpeed=0
    private var mLandscapeTextureListener: LandscapeScaleListener? = null
    private var mLandscapeTouchListener: LandscapeNewTouchListener? = null
    private var mPortraitTouchListener: PortraitTouchListener? = null

    /**
     * Runs on mHandler; exceptions are caught and printed so a failing step does not break the
     * message loop.
     */
    override fun handleMessage(message: Message) {
        super.handleMessage(message)
        try {
            when {
                message.what == MSG_REPLAY_TIME_OVER -> {
                    tryEndCurrentReplay()
                }
                message.what == MSG_LOADING_HIDE -> {
                    // Hides only the current device's mask. With 3 masks and mRealPosition 1,
                    // masks 0 and 2 become visible and 1 goes away.
                    TOTAL_SIZE = mLoadingViews.size
                    for (i in 0 until TOTAL_SIZE) {
                        if (i == mRealPosition) {
                            mLoadingViews[i].visibility = View.GONE
                        } else {
                            mLoadingViews[i].visibility = View.VISIBLE
                        }
                    }
                    binding?.videoLoading?.setVisibility(View.GONE)
                    binding?.videoLoading?.stopProgress()
                    binding?.videoContainerBottomVolume?.setTag(true)
                    binding?.videoMbPlay?.visibility = View.GONE
                    binding?.videoContainerBottomPause?.setImageResource(R.drawable.pause_pressed)
                }
                message.what == MSG_LOADING_SHOW -> {
                    binding?.videoMbPlay?.visibility = View.GONE
                    binding?.videoContainerBottom?.visibility = View.GONE
                    binding?.videoIvBack?.visibility = View.GONE

                    // 加载动画未启动或页面切换过时重新显示loading
                    if (binding?.videoLoading?.isStart == false || viewPageChange) {
                        //加载loading
                        binding?.videoLoading?.setVisibility(View.VISIBLE)
                        binding?.videoLoading?.startProgress()
                    }
                    viewPageChange = false
                    TOTAL_SIZE = mLoadingViews.size
                    for (i in 0 until TOTAL_SIZE) {
                        mLoadingViews[i].visibility = View.VISIBLE
                        // Every mask gets the portrait touch listener, so touches on the masks
                        // during loading reach PortraitTouchListener.
                        mLoadingViews[i].setOnTouchListener(mPortraitTouchListener)
                    }
                }
                message.what == MSG_HIDE_BOTTOM_LAYOUT -> {
                    // Drops any queued duplicate so one hide is not followed by another.
                    if (mHandler.hasMessages(MSG_HIDE_BOTTOM_LAYOUT)) {
                        mHandler.removeMessages(MSG_HIDE_BOTTOM_LAYOUT)
                    }
                    // hide resolution pop
                    if (null != mResolutionPop) {
                        if (mResolutionPop!!.isShowing) mResolutionPop!!.dismiss()
                    }

                    hideOrShowUI(false)
                }
                message.what == MSG_SHOW_BOTTOM_LAYOUT -> {
                    // Offline devices never show the bar. Otherwise the bar is shown and a single
                    // hide is queued 5000 ms later, replacing any earlier one.
                    if (mVideoPlayStatus != 4) {

                        if (mHandler.hasMessages(MSG_HIDE_BOTTOM_LAYOUT)) {
                            mHandler.removeMessages(MSG_HIDE_BOTTOM_LAYOUT)
                        }

                        hideOrShowUI(true)

                        if (mHandler.hasMessages(MSG_HIDE_BOTTOM_LAYOUT)) {
                            mHandler.removeMessages(MSG_HIDE_BOTTOM_LAYOUT)
                        }
                        mHandler.sendEmptyMessageDelayed(MSG_HIDE_BOTTOM_LAYOUT, DELAY_HIDE_TIME.toLong())

                    }
                }
                // Posted 200 ms after a tap on the player view in portrait. It toggles the bottom
                // bar while loading, playing or in status 3; in live mode the volume button is
                // made visible before showing.
                message.what == 88888 -> {
                    if (mVideoPlayStatus == 2 || mVideoPlayStatus == 3 || mVideoPlayStatus == 1) {
                        if (null != binding?.videoContainerBottom && binding?.videoContainerBottom?.visibility == View.VISIBLE) {
                            mHandler.sendEmptyMessage(MSG_HIDE_BOTTOM_LAYOUT)
                        } else if (null != binding?.videoContainerBottom && binding?.videoContainerBottom?.visibility == View.GONE) {
                            if (mVideoFlag == 2){
                                binding?.videoContainerBottomVolume?.visibility = View.VISIBLE
                            }
                            mHandler.sendEmptyMessage(MSG_SHOW_BOTTOM_LAYOUT)
                        }
                    }
                }
                message.what == MSG_PLAY_VIDEO -> {
                    KLog.i(TAG, "MSG_PLAY_VIDEO : do bind2Play action@#")
                    bind2Play()
                }
                // Tells the host which device is now active. When the speed popup exists, the
                // speed is also reset to 1x, since it is per device.
                message.what == MSG_GET_OTHER_INFOR -> {
                    if (mCallback != null) {
                        mCallback?.onVideoChange(
                            mDeviceData, mRealPosition
                        )
                        // 设备改变时，重置倍速
                        speedSelectPopUpWindow?.also {
                            it.currentPosition = 0
                            binding?.videoContainerBottomSpeed?.setImageResource(R.drawable.ico_1x)
                            currentSpeed=0
                        }
                    }
                }
                // Restarts live play at resolution 0 (smooth) only while still in live mode and
                // not yet playing.
                message.what == MSG_AUTO_CHANGE_SMOOTH -> {
                    if (mHandler.hasMessages(MSG_AUTO_CHANGE_SMOOTH)) {
                        mHandler.removeMessages(MSG_AUTO_CHANGE_SMOOTH)
                    }
                    if (mVideoFlag == 2 && mVideoPlayStatus != 2) {
                        startPlay(2, null, 0, "")
                        ToastUtil.showShortToast(activity, getString(R.string.auto_play_change))
                    }
                }
                message.what == MSG_VIDEO_PROGRESS_UPDATE -> {
                        updateSeekBar()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Turns the time window into seek-bar text and percent. With left 10:00:00, current 10:03:00
     * and right 10:10:00, 180000/600000 gives 30. A zero-length window gives -1, leaving the bar
     * unchanged, and a negative elapsed time skips the text.
     */
    private fun updateSeekBar() {
        if (null != binding?.videoProgressTv) {
            val curDuration =
                currentTimeInMillisecond- mostLeftTimeInMillisecond
            val total = mostRightTimeInMillisecond- mostLeftTimeInMillisecond
            if (curDuration >= 0 && total >= 0) {
                val totalTime = TimeUtil.timeFormat2Video(total.toLong())
                val curTime = TimeUtil.timeFormat2Video(curDuration.toLong())
                binding?.videoProgressTv?.text = curTime
                binding?.videoTimeTv?.text = totalTime
                val seek = if (total > 0) (curDuration * 100 / total).toInt() else -1
                if (seek >= 0) {
                    KLog.i(TAG,"updateSeekBar：$seek ~$curDuration/$total")
                    binding?.videoSeekBar?.progress = seek
                }
            }
            // Hides the AI tag once the elapsed time passes the warning window.
            if (curDuration > 60 * 1000 * warningConf) {
                binding?.tagImageView?.visibility = View.GONE
            }
        }
    }
    /**
     * Creates the gesture listeners and routes all control clicks to dealClickAction. The
     * landscape touch listener needs a device id, so without one it is left for the getNvrType
     * reply to create.
     */
    override fun addEvents() {

        binding?.videoPlPlayView?.also {p->
            mLandscapeTextureListener=VideoHistoryScaleListener(p, this, activity, mHandler)
        }

        mLandscapeTouchListener = mDeviceId?.let {
            LandscapeNewTouchListener(
                activity,
                mHandler,
                it
            )
        }

        mPortraitTouchListener = PortraitTouchListener(
            activity,
            mHandler,
        )


        binding?.videoMbPlay?.setOnClickListener(this)
        binding?.videoContainerBottomPause?.setOnClickListener(this)
        binding?.videoContainerBottomVolume?.setOnClickListener(this)
        binding?.videoContainerBottomQuickshot?.setOnClickListener(this)
        binding?.videoContainerBottom?.setOnClickListener(this)
        binding?.videoContainerBottomTalkback?.setOnClickListener(this)
        binding?.videoContainerBottomZoomin?.setOnClickListener(this)
        binding?.videoContainerBottomResolution?.setOnClickListener(this)
        binding?.videoContainerBottomSpeed?.setOnClickListener(this)
        binding?.videoIvBack?.setOnClickListener(this)


    }

    private var isTalkBack=false
    private var viewPageChange = false

    /**
     * 用于初始化所有Views及变量
     */
    fun initViews() {
        // Order matters. initViewPager builds the masks that the loading messages index; addEvents
        // creates the listeners that portrait configures; portrait sizes the views;
        // onDeviceChanged then starts play.
        KLog.i(TAG, "initViews()~")

        // 视频快照按钮显示
        if (binding?.videoContainerBottomQuickshot!=null)
            binding?.videoContainerBottomQuickshot?.visibility = if (showOrHideSnapBtn) View.VISIBLE else View.GONE
        // For VIDEO_FLV the window runs from the device's playStartTime to the end of that day; a
        // start of "D 08:15:00" gives an end of "D 23:59:59".
        if("VIDEO_FLV"==videoType) {
            try {
                if (!StringUtils.isBlank(mDeviceData?.playStartTime)) {
                    pushStartTime = mDeviceData?.playStartTime
                    KLog.i(
                        TAG,
                        "pushStartTime PlayStartTime：" + mDeviceData?.playStartTime
                    )
                    if (pushStartTime!=null) {
                        mSelectDate = pushStartTime!!.split(" ".toRegex())
                            .toTypedArray()[0]
                    }
                    pushEndTime = "$mSelectDate 23:59:59"
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Kept for setDeviceId, which scales the AI overlay to the display width.
        display = mActivity.windowManager.defaultDisplay
        initViewPager()
        initFlvVideoView()
        addEvents()
        portrait()
        onDeviceChanged()
        // The timezone and config request is sent only for the VIDEO_ACTIVITY entry point and only
        // when VersionUtil's flag is set. For FROM_TYPE_ELECTRONIC_VIDEO under the same flag, the
        // quick-shot button is hidden instead.
        if (!TextUtils.isEmpty(mIntentFrom) && "VIDEO_ACTIVITY".equals(mIntentFrom, true)) {
            VersionUtil.getInstance(requireContext())?.also {
                if (it.isTeldaTro) {
                    getTimeNvrTimezone()
                }
            }
        }else  if (!TextUtils.isEmpty(mIntentFrom) && "FROM_TYPE_ELECTRONIC_VIDEO".equals(mIntentFrom, true)) {
            VersionUtil.getInstance(requireContext())?.also {
                if (it.isTeldaTro) {
                    binding?.videoContainerBottomQuickshot?.visibility = View.GONE
                }
            }
        }
    }

    private var aiExecuteDateAdapter: VideoExecuteDateAdapter?= null

    /**
     * Wires the execute-date list, the loading retry, the player callbacks, the seek bar and the
     * AI fold buttons. Adapter taps are forwarded unchanged to mCallback.playHistoryVideo.
     */
    private fun initFlvVideoView() {
        aiExecuteDateAdapter = VideoExecuteDateAdapter(mActivity,
            object : VideoExecuteDateAdapter.IAiExecuteDateCallback {
                override fun playHistoryVideo(
                    deviceId: String?,
                    startTime: String?, endTime: String?, aiExecuteDateBean: AiExecuteDateBean?
                ) {
                    mCallback?.playHistoryVideo(deviceId,startTime,endTime, aiExecuteDateBean)
                }
            })
        binding?.recycleAi?.also {
            // Returning false makes RecyclerView skip predictive item animations when the list
            // changes.
            it.layoutManager =object : LinearLayoutManager(mActivity) {
                override fun supportsPredictiveItemAnimations(): Boolean {
                    return false
                }
            }
        }
        binding?.recycleAi?.adapter = aiExecuteDateAdapter
        binding?.videoLoading?.setClickListener(object : VideoLoadingView.IVideoClickListener {
            // Retry repeats the normal bind path and shows the controls again.
            override fun onRetry(v: View?) {

                bind2Play()
                mHandler.sendEmptyMessage(MSG_SHOW_BOTTOM_LAYOUT)

            }
        })
        binding?.videoPlPlayView?.setVideoViewCallback(object : OnVideoViewPlayCallback {
            // Marks the video as playing and schedules a thumbnail 200 ms later. It then starts
            // MoveThread so the progress bar advances.
            override fun onPlaySuccess() {
                changePlayStatus(true)
                // The AI tag appears only inside the warning window. With warningConf 1, a play
                // that starts 30000 ms into the window shows it, and one that starts 90000 ms in
                // does not.
                if ( warningConf>0 && currentTimeInMillisecond-mostLeftTimeInMillisecond<60*1000*warningConf) {
                    if (showAiBox) {
                        binding?.tagImageView?.visibility = View.VISIBLE
                    }
                    if (!isPortrait) {
                        landScape()
                    }
                }
                mHandler.postDelayed(
                    {
                        saveThumb()
                    },
                    200
                )
                openSeekMove()
            }

            // Marks failure, stops the player, shows the failure view with retry, and stops
            // MoveThread.
            override fun onPlayFail(errorCode: Int, errorMsg: String?) {
                mVideoPlayStatus = 6
                playVideoFailure()
                closeSeekMove()
            }

            override fun onPlayFinish() {
                binding?.videoMbPlay?.setVisibility(View.VISIBLE)
            }

            // Copies the player's own state. Both 1 and 2 go through changePlayStatus(true), which
            // then stores 2.
            override fun onInfo(what: Int, extra: Int) {
                if (binding?.videoPlPlayView!=null){
                    mVideoPlayStatus = binding?.videoPlPlayView?.getPlayerState() ?: 0
                    // play success/buffering
                    if (mVideoPlayStatus == 2 || mVideoPlayStatus == 1) {
                        changePlayStatus(true)
                    }
                }
            }
        })
        binding?.videoSeekBar?.max = 100
        binding?.videoSeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isDraggerVideo = true
            }

            // Maps the released position to a timestamp and restarts playback from there, keeping
            // the same end. Progress 50 in a 10:00:00 to 10:10:00 window restarts at 10:05:00.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                isDraggerVideo = false
                val progress: Int = seekBar.progress
                val total: Long = mostRightTimeInMillisecond - mostLeftTimeInMillisecond
                val duration: Long = total * progress / 100
                val curTimePosition: Long = mostLeftTimeInMillisecond+ duration
                pushStartTime=zeroTimeFormat.format(Date(curTimePosition))
                KLog.i(TAG,"playVideoPlayback($pushStartTime, $pushEndTime)")
                playVideoPlayback(pushStartTime,pushEndTime)
            }
        })
        binding?.btAiFold?.setOnClickListener {
            binding?.btAiFold?.visibility = View.GONE
            binding?.relateAiUnfold?.visibility = View.VISIBLE
            // Opening the panel sends the stored task id to the presenter.
            presenter?.getLiveTaskDbViewShopIdByTaskId(this, mTaskId)
        }
        // Collapsing also empties the list, so the next open starts from a fresh request.
        binding?.btAiUnfold?.setOnClickListener {
            binding?.btAiFold?.visibility = View.VISIBLE
            binding?.relateAiUnfold?.visibility = View.GONE
            aiExecuteDateAdapter?.clearList()
            aiExecuteDateAdapter?.notifyDataSetChanged()
        }
    }
    /**
     * Adds one mask per device on top of any masks already in the list; the list is cleared only
     * in onDestroyView.
     */
    private fun initViewPager() {
        if (!ListUtils.isEmpty(mDeviceList)) {
            TOTAL_SIZE = mDeviceList.size

            if (TOTAL_SIZE == 0) return
            for (i in 0 until TOTAL_SIZE) {

                // 每个设备对应一个透明的loading遮罩
                val imageView = View(context)
                imageView.setBackgroundColor(resources.getColor(R.color.transparent))
                mLoadingViews.add(imageView)
            }
        }
    }

    /**
     * The popup is built once. Each choice returns early if it is already selected; otherwise it
     * stores the new flag, updates the label and restarts live play. For thirdpartType "0", that
     * restart builds a new URL from the flag.
     */
    private fun showPopUp(v: View) {
        if (null == mResolutionPop) {
            mResolutionPop = ResolutionPopWindow((requireActivity()))
            mResolutionPop?.setCallback(object : ResolutionPopWindow.IResolutionCallback {
                override fun onSmooth() {
                    mResolutionPop?.dismiss()
                    if (resolution_flag == 0) return
                    resolution_flag = 0
                    binding?.videoContainerBottomResolution?.setText(R.string.device_setting_smooth)
                    startPlay(2, null)
                }

                override fun onAuto() {
                    mResolutionPop?.dismiss()
                    if (resolution_flag == 2) return
                    binding?.videoContainerBottomResolution?.setText(R.string.device_setting_auto)
                    resolution_flag = 2
                    startPlay(2, null)
                }

                override fun onHigh() {
                    mResolutionPop?.dismiss()
                    if (resolution_flag == 1) return
                    resolution_flag = 1
                    binding?.videoContainerBottomResolution?.setText(R.string.device_setting_highdefinition)
                    startPlay(2, null)
                }
            })
        }
        if (mResolutionPop?.isShowing == true) {
            mResolutionPop?.dismiss()
        } else {
            mResolutionPop?.show(v)
        }
    }

    /**
     * 延时关闭底部布局
     */
    private fun cancelHideBottom() {
        // Restarts the auto-hide countdown: any queued hide is dropped and a new one is queued
        // 5000 ms later, so each tap on the bar keeps it up another 5 s.
        if (mHandler.hasMessages(MSG_HIDE_BOTTOM_LAYOUT)) {
            mHandler.removeMessages(MSG_HIDE_BOTTOM_LAYOUT)
        }
        mHandler.sendEmptyMessageDelayed(
            MSG_HIDE_BOTTOM_LAYOUT,
            DELAY_HIDE_TIME.toLong()
        )
    }

    /**
     * 显示视频设备离线
     */
    private fun showOffline() {
        // Status 4 set before anything else. Even though stopPlay then stores 5 when a device
        // exists, the later checks here and in the callback run in that same order.
        mVideoPlayStatus = 4
        stopPlay(false)
        //hide loading and show container bottom
        mHandler.sendEmptyMessage(MSG_LOADING_HIDE)
        if (binding?.videoContainerBottom!=null){
            if (binding?.videoContainerBottom?.visibility == View.VISIBLE) {
                //hide back bottom
                binding?.videoContainerBottom?.visibility = View.GONE
                binding?.videoIvBack?.visibility = View.GONE
            }
        }


        //show offline layout
        if (binding?.videoPlayOfflineLayout?.videoPlayOfflineLayout!=null){
            if (binding?.videoPlayOfflineLayout?.videoPlayOfflineLayout?.visibility == View.GONE) {
                binding?.videoPlayOfflineLayout?.videoPlayOfflineLayout?.visibility = View.VISIBLE
            }
        }

        binding?.videoMbPlay?.visibility = View.GONE
        // The first argument is true when the current mode is recorded playback.
        if (mCallback != null) mCallback?.onVideoFailure(
            1 == mVideoFlag,
            mRealPosition
        )
    }

    /**
     * true means playing: status 2, offline layout hidden, masks updated, pause icon, success
     * callback. false means loading: status 1, spinner shown, play icon and controls hidden.
     */
    private fun changePlayStatus(isPlay: Boolean) {
        try {
            if (isPlay) {
                mVideoPlayStatus = 2
                //hide offline
                if (binding?.videoPlayOfflineLayout?.videoPlayOfflineLayout!=null){
                    if (binding?.videoPlayOfflineLayout?.videoPlayOfflineLayout?.visibility == View.VISIBLE) {
                        binding?.videoPlayOfflineLayout?.videoPlayOfflineLayout?.visibility = View.GONE
                    }
                }

                //hide loading
                mHandler.sendEmptyMessage(MSG_LOADING_HIDE)
                binding?.videoContainerBottomPause?.setImageResource(R.drawable.pause_pressed)
                if (mCallback != null) mCallback?.onVideoSuccess(
                    1 == mVideoFlag,
                    mRealPosition
                )
            } else {
                mVideoPlayStatus = 1

                //show loading
                mHandler.sendEmptyMessage(MSG_LOADING_SHOW)

                //show play
                binding?.videoContainerBottomPause?.setImageResource(R.drawable.play_pressed)

                //hide back bottom
                binding?.videoContainerBottom?.visibility = View.GONE
                binding?.videoIvBack?.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stops the player and leaves the loading view showing its failure state with retry.
     */
    private fun playVideoFailure() {
        mVideoPlayStatus = 6
        stopPlay(false)

        binding?.videoLoading?.showFailureView()
        binding?.videoLoading?.setVisibility(View.VISIBLE)
    }

    /**
     * Resets the screen for the current device, then chooses how to start. thirdpartType "2333"
     * plays the device's url with flag 1. A VIDEO_FLV window with both times plays back.
     * Everything else queues MSG_PLAY_VIDEO for bind2Play.
     */
    private fun onDeviceChanged() {
        KLog.i(TAG,"onDeviceChanged() ~")
        try {
            // Drops any queued play from an earlier device so only one start runs.
            if (mHandler.hasMessages(MSG_PLAY_VIDEO)) {
                mHandler.removeMessages(MSG_PLAY_VIDEO)
            }
            //hide offline
            if (binding?.videoPlayOfflineLayout?.videoPlayOfflineLayout!=null){
                if (binding?.videoPlayOfflineLayout?.videoPlayOfflineLayout?.visibility == View.VISIBLE) {
                    binding?.videoPlayOfflineLayout?.videoPlayOfflineLayout?.visibility = View.GONE
                }
            }

            if (mHandler.hasMessages(MSG_SHOW_BOTTOM_LAYOUT)) {
                mHandler.removeMessages(MSG_SHOW_BOTTOM_LAYOUT)
            }

            // Resolution label and flag follow isSlave, as in refreshData.
            if (mDeviceData != null && 0 == mDeviceData!!.isSlave) {
                binding?.videoContainerBottomResolution?.setText(R.string.device_setting_auto)
                resolution_flag = 2
            } else {
                resolution_flag = 0
                binding?.videoContainerBottomResolution?.setText(R.string.device_setting_smooth)
            }

            if ("2333" == mDeviceData?.thirdpartType) {
                val url: String? = mDeviceData?.url
                KLog.i(TAG,"VIDEO_THIRD_TYPE_OSS 1448# onDeviceChanged url : $url")
                startPlay(1, url)
            } else {
                if ("VIDEO_FLV" == videoType && mDeviceData != null && !StringUtils.isBlank(
                        pushStartTime
                    ) && !StringUtils.isBlank(
                        pushEndTime
                    )
                ) {
                    if (startFlvRightNow) {
                        KLog.i(TAG, "playVideoPlayback($pushStartTime, $pushEndTime)")
                        playVideoPlayback(pushStartTime, pushEndTime
                        )
                    } else {
                        if (mHandler.hasMessages(MSG_GET_OTHER_INFOR)) {
                            mHandler.removeMessages(MSG_GET_OTHER_INFOR)
                        }
                        mHandler.sendEmptyMessage(MSG_PLAY_VIDEO)
                    }
                } else {
                    mHandler.sendEmptyMessage(MSG_PLAY_VIDEO)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Needs a device. In recorded mode it replays from pushStartTime when one exists; otherwise it
     * starts live play. It then sends a single MSG_GET_OTHER_INFOR so the host learns the current
     * device.
     */
    private fun bind2Play() {
        KLog.i(TAG, "bind2Play()~")
        if (ListUtils.isEmpty(mDeviceList) || null == mDeviceData) return

        //change status
        changePlayStatus(false)

        if (isFlagFlv()) {
            KLog.i(TAG, "is flv type, do play history")
            if (null != pushStartTime) {
                KLog.i(TAG,"playVideoPlayback($pushStartTime, $pushEndTime)")
                playVideoPlayback(
                    pushStartTime, pushEndTime
                )
            }
        } else {
            playLiveVideo()
        }
        if (mHandler.hasMessages(MSG_GET_OTHER_INFOR)) {
            mHandler.removeMessages(MSG_GET_OTHER_INFOR)
        }
        mHandler.sendEmptyMessage(MSG_GET_OTHER_INFOR)
    }


    /**
     * Uses the current resolution_flag and an empty selected time.
     */
    private fun startPlay(videoflag: Int, url: String?) {
        startPlay(videoflag, url, resolution_flag,"")
    }
    /**
     * Used after a playback reply, so the player also receives the window start.
     */
    private fun startPlay(videoflag: Int, url: String,startTime:String?) {
        startPlay(videoflag, url, resolution_flag,startTime)
    }
    /**
     * Shows loading, picks the URL and starts the player, then stores videoFlag in mVideoFlag and
     * reports it. The resolution_flag parameter hides the field, so callers can ask for a quality
     * without changing the stored one.
     */
    private fun startPlay(videoFlag: Int,url: String?,resolution_flag:Int,selectTime:String?) {
        // A null thirdpartType becomes the text "null" here, which matches none of the type checks
        // below.
        val thirdType: String = mDeviceData?.thirdpartType.toString()
        KLog.i(TAG,"startPlay()" + videoFlag + "," + url+",resolution:"+resolution_flag + " thirdType:" + thirdType)
        var mUrl = url
        try {
            if (mCallback != null) mCallback?.onVideoStart()
            // A queued auto-switch to smooth is cancelled by any new start.
            if (mHandler.hasMessages(MSG_AUTO_CHANGE_SMOOTH)) {
                mHandler.removeMessages(MSG_AUTO_CHANGE_SMOOTH)
            }
            mVideoPlayStatus = 1
            mHandler.sendEmptyMessage(MSG_LOADING_SHOW)
            binding?.videoPlPlayView?.setVideoConfig(mVideoModel?.mVideoRvc?.value)
            // Any nonzero resolution gives mode 0; only 0 (smooth) gives mode 1.
            val mode: Int = if (resolution_flag != 0) 0 else 1
            if (2 == videoFlag) {
                // For live play of thirdpartType "0" the URL is always rebuilt from the device and
                // quality, whatever url was passed. For other types the given url is used, and a
                // null url plays nothing while the flag is still updated.
                if ("0" == mDeviceData?.thirdpartType) {
                    val device = mDeviceData
                    if (device != null) {
                        mUrl = BuildUrl.bulid(device, resolution_flag)
                    }
                    Log.i(TAG,"构建新的播放url:$mUrl")
                }
            }

            mUrl?.let { playUrl ->
                activity?.let { act ->
                    binding?.videoPlPlayView?.startPlay(
                        act, videoFlag, playUrl,
                        mDeviceData?.thirdpartType!!, mDeviceId, mode, isH265, selectTime
                    )
                }
            }
            KLog.i(TAG, "set video Flag:$videoFlag")
            mVideoFlag = videoFlag
            if (mCallback != null) mCallback?.onFlagChange(videoFlag)
            // For thirdpartType "3" only state 502 counts as started. The handling is posted to
            // the main thread, marks playing, and reopens local sound if the volume tag is true.
            if ("3"==mDeviceData?.thirdpartType) {
                binding?.videoPlPlayView?.setUluPlayListener(object : OnUluPlayListener {
                    override fun OnStatusMsg(status_code: Int, msg: String) {
                        KLog.d("status_code = $status_code" + "msg = $msg")
                    }
                    override fun OnPlayState(device_id: String, channel_idx: Int, rate: Int, state: Int, msg: String) {
                        KLog.d("state = $state" + "msg = $msg")
                        if (state != 502) return
                        mHandler.post {
                            changePlayStatus(true)
                            if ((null != binding?.videoContainerBottomVolume) && (null != binding?.videoContainerBottomVolume?.tag) && (binding?.videoContainerBottomVolume?.tag as Boolean)) {
                                binding?.videoPlPlayView?.openVolumeLocal(true)
                            }
                        }
                    }
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Stops with the current mVideoFlag. Status becomes 5 only when a device is set, whatever
     * isPause says.
     */
    private fun stopPlay(isPause: Boolean) {
        if (mDeviceData != null) {
            if (null != binding?.videoPlPlayView) {
                binding?.videoPlPlayView?.stopPlay(mVideoFlag)
            }
            mVideoPlayStatus = 5
        }
    }

    /**
     * Updates the player, the icon and the tag together, so later volume clicks read the state
     * from the tag.
     */
    private fun openVolumeLocal(isOpen:Boolean) {
        if (binding?.videoPlPlayView!=null) {
            binding?.videoPlPlayView?.openVolumeLocal(isOpen)
        }
        if (isOpen) {
            binding?.videoContainerBottomVolume?.setImageResource(R.drawable.play_volume_on_selector)
        } else {
            binding?.videoContainerBottomVolume?.setImageResource(R.drawable.play_volume_off_selector)
        }
        binding?.videoContainerBottomVolume?.tag=isOpen
    }

    /**
     * Show animates in only a hidden bar, plus the back button in landscape. Hide animates out for
     * 500 ms, sets GONE after the same 500 ms, and closes the speed popup.
     */
    private fun hideOrShowUI(isShow:Boolean) {
        if (isShow) {
            if (binding?.videoContainerBottom?.visibility == View.GONE) {
                binding?.videoContainerBottom?.visibility = View.VISIBLE
                YoYo.with(Techniques.SlideInUp)
                    .duration(500)
                    .playOn(binding?.videoContainerBottom)
                if (isPortrait) return
                //show back button
                binding?.videoIvBack?.visibility = View.VISIBLE
                YoYo.with(Techniques.SlideInDown)
                    .duration(500)
                    .playOn(binding?.videoIvBack)
            }
        } else {
            if (binding?.videoContainerBottom?.visibility == View.VISIBLE) {
                //it's not portrait, hide back button
                if (!isPortrait) {
                    YoYo.with(Techniques.SlideOutUp)
                        .duration(500)
                        .playOn(binding?.videoIvBack)
                }

                YoYo.with(Techniques.SlideOutDown)
                    .duration(500)
                    .playOn(binding?.videoContainerBottom)
                mHandler.postDelayed({
                    //hide bottom
                    binding?.videoContainerBottom?.visibility = View.GONE
                    if (!isPortrait) {
                        //hide back button
                        binding?.videoIvBack?.visibility = View.GONE
                    }
                }, 500)

                speedSelectPopUpWindow?.also {
                    it.dismissWindow()
                }

            }
        }
    }

    /**
     * Each fragment gets its own presenter.
     */
    override fun createPresenter(): VideoPlayPresenter? {
        return VideoPlayPresenter()
    }

    override fun provideLayoutResourceID(): Int {
        return -1
    }

    override fun fetchData() {}

    override fun forceFetchData(): Boolean {
        return  false
    }
    /**
     * Resume restarts play: recorded mode goes through onPauseOrRestart, live mode through
     * playLiveVideo.
     */
    override fun onResume() {
        super.onResume()
        if (isFirst ) {
            isFirst = false
            return
        }
        if (!ListUtils.isEmpty(mDeviceList)) {
            if (mRealPosition < mDeviceList.size) {
                if (mVideoFlag == 1) {
                    onPauseOrRestart(false)
                } else {
                    playLiveVideo()
                }
            }
        }
    }


    /**
     * Cancels a queued play, hides the bar, reports the pause, and stops the player only while
     * loading or playing.
     */
    override fun onPause() {
        super.onPause()
        try {
            if (mHandler.hasMessages(MSG_PLAY_VIDEO)) {
                mHandler.removeMessages(MSG_PLAY_VIDEO)
            }
            if (binding?.videoContainerBottom?.visibility == View.VISIBLE) {
                binding?.videoContainerBottom?.visibility = View.GONE

                YoYo.with(Techniques.SlideOutDown)
                        .duration(500).playOn(binding?.videoContainerBottom)
            }
            if (null != mCallback) {
                mCallback!!.onVideoPause(
                    mVideoFlag == 1,
                    mRealPosition
                )
            }
            if (mVideoPlayStatus == 2 ||
                    mVideoPlayStatus == 1) {
                stopPlay(true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDetach() {
        super.onDetach()
        KLog.i(TAG,"onDestroyView()")
    }

    /**
     * Clears every queued message and callback first, so nothing posted later touches views that
     * are going away. It then stops MoveThread and the player and releases the player.
     */
    override fun onDestroyView() {
        KLog.i(TAG,"onDestroyView()")
        try {
            mHandler.removeCallbacksAndMessages(null)
            closeSeekMove()
            stopPlay(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            if (binding?.videoPlPlayView!=null) {
                binding?.videoPlPlayView?.onDestroy()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (mHandler != null && mHandler.hasMessages(MSG_REPLAY_TIME_OVER)) {
            mHandler.removeCallbacks(mThirtyCountRunnable)
        }

        mLoadingViews.clear()

        // Leaves isFirst false, so a re-created view restarts play on its first onResume.
        isFirst = false
        // 页面销毁时，提交最后一段存储的sessionId
        if (!oldSessionId.isNullOrBlank()) {
            AutoThreadSubmitPlayerEnd.store(System.currentTimeMillis(), oldSessionId?:"")
        }
        super.onDestroyView()
    }

    override fun getDevicePresetSuccess(dataList: List<PresettingInfo>?) {}

    /**
     * Reports a null snapshot so the host can end its waiting state.
     */
    override fun doSnapshotError(errorMsg: String?) {
        if (mCallback == null) return
        mCallback!!.onSnapShot(null)
    }



    override fun doSnapshotSuccess(shakeCheckEntity: ShakeCheckEntity?, hideToast: Boolean) {
        ToastUtil.showToast(requireContext(),getString(R.string.capture_success))
        if (mCallback == null) return
        mCallback!!.onSnapShot(shakeCheckEntity)
    }

    /**
     * Joins shop id, trimmed shop name, trimmed device name and image url with backticks, for
     * example "S`N`D`U", and opens that string in the web view with type 17.
     */
    override fun doImageRecSuccess(shakeCheckEntity: ShakeCheckEntity?) {
        val shopId: String? = mDeviceData?.depId
        val shopName: String = shopName.trim { it <= ' ' }
        val deviceName: String? = mDeviceData?.name?.trim { it <= ' ' }
        val url: String =
            shopId.toString() + "`" + shopName + "`" + deviceName + "`" + shakeCheckEntity?.url

        WebViewIntentUtils.startWebView(
            activity,
            17,
            -1,
            -1,
            url
        )
    }

    override fun doImageRecError(errorMsg: String?) {
        ToastUtil.showToast(
            requireActivity(), getString(R.string.image_rec_fail) + errorMsg
        )
    }

    /**
     * Flattens the id lists of all items into one comma list; items with ids [a,b] and [c] give
     * "a,b,c". An empty result sends nothing. Otherwise shopId must hold an integer string, as it
     * is converted with toInt.
     */
    override fun getShopIds(list: List<AiPlaybackBean>) {
        val shopIdStr = StringBuilder()
        for (i in list.indices) {
            for (il in list[i].id) {
                shopIdStr.append(il).append(",")
            }
        }
        val mShopIdStr = if (shopIdStr.isEmpty()) "" else shopIdStr.substring(0, shopIdStr.toString().length - 1)
        KLog.d(TAG,mShopIdStr)
        if (!TextUtils.isEmpty(mShopIdStr)) {
            presenter?.getRecordsForXundian(
                this, mActivity, shopId!!.toInt(), mShopIdStr)
        }

    }

    /**
     * Replaces the AI execute-date list shown in the unfolded panel.
     */
    override fun getCruiseExecuteDateList(list: List<CruiseExecuteDate>?) {
        aiExecuteDateAdapter?.refreshList(list)
    }

    override fun getLabel(list: List<UserShopTagModel>?) {}

    override fun getCruiseScene(list: List<CruiseScene>) {}
    /**
     * Switches to another device index. It refreshes the NVR type, hides the bar and resets
     * videoType to VIDEO_NORMAL; recorded mode is moved to live (flag 2) before onDeviceChanged
     * starts play.
     */
    private fun startChangeVideo(position: Int) {
        KLog.i(TAG," startChangeVideo"+position)
        mRealPosition=position
        mDeviceData = mDeviceList[mRealPosition]
        getNvrType()
        mDeviceId = mDeviceData?.id
        mHandler.sendEmptyMessage(MSG_HIDE_BOTTOM_LAYOUT)
        videoType="VIDEO_NORMAL"
        if (isFlagFlv()) {
            KLog.i(TAG, "set Video Flag: 2")
            mVideoFlag = 2
        }
        onDeviceChanged()

    }

    /**
     * 播放直播
     */
    fun playLiveVideo() {
        // Live play needs a device; startPlay builds or reuses the URL.
        KLog.i(TAG, "playLiveVideo()~")
        if (mDeviceData == null) return
        startPlay(2,null)
    }
    /**
     * 播放录像回放
     */
    fun playVideoPlayback(startTime: String?, endTime: String?) {
        // Asks the server to open a playback session for the window and, on success, plays the
        // returned livingUrl with flag 1. Failures show a toast and end any replay in progress.
        // The loading dialog is used only when initDialog has created it.
        KLog.i(TAG," playVideoPlayback （$startTime,$endTime)")
        if (mDeviceData == null) return
        videoType="VIDEO_FLV"
        closeSeekMove()
        // The progress clock restarts at the requested start, so after a seek the bar moves on
        // from the new position.
        currentTimeInMillisecond= TimeUtil.getTime(mZeroDateFormat,startTime)
        val params = OkHttpRequestParams(this)
        val playObject= com.alibaba.fastjson.JSONObject()
        playObject["deviceId"] = mDeviceData?.id
        playObject["startTime"] = startTime
        playObject["endTime"] = endTime
        // 2 to the power 0 is 1, so the rate is always 1.
        playObject["playRate"] = 2.0.pow(0.0).toInt()
        playObject["multiPlay"] = 0
        params.applicationJson(playObject)
        if (null != mMaterialDialog) mMaterialDialog!!.show()
        OkHttpApiManager.Builder()
            .setUrl("teldatro-device/video/startPlayRecReq")
            .setParams(params).setCallback(object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    if (null != mMaterialDialog) mMaterialDialog!!.dismiss()
                    var alert = getString(R.string.message_getvideo_fail)
                    if (result != null) {
                        try {
                            val data = org.json.JSONObject(result)
                            if (!data.optBoolean("isError")) {
                                val objData = data.optJSONObject("data")
                                objData?.also {
                                    KLog.i(TAG, "first data is not null: $objData")
                                    // The previous session is handed to AutoThreadSubmitPlayerEnd
                                    // before it is replaced.
                                    if (oldSessionId!=null && !oldSessionId!!.isBlank()) {
                                        AutoThreadSubmitPlayerEnd.store(System.currentTimeMillis(), oldSessionId?:"")
                                    }
                                    val flvModel: VideoRecordModel? =
                                        JSONObject.parseObject(
                                            objData.toString(),
                                            VideoRecordModel::class.java
                                        )
                                    oldSessionId = flvModel?.sessionId
                                    flvModel?.also {m->
                                        mFLVActionCallback?.onGetFlvSuccess(m.livingUrl)
                                        // The old stream is stopped before the new one starts. The
                                        // URL is also stored on the device so later restarts can
                                        // reuse it.
                                        stopPlay(false)
                                        isH265 = m.isH265
                                        mDeviceData?.url = m.livingUrl
                                        startPlay(1, m.livingUrl, startTime)
                                        if (isReplaying && mCallback != null) {
                                            mCallback?.onReplayBack(pushStartTime, pushEndTime)
                                        }
                                        // Leaves the handler so the failure steps below do not run
                                        // after a success.
                                        return
                                    }
                                }
                            } else {
                                // The server's message becomes the toast text, after
                                // VideoViewUtils.convertErrorCode maps it.
                                alert = data.optString("message")
                                alert = VideoViewUtils.convertErrorCode(alert, requireContext())
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    // Reached when the result is null, isError is true, data is missing, the model
                    // does not parse, or the JSON throws.
                    mFLVActionCallback?.onGetFlvFailed()
                    ToastUtil.showToast(
                        requireActivity(), alert
                    )
                    if (isReplaying) {
                        isReplaying = false
                        if (mCallback != null) {
                            mCallback!!.onReplayBackEnd(pushStartTime)
                        }
                    }
                }
                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    KLog.i(TAG, "onFailure:$msg")
                    if (null != mMaterialDialog) mMaterialDialog?.dismiss()
                    if (mFLVActionCallback != null) mFLVActionCallback?.onGetFlvFailed()
                    ToastUtil.showToast(
                        requireContext(),
                        R.string.message_novideo_message
                    )
                    if (isReplaying) {
                        isReplaying = false
                        if (mCallback != null) {
                            mCallback?.onReplayBackEnd(pushStartTime)
                        }
                    }
                }
            }).build().start()
    }
    /**
     * Creates the dialog once, updates its message each call, and when a url is given makes
     * cancelling the dialog cancel that request.
     */
    private fun initDialog(context: Context, message: String?, url: String?, cancelable: Boolean) {
        try {
            if (mMaterialDialog == null) {
                mMaterialDialog = MaterialLoadingDialog(context)
                mMaterialDialog?.setCancelable(cancelable)
            }
            mMaterialDialog?.setMessage(message)
            if (!StringUtils.isBlank(url)) {
                mMaterialDialog?.setOnCancelListener(DialogInterface.OnCancelListener {
                    OkHttpRequest.cancelUrl(
                        url
                    )
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sizes the player for landscape. The container fills the screen and the video keeps 16:9 at
     * full height; a 2340×1080 screen gives a 1920×1080 video centred in it.
     */
    fun landScape() {
        isPortrait = false
        if (mResolutionPop != null) {
            if (mResolutionPop!!.isShowing) {
                mResolutionPop!!.dismiss()
            }
        }

        if (null != binding?.videoIvBack) {
            //hide button
            binding?.videoIvBack?.visibility = View.GONE

            // On notched screens, the back button, pause button and AI panels are shifted right by
            // the status-bar height. The fold button also moves 140 px down. Both AI views share
            // one params object.
            if (CutUtil.hasNotchInScreen(requireActivity())) {
                var statusBarHeight = 0
                val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
                if (resourceId > 0) {
                    statusBarHeight = resources.getDimensionPixelSize(resourceId)
                }
                var statusBarParam =
                    binding?.videoIvBack?.layoutParams as RelativeLayout.LayoutParams?
                statusBarParam!!.setMargins(statusBarHeight, 0, 0, 0)
                binding?.videoIvBack?.layoutParams = statusBarParam
                val statusBarParam1 =
                    binding?.videoContainerBottomPause?.layoutParams as ConstraintLayout.LayoutParams?
                statusBarParam1!!.setMargins(statusBarHeight, 0, 0, 0)
                binding?.videoContainerBottomPause?.setLayoutParams(
                    statusBarParam1
                )

                statusBarParam =
                    binding?.btAiFold?.layoutParams as RelativeLayout.LayoutParams?
                statusBarParam!!.setMargins(statusBarHeight, 140, 0, 0)
                binding?.btAiFold?.layoutParams = statusBarParam
                binding?.relateAiUnfold?.layoutParams = statusBarParam

            }


            //set zoomout button
            binding?.videoContainerBottomZoomin?.setImageResource(R.drawable.videoplaying_zoomout)

            val point = ScreenUtils.getScreenPoint(
                requireContext()
            )

            //重置播放界面布局
            mPlayContainerLps = FrameLayout.LayoutParams(
                point.x,
                point.y
            )
            mVideoViewLps =
                RelativeLayout.LayoutParams(point.y * 16 / 9, point.y)
            mVideoViewLps?.addRule(RelativeLayout.CENTER_IN_PARENT)
            binding?.videoContainerLayout?.setLayoutParams(mPlayContainerLps)
            binding?.videoPlPlayView?.layoutParams = mVideoViewLps
            binding?.tagImageView?.layoutParams = mVideoViewLps
            binding?.tagImageView?.setLandscape(true)
            if (mLandscapeTouchListener != null) {
                mLandscapeTouchListener?.setViewRealSize(point.y * 16 / 9, point.y)
            }
            // Masks are hidden again only when a video is playing or in status 3, since the layout
            // change does not change play state.
            if (4 != mVideoPlayStatus) {
                if (2 == mVideoPlayStatus || 3 == mVideoPlayStatus) {
                    //隐藏loading
                    mHandler.sendEmptyMessage(MSG_LOADING_HIDE)
                }
            }
        }
    }
    /**
     * Undoes the landscape margins and resets the zoom listener. It then sizes the container and
     * video to full width at 16:9; a 1080 px wide screen gives 1080×607 (1080*9/16 rounded down).
     */
    fun portrait() {
        isPortrait = true
        if (mResolutionPop != null) {
            if (mResolutionPop!!.isShowing) {
                mResolutionPop!!.dismiss()
            }
        }
        if (null != binding?.videoIvBack) {
            //hide back button
            binding?.videoIvBack?.visibility = View.GONE
            var paramsBack =
                binding?.videoIvBack?.layoutParams as RelativeLayout.LayoutParams?
            paramsBack!!.setMargins(0, 0, 0, 0)
            binding?.videoIvBack?.layoutParams = paramsBack

            paramsBack =
                binding?.btAiFold?.layoutParams as RelativeLayout.LayoutParams?
            paramsBack!!.setMargins(0, 0, 0, 0)
            binding?.btAiFold?.layoutParams = paramsBack
            binding?.relateAiUnfold?.layoutParams=paramsBack

            val paramsTv =
                binding?.videoContainerBottomPause?.layoutParams as ConstraintLayout.LayoutParams?
            paramsTv!!.setMargins(0, 0, 0, 0)
            binding?.videoContainerBottomPause?.setLayoutParams(
                paramsTv
            )

            mLandscapeTextureListener?.resetFocus()
            mLandscapeTextureListener?.resetTextureView()

            //set zoomin button
            binding?.videoContainerBottomZoomin?.setImageResource(R.drawable.videoplaying_zoomin)

            val point = ScreenUtils.getScreenPoint(
                requireContext()
            )
            if (mLandscapeTouchListener != null) {
                val widthPort = point.x
                val heightPort = widthPort * 9 / 16
                mLandscapeTouchListener?.setViewRealSize(widthPort, heightPort)
            }

            //重置播放界面布局
            mPlayContainerLps = FrameLayout.LayoutParams(
                point.x,
                point.x * 9 / 16
            )
            mVideoViewLps =
                RelativeLayout.LayoutParams(point.x, point.x * 9 / 16)
            mVideoViewLps?.addRule(RelativeLayout.CENTER_IN_PARENT)
            binding?.videoContainerLayout?.setLayoutParams(mPlayContainerLps)
            binding?.videoPlPlayView?.layoutParams = mVideoViewLps
            binding?.tagImageView?.setLandscape(false)

            // A tap posts 88888 after 200 ms, which toggles the bottom bar.
            binding?.videoPlPlayView?.setOnClickListener {
                mHandler.sendEmptyMessageDelayed(
                    88888, 200
                )
            }
        }
    }

    /**
     * Negative presets are ignored. presetNo 0 is sent as param1 1 with command "15", and the
     * reply is not handled.
     */
    fun changePresetPtz(presetNo: Int) {
        if (presetNo < 0) return
        val params = OkHttpRequestParams(this)
        if (mDeviceData != null) {
            params.addBodyParameter("devicesId", mDeviceData!!.id)
        }
        params.addBodyParameter("commandValue", "15")
        params.addBodyParameter("param1", presetNo + 1)
        params.addBodyParameter("param2", "0")
        OkHttpRequest.get(
            "/teldatro-device/ptz/ptzCtrlAll",
            params as OkHttpRequestParams,
            null
        )
    }
    /**
     * Needs mounted external storage and the storage permission. The bitmap is grabbed and written
     * on an io thread, and the path is delivered on the main thread. An empty result, from an
     * exception or a missing bitmap, shows the failure toast.
     */
    fun quickShot(sharePlace: Int,shopId: Int = 0, isSaveTemDb: Boolean = false) {
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            ToastUtil.showToast(requireContext(),R.string.SDcard_does_not_exist)
            return
        }
        if (PermissionUtil.getInstance()?.requestStorageComm(mActivity) == true) {
            ToastUtil.showToast(requireContext(),getString(R.string.start_snapshot))
            Flowable.create<String>({ e: FlowableEmitter<String> ->
                try {
                    var outputFile: String? = ""
                    val bitmap : Bitmap? =binding?.videoPlPlayView?.bitmap
                    if (null != bitmap) {
                        if (isSaveTemDb) {
                            // Temp-db shots go under CRUISE_REMOTE_VIDEO/groupId/userId/shopId/ as
                            // image_<millis>.jpg; the directory is created first.
                            outputFile = (Constants.Path.CRUISE_REMOTE_VIDEO
                                    + LoginUtils.getCachedUser()?.groupId + "/"
                                    + LoginUtils.getCachedUser()?.id + "/"
                                    + shopId + "/image_"
                                    + System.currentTimeMillis() + ".jpg")
                            BitmapUtils.setDirs(
                                (Constants.Path.CRUISE_REMOTE_VIDEO
                                        + LoginUtils.getCachedUser()?.groupId + "/"
                                        + LoginUtils.getCachedUser()?.id + "/"
                                        + shopId + "/")
                            )
                        } else {
                            outputFile = BitmapUtils.buildImagePath(1)
                        }
                    }
                    BitmapUtils.writeImage2SD(bitmap, outputFile)

                    // The bitmap is recycled after writing, so it cannot be used again.
                    if (bitmap != null) {
                        bitmap.recycle()
                    }

                    KLog.i(TAG, "quick shot dir $outputFile")
                    if (outputFile != null) {
                        e.onNext(outputFile)
                    }
                } catch (ex: java.lang.Exception) {
                    ex.printStackTrace()
                    e.onNext("")
                }
            }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { s: String? ->
                    KLog.i(TAG, "quick shot dir $s")
                    if (!StringUtils.isBlank(s)) {
                        if (mCallback != null) mCallback?.onQuickShot(s, sharePlace)
                    } else {
                        CommonUtils.showToast(
                            activity as Context,
                            getString(R.string.fail_snapshot)
                        )
                    }
                }
        }
    }
    /**
     * Saves a thumbnail of the current frame, named by user id and device id, only while playing
     * or in status 3. Otherwise it shows a toast. Errors are only printed.
     */
    fun saveThumb(){
        KLog.i(TAG,"saveThumb start~")
        if(2 != mVideoPlayStatus && 3 != mVideoPlayStatus){
            ToastUtil.showToast(requireActivity(),R.string.video_play_failed_quick_shot)
            return
        }

        try {
            val bitmap: Bitmap? =binding?.videoPlPlayView?.bitmap
            if (null != bitmap) {
                val outputFile: String = BitmapUtils.buildImageThumb(
                        requireContext(),
                        LoginUtils.getCachedUserId(),
                        mDeviceData?.id!!
                    )
                    BitmapUtils.writeImage2SD(bitmap, outputFile)
                bitmap.recycle()
                KLog.i(TAG,"saveThumb end~$outputFile")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Asks the presenter for a device-side snapshot; without a device it only shows a toast.
     */
    override fun snapshot() {
        if (mDeviceData != null) {
            ToastUtil.showToast(requireContext(),getString(R.string.capture_start))
            presenter?.doSnapshotRequest(this, mDeviceData?.id)
        } else {
            ToastUtil.showToast(
                requireActivity(), getString(
                    R.string.no_access_device_information
                )
            )
        }
    }

    /**
     * 播放/暂停
     * @param isPause
     */
    private fun onPauseOrRestart(isPause:Boolean) {
        mHandler.removeMessages(MSG_HIDE_BOTTOM_LAYOUT)
        if (isPause) {                      //状态为播放,需要暂停

            binding?.videoMbPlay?.visibility = View.VISIBLE
            binding?.videoContainerBottomPause?.setImageResource(R.drawable.play_pressed)
            closeSeekMove()
            stopPlay(true)

            // If the current mask is still showing and no hide is queued, one hide is sent.
            if (View.VISIBLE == mLoadingViews[mRealPosition].visibility && !mHandler.hasMessages(
                    MSG_LOADING_HIDE)) {
                mHandler.sendEmptyMessage(MSG_LOADING_HIDE)
            }
            if (null != mCallback) {
                mCallback!!.onVideoPause(
                    mVideoFlag == 1,
                    mRealPosition
                )
            }
        } else {                           //状态为暂停,需要播放
            binding?.videoMbPlay?.visibility = View.GONE
            binding?.videoContainerBottomPause?.setImageResource(R.drawable.pause_pressed)

            if (mVideoFlag == 2) {
                playLiveVideo()
            } else if ("2333" == mDeviceData?.thirdpartType) {
                val url: String? = mDeviceData?.url
                Log.i(TAG,"暂停 or 重新播放 url : $url")
                startPlay(mVideoFlag,url)
            } else {
                if (null != pushStartTime) {
                    KLog.i(TAG,"playVideoPlayback($pushStartTime, $pushEndTime)")
                    playVideoPlayback(
                        pushStartTime, pushEndTime
                    )
                }
            }
        }
    }

    /**
     * Only the VIDEO_ACTIVITY entry point clears the replay flag; the position argument is not
     * used here.
     */
    override fun resetVideoPosition(position: Int) {
        try {
            if (!TextUtils.isEmpty(mIntentFrom) && "VIDEO_ACTIVITY".equals(mIntentFrom, true)) {
                isReplaying = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ReportErrorUtils.postCatchedException(e)
        }
    }

    /**
     * Selects a device by id and a playback window. It recomputes the progress bounds and starts
     * play through onDeviceChanged. An empty id returns before anything changes, and pos starts at
     * 0 when no id matches.
     */
    fun setDeviceId(deviceId: String?, startTime: String?, endTime: String?) {
        KLog.i(TAG,"setDeviceId:$deviceId ,$startTime,$endTime")
        if (TextUtils.isEmpty(deviceId)) return
        mDeviceId = deviceId

        var pos = 0
        for (i in mDeviceList.indices) {
            if (mDeviceList[i].id == deviceId) {
                mDeviceData = mDeviceList[i]
                pos = i
                break
            }
        }
        mRealPosition=pos
        pushStartTime = startTime
        KLog.i(TAG,"pushStartTime ：$startTime")
        pushEndTime = endTime
        initVideoControlData()
        onDeviceChanged()
    }

    /**
     * Stores the orientation flag only; the layout itself is changed by landScape or portrait.
     */
    @Throws(JSONException::class)
    fun setDeviceId(deviceId: String?, startTime: String?, endTime: String?,
                    aiExecuteDateBean: AiExecuteDateBean?,
                    mTaskId: String?,
                    shopId: String?,
                    isPortrait: Boolean) {
        this.isPortrait = isPortrait
        setDeviceId(deviceId, startTime, endTime, aiExecuteDateBean, mTaskId, shopId)
    }

    /**
     * Loads AI overlay data before selecting the device. The tag stays hidden unless baiduResult
     * is present, warningConf is positive and both image sizes are positive. A null
     * aiExecuteDateBean throws.
     */
    @Throws(JSONException::class)
    fun setDeviceId(deviceId: String?, startTime: String?, endTime: String?,
                    aiExecuteDateBean: AiExecuteDateBean?,
                    mTaskId: String?, shopId: String?) {
        KLog.i(TAG,"setDeviceId:$deviceId ,$startTime,$endTime")
        warningConf = aiExecuteDateBean!!.warningConf
        this.mTaskId = mTaskId
        this.shopId = shopId
        binding?.tagImageView?.visibility = View.GONE
        showAiBox = false
        if (!TextUtils.isEmpty(aiExecuteDateBean.baiduResult) && warningConf>0
        && aiExecuteDateBean.imageWidth>0 && aiExecuteDateBean.imageWidth>0
                && aiExecuteDateBean.imageHeight > 0) {
            showAiBox = true
            binding?.tagImageView?.setPicSize(
                aiExecuteDateBean.imageWidth,
                aiExecuteDateBean.imageHeight
            )
            val json = org.json.JSONObject(aiExecuteDateBean.baiduResult)
            val jsonArray = json.optString("results")
            if (!TextUtils.isEmpty(jsonArray) && aiExecuteDateBean.imageHeight != 0 && aiExecuteDateBean.imageWidth != 0) {
                // The "results" array is parsed into ResultsBean boxes for tagImageView.
                val results = JSON.parseArray(jsonArray, ResultsBean::class.java)
                binding?.tagImageView?.setNewLocation(results)
                // Scales the overlay to the display width while keeping the image aspect; a 1080
                // px display with a 1920×1080 image gives 1080*1080/1920 = 607.
                val imgViewHeight = display!!.width * aiExecuteDateBean.imageHeight / aiExecuteDateBean.imageWidth
                val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imgViewHeight)
                binding?.tagImageView?.layoutParams = layoutParams
            }
        }
        // Even with an empty id, the AI state above has already been replaced.
        if (TextUtils.isEmpty(deviceId)) {
            return
        }
        mDeviceId = deviceId
        var pos = 0
        for (i in mDeviceList.indices) {
            if (mDeviceList[i].id == deviceId) {
                mDeviceData = mDeviceList[i]
                pos = i
                break
            }
        }
        mRealPosition=pos
        pushStartTime = startTime
        KLog.i(TAG,"pushStartTime ：$startTime")
        pushEndTime = endTime
        initVideoControlData()
        onDeviceChanged()
    }

    /**
     * Parses the window into milliseconds and moves the seek start to the left edge. The clock and
     * one bar refresh are reset only when start is before end; otherwise the old position is kept.
     */
    private fun initVideoControlData() {
        mostLeftTimeInMillisecond = TimeUtil.getTime(mZeroDateFormat, pushStartTime)
        mostRightTimeInMillisecond = TimeUtil.getTime(mZeroDateFormat, pushEndTime)
        mostSeekTimeInMillisecond=mostLeftTimeInMillisecond
        if (mostLeftTimeInMillisecond < mostRightTimeInMillisecond) {
            currentTimeInMillisecond = mostLeftTimeInMillisecond
            mHandler.sendEmptyMessage(MSG_VIDEO_PROGRESS_UPDATE)
        }
    }

    /**
     * Recorded playback is flag 1; every other value is treated as live.
     */
    fun isFlagFlv(): Boolean {
        return mVideoFlag == 1
    }


    private var mMaterialDialog:MaterialLoadingDialog?  = null

    /**
     * Host-side events. The last three methods have empty default bodies, so hosts may skip them.
     */
    interface IVideoActionCallback {
        /**
         * 视频点击抓图
         *
         * @param path       抓图保存地址
         * @param sharePlace 抓图分享窗口
         */
        fun onQuickShot(path: String?, sharePlace: Int)

        /**
         * 视频截屏回调
         *
         * @param data 截屏图片
         */
        fun onSnapShot(data: ShakeCheckEntity?)

        /**
         * 视频播放成功
         */
        fun onVideoSuccess(isFlv: Boolean, position: Int)

        /**
         * 视频播放失败
         */
        fun onVideoFailure(isFlv: Boolean, position: Int)

        /**
         * 视频开始播放
         */
        fun onVideoStart()

        /**
         * 视频暂停播放
         */
        fun onVideoPause(isFlv: Boolean, position: Int)

        fun onVideoChange(device: Device?, position: Int)


        fun onFlagChange(flag: Int)


        /**
         * 速度选中
         */
        fun onSpeedSelect(currentSpeed: Int) {}
        /**
         * 设备回放 开始
         */
        fun onReplayBack(startTime: String?, endTime: String?) {}
        /**
         * 设备回放 结束
         */
        fun onReplayBackEnd(startTime: String?) {}
        /**
         * 横竖屏
         */
        fun landScapeOrPortrait(isLandScape: Boolean)

        /**
         * 设备回放事件点击
         */
        fun playHistoryVideo(
            deviceId: String?, startTime: String?, endTime: String?,
            aiExecuteDateBean: AiExecuteDateBean?
        )

    }

    interface IVideoFLVActionCallback {
        /**
         * 获取倍速回放视频成功
         */
        fun onGetFlvSuccess(url: String?)

        /**
         * 获取倍速回放视频无视频
         */
        fun onGetFlvFailed()
    }

    /**
     * 回放未到固定时长时延后再检查，否则标记回放结束
     */
    private fun tryEndCurrentReplay() {
        binding?.videoPlPlayView?.takeIf {
            activity != null && !requireActivity().isFinishing
        }?.apply {
            val currentTime = binding?.videoPlPlayView?.currentTimeLong
            val videoTotal= currentTime?.toInt()
            KLog.i(TAG,"after 30s : current video Time:$currentTime" + " videoTotal: $videoTotal")
            if (videoTotal != null) {
                if (videoTotal != 0 && videoTotal < FIXED_REPLAY_BACK_PERIOD) {
                    val time: Int = FIXED_REPLAY_BACK_PERIOD-videoTotal
                    mHandler.removeCallbacks(mThirtyCountRunnable)
                    mHandler.postDelayed(mThirtyCountRunnable, time.toLong())
                    return
                }
                isReplayingEnd = true
            }
        }
    }

    private var display: Display?=null

    /**
     * A new thread replaces any running one; the old loop exits because it is no longer the thread
     * held in moveThread. Nothing starts while the user is dragging.
     */
    fun openSeekMove() {
        KLog.i(TAG, "openSeekMove()~")
        if (!isDraggerVideo) {
            moveFlag = true
            moveThread=null
            moveThread = MoveThread()
            moveThread!!.start()
        }
    }

    /**
     * The thread exits after its current sleep, since both loop conditions now fail.
     */
    fun closeSeekMove() {
        KLog.i(TAG, "closeSeekMove()~")
        moveFlag=false
        moveThread=null
    }


    /**
     * 每秒推进当前播放时间并刷新进度
     */
    private inner class MoveThread : Thread() {


        override fun run() {
            Log.d("MOVETHREAD", "thread is start")
            // Keeps going only while enabled and still current, so at most one thread advances the
            // clock at a time.
            while (moveFlag && moveThread === this) {
                try {
                    sleep(1000)
                    // Checked after the sleep so a thread replaced during its second does not add
                    // an extra 1000 ms.
                    if (moveThread !== this) break
                    Log.d("MOVETHREAD", "thread is running")
                    // Moves the clock by one second per loop, matching the sleep above. The bar
                    // refreshes on the main thread only while the user is not dragging.
                    currentTimeInMillisecond+=1000
                    if (!isDraggerVideo) {
                        mHandler.sendEmptyMessage(MSG_VIDEO_PROGRESS_UPDATE)
                    }
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
            Log.d("MOVETHREAD", "thread is stop")
        }

    }
}
