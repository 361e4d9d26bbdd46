package com.dallalix.lib_video.fragment

import android.app.Activity
import android.view.View
import com.oblaria.lib_video.R
import com.dallalix.lib_video.callback.OnVideoViewPlayCallback
import com.dallalix.lib_video.iview.IVideoPlayView
import com.dallalix.lib_video.listener.LandscapeNewTouchListener
import com.dallalix.lib_video.listener.LandscapeScaleListener
import com.dallalix.lib_video.presenter.VideoPlayPresenter
import com.dallalix.lib_video.utils.VideoViewUtils
import com.dallalix.lib_video.widget.ResolutionPopWindow
import com.dallalix.lib_video.widget.VideoLoadingView
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.video.VideoApi
import com.teldatro.framework.abslist.ListViewDataAdapter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.DevicesSets
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.PresettingInfo
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.socks.library.KLog
import kotlin.math.pow

class VideoFragment : BaseMvpFragment<IVideoPlayView, VideoPlayPresenter>(), IVideoPlayView {

    private lateinit var TAG:String;

    private var mVideoFlag: Int=0

    private var isPTZShow = false;

    private var mDeviceData: Device? = null;

    private var mCallback: IVideoActionCallback? = null;

    private var mVideoPlayStatus: Int? = null

    private lateinit var mDeviceList: List<Device>;


    private var mLandscapeTouchListener: LandscapeNewTouchListener? = null

    private var mResolutionPop: ResolutionPopWindow? = null

    private var resolution_flag: Int = 0;

    private var mPresettingViewAdapter: ListViewDataAdapter<PresettingInfo>? = null;
    private var mPresettingListData: List<PresettingInfo>? = null;

    var mCurrentPresetPos: Int = 0;

    private var mLandscapeTextureListener: LandscapeScaleListener? = null

    private var mRealPosition = 0

    private var isSwitchASC = false

    private var abnormalEnterLocal = false

    private var abnormalPlaying = false

    private var currentSpeed: Int = 0

    var mDataList: List<FavorShop>? = null

    private fun getAllDevices() {
        KLog.i(TAG, "getAllDevices()~")
        // Builds a comma-separated id list with no trailing comma, so ids 3, 7, 9 become "3,7,9".
        val sb = StringBuffer()

        val size = mDataList?.size ?: 0
        var index = 0

        mDataList?.forEach {
            ++index
            if (index != size) sb.append("${it?.id},") else sb.append("${it?.id}")
        }

        presenter
            ?.getShopDeviceListNew(
                sb.toString(),
                object : OnResponseCallback<List<DevicesSets?>?>() {
                    override fun onSuccess(data: List<DevicesSets?>?) {
                        super.onSuccess(data)
                        // A null response leaves the device list unchanged.
                        if (null!=data) mergeListDevices(data)
                    }
                }
            )
    }

    private fun mergeListDevices(list: List<DevicesSets?>) {
        KLog.i(TAG, "mergeListDevices # setListDevices size: ${list.size}")
        try {
            if (ListUtils.isEmpty(list)) return
            val mergeList = mutableListOf<Device>()
            list.forEach {
                // findLast takes the name of the last shop with a matching id.
                val shopName = mDataList?.findLast{ sh -> sh?.id == it?.id }?.name
                KLog.i(TAG, "shopId:${it?.id}, shopName:$shopName")
                it?.convertToDevices(shopName)?.let { lsDevice ->
                    mergeList.addAll(lsDevice)
                }
            }

            val online = mutableListOf<Device>()
            // Only devices with status 1 reach refreshData.
            mergeList.forEach {device -> if (device.status == 1) online.add(device) }

            refreshData(online.toList())


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initPresetGrid() {
        mPresettingViewAdapter = ListViewDataAdapter({ PresetHolder() }, activity)
        binding.textturePresetGrid.adapter = mPresettingViewAdapter
        binding.textturePresetGrid.setOnItemClickListener { parent, view, position, id ->
            mCurrentPresetPos = position
            mPresettingViewAdapter?.notifyDataSetChanged()
            val listSize = mPresettingListData?.size ?: 0
            if (null != mCallback && listSize > position) {
                val presetNo = mPresettingListData?.get(position)?.presetNo
                KLog.i(TAG, "change preset id: $presetNo")
                changePresetPtz(presetNo)
            }
        }
    }

    /* 加载预置位信息 & 设置预置位标识*/
    private fun loadPresetPosition() {
        KLog.i(TAG,"loadPresetPosition()~")
        if (mDeviceData!=null) {
            //上次未加载到预置位，尝试再次加载，暂不设置重试次数
            if (mPresettingListData?.size ?: 0 > 0) return
            // -1 is not a valid grid position, so no preset counts as current until the user taps
            // one.
            mCurrentPresetPos = -1
            mPresettingViewAdapter?.dataList?.clear()
            mPresettingViewAdapter?.notifyDataSetChanged()
            presenter?.getDevicePreset(context?.applicationContext, mDeviceData?.id)
        }
    }

    private fun initFlvVideoView() {
        KLog.i(TAG, "initFlvVideoView()~")

        binding.videoLoading.setClickListener(object : VideoLoadingView.IVideoClickListener{
            override fun onRetry(v: View?) {
                bind2Play()
            }
        })

        KLog.d(TAG,"videoPlPlayView ${binding}?.videoPlPlayView")

        binding.videoPlPlayView.setVideoViewCallback(object : OnVideoViewPlayCallback {
            override fun onPlaySuccess() {
                KLog.i(TAG, "onPlaySuccess()~ hide progress view!")

                changePlayStatus(true)

                // The thumbnail is saved on mHandler 200 ms later, not inside the success
                // callback.
                mHandler.postDelayed({
                    saveThumb()
                }, 200)

                if (abnormalEnterLocal) {
                    abnormalPlaying = true
                }

                if (getMVideoFlag() == 1) {
                    if (VideoViewUtils.isEZUIPlayerPart("${mDeviceData?.thirdpartType}")) {
                        val speed = 2.0.pow(currentSpeed).toInt()
                        KLog.i(TAG, "EZ 萤石倍速设置：$speed 倍速")
                        binding.videoPlPlayView.playSpeed = speed
                    }

                }
            }

            override fun onPlayFail(errorCode: Int, errorMsg: String?) {
                KLog.e(TAG, "onPlayFaile(errorCode:$errorCode,errorMsg:$errorMsg)")

                // After a successful start in the abnormalEnterLocal mode, error -10000 goes to
                // finish handling, not to the failure state.
                if (abnormalEnterLocal && abnormalPlaying && -10000 == errorCode) {
                    onPlayFinish()
                    return
                }

                // Any other failure clears abnormalPlaying, so a later -10000 is treated as a real
                // failure.
                if (abnormalEnterLocal) {
                    abnormalPlaying = false
                }

                mVideoPlayStatus = 6
                playVideoFailure()
            }

            override fun onPlayFinish() {
                binding.videoMbPlay.visibility = View.VISIBLE
                hideOrShowPTZLandscape(false)
            }

            override fun onInfo(what: Int, extra: Int) {
                KLog.i(TAG, "onInfo($what,$extra)~mVideoPlayStatus:$mVideoPlayStatus")

                if (binding.videoPlPlayView != null) {
                    mVideoPlayStatus = binding.videoPlPlayView.playerState
                    // Player states 1 and 2 both count as playing.
                    if (mVideoPlayStatus == 2 ||
                        mVideoPlayStatus == 1) {
                        changePlayStatus(true)
                    }
                }
            }
        })
    }

    private fun tryLoadMoreChannel() {
        KLog.i(TAG, "tryLoadMoreChannel()~isSwitchASC：$isSwitchASC")
        // Wraps around the channel list. With 5 channels, going forward from position 4 gives 0,
        // and going back from 0 gives 4. Expects a non-empty mDeviceList, because with zero
        // channels the index ends at -1.
        var nextVideo = mRealPosition + 1//下个通道
        val tCount = mDeviceList.size//总通道数

        if (!isSwitchASC) {
            nextVideo = mRealPosition - 1//上个通道
        }

        if (nextVideo >= tCount) {
            nextVideo = 0
        }

        if (nextVideo < 0) {
            nextVideo = tCount - 1
        }

        KLog.i(TAG, "emiit video  channel pos:$nextVideo ===deviceID:${mDeviceList[nextVideo].id}")
        VideoApi.getInstance().queryKeyAccessShit(
            mDeviceList[nextVideo].isSlave.toString(),
            mDeviceList[nextVideo].id
        )

    }

    /**
     * The default is forward. isLeft steps back with the same wraparound as tryLoadMoreChannel.
     */
    private fun getNextVideo(isLeft: Boolean = false): Int {
        KLog.i(TAG, "getNextVideo()~isSwitchASC：$isSwitchASC")
        var nextVideo = mRealPosition + 1 //下个通道
        val tCount = mDeviceList.size //总通道数
        if (isLeft) nextVideo = mRealPosition - 1 // 先选择上一个
        if (nextVideo >= tCount) nextVideo = 0
        if (nextVideo < 0) nextVideo = tCount - 1

        return nextVideo
    }

    private fun setVideoViewTouchListener() {
        KLog.i(TAG, "setVideoViewTouchListener() mVideoFlag:（FLV =1) ===>$mVideoFlag,isPTZShow:$isPTZShow")

        try {
            // The scale listener is reset on every call, so zoom and focus start fresh whichever
            // listener is attached.
            mLandscapeTextureListener?.resetFocus()
            mLandscapeTextureListener?.resetTextureView()

            // Per the log, mVideoFlag 1 is FLV. In that branch PTZ touch control is always
            // switched off.
            if (mVideoFlag == 1) {
                if (!isPTZShow) {
                    KLog.i(TAG, "set mLandscapeTextureListener~")
                    binding.videoPlPlayView.setOnTouchListener(mLandscapeTextureListener)
                    setScaleText(mLandscapeTextureListener?.mScaleFactor ?: 1.0f)
                } else {
                    binding.scaleTv.visibility = View.GONE
                    KLog.i(TAG, "录播不需要ptz手势控制.setPtzTouchCtrl(false);")
                    binding.videoPlPlayView.setOnTouchListener(mLandscapeTouchListener)
                    setPtzTouchCtrl(false)
                }
            } else {
                // On live video, scale gestures need PTZ hidden and the device status 1. Otherwise
                // the PTZ listener is attached with control following isPTZShow.
                if (!isPTZShow && mDeviceData?.status == 1) {
                    KLog.i(TAG, "set mLandscapeTextureListener~")
                    binding.videoPlPlayView.setOnTouchListener(mLandscapeTextureListener)
                    setScaleText(mLandscapeTextureListener?.mScaleFactor ?: 1.0f)
                } else {
                    KLog.i(TAG, "直播ptz手势控制.setPtzTouchCtrl(isPTZShow);$isPTZShow")
                    binding.scaleTv.visibility = View.GONE
                    binding.videoPlPlayView.setOnTouchListener(mLandscapeTouchListener)
                    setPtzTouchCtrl(isPTZShow)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun showPopUp(v: View?) {
        // The popup is created once and reused. Each later call toggles it.
        if (mResolutionPop == null) {
            mResolutionPop = ResolutionPopWindow(requireActivity() as Activity)
            mResolutionPop?.setCallback(object : ResolutionPopWindow.IResolutionCallback {
                override fun onSmooth() {
                    mResolutionPop?.dismiss()
                    // resolution_flag is 0 for smooth, 1 for high definition and 2 for auto.
                    // Choosing the current mode returns early without restarting playback.
                    if (resolution_flag == 0) return
                    resolution_flag = 0
                    val isSmooth = (resolution_flag == 0)
                    mCallback?.onResolutionChange(isSmooth)
                    binding.videoContainerBottomResolution.setText(R.string.device_setting_smooth)
                    startPlay(2, null)
                }

                override fun onAuto() {
                    mResolutionPop?.dismiss()
                    if (resolution_flag == 2) return
                    val isSmooth = (resolution_flag == 0)
                    mCallback?.onResolutionChange(isSmooth)
                    binding.videoContainerBottomResolution.setText(R.string.device_setting_auto)
                    resolution_flag = 2
                    startPlay(2, null)
                }

                override fun onHigh() {
                    mResolutionPop?.dismiss()
                    if (resolution_flag == 1) return
                    resolution_flag = 1
                    binding.videoContainerBottomResolution.setText(R.string.device_setting_highdefinition)
                    startPlay(2, null)
                }
            })
        }
        if (mResolutionPop?.isShowing == true) {
            mResolutionPop?.dismiss()
        } else {
            // A null anchor only blocks showing. Dismissal still works.
            if (null == v) return
            mResolutionPop?.show(v)
        }

    }

    private fun cancelHideBottom() {
        // Removing the pending 1792 first keeps a single hide message, so each call restarts the
        // full 5-second timer.
        if (mHandler.hasMessages(1792)) {
            mHandler.removeMessages(1792)
        }
        // 5秒消失
        mHandler.sendEmptyMessageDelayed(1792, 5000)
    }

}
