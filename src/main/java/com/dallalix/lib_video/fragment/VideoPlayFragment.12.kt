package com.dallalix.lib_video.fragment

import android.view.View
import com.oblaria.lib_video.R
import com.dallalix.lib_video.iview.IVideoPlayView
import com.dallalix.lib_video.presenter.VideoPlayPresenter
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.ShakeCheckEntity
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils
import com.socks.library.KLog

class VideoPlayFragment : BaseMvpFragment<IVideoPlayView, VideoPlayPresenter>(), IVideoPlayView {

    private val TAG: String


    private var mVideoFlag = 0
    private var videoType: String? = null

    /**
     * 当前播放位置
     */
    private var mRealPosition = 0
    private var mLastVPosition = 0

    private var mDeviceId: String? = null
    private var mDeviceData: Device? = null
    private var mCallback: IVideoActionCallback? = null


    private var isSwitchASC = false
    private var shopId: Int? = null
    private var shopName: String? = null

    private lateinit var mDeviceList: List<Device>
    private var mHasPreset = false

    private var abnormalEnterLocal = false
    private var viewpagerScroll = false


    override fun doSnapshotSuccess(shakeCheckEntity: ShakeCheckEntity?, hideToast: Boolean) {
        if (!hideToast) {
            ToastUtil.showToast(requireActivity(), getString(R.string.capture_success))
        }
        if (mCallback != null) {
            mCallback!!.onSnapShot(shakeCheckEntity)
        }
    }

    override fun doImageRecSuccess(shakeCheckEntity: ShakeCheckEntity?) {
        // The fields are joined with backticks, and a missing value is written as the text "null",
        // e.g. "12`Shop A`Cam 1`null".
        val param =
            mDeviceData?.depId + "`" + shopName?.trim() + "`" + mDeviceData?.name?.trim() + "`" + shakeCheckEntity?.url
        WebViewIntentUtils.startWebView(requireActivity(), 17, -1, -1, param)
    }

    override fun doImageRecError(errorMsg: String?) {
        ToastUtil.showToast(requireActivity(), getString(R.string.image_rec_fail) + errorMsg)
    }

    private fun startChangeVideo(newPos: Int) {
        var newPos = newPos
        KLog.i(TAG, " startChangeVideo$newPos")
        mLastVPosition = mRealPosition
        // An out-of-range index falls back to the first device instead of throwing, so a position
        // equal to the list size restarts at 0.
        if (newPos < 0 || newPos >= mDeviceList.size) {
            newPos = 0
        }
        mRealPosition = newPos
        // The previous position is compared with the clamped index, so staying on the same device
        // also counts as moving forward.
        isSwitchASC = mLastVPosition <= newPos
        mDeviceData = mDeviceList[newPos]
        shopId = mDeviceData?.depId?.toInt()

        getNvrType()

        mDeviceId = mDeviceData?.id
        mHandler.sendEmptyMessage(1792)
        // When abnormalEnterLocal is set, the current videoType and mVideoFlag are kept.
        if (!abnormalEnterLocal) {
            videoType = "VIDEO_NORMAL"
            if (isFlagFlv) {
                KLog.i(TAG, "set Video Flag: 2")
                mVideoFlag = 2
            }
        }

        onDeviceChanged()
    }


    fun playLiveVideo() {
        KLog.i(TAG, "playLiveVideo()~setPagingEnabled：$viewpagerScroll")
        if (mDeviceData == null) return

        if (mHasPreset) binding.videoIvPreset.visibility = View.VISIBLE

        showControlButtons()
        updateLandscapeGesture()

        // Only ptzEnable == 1 enables zero delay. It is set on every call, so the previous
        // device's setting never carries over.
        if (mDeviceData?.ptzEnable==1) {
            binding.videoPlPlayView.setZeroVideoDelay(true)
        }else{
            binding.videoPlPlayView.setZeroVideoDelay(false)
        }
        // 播放
        startPlay(2, null)
    }

}
