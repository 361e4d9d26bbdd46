package com.dallalix.lib_video.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.audiolib.AudioSocketClient
import com.oblaria.lib_video.databinding.FragmentVideoBinding
import com.dallalix.lib_video.adapter.ItemChildLabelAdapter
import com.dallalix.lib_video.adapter.ItemLabelAdapter
import com.dallalix.lib_video.adapter.ItemPresetAdapter
import com.dallalix.lib_video.adapter.ItemSceneAdapter
import com.dallalix.lib_video.adapter.ItemSceneBottomAdapter
import com.dallalix.lib_video.iview.IVideoPlayView
import com.dallalix.lib_video.listener.LandscapeNewTouchListener
import com.dallalix.lib_video.listener.LandscapeScaleListener
import com.dallalix.lib_video.listener.ScaleFactor
import com.dallalix.lib_video.presenter.VideoPlayPresenter
import com.dallalix.lib_video.viewmodel.VideoViewModel
import com.dallalix.lib_video.widget.AudioPopWindow
import com.dallalix.lib_video.widget.FilterVideoLookView
import com.dallalix.lib_video.widget.ResolutionPopWindow
import com.dallalix.lib_video.widget.SpeedSelectPopUpWindow
import com.teldatro.framework.abslist.ListViewDataAdapter
import com.teldatro.model.NameItemEntity
import com.teldatro.model.cruise.CruiseScene
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.PresettingInfo
import com.teldatro.model.ungroup.UserShopTagModel
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.widget.CommonPopupWindow
import com.teldatro.widget.MaterialLoadingDialog
import com.teldatro.widget.cruises.CircleControlView
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

class VideoFragment : BaseMvpFragment<IVideoPlayView, VideoPlayPresenter>(), IVideoPlayView {

    companion object {
        const val MSG_FLV_RECONNECT = 0x1000
        const val MSG_LOADING_SHOW = 0x200
        const val MSG_LOADING_HIDE = 0x100
        const val MSG_SHOW_BOTTOM_LAYOUT = 0x800
        const val MSG_HIDE_BOTTOM_LAYOUT = 0x700
        const val MSG_GET_OTHER_INFOR = 0x900
        const val MSG_AUTO_CHANGE_SMOOTH = 0x1001 //更换清晰度后自动视频重连
        private const val MSG_BOX_APPEAR = 0x1002
        private const val MSG_HIDE_CURRENT_TIME = 0x1003
        const val MSG_PLAY_VIDEO = 0x1011

        private const val CHANGE_AUTO_DELAY_TIME = 10000 //自动切间隔
        const val DELAY_HIDE_TIME = 5000

        /**
         * As a JvmField it is a plain static field for Java callers, and being var, a change
         * affects every instance.
         */
        @JvmField
        var FIXED_REPLAY_BACK_PERIOD = 40000

        /**
         * The callback is held only in this field, not in the arguments bundle, so an instance the
         * framework recreates through the no-argument constructor starts with it null.
         */
        fun getInstance(callback: IVideoActionCallback?): VideoFragment {
            val f = VideoFragment()
            f.mCallback = callback
            return f
        }
    }

    private var TOTAL_SIZE = 0
    interface IVideoFLVActionCallback {
        fun onGetFlvSuccess(url: String)

        fun onGetFlvFailed()
    }
    private val TAG = "VideoFragment"

    //标记是实况视频还是摄像头
    var mVideoFlag = 2

    private var videoType = "VIDEO_NORMAL"
    /**
     * Written in decimal, so 1001 does not collide with MSG_AUTO_CHANGE_SMOOTH, which is 0x1001 =
     * 4097; every message code must stay distinct on the same handler.
     */
    private val MSG_REPLAY_TIME_OVER = 1001 //回播时间到达三十秒时定时器
    private var mCallback: IVideoActionCallback? = null
    private val mLoadingViews: List<View> = ArrayList()
    lateinit var labelAdapter: ItemLabelAdapter
    lateinit var childLabelAdapter: ItemChildLabelAdapter
    lateinit var presetAdapter: ItemPresetAdapter
    private var mVideoPlayStatus: Int? = 0//0:unload [1,印设备正在接管摄像头|摄像头正在接管印设备]2:真正播放中
    private var mPresetNo = -1
    private var mDeviceList: List<Device> = ArrayList()
    private var resolution_flag = 1//设置播放质量
    private var viewpagerScroll = true//用户是否进行了左右滑动

    private var startFlvRightNow = true//视频加载完之后立即进行转码
    private var isPortrait = true
    private var shopName = ""

    private var isFirst = true
    private var mNVRType = 1

    private var isShowProgress = true

    private var mTimezone = 8f
    private var mStartTime: String? = null
    private var mEndTime: String? = null
    private var pushStartTime: String? = null
    private var pushEndTime: String? = null
    private var mSelectDate: String? = null

    private var mRealPosition = 0
    private var mLastVPosition = 0
    private var position: Int? = null

    internal var mCurrentPresetPos = -1
    private var tabStr: String? = null

    private var isSwitchASC = true

    private var mMaterialDialog: MaterialLoadingDialog? = null

    private var mDeviceId: String? = null
    private var mDeviceData: Device? = null
    private var mIntentFrom: String? = null
    private var mVideoConfig: RvcVo? = null
    private var mVideoModel: VideoViewModel? = null
    private var mVideoViewLps: RelativeLayout.LayoutParams? = null

    private var mPresettingListData: List<PresettingInfo>? = null
    private var mPresettingViewAdapter: ListViewDataAdapter<PresettingInfo>? = null
    private var mResolutionPop: ResolutionPopWindow? = null
    private var speedSelectPopUpWindow: SpeedSelectPopUpWindow? = null
    var audioPopWindow: AudioPopWindow? = null

    private var isTalkBack = false
    private var isH265 = false
    private var showOrHideSnapBtn = false
    private var mFLVActionCallback: IVideoFLVActionCallback? = null

    //录像、告警组件
    var mVideoDownloadFragment: VideoDownloadFragment? = null

    // 回播倒计时
    private val mThirtyCountRunnable = Runnable { mHandler.sendEmptyMessage(MSG_REPLAY_TIME_OVER) }

    //是否进行了回播视频查询
    var isReplaying = false


    private var timeCount = 0
    private var isReplayingEnd = false
    private var timeSub: Disposable? = null
    private var viewPageChange = false
    private var currentSpeed// 0----1x 1----2x
      : Int = 0

    private var isPTZShow = false
    private var isPTZLongPressed = false

    lateinit var sceneAdapter: ItemSceneAdapter
    lateinit var sceneBottomAdapter: ItemSceneBottomAdapter
    var sceneIds: String? = null
    var shopTypes: String? = null
    var filterView: FilterVideoLookView? = null
    var tagIds: String? = null
    var shopId: Int? = null
    var zipCode: String? = "-1"
    var isFavor: Boolean = false
    var isRecommend: Boolean = false
    var socketClient: AudioSocketClient? = null
    var audioEnableByUser: Boolean = false
    var isAudioEnable: Boolean = true
    private var abnormalEnterLocal: Boolean = false
    private var abnormalPlaying: Boolean = false
    private var oldSessionId: String? = null

    internal var mScaleFactor: ScaleFactor? = null
    private var isZoomTouch: Boolean = false
    private var mLandscapeTextureListener: LandscapeScaleListener? = null
    private var mLandscapeTouchListener: LandscapeNewTouchListener? = null

    private var isNeedPicRec: Boolean = false//true:做快照和清晰度
    var mShopTypeList: List<NameItemEntity>? = null

    lateinit var childLabelLayoutManager: LinearLayoutManager
    lateinit var labelLayoutManager: LinearLayoutManager
    lateinit var layoutManager: LinearLayoutManager

    lateinit var popupWindow: CommonPopupWindow

    var sceneList: List<CruiseScene> = ArrayList()
    var labelList: List<UserShopTagModel> = ArrayList()

    // 云台单步移动的步长
    private var yStepSize = 5
    /**
     * By default the horizontal step is 8 and the vertical step is 5; long presses pass their
     * speed to setPtzStepSize before moving.
     */
    private var xStepSize = 8

    // 云台方向盘：单击单步移动，长按持续移动，松开停止
    private val ptzListener = object : CircleControlView.OnClickListener {
        // Positions map 0 to down, 1 to left, 2 to up, 3 to right; any other value is ignored.
        override fun onClick(view: View?, position: Int) {
            KLog.i(TAG, "onClick()~position:$position~")
            when (position) {
                0 -> ptzMoveDown()
                1 -> ptzMoveLeft()
                2 -> ptzMoveUp()
                3 -> ptzMoveRight()
            }
        }

        override fun onLongClick(view: View?, position: Int, speed: Int) {
            super.onLongClick(view, position, speed)
            KLog.i(TAG, "onLongClick()~position:$position~speed:$speed")
            // The step size is set from the press speed before the move command, so a continuous
            // move starts at the new speed.
            setPtzStepSize(speed)
            // Position -1 is a long press inside the centre, which stops movement instead of
            // starting one; other unmatched positions do nothing.
            when (position) {
                -1 -> {
                    KLog.i(TAG, "inside core menu click!")
                    ptzMoveStop()
                }
                0 -> ptzMoveStart(55555)
                1 -> ptzMoveStart(44444)
                2 -> ptzMoveStart(66666)
                3 -> ptzMoveStart(33333)
            }
        }

        // Releasing a long press always sends a stop, so continuous movement ends with the finger.
        override fun onLongClickEnd(view: View?, position: Int) {
            super.onLongClickEnd(view, position)
            ptzMoveStop()
        }
    }

    private var mDataList: List<FavorShop> = ArrayList()

    lateinit var binding: FragmentVideoBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From here on this instance receives events posted to the default EventBus.
        EventBus.getDefault().register(this)
        // The ViewModel is scoped to the hosting activity, so other fragments of the same activity
        // share its state; this needs the fragment to be attached.
        mVideoModel = ViewModelProvider(requireActivity()).get(VideoViewModel::class.java)
        // Called only after the ViewModel is assigned, since the subscriptions may read it.
        subscribe()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root view is inflated only on the first call and then returned again when the view
        // is recreated, so the binding is assigned only on that first pass and keeps pointing at
        // the same view tree.
        if (null == rootView) {
            binding = FragmentVideoBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

}
