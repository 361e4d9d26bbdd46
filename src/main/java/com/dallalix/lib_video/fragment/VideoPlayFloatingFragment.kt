package com.dallalix.lib_video.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.oblaria.audiolib.AudioSocketClient
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.FragmentVideoPlayFloatingBinding
import com.dallalix.lib_video.iview.IVideoPlayView
import com.dallalix.lib_video.listener.LandscapeNewTouchListener
import com.dallalix.lib_video.listener.LandscapeScaleListener
import com.dallalix.lib_video.listener.ScaleFactor
import com.dallalix.lib_video.presenter.VideoPlayPresenter
import com.dallalix.lib_video.utils.VideoPlayUtils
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
import com.teldatro.widget.MaterialLoadingDialog
import com.teldatro.widget.RemoteFloatView
import com.teldatro.widget.cruises.CircleControlView
import com.teldatro.widget.cruises.CirclePtzView
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Timer
import org.greenrobot.eventbus.EventBus

class VideoPlayFloatingFragment : BaseMvpFragment<IVideoPlayView, VideoPlayPresenter>(),
    IVideoPlayView {

    private val TAG = "VideoPFFragment"

    private var mIntentFrom: String? = null
    private var mDeviceId: String? = null
    private var mRecordPath: String? = null

    private var mDrawerLayoutParams : FrameLayout.LayoutParams? = null

    private var mDeviceData: Device? = null

    private var mVideoFloatingShow = false

    var mVideoFlag = 2

    private var mCallback: IVideoActionCallback? = null

    private var mVideoConfig: RvcVo? = null

    private var mVideoModel: VideoViewModel? = null

    private var viewpagerScroll = true
    var shopId: Int? = null
    private var startFlvRightNow = true
    private var abnormalPlaying = false
    private var abnormalEnterLocal = false

    private var misNeedReloading = false

    private var isTalkBack = false

    private var isNeedPicRec = false

    private var mHasPreset = true
    private var isSwitchASC = true
    private var isPTZShow = false
    private var isULUPlayer = false
    var isReplaying = false
        private set
    private var isReplayingEnd = false
    private var isPTZLongPressed = false
    private var mResolutionPop: ResolutionPopWindow? = null
    private var mPtzPopup: PtzSpeedPopWindow? = null
    private var socketClient: AudioSocketClient? = null
    private var shopName = ""

    private var currentSpeed = 0

    private var xStepFlag = 0//x轴的移动标志
    private var xStepSize = 2
    private var yStepSize = 2

    private var speedSelectPopUpWindow: SpeedSelectPopUpWindow? = null

    private var mMaterialDialog: MaterialLoadingDialog? = null
    private var isShowProgress = true
    private var audioEnableByUser = false
    private var currentTimer = 0L

    private var isH265 = false
    private var audioIv: View? = null

    // 预制点列表
    private var mPresettingViewAdapter: ListViewDataAdapter<PresettingInfo>? = null
    private var mPresettingListData: List<PresettingInfo>? = null

    private var TOTAL_SIZE = 0
    private var controlSetParameterAddr: String? = null
    private var isRecordRvShow = false
    private var lastFloatingViewToggleTime = 0L
    private var mFloatView: RemoteFloatView? = null
    private var mLandscapeTextureListener: LandscapeScaleListener? = null
    private var mLandscapeTouchListener: LandscapeNewTouchListener? = null
    private var mLastVPosition = 0
    private var mRealPosition = 0
    private var mScaleFactor: ScaleFactor? = null
    private var mVideoControlBottomOffset = 0
    private var mVideoViewLps: RelativeLayout.LayoutParams? = null
    private var oldSessionId: String? = null
    private var showOrHideSnapBtn = false
    private var tempWindowParam: WindowManager.LayoutParams? = null
    private var timeCount = 0
    private var timeSub: Disposable? = null
    private var videoPlayView: RelativeLayout? = null
    private var viewPageChange = false
    private var windownManager: WindowManager? = null

    private var videoType = "VIDEO_NORMAL"
    /**
     * Same pattern as pushEndTime. It uses the default locale and time zone, and SimpleDateFormat
     * must not be shared across threads.
     */
    private val zeroTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    private var mRecordTimeLine = -1L
    private val MSG_REPLAY_TIME_OVER = 1001
    private var mVideoPlayStatus: Int? = 0
    private var mPresetNo = -1
    private var mDeviceList: MutableList<Device> = ArrayList()
    private var resolution_flag = 1
    private var isPortrait = true
    private var isFirst = true
    private var mNVRType = 1
    private var mTimezone = 8.0f
    private var mCurrentPresetPos = -1

    // 回放计时结束时发送消息
    private val mThirtyCountRunnable = Runnable { mHandler.sendEmptyMessage(MSG_REPLAY_TIME_OVER) }
    private var isAudioEnable = true
    private var ezopen_app_key = ""
    private var ezopen_app_token = ""
    private var lcHost = "openapi.lorreno.cn:443"
    private var mSkipeSeconds = 15
    private val DEBOUNCE_INTERVAL = 150L
    private var isLiving = true

    /**
     * 直播/回放状态下获取视频地址的回调
     */
    interface IVideoFLVActionCallback {
        fun onGetFlvSuccess(flv: String?)
        fun onGetFlvFailed()
    }

    lateinit var binding: FragmentVideoPlayFloatingBinding

    private var mFLVActionCallback: IVideoFLVActionCallback? = null

    lateinit var mVideoPlayUtils: VideoPlayUtils

    private var mSelectDate: String? = null
    private var pushStartTime: String? = null
    private var pushEndTime: String? = null
    var historyTime: String? = null

    private var isRecording = false //标记是否正在录像
    private var isSavingRecording = false //标记是否正在保存录像
    private var pendingRecordPath: String? = null //临时保存的录像路径
    private var pendingRecordNeedsNormalization = false //录像是否需要格式化
    private var isReplayRecording = false //标记是否正在进行回放录像

    // 屏幕录制计时器相关变量
    private var recordingDuration: Long = 0 // 录制持续时间
    private var recordingStartTime: Long = 0 // 录制开始时间
    private var recordingTimeTimer: Timer? = null
    private var recordingTimeHandler: Handler? = null
    private var recordAnimationTimer: Timer? = null
    private var recordAnimationHandler: Handler? = null

    private var ptzView: CirclePtzView? = null // PTZ视图
    private var circleControlView: CircleControlView? = null // 圆形控制视图
    private var ptzFlexibilityTv: TextView? = null // PTZ灵敏度显示

    fun setNeedPicRec(picRec: Boolean) {
        isNeedPicRec = picRec
    }

    fun setFLVActionCallback(callback: IVideoFLVActionCallback?) {
        this.mFLVActionCallback = callback
    }

    fun setPushStartTime(startTime: String?) {
        try {
            pushStartTime = startTime
            KLog.i(TAG, "set pushStartTime~:$startTime")
            if (!StringUtils.isBlank(startTime)) {
                // Keeps only the date part before the first space: a start time in "yyyy-MM-dd
                // HH:mm:ss" form gives "yyyy-MM-dd", and the end time becomes that date plus "
                // 23:59:59". A blank start time leaves the old date and end time unchanged.
                mSelectDate = startTime?.split(" ".toRegex())?.toTypedArray()?.get(0)
                pushEndTime = "$mSelectDate 23:59:59"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Scoped to the activity, so every fragment in the same activity shares this model and its
        // configuration.
        mVideoModel = ViewModelProvider(requireActivity()).get(VideoViewModel::class.java)
        subscribe()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The view and binding are made only once and kept when the view is created again, so
        // state held in them survives.
        if (rootView == null) {
            binding = FragmentVideoPlayFloatingBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        // Rebuilt on every view creation, always from the current binding.
        mVideoPlayUtils = VideoPlayUtils(requireActivity(), binding)
        return rootView
    }

    override fun initialize() {
        // The flag is set on the host activity's window, so it affects the whole activity, not
        // just this fragment.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        initViews()
        // 初始化机器人控制按钮
        initRobotControlBtn()
    }

    private fun subscribe() {
        // Observes with the fragment lifecycle, so updates stop after destroy. Every new
        // configuration runs this block again, including a new live play for thirdpartType "3".
        mVideoModel?.mVideoRvc?.observe(this) { it ->
            mDeviceData?.supportVideoPlayback = it.supportVideoPlayback?.toInt() ?: 0
            mVideoConfig = it
            mTimezone = it.timeZone.toFloat()
            isAudioEnable = mVideoModel?.mVideoRvc?.value?.device?.audioCallEnable == 1
            // The talk button needs both the device flag equal to 1 and the VOICE_INTERCOM
            // privilege.
            audioIv?.isVisible = isAudioEnable && LoginUtils.isPrivileges("VOICE_INTERCOM")
            if ("3" == mDeviceData?.thirdpartType) {
                playLiveVideo()
            }
            // 更新录像按钮显示状态
            updateVideoHistoryButtonVisibility()
        }
    }

    fun setCurrentSpeed(currentSpeed: Int) {
        this.currentSpeed = currentSpeed
        // Any change of speed from here resets the popup selection to its first item.
        if (speedSelectPopUpWindow != null) {
            speedSelectPopUpWindow!!.currentPosition = 0
        }

        binding.videoContainerBottomSpeed?.let {
            // The index is a power of two: 0 is 1x, 3 is 8x, 4 is 16x. Any other value leaves the
            // label as it was.
            when (currentSpeed) {
                0 -> binding.videoContainerBottomSpeed.text =
                        resources.getString(R.string.video_speed_1x)

                1 -> binding.videoContainerBottomSpeed.text =
                        resources.getString(R.string.video_speed_2x)

                2 -> binding.videoContainerBottomSpeed.text =
                        resources.getString(R.string.video_speed_4x)

                3 -> binding.videoContainerBottomSpeed.text =
                        resources.getString(R.string.video_speed_8x)

                4 -> binding.videoContainerBottomSpeed.text =
                        resources.getString(R.string.video_speed_16x)
            }
        }
    }

    fun isHasPreset(): Boolean {
        return mHasPreset
    }

    /**
     * 设置是否有预置点，若有预置点则显示预置点按钮，否则不显示
     *
     * @param hasPreset
     */
    fun setHasPreset(hasPreset: Boolean) {
        KLog.i(TAG, " haspreset : $hasPreset")
        mHasPreset = hasPreset
        if (!hasPreset) {
            // GONE rather than INVISIBLE, so the layout closes the gap left by the button.
            binding.videoIvPreset.visibility = View.GONE
        } else {
            binding.videoIvPreset.visibility = View.VISIBLE
        }
    }

    companion object {

        const val DELAY_HIDE_TIME = 5000
        private const val CHANGE_AUTO_DELAY_TIME = 10000
        /**
         * Message codes must stay distinct, from each other and from MSG_REPLAY_TIME_OVER (1001).
         * Here the value is 256.
         */
        const val MSG_LOADING_HIDE = 1 shl 8

        /**
         * 显示loading
         */
        const val MSG_LOADING_SHOW = MSG_LOADING_HIDE * 2

        /**
         * 隐藏视频底部操作控件
         */
        const val MSG_HIDE_BOTTOM_LAYOUT = 1792

        /**
         * 显示视频底部操作控件
         */
        const val MSG_SHOW_BOTTOM_LAYOUT = MSG_LOADING_SHOW * 4
        /**
         * 512 * 8 + 2 = 4098, next to MSG_FLV_RECONNECT (4096) and MSG_AUTO_CHANGE_SMOOTH (4097).
         */
        private const val MSG_BOX_APPEAR = MSG_LOADING_SHOW * 8 + 2
        /**
         * 2048 + 256 = 2304.
         */
        const val MSG_GET_OTHER_INFOR = MSG_SHOW_BOTTOM_LAYOUT + (1 shl 8)

        /**
         * 主动reconnect flv
         */
        const val MSG_FLV_RECONNECT = 1 shl 12

        /**
         * A mutable static field seen from Java, so any caller can change the replay period for
         * every instance.
         */
        @JvmField
        var FIXED_REPLAY_BACK_PERIOD: Int = 40000
        const val MSG_AUTO_CHANGE_SMOOTH = MSG_FLV_RECONNECT + 1
        const val MSG_PLAY_VIDEO = 4113

    }

}
