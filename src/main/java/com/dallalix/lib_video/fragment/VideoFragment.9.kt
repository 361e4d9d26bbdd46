package com.dallalix.lib_video.fragment

import android.content.pm.ActivityInfo
import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.FragmentVideoBinding
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.dallalix.lib_video.iview.IVideoPlayView
import com.dallalix.lib_video.presenter.VideoPlayPresenter
import com.dallalix.lib_video.utils.AutoThreadSubmitPlayerEnd
import com.dallalix.lib_video.viewmodel.VideoViewModel
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.video.VideoApi
import com.teldatro.event.cruiseshop.StopGlanceEvent
import com.teldatro.model.cruise.CruiseScene
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.PresettingInfo
import com.teldatro.model.ungroup.ShakeCheckEntity
import com.teldatro.model.ungroup.UserShopTagModel
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.RVScrollUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils
import com.socks.library.KLog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VideoFragment : BaseMvpFragment<IVideoPlayView, VideoPlayPresenter>(),
    IVideoPlayView {
    /**
     * @param isShow  控制左侧圆形控制是否可见
     */
    private fun hideOrShowPTZLandscape(isShow: Boolean) {
        if (isShow) {
            //检查云台控制权限, 无权限时提示
            if (LoginUtils.isPrivileges("PTZ_CONTROL")) {
                binding.circleControlRl.visibility = View.VISIBLE
                binding.circleControlView.reset()
                binding.quickRl.visibility = View.VISIBLE
                checkZoomLayout()
            } else {
                CommonUtils.showToast(
                    requireActivity(),
                    getString(R.string.privileges_none)
                )
            }
        } else {
            binding.circleControlRl.visibility = View.GONE
            binding.quickRl.visibility = View.GONE
        }
    }

    private fun checkZoomLayout() {
        // The zoom control shows only for flag 2, a PTZ-enabled device, PTZ_CONTROL privilege and
        // isZoom 1; in every other case it is INVISIBLE, which keeps its layout space.
        if (mVideoFlag == 2) {
            if (mDeviceData != null && mDeviceData?.ptzEnable == 1 && LoginUtils.isPrivileges(
                    "PTZ_CONTROL"
                )
            ) {
                if (mVideoModel?.mVideoRvc?.value?.device?.isZoom != null && mVideoModel?.mVideoRvc?.value?.device?.isZoom == 1) {
                    binding.zoomPtzView.visibility = View.VISIBLE
                    return
                }
            }
        }
        binding.zoomPtzView.visibility = View.INVISIBLE
    }

    override fun createPresenter(): VideoPlayPresenter {
        return VideoPlayPresenter()
    }

    override fun onResume() {
        super.onResume()
        if (DensityUtils.isLandscape(mActivity)) {
            landScape()
        } else if (DensityUtils.isPortrait(mActivity)) {
            portrait()
            // In portrait the orientation is held to portrait, still following the sensor between
            // the two portrait directions.
            mActivity
                .requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
    }

    override fun onPause() {
        super.onPause()
        // Wrapped so a failure in any step does not break the pause.
        try {
            if (mHandler.hasMessages(4113)) {
                mHandler.removeMessages(4113)
            }
            // Hides the bottom controls, and the PTZ panel for PTZ devices, then slides the bottom
            // panel out over 500 ms.
            if (binding.videoContainerBottom.visibility == View.VISIBLE) {
                binding.videoContainerBottom.visibility = View.GONE
                if (mDeviceData?.ptzEnable == 1 && binding.videoContainerPtz.visibility != View.GONE) {
                        binding.videoContainerPtz.visibility = View.GONE
                }
                YoYo.with(Techniques.SlideOutDown).duration(500).playOn(binding.videoContainerBottom)
            }
            if (mCallback != null) {
                // The first argument is true only when the video flag is 1.
                mCallback?.onVideoPause(mVideoFlag == 1, mRealPosition)
            }
            // Statuses 1 and 2 both stop playback; any other status leaves it alone.
            if (mVideoPlayStatus == 2) {
                binding.videoMbPlay.visibility = View.VISIBLE
                stopPlay(true)
            } else if (mVideoPlayStatus == 1) {
                binding.videoMbPlay.visibility = View.VISIBLE
                stopPlay(true)
            }
            // The last frame is shown in the loading view so a paused video does not go blank.
            val bitmap = binding.videoPlPlayView.getBitmap()
            if (bitmap != null) {
                KLog.i(TAG, "onPause()#showLastFrame(bitmap)")
                binding.videoLoading.showLastFrame(BitmapDrawable(bitmap))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: StopGlanceEvent?) {
        if (event != null) {
            // The event pauses playback only when the status is 1 or 2.
            if (mVideoPlayStatus == 2) {
                onPauseOrRestart(true)
            } else if (mVideoPlayStatus == 1) {
                onPauseOrRestart(true)
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The binding is assigned only once the view exists, and this hint can arrive before that,
        // so without this guard the view code below would fail.
        if (!::binding.isInitialized) return
        if (isVisibleToUser) {
            val params = OkHttpRequestParams()
            params.addBodyParameter("devicesId", mDeviceId)
            VideoApi.getInstance().getVideoRVCInfo(params,object:OnResponseCallback<RvcVo?>(){
                    override fun onSuccess(data: RvcVo?) {
                        super.onSuccess(data)
                        // postValue is used because the callback may not run on the main thread;
                        // the value reaches observers on the main thread.
                        mVideoModel?.mVideoRvc?.postValue(data)
                        mDeviceData?.apply {
                             // Copies only the intercom flag onto the current device and treats a
                             // missing value as 0, meaning disabled.
                             audioCallEnable = data?.device?.audioCallEnable?: 0
                        }
                        onDeviceChanged()
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                    }
                })
        } else {
            try {
                if (mHandler != null && mHandler.hasMessages(4113)) {
                    mHandler.removeMessages(4113)
                }
                if (binding.videoContainerBottom.visibility == View.VISIBLE) {
                    binding.videoContainerBottom.visibility = View.GONE
                    if (mDeviceData?.ptzEnable == 1 && binding.videoContainerPtz.visibility != View.GONE) {
                             binding.videoContainerPtz.visibility = View.GONE
                    }
                    YoYo.with(Techniques.SlideOutDown).duration(500)
                        .playOn(binding.videoContainerBottom)
                }
                if (mCallback != null) {
                    mCallback?.onVideoPause(mVideoFlag == 1, mRealPosition)
                }
                // Unlike onPause, this pauses through onPauseOrRestart instead of stopPlay, so
                // playback can resume when the page becomes visible again.
                if (mVideoPlayStatus == 2) {
                    onPauseOrRestart(true)
                } else if (mVideoPlayStatus == 1) {
                    onPauseOrRestart(true)
                }
                binding.videoPlPlayView.getBitmap()?.let {
                    KLog.i(TAG, "onPause()#showLastFrame(bitmap)")
                    binding.videoLoading.showLastFrame(BitmapDrawable(it))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        KLog.i(TAG, "onDestroyView()")
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // A viewing session is recorded as ended, with the current time, only when a session id
        // exists.
        if (!(oldSessionId.isNullOrBlank())) {
            AutoThreadSubmitPlayerEnd.store(
                System.currentTimeMillis(),
                oldSessionId ?: ""
            )
        }
    }

    override fun onDestroyView() {
        KLog.i(TAG, "onDestroyView()")
        try {
            // A null token removes every pending callback and message, so nothing queued runs
            // against a destroyed view.
            mHandler.removeCallbacksAndMessages(null)
            stopPlay(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Kept in its own try so the player view is still destroyed when stopping playback above
        // throws.
        try {
            if (binding.videoPlPlayView != null)
                        binding.videoPlPlayView.onDestroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (mHandler != null && mHandler.hasMessages(MSG_REPLAY_TIME_OVER)) mHandler.removeCallbacks(
            mThirtyCountRunnable!!
        )
        // Drops the held views so they are not kept alive after the view is gone.
        mLoadingViews.clear()
        super.onDestroyView()
    }

    override fun getDevicePresetSuccess(dataList: List<PresettingInfo>?) {
        // A null list clears the presets instead of keeping stale ones.
        if (dataList != null) {
            presetAdapter.refreshList(dataList)
        } else {
            presetAdapter.clearList()
            presetAdapter.notifyDataSetChanged()
        }
    }

    override fun doSnapshotError(errorMsg: String?) {
        if (mCallback != null) {
            mCallback?.onSnapShot(null)
        }
    }

    override fun doSnapshotSuccess(shakeCheckEntity: ShakeCheckEntity?, hideToast: Boolean) {
        ToastUtil.showToast(
            requireActivity(),
           getString(R.string.capture_success)
        )
        if (mCallback != null) {
            mCallback?.onSnapShot(shakeCheckEntity)
        }
    }

    override fun doImageRecSuccess(shakeCheckEntity: ShakeCheckEntity?) {
        val depId:String?=mDeviceData?.depId
        // Trims spaces and control characters at both ends.
        val shopName:String?= shopName?.trim { it <= ' ' }
        val deviceName:String?= mDeviceData?.let { device -> device.name?.trim { it <= ' ' } }
        // Fields are joined with backticks; a null part becomes the text "null". Example: depId
        // 12, shop "A", device "Cam", url u gives "12`A`Cam`u".
        val imgJson = depId + "`" + shopName + "`"+ deviceName+"`" +shakeCheckEntity?.url
        WebViewIntentUtils.startWebView(
            requireActivity(),
            17,
            -1,
            -1,
            imgJson
        )
    }

    override fun doImageRecError(errorMsg: String?) {
        ToastUtil.showToast(requireActivity(),getString(R.string.image_rec_fail)+errorMsg)
    }

    override fun getCruiseScene(list: List<CruiseScene>) {
        // The cast does not copy, so inserting the "all" entry also changes the list that was
        // passed in.
        sceneList = list as MutableList<CruiseScene>
        // Position 0 is the "all" entry inserted just below, so the selection starts there.
        sceneAdapter.currentPosition = 0
        sceneList.add(0, CruiseScene(null,getString(R.string.all)))
        sceneAdapter.refreshList(sceneList)
        sceneBottomAdapter.refreshList(sceneList)
        RVScrollUtils.rvScrollToPosition(binding.recycleScene, layoutManager, 0)
    }

    override fun getLabel(list: List<UserShopTagModel>?) {
        labelList = list as MutableList<UserShopTagModel>
        labelAdapter.currentPosition = 0
        // The "all" entry uses id -1; the child labels are cleared because no parent label is
        // selected yet.
        labelList.add(0, UserShopTagModel(-1,getString(R.string.all)))
        labelAdapter.refreshList(labelList)
        childLabelAdapter.clearList()
        childLabelAdapter.notifyDataSetChanged()
        RVScrollUtils.rvScrollToPosition(binding.recycleLabel, labelLayoutManager, 0)
    }

    private var mDeviceData: Device? = null
    private var isSwitchASC = false
    private var mDeviceId: String? = null
    private lateinit var mThirtyCountRunnable: Runnable
    private val MSG_REPLAY_TIME_OVER = 0
    lateinit var binding: FragmentVideoBinding
    private var mVideoDownloadFragment: VideoDownloadFragment? = null
    private val mLoadingViews: MutableList<View> = ArrayList()
    private var mLastVPosition = 0
    private var mRealPosition = 0
    private lateinit var mDeviceList: List<Device>
    private var mCallback: IVideoActionCallback? = null
    private var mVideoPlayStatus: Int? = null

    private var viewpagerScroll = false
    private lateinit var TAG: String
    private var mVideoModel: VideoViewModel? = null

    private var shopName: String? = null

    private lateinit var sceneList: MutableList<CruiseScene>

    private lateinit var labelList: MutableList<UserShopTagModel>

    /**
     * 是否是异常进行本地回放
     */
    private var abnormalEnterLocal = false

    //用于统计视频查看时长
    private var oldSessionId: String? = null

    private var mVideoFlag = 0
    private var videoType: String? = null

    private fun startChangeVideo(position: Int) {
        KLog.i(TAG, " startChangeVideo" + position)
        // The old position must be saved before it is overwritten; isSwitchASC is true when moving
        // forward or staying on the same position.
        mLastVPosition = mRealPosition
        mRealPosition = position
        isSwitchASC = mLastVPosition <= mRealPosition
        // Throws when position is outside the device list.
        mDeviceData = mDeviceList[position]
        getNvrType()
        mDeviceId = mDeviceData?.id
        mVideoDownloadFragment?.setDeviceData(mDeviceData)
        mHandler.sendEmptyMessage(1792)
        // In abnormal local playback the video type and flag are left as they are; otherwise the
        // flag becomes 2 only for FLV devices.
        if (!abnormalEnterLocal) {
            videoType = "VIDEO_NORMAL"
            if (isFlagFlv()) {
                KLog.i(TAG, "set Video Flag: 2")
                mVideoFlag = 2
            }
        }
        val params = OkHttpRequestParams()
        params.addBodyParameter("devicesId", mDeviceId)
        VideoApi.getInstance().getVideoRVCInfo(params,object:OnResponseCallback<RvcVo?>(){
                    override fun onSuccess(data: RvcVo?) {
                        super.onSuccess(data)
                                mDeviceData?.apply {
                                    audioCallEnable = data?.device?.audioCallEnable?: 0
                                }

                                // The intercom button shows only when the device enables audio
                                // calls and the user holds VOICE_INTERCOM.
                                if (data?.device?.audioCallEnable != null && data.device?.audioCallEnable == 1
                                    && LoginUtils.isPrivileges("VOICE_INTERCOM")
                                ) {
                                    binding.speakIv.visibility = View.VISIBLE
                                } else {
                                    binding.speakIv.visibility = View.GONE
                                }
                                onDeviceChanged()

                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                    }
                })
    }

    fun playLiveVideo() {
        KLog.i(TAG, "playLiveVideo()~setPagingEnabled：" + viewpagerScroll)
        // Without a device nothing is set up or played.
        if (mDeviceData == null) {
            return
        }
        showControlButtons()
        updateLandscapeGesture()
        // 云台设备开启零延迟播放
        if (mDeviceData != null && mDeviceData?.ptzEnable == 1) {
            binding.videoPlPlayView.setZeroVideoDelay(true)
        } else {
            binding.videoPlPlayView.setZeroVideoDelay(false)
        }
        startPlay(2, null)
    }


}
