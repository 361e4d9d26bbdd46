package com.dallalix.lib_video.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import com.oblaria.audiolib.intercom.VoiceIntercomManager
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.FragmentVideoPlayBinding
import com.dallalix.lib_video.iview.IVideoPlayView
import com.dallalix.lib_video.listener.LandscapeNewTouchListener
import com.dallalix.lib_video.listener.LandscapeScaleListener
import com.dallalix.lib_video.listener.ScaleFactor
import com.dallalix.lib_video.presenter.VideoPlayPresenter
import com.dallalix.lib_video.utils.VideoViewUtils
import com.dallalix.lib_video.viewmodel.VideoViewModel
import com.dallalix.lib_video.widget.PtzSpeedPopWindow
import com.dallalix.lib_video.widget.ResolutionPopWindow
import com.dallalix.lib_video.widget.SpeedSelectPopUpWindow
import com.teldatro.framework.abslist.ListViewDataAdapter
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.PresettingInfo
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.VersionUtil
import com.teldatro.widget.MaterialLoadingDialog
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus

class VideoPlayFragment : BaseMvpFragment<IVideoPlayView?, VideoPlayPresenter?>(), IVideoPlayView {

    companion object {
        private const val CHANGE_AUTO_DELAY_TIME = 10000
        const val DELAY_HIDE_TIME = 5000
        const val MSG_AUTO_CHANGE_SMOOTH = 4097
        private const val MSG_BOX_APPEAR = 4098
        const val MSG_FLV_RECONNECT = 4096
        const val MSG_GET_OTHER_INFOR = 2304
        const val MSG_HIDE_BOTTOM_LAYOUT = 1792
        const val MSG_LOADING_HIDE = 256
        const val MSG_LOADING_SHOW = 512
        const val MSG_PLAY_VIDEO = 4113
        const val MSG_SHOW_BOTTOM_LAYOUT = 2048

        @JvmField
        var FIXED_REPLAY_BACK_PERIOD = 40000
    }

    val TAG = "VideoPlayFragment"
    lateinit var binding:FragmentVideoPlayBinding
    private var mMaterialDialog: MaterialLoadingDialog? = null

    private var mFLVActionCallback: IVideoFLVActionCallback? = null
    private var mCallback: IVideoActionCallback? = null

    var mVideoModel: VideoViewModel? = null

    var mVideoFlag = 2

    var videoType = "VIDEO_NORMAL"
    private var mIntentFrom: String? = null
    private var mDeviceData: Device? = null
    private var mVideoConfig: RvcVo? = null

    /**
     * SimpleDateFormat is not thread-safe and uses the default locale and time zone, so this
     * instance should stay on one thread.
     */
    private val zeroTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    private var mSelectDate: String? = null
    private var pushStartTime: String? = null
    private var pushEndTime: String? = null

    private var mRecordTimeLine: Long = -1
    private var mVideoViewLps: RelativeLayout.LayoutParams? = null
    private var mDrawerLayoutParams: FrameLayout.LayoutParams? = null
    private var pendingRecordPath: String? = null
    private var pendingRecordNeedsNormalization = false
    private var mVideoPlayStatus: Int? = 0
    private var currentSpeed = 0
    private var currentTimer: Long = 0
    private var timeCount = 0
    private var mPresetNo = -1

    private var mDeviceId: String? = null
    private var oldSessionId: String? = null
    var shopId: Int? = null
    private var offlineVerifyDeviceId: String? = null
    private var usePlayCloudMediaFlag: Boolean? = null

    private var mDeviceList: MutableList<Device> = ArrayList()

    private var speedSelectPopUpWindow: SpeedSelectPopUpWindow? = null

    private var mResolutionPop: ResolutionPopWindow? = null
    private var resolution_flag = 1

    private var viewpagerScroll = true
    private var viewPageChange = false
    private var startFlvRightNow = true

    /*** 判断手机竖着显示*/
    private var isPortrait = true
    private var isShowRobotControl:Boolean = false
    private var isRecordRvShow = false

    /*** 基地的名称*/
    var shopName: String? = ""

    private var cachedCoverImagePath: String? = null // 缓存封面路径

    /*** 视频回看 位置信息*/
    var historyTime: String? = null

    /*** 预置点*/
    var isHasPreset:Boolean = true
    set(value) {
        KLog.i(TAG," haspreset : $value")
        field = value
        // binding is lateinit, so assigning isHasPreset before onCreateView throws; the preset
        // button follows the flag on every assignment.
        if (!value) binding.videoIvPreset.visibility = View.GONE else binding.videoIvPreset.visibility = View.VISIBLE
    }
    var mCurrentPresetPos = -1
    private var isFirst = true
    private var mNVRType = 1

    /*** 是否加载动画*/
    private var isShowProgress = true

    /*** 回看最大时间*/
    private var TOTAL_SIZE = 0
    /**
     * Overwritten by the timeZone of each config received in subscribe().
     */
    private var mTimezone = 8f

    private var timeSub: Disposable? = null

    fun setQuickTempIvVisibility(visible: Boolean) {
        isHandleMoveEvent = visible
        if (visible) {
            quickSnapBtnRefresh()
        } else {
            binding.quickTempIv.visibility = View.GONE
        }
    }


    fun setFlowIvVisibility(visible: Boolean,algoCode:String ?=null) {
        // Allows calls before onCreateView; setQuickTempIvVisibility has no such guard and needs
        // binding set.
        if(!this::binding.isInitialized) return
        // Hiding the flow icon, or showing it without a code, resets ckTouchAlgoCode to "" so an
        // earlier code does not linger.
        ckTouchAlgoCode = if (visible && algoCode != null){
            algoCode
        } else{
            ""
        }
        binding.flowIv.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private var mRealPosition = 0
    private var mLastVPosition = 0

    /*** 记录相关*/
    private var isRecording = false//正在录制
    private var isSavingRecording = false//正在保存录像
    private var recordingStartTime: Long = 0//录制开始时间
    private var recordingDuration: Long = 0//已录时长
    private var recordingTimeHandler: android.os.Handler? = null
    private var recordingTimeTimer: java.util.Timer? = null
    private var recordAnimationHandler: android.os.Handler? = null
    private var recordAnimationTimer: java.util.Timer? = null

    /*** 对讲*/
    private var voiceIntercomManager: VoiceIntercomManager? = null
    private var isTalkBack = false
    var audioEnableByUser = false

    /*** 回放*/
    private var isNeedPicRec = false /*** 是否需要生成缩略图*/
    private var mRecordPath: String? = null /*** 缩略图保存的路径*/

    /**
     * This code shares mHandler with the companion message codes, so it must differ from all of
     * them.
     */
    private val MSG_REPLAY_TIME_OVER = 1001

    /*** 轮巡*/
    private var abnormalPlaying = false //判断轮巡时是否播放成功
    private var abnormalEnterLocal = false

    /*** 切换模式*/
    private var showOrHideSnapBtn = false
    private var mPresettingListData: List<PresettingInfo>? = null
    var mPresettingViewAdapter: ListViewDataAdapter<PresettingInfo>? = null
    var isReplaying = false //是否是历史回看
        private set

    var controlSetParameterAddr: String? = null
    private var xStepFlag = 0
    private var isH265 = false

    private var isReplayingEnd = false
    private var isReplayRecording = false

    /*** 云台弹窗*/
    private var isPTZShow = false
    private var mPtzPopup: PtzSpeedPopWindow? = null
    private var isPTZLongPressed = false
    private var isSwitchASC = true
    /**
     * Posting this runnable delivers MSG_REPLAY_TIME_OVER to mHandler.
     */
    private val mThirtyCountRunnable = Runnable { mHandler.sendEmptyMessage(MSG_REPLAY_TIME_OVER) }

    /*** 视频画面比例*/
    var mScaleFactor: ScaleFactor? = null
    private var mLandscapeTextureListener: LandscapeScaleListener? = null
    private var mLandscapeTouchListener: LandscapeNewTouchListener? = null

    // 实况
    private var isAudioEnable = true
    private var ezopen_app_key: String? = ""
    private var ezopen_app_token: String? = ""
    private var lcToken: String? = ""
    private var lcHost: String? = "openapi.lorreno.cn:443"

    var isLiving:Boolean = true

    private var mSkipeSeconds:Int = 15
    private var isHandleMoveEvent:Boolean = true
    private var ckTouchAlgoCode = ""

    private var yStepSize:Int = 2
    private var xStepSize:Int = 2
    interface IVideoFLVActionCallback {
        fun onGetFlvSuccess(url: String?)
        fun onGetFlvFailed()
        fun onCostInfo(isExpired: Boolean, allowDuration: Int)
        fun onServiceNotice(isHaveAuthCode: Boolean?, isExpired: Boolean , expirationTime: String?){} //展示业务需求弹窗
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel is scoped to the activity, so other fragments in the same activity get
        // this same VideoViewModel and its LiveData.
        mVideoModel = ViewModelProvider(requireActivity()).get(VideoViewModel::class.java)
        subscribe()
        // EventBus throws if the same subscriber registers twice, so this call must run only once
        // per fragment instance.
        EventBus.getDefault().register(this)
    }

    private fun subscribe() {
        // Observed with the fragment lifecycle, so values arrive from STARTED on, which is after
        // onCreateView has set binding.
        mVideoModel?.mVideoRvc?.observe(this) { bean ->
            mDeviceData?.apply {
                // A missing supportVideoPlayback in the config is stored as 0.
                supportVideoPlayback = bean.supportVideoPlayback ?: 0
            }
            mVideoConfig = bean
            mTimezone = bean.timeZone
            val rvcDevice = mVideoModel?.mVideoRvc?.value?.device
            val isSupportVoice = rvcDevice?.audioCallEnable == 1
            isAudioEnable = isSupportVoice
            // The audio button shows only in landscape, when the device reports audioCallEnable ==
            // 1 and the user holds VOICE_INTERCOM.
            binding.audioIv.visibility = if (isAudioEnable && !isPortrait && LoginUtils.isPrivileges("VOICE_INTERCOM")) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // For thirdpartType "3", live playback starts on every config emission, not just the
            // first.
            if ("3" == mDeviceData?.thirdpartType){
                playLiveVideo()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root view is inflated once and reused, so binding keeps pointing at that first
        // inflation across view recreation.
        if (rootView == null) {
            binding = FragmentVideoPlayBinding.inflate(inflater,container,false)
            rootView = binding.root
        }
        return rootView
    }

    /**
     * Speed codes map to labels as -1=0.5x, 0=1x, 1=2x, 2=4x, 3=8x, 4=16x. Any other code is still
     * stored, but the label keeps its old text. The popup selection is reset to position 0 in
     * every case.
     */
    fun setCurrentSpeed(currentSpeed: Int){
        this.currentSpeed = currentSpeed
        speedSelectPopUpWindow?.setCurrentPosition(0)
        when (currentSpeed) {
            0 -> {
                binding.videoContainerBottomSpeed.text = resources.getString(R.string.video_speed_1x)
            }
            1 -> {
                binding.videoContainerBottomSpeed.text = resources.getString(R.string.video_speed_2x)
            }
            2 -> {
                binding.videoContainerBottomSpeed.text = resources.getString(R.string.video_speed_4x)
            }
            3 -> {
                binding.videoContainerBottomSpeed.text = resources.getString(R.string.video_speed_8x)
            }
            4 -> {
                binding.videoContainerBottomSpeed.text = resources.getString(R.string.video_speed_16x)
            }
            -1 -> {
                binding.videoContainerBottomSpeed.text = resources.getString(R.string.video_speed_0_5x)
            }
            else -> {
                // ignore ...
            }
        }
    }

    fun setFLVActionCallback(mFLVActionCallback: IVideoFLVActionCallback?) {
        this.mFLVActionCallback = mFLVActionCallback
    }

    /*** 是否需要生成 缩略图*/
    fun setNeedPicRec(picRec: Boolean) {
        isNeedPicRec = picRec
    }

    fun startMinisoAudio(): Boolean {
        return if (binding.videoPlPlayView != null) {
            binding.videoPlPlayView.startMinisoAudio()
        } else false
    }

    fun stopMinisoAudio() {
        if (binding.videoPlPlayView != null) {
            binding.videoPlPlayView.stopMinisoAudio()
        }
    }

    /**
     * The date is the text before the first space, and the end time is that date at 23:59:59. A
     * blank start still replaces pushStartTime but leaves mSelectDate and pushEndTime as they
     * were.
     */
    fun setPushStartTime(pushStartTime: String?) {
        try {
            this.pushStartTime = pushStartTime
            if (!StringUtils.isBlank(pushStartTime)) {
                mSelectDate = pushStartTime?.split(" ")?.get(0)
                pushEndTime = "$mSelectDate 23:59:59"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun returnLiving() {
        KLog.i(TAG, "returnLiving()~")
        isLiving = true
        quickSnapBtnRefresh()
        setSpeedShow(false)
        // PTZ controls are restarted only in landscape.
        if (!isPortrait) {
            startPtzModule()
        }
        // Lorreno-style players are stopped before the live controls are restored.
        val isLCPlayer = VideoViewUtils.isLCUIPlayerPart(mDeviceData?.thirdpartType.toString())
        if (isLCPlayer) {
            binding.videoPlPlayView.stopPlayback()
        }
        // Resolution switching is offered only while live; returnHistoryRecord hides it again.
        binding.videoContainerBottomResolution.visibility = View.VISIBLE
        showControlButtons()
        updateLandscapeGesture()
        binding.videoFastForwardBtn.visibility = View.GONE
        binding.videoRewindBtn.visibility = View.GONE
        // The history and snapshot buttons come back only when opened from VIDEO_ACTIVITY and
        // running in one of the listed app variants.
        if (!TextUtils.isEmpty(mIntentFrom) && mIntentFrom.equals("VIDEO_ACTIVITY", ignoreCase = true)) {
            if (VersionUtil.getInstance(requireContext())?.isTeldaTro == true || VersionUtil.getInstance(requireContext())?.isHeji == true || VersionUtil.getInstance(requireContext())?.isTaiJi == true || VersionUtil.getInstance(requireContext())?.isMiniSo == true) {
                binding.videoHistoryBtn.visibility = View.VISIBLE
                binding.videoTempPhoto.visibility = View.VISIBLE
            }
        }
    }

    fun returnHistoryRecord() {
        KLog.i(TAG, "returnHistoryRecord()~")
        isLiving = false
        quickSnapBtnRefresh()
        setSpeedShow(true)
        binding.videoContainerBottomResolution.visibility = View.GONE
        stopPtzModule()
        if (binding.videoHistoryBtn.visibility == View.VISIBLE) {
            binding.videoHistoryBtn.visibility = View.GONE
        }
        // Fast-forward and rewind appear only in landscape; portrait leaves them as they were.
        if (!isPortrait) {
            if (!isLiving) {
                binding.videoFastForwardBtn.visibility = View.VISIBLE
                binding.videoRewindBtn.visibility = View.VISIBLE
            }
        }
    }


}
