package com.dallalix.lib_video.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.fastjson.JSONObject
import com.oblaria.audiolib.AudioSocketClient
import com.oblaria.cameraview.util.CameraUtils
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.FragmentVideoBinding
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.lib_video.iview.IVideoPlayView
import com.dallalix.lib_video.listener.ScaleFactor
import com.dallalix.lib_video.presenter.VideoPlayPresenter
import com.dallalix.lib_video.utils.VideoViewUtils
import com.dallalix.lib_video.widget.AudioPopWindow
import com.teldatro.api.OkHttpRequest
import com.teldatro.common.Constants
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.ungroup.Device
import com.teldatro.result.AudioCallResult
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.water.WaterConfigUtils
import com.socks.library.KLog
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.json.JSONException

/**
 * Fragment that plays one device's video and handles quick shots and two-way audio. Audio progress
 * shows in the popup in portrait and in the wave layout in landscape.
 */
class VideoFragment : BaseMvpFragment<IVideoPlayView, VideoPlayPresenter>(), IVideoPlayView {

    companion object {
        /**
         * 获取VideoFragment实例
         *
         * @param callback 回调
         * @return 实例
         */
        fun getInstance(callback: IVideoActionCallback): VideoFragment {
            // The callback is set here rather than passed as an argument, so a fragment built
            // without this factory has no mCallback.
            val fragment = VideoFragment()
            fragment.mCallback = callback
            return fragment
        }
    }

    private val TAG = VideoFragment::class.java.simpleName

    lateinit var binding: FragmentVideoBinding

    private var isPortrait = false

    private var shopName: String? = null

    private var mTimezone = 0F

    private var timeSub: Disposable? = null

    private var timeCount = 0

    var socketClient: AudioSocketClient? = null

    var audioPopWindow: AudioPopWindow? = null

    var audioEnableByUser = false

    private var mDeviceData: Device? = null

    @JvmField
    var mScaleFactor: ScaleFactor? = null

    /**
     * 快拍
     */
    fun onQuickShot(path: String?, sharePlace: Int) {
        // An empty path means the snapshot failed. Report it and do not open the problem page.
        if (TextUtils.isEmpty(path)) {
            ToastUtil.showToast(mActivity, R.string.fail_snapshot)
            return
        }
        if (!StringUtils.isBlank(path)) {
            val bundle = Bundle()
            bundle.putString("INTENT_IMAGE_URL", path)
            if (mDeviceData != null) {
                bundle.putString("INTENT_SHOP_NAME", mDeviceData?.depName)
                // The shop id is added only when depId is present.
                mDeviceData?.depId?.let {
                    bundle.putInt("INTENT_SHOP_ID", it.toInt())
                }
                bundle.putString("INTENT_DEVICE_ID", mDeviceData?.id)
            }
            // Capture time is formatted in mTimezone, not the phone's zone.
            bundle.putString("INTENT_CATCH_TIME", TimeUtil.getCurrentTime(DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS.value, mTimezone))
            bundle.putInt("INTENT_SOURCE_TYPE", 6)
            bundle.putSerializable("data", mDeviceData)
            OvoRouter.build("/libproblem/ProblemQuickCreateActivity").with(bundle).navigation()
        }
    }

    fun startMinisoAudio(): Boolean {
        return binding.videoPlPlayView != null && binding.videoPlPlayView.startMinisoAudio()
    }

    fun stopMinisoAudio() {
        if (binding.videoPlPlayView != null) {
            binding.videoPlPlayView.stopMinisoAudio()
        }
    }

    private fun showAudioLayout() {
        binding.waveRl.visibility = View.VISIBLE
        try {
            // Dispose any running timer first. Otherwise two intervals would both increment
            // timeCount and the seconds would advance twice as fast.
            timeSub?.dispose()
            timeSub = Flowable.interval(1, TimeUnit.SECONDS)
                    .onBackpressureDrop()
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer {
                        timeCount++
                        binding.waveSecondTv?.let {
                            // Pads to two digits: 7 shows as "07", 12 as "12".
                            it.text = String.format(getString(R.string.audio_second), if (timeCount > 9) "" + timeCount else "0$timeCount")
                        }
                    })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun quickShotWithAnim(shopId: Int, sharePlace: Int = 0) {
        var bitmap = binding.videoPlPlayView.bitmap
        // Crop only when zoomed past 1.1. With a 1920x1080 frame, scale 2.0 and offset (400,200),
        // the crop starts at (200,100) and is 960x540.
        val scaleFactor = if (mScaleFactor != null) mScaleFactor!!.scaleFactor else 1.0f
        if (scaleFactor > 1.1) {
            val w = (bitmap?.width ?: 0) / scaleFactor
            val h = (bitmap?.height ?: 0) / scaleFactor
            val x = (mScaleFactor?.x ?: 0.0f) / scaleFactor
            val y = (mScaleFactor?.y ?: 0.0f) / scaleFactor
            KLog.i(TAG, "scale:" + scaleFactor + " ~" + "裁剪后的图片：from (" + x + "," + y + ") -> " + "(" + w + "," + h + ")")
            bitmap = BitmapUtils.cropImage(bitmap, x.toInt(), y.toInt(), w.toInt(), h.toInt())
        }
        if (!TextUtils.isEmpty(CompanyConfigUtils.getWaterState(false, mActivity))) {
            //打上水印
            val wm = WaterConfigUtils.getConfigWaterMark(mActivity, shopName)
            if (bitmap != null) {
                // If no watermark config is returned, bitmap becomes null and no image file is
                // written below.
                bitmap = wm?.createWatermarkNew(mActivity, bitmap)
            }
        }
        // The file name carries the current millisecond, so each quick shot gets its own file
        // under group/user/shop.
        val imgPath = Constants.Path.CRUISE_REMOTE_VIDEO + LoginUtils.getCachedUser()?.groupId + "/" + LoginUtils.getCachedUser()?.id + "/" + shopId + "/image_" + System.currentTimeMillis() + ".jpg"
        if (bitmap != null) {
            // Creates the same directory that imgPath points into before the image is written.
            BitmapUtils.setDirs(Constants.Path.CRUISE_REMOTE_VIDEO + LoginUtils.getCachedUser()?.groupId + "/" + (LoginUtils.getCachedUser()?.id
                    ?: null) + "/" + shopId + "/")
            BitmapUtils.writeImage2SD(bitmap, imgPath)
        }

        CameraUtils.updateMedia(requireContext(), imgPath)
        binding.screenQuickView.visibility = View.VISIBLE
        val currentTimeMillis = System.currentTimeMillis()
        binding.screenQuickView.setPath(imgPath, binding.videoPlPlayView.width, binding.videoPlPlayView.height, true, sharePlace, currentTimeMillis)
    }

    private fun hideAudioLayout() {
        binding.waveRl.visibility = View.GONE
        timeSub?.dispose()
        // Reset the count so the next call starts again from "00".
        timeCount = 0
        binding.waveSecondTv?.let {
            it.text = String.format(getString(R.string.audio_second), "00")
        }
    }

    fun setWaveAudioError() {
        binding.waveSecondTv?.let {
            it.setText(R.string.audio_play_failed)
        }
        // Only the timer stops. timeCount keeps its value until hideAudioLayout resets it.
        timeSub?.dispose()
    }

    /**
     * 获取语音对话，向我们的服务发请求，将对应的音频服务器信息传给音频设备，这边主动向获取到的服务器发起socket连接，然后播放手机对讲
     *
     */
    private fun getAudioCall() {
        // The popup opens before the device type is checked, so it shows for every branch while
        // audio is enabled by the user.
        if (audioPopWindow != null && audioEnableByUser) {
            audioPopWindow?.show(binding.btnVideoAudio)
        }
        // Devices of third-party type "3" and those VideoViewUtils treats as EZUI player types
        // talk through the player itself. They never request an audio server, so the method
        // returns here.
        if (mDeviceData?.let { "3" == it.thirdpartType } == true || mDeviceData?.let { VideoViewUtils.isEZUIPlayerPart(it.thirdpartType ?: "") } == true) {
            if (startMinisoAudio()) {
                if (audioEnableByUser) if (isPortrait) audioPopWindow?.sendTimeMessage() else showAudioLayout()
            } else {
                if (audioPopWindow != null && audioEnableByUser) if (isPortrait) audioPopWindow?.setError() else setWaveAudioError()
            }
            return
        }
        val params = OkHttpRequestParams(this)
        // Type "21" fetches an ONVIF audio config with GET. Every other type POSTs a JSON body to
        // startAudioCall. The two replies feed the socket different key fields.
        if ("21" == mDeviceData?.thirdpartType) {
            // Integer.valueOf throws if the device id is null or not a decimal integer string, so
            // the id must be numeric before audio starts.
            params.addBodyParameter("devicesId", Integer.valueOf(mDeviceData?.id))
            OkHttpRequest.get("teldatro-device/audio/getOnvifAudioConfig", params, object : StringHttpRequestCallback() {
                override fun onSuccess(s: String) {
                    super.onSuccess(s)
                    try {//connect server
                        // The socket connects only when isError is false and data is non-blank. A
                        // non-error reply with blank data does nothing at all.
                        if (!org.json.JSONObject(s).optBoolean("isError")) {
                            val data = org.json.JSONObject(s).optString("data")
                            if (!StringUtils.isBlank(data)) {
                                val audioCallResult = GsonUtils.fromJson(data, AudioCallResult::class.java)
                                socketClient?.onRefreshData(audioCallResult.audioServer, audioCallResult.audioServerPort, audioCallResult.challengeHandshakeKey, true, audioCallResult.voiceFormat)
                                socketClient?.onConnect()
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String) {
                    super.onFailure(errorCode, msg)
                    if (audioPopWindow != null && audioEnableByUser) if (isPortrait) audioPopWindow?.setError() else setWaveAudioError()
                    ToastUtil.showToast(mActivity, R.string.loading_internet_fail_message)
                }
            })
        } else {
            val body = JSONObject()
            body["devicesId"] = Integer.valueOf(mDeviceData?.id)
            params.applicationJson(body)
            OkHttpRequest.post("teldatro-device/audio/startAudioCall", params, object : StringHttpRequestCallback() {
                override fun onSuccess(s: String) {
                    super.onSuccess(s)
                    try {
                        if (!org.json.JSONObject(s).optBoolean("isError")) {
                            //connect server
                            val data = org.json.JSONObject(s).optString("data")
                            if (!StringUtils.isBlank(data)) {
                                val audioCallResult = GsonUtils.fromJson(data, AudioCallResult::class.java)
                                socketClient?.onRefreshData(audioCallResult.audioServer, audioCallResult.audioServerPort, audioCallResult.streamKey)
                                socketClient?.onConnect()
                            }
                            // Returning here skips the error mapping below, even when data was
                            // blank.
                            return
                        }
                        // This is reached only when isError is true, so even a "SUCCESS" message
                        // counts as a failure.
                        val message = when (org.json.JSONObject(s).optString("message")) {
                            "SUCCESS" -> {
                                getString(R.string.audio_other_failed)
                            }

                            "FAILED" -> {
                                getString(R.string.audio_other_failed)
                            }

                            "DEVICE_BUSY" -> {
                                getString(R.string.audio_device_busy)
                            }

                            "NOT_SUPPORTED" -> {
                                getString(R.string.audio_device_unsupport)
                            }

                            else -> {
                                getString(R.string.audio_other_failed)
                            }

                        }
                        if (audioPopWindow != null && audioEnableByUser) if (isPortrait) audioPopWindow?.setError() else setWaveAudioError()
                        ToastUtil.showToast(mActivity, message)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String) {
                    super.onFailure(errorCode, msg)
                    if (audioPopWindow != null && audioEnableByUser) if (isPortrait) audioPopWindow?.setError() else setWaveAudioError()
                    ToastUtil.showToast(mActivity, R.string.loading_internet_fail_message)
                }
            })
        }
    }
}
