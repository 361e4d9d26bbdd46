package com.dallalix.lib_video.fragment

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.oblaria.audiolib.AudioSocketClient
import com.oblaria.audiolib.OnAudioActionCallback
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.FragmentVideoPlayFloatingBinding
import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.dallalix.lib_video.iview.IVideoPlayView
import com.dallalix.lib_video.listener.LandscapeScaleListener
import com.dallalix.lib_video.listener.ScaleFactor
import com.dallalix.lib_video.manager.PlayManager
import com.dallalix.lib_video.presenter.VideoPlayPresenter
import com.dallalix.lib_video.utils.VideoPlayUtils
import com.dallalix.lib_video.widget.PtzSpeedPopWindow
import com.teldatro.api.OkHttpRequest
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.model.ungroup.Device
import com.teldatro.retrofits.RequestSender
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.widget.cruises.CircleControlView
import com.socks.library.KLog
import java.text.DecimalFormat
import java.util.HashMap
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONException

class VideoPlayFloatingFragment : BaseMvpFragment<IVideoPlayView, VideoPlayPresenter>(),
    IVideoPlayView {
    lateinit var binding: FragmentVideoPlayFloatingBinding
    var mVideoPlayUtils: VideoPlayUtils? = null
    val TAG: String = ""
    private var mLandscapeTextureListener: LandscapeScaleListener? = null
    private var socketClient: AudioSocketClient? = null
    private var mDeviceData: Device? = null
    var mScaleFactor: ScaleFactor? = null
    private var mDeviceId: String? = null

    private var xStepSize  //步幅
            = 0
    private var yStepSize //步幅
            = 0
    var xStepFlag //步幅flag
            = 0
        private set
    private var mVideoFlag = 0

    var audioEnableByUser: Boolean = false

    private var ptzFlexibilityTv: TextView? = null
    private var isPTZLongPressed = false
    private var mPtzPopup: PtzSpeedPopWindow? = null
    private var circleControlView: CircleControlView? = null

    private fun initSocket() {
        KLog.w(TAG, "initSocket()（）~")
        socketClient =
            AudioSocketClient.getInstance(1002, object : OnAudioActionCallback {
                override fun onAudioSize(vb: Double) {
                }

                // Only a reply with a non-empty "session" starts the ONVIF audio call for the
                // current device. A reply that fails to parse is printed and dropped, so nothing
                // is posted.
                override fun onResponse(message: String) {
                    var ptzAudioStartupParams: String? = ""
                    try {
                        val data = org.json.JSONObject(message)
                        ptzAudioStartupParams = data.optString("session")
                        if (!TextUtils.isEmpty(ptzAudioStartupParams)) {
                            val params = OkHttpRequestParams()
                            val obj = JSONObject()
                            obj["devicesId"] = mDeviceData?.id
                            obj["sessionId"] = ptzAudioStartupParams
                            params.applicationJson(obj)
                            OkHttpRequest.post<Any>(
                                "teldatro-device/audio/startOnvifAudioCall",
                                params,
                                object : BaseHttpRequestCallback<Any>() {
                                })
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                // Each recorded chunk goes out as its own raw octet-stream POST to
                // controlAudioCallAddr. Chunks are skipped while fr3Data is null, and a null chunk
                // sends nothing.
                override fun onRecordAudio(out: ByteArray?) {
                    out?.run {
                        KLog.i(TAG, "onRecordAudio()~${this}")
                        fr3Data?.let { data ->
                            val audioCallAddr = data.controlAudioCallAddr
                            val headers = HashMap<String, Any>().apply {
                                put("Content-Type", "application/octet-stream")
                                put("Connection", "keep-alive")
                                // The auth header is the cached user token with the register info
                                // appended directly, with no separator.
                                put(
                                    "Ovo-Authorization",
                                    LoginUtils.getCachedUserToken() + NetHeaderHelper.getRegisterInfo())
                            }
                            val body = RequestBody.create(MediaType.parse("application/octet-stream; charset=utf-8"), this)
                            KLog.i(TAG, "send http post audio url:${audioCallAddr} ,byte length:${this.size} ~ byte[]:${this}")
                            // No form params are sent; the whole payload is the request body.
                            RequestSender.getInstance().upLoadRequestRaw(
                                RequestSender.RequestData<Any>(
                                    audioCallAddr,
                                    HashMap(),
                                    headers,
                                    { _ ->
                                        KLog.i(TAG, "postFormParseRequest() success ~~~~~~~~~~~~~~~~~~~~~~~$audioCallAddr")
                                    },
                                    { _ ->
                                        KLog.i(TAG, "postFormParseRequest() failed ~~~~~~~~~~~~~~~~~~~~~~~")
                                    }
                                ), body
                            )
                        }
                    }
                }

                // Socket state changes touch the audio UI only after the user has turned audio on.
                override fun onDisconnected() {
                    if (audioEnableByUser) {
                        setWaveAudioError()
                    }
                }

                override fun onConnected() {
                    if (audioEnableByUser) {
                        showAudioLayout()
                    }
                }
            })
        socketClient?.setAudioSleepTime(25)
    }

    fun ptzZoomIn() {
        // A tap repeated inside the 600L window is ignored, so one zoom command goes out per tap.
        if (CommonUtils.isFastRepeatClick(600L)) return
        // Zoom in and zoom out share the first argument and differ only in the second (8 here, 7
        // in ptzZoomOut).
        PlayManager.getInstance().ptzCtrl(5, 8, mDeviceId)
    }

    fun ptzZoomOut() {
        if (CommonUtils.isFastRepeatClick(600L)) return
        PlayManager.getInstance().ptzCtrl(5, 7, mDeviceId)
    }

    /**
     * set scale text
     */
    fun setScaleText(scaleFactor: Float) {
        // Shows one decimal place: 1.5f becomes "1.5X". The label is hidden at 1 or below, so a
        // reset to 1f shows nothing.
        val df = DecimalFormat("0.0")
        binding.scaleTv.text = df.format(scaleFactor) + "X"
        if (scaleFactor > 1) {
            binding.scaleTv.visibility = View.VISIBLE
        } else {
            binding.scaleTv.visibility = View.GONE
        }
    }

    /**
     * reset scale state
     */
    private fun resetScaleState() {
        // Clears the stored factor, label and texture transform first, then tells the player the
        // zoom is back to 1f.
        mScaleFactor = null
        setScaleText(1f)
        if (mLandscapeTextureListener != null) {
            mLandscapeTextureListener!!.resetFocus()
            mLandscapeTextureListener!!.resetTextureView()
        }
        mVideoPlayUtils?.zoomChange(1f, null, null)
    }

    /**
     * 是否显示云台箭头
     *
     * @param isOpen
     */
    private fun switchDigital(isOpen: Boolean) {
        KLog.i(TAG, "switchDigital(isOpen: $isOpen)~")
        // Any exception while updating the layout is printed and swallowed.
        try {
            val deviceData = mDeviceData
            // The PTZ arrows need all four: mVideoFlag 2, a loaded device, ptzEnable 1 and the
            // PTZ_CONTROL privilege.
            if (mVideoFlag == 2 && deviceData != null
                && deviceData.ptzEnable == 1 &&
                LoginUtils.isPrivileges("PTZ_CONTROL")
            ) {
                binding.videoContainerPtz.visibility = View.VISIBLE
            } else {
                binding.videoContainerPtz.visibility = View.GONE
            }
            if (mLandscapeTextureListener != null) {
                mLandscapeTextureListener!!.resetFocus()
                mLandscapeTextureListener!!.resetTextureView()
            }
            showControlButtons()
            updateLandscapeGesture()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun ptzMoveStart(command: Int) {
        KLog.i(TAG, "ptzMoveStart(command: $command)~")
        // The long-press flag is set before the command is posted to mHandler, so it reads true
        // when the message runs.
        isPTZLongPressed = true
        mHandler.sendEmptyMessage(command)
    }

    /**
     * 结束移动弹起
     */
    fun ptzMoveStop() {
        isPTZLongPressed = false
        // In auto mode (flag 0) releasing the arrows drops both steps back to 2. Fixed levels keep
        // their step.
        if (xStepFlag == 0) {
            yStepSize = 2
            xStepSize = 2
        }
        mDeviceId?.let {
            PlayManager.getInstance().ptzCtrlStop(it)
        }
    }

    /**
     * Maps the speed level to label and step: 0 auto is 2, 1 high is 14, 2 middle is 6, 3 low is
     * 2. Any other value leaves label and steps unchanged.
     */
    fun setXStepTv() {
        when (xStepFlag) {
            0 -> {
                ptzFlexibilityTv?.text = getString(R.string.ptz_speed_auto)
                xStepSize = 2
                yStepSize = 2
            }

            1 -> {
                ptzFlexibilityTv?.text = getString(R.string.ptz_speed_high)
                xStepSize = 14
                yStepSize = 14
            }

            2 -> {
                ptzFlexibilityTv?.text = getString(R.string.ptz_speed_middle)
                xStepSize = 6
                yStepSize = 6
            }

            3 -> {
                ptzFlexibilityTv?.text = getString(R.string.ptz_speed_low)
                xStepSize = 2
                yStepSize = 2
            }

            else -> {}
        }
    }

    /**
     * Keeps the flag, label, step sizes and circle control on the same level. Only level 0 passes
     * true, with the same step 2 as low.
     */
    fun syncXStepLevel(selectPos: Int) {
        xStepFlag = selectPos
        setXStepTv()
        when (selectPos) {
            0 -> circleControlView?.setFixSpeedLevelChange(true, 2)
            1 -> circleControlView?.setFixSpeedLevelChange(false, 14)
            2 -> circleControlView?.setFixSpeedLevelChange(false, 6)
            3 -> circleControlView?.setFixSpeedLevelChange(false, 2)
        }
    }

    private fun showPtzPopUp(v: View?) {
        // The popup and its callback are built once and reused on every later tap.
        if (mPtzPopup == null) {
            mPtzPopup = PtzSpeedPopWindow(requireActivity(), false)
            mPtzPopup?.setCallback(object : PtzSpeedPopWindow.ICallback {
                override fun onHigh(selectPos: Int) {
                    if (mPtzPopup != null) {
                        mPtzPopup!!.dismiss()
                    }
                    syncXStepLevel(selectPos)
                }

                override fun onMiddle(selectPos: Int) {
                    if (mPtzPopup != null) {
                        mPtzPopup!!.dismiss()
                    }
                    syncXStepLevel(selectPos)
                    if (circleControlView != null) {
                        circleControlView!!.setFixSpeedLevelChange(false, 6)
                    }
                }

                override fun onSmooth(selectPos: Int) {
                    if (mPtzPopup != null) {
                        mPtzPopup!!.dismiss()
                    }
                    syncXStepLevel(selectPos)
                    if (circleControlView != null) {
                        circleControlView!!.setFixSpeedLevelChange(false, 2)
                    }
                }

                override fun onAuto(selectPos: Int) {
                    if (mPtzPopup != null) {
                        mPtzPopup!!.dismiss()
                    }
                    syncXStepLevel(selectPos)
                }

                // On dismiss, the label icons go back to the light step icon and the grey down
                // arrow.
                override fun onDismiss() {
                    val upArrow =
                        binding.root?.resources?.getDrawable(R.drawable.ico_camera_step_light)
                    if (upArrow != null) {
                        // setCompoundDrawables draws with each drawable's own bounds. Without
                        // setBounds the icons would get zero size.
                        upArrow.setBounds(0, 0, upArrow.minimumWidth, upArrow.minimumHeight)
                    }
                    val downArrow =
                        binding.root?.resources?.getDrawable(R.drawable.ico_downarrow_grey)
                    if (downArrow != null) {
                        downArrow.setBounds(
                            0,
                            0,
                            downArrow.minimumWidth, downArrow.minimumHeight
                        )
                    }
                    ptzFlexibilityTv?.setCompoundDrawables(upArrow, null, downArrow, null)
                }
            })
        }
        // Tapping while the popup is open closes it. Opening needs a non-null anchor and
        // preselects the current xStepFlag.
        if (mPtzPopup?.isShowing == true) {
            mPtzPopup?.dismiss()
        } else if (v != null) {
            mPtzPopup?.setChoosePos(xStepFlag)
            mPtzPopup?.show(v)
            val upArrow = binding.root?.resources?.getDrawable(R.drawable.ico_up_arrow)
            if (upArrow != null) {
                upArrow.setBounds(0, 0, upArrow.minimumWidth, upArrow.minimumHeight)
            }
            val lightUp =
                binding.root?.resources?.getDrawable(R.drawable.ico_camera_step_light)
            if (lightUp != null) {
                lightUp.setBounds(0, 0, lightUp.minimumWidth, lightUp.minimumHeight)
            }
            // While the popup is open, the trailing icon becomes an up arrow.
            ptzFlexibilityTv?.setCompoundDrawables(lightUp, null, upArrow, null)
        }
    }


}
