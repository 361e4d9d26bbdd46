package com.dallalix.lib_video.activity

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Vibrator
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.oblaria.audiolib.intercom.VoiceIntercomManager
import com.oblaria.audiolib.intercom.core.VoiceIntercomCallback
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.ActivityVideoBinding
import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.dallalix.lib_video.fragment.VideoDownloadFragment
import com.dallalix.lib_video.fragment.VideoPlayFragment
import com.dallalix.lib_video.widget.AudioPopWindow
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.ungroup.Device
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.IconsUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ReportErrorUtils
import com.teldatro.utils.ScreenSwitchUtils
import com.teldatro.utils.ShakeDetector
import com.teldatro.utils.SoundPlayer
import com.teldatro.widget.CommonPopupWindow
import com.teldatro.widget.MaterialDialog
import com.teldatro.widget.dialog.SweetAlertDialog
import com.socks.library.KLog
import org.json.JSONException
import org.json.JSONObject

class VideoActivity : ToolbarActivity(), CommonPopupWindow.ViewInterface {
    private var binding: ActivityVideoBinding? = null

    var mDeviceData: Device? = null

    private var dialog: MaterialDialog? = null
    private var moreMenu: MenuItem? = null

    val TAG: String = javaClass.simpleName

    private var isAiEvent = false
    private var isAiTask = false

    /**
     * Volatile, so a thread other than the one writing in onResume/onPause sees the latest value.
     */
    @Volatile
    private var isVideoPageVisible = false

    private var mScreenSwitch: ScreenSwitchUtils? = null
    private var mShakeDetector: ShakeDetector? = null
    private var mVibrator: Vibrator? = null

    private fun checkAiEventPrivilege() {
        if (LoginUtils.isPrivileges("AI_INCIDENT")) {
            binding?.aiEventCheckBox?.visibility = View.GONE
        } else {
            binding?.aiEventCheckBox?.visibility = View.GONE
        }
    }

    var audioEnableByUser: Boolean = false

    fun changePlaybackColor(isSupport: Int) {
        if (!LoginUtils.isPrivileges("RECORD_REPLAY")) {
            binding?.videoMendianDeviceManager?.visibility = View.GONE
        } else {
            binding?.videoMendianDeviceManager?.visibility = View.VISIBLE
            if (isSupport == 1) {
                // Index 1 of compoundDrawablesRelative is the top drawable (start, top, end,
                // bottom). The icon is tinted yellow while checked and black otherwise.
                binding?.videoMendianDeviceManager?.compoundDrawablesRelative?.get(1)?.let {
                    DrawableCompat.setTint(
                        it, ContextCompat.getColor(
                            this@VideoActivity,
                            if (binding?.videoMendianDeviceManager?.isChecked == true) R.color.main_text_yellow_color else R.color.black_85
                        )
                    )
                }
            } else {
                // When playback is unsupported, the icon is greyed. A checked button is also
                // unchecked and the download fragment is sent back to live view, so playback is
                // never left selected.
                binding?.videoMendianDeviceManager?.compoundDrawablesRelative?.get(1)?.let {
                    DrawableCompat.setTint(
                        it, ContextCompat.getColor(
                            this@VideoActivity,
                            R.color.cruise_dark_grey
                        )
                    )
                }
                if (binding?.videoMendianDeviceManager?.isChecked == true) {
                    binding?.videoMendianDeviceManager?.isChecked = false
                    mVideoDownloadFragment?.returnLiving()
                }
            }
        }
    }

    var mVideoFragment: VideoPlayFragment? = null
    private var mVideoDownloadFragment: VideoDownloadFragment? = null

    private var voiceIntercomManager: VoiceIntercomManager? = null
    var audioPopWindow: AudioPopWindow? = null

    private var flag = 0

    /**
     * Gives the five bottom buttons the same yellow tint state list.
     */
    @SuppressLint("ResourceType")
    private fun updateButtonColor() {
        KLog.i(TAG, "updateButtonColor()~")
        binding?.videoMendianVideoDownload?.compoundDrawableTintList =
            IconsUtils.getColorStateList(
                applicationContext, ContextCompat.getColor(
                    mContext, R.color.main_text_yellow_color
                )
            )
        binding?.videoContainerBottomSnapshot?.compoundDrawableTintList =
            IconsUtils.getColorStateList(
                applicationContext, ContextCompat.getColor(
                    mContext, R.color.main_text_yellow_color
                )
            )
        binding?.videoQuickCapture?.compoundDrawableTintList =
            IconsUtils.getColorStateList(
                applicationContext, ContextCompat.getColor(
                    mContext, R.color.main_text_yellow_color
                )
            )
        binding?.videoMendianDeviceManager?.compoundDrawableTintList =
            IconsUtils.getColorStateList(
                applicationContext, ContextCompat.getColor(
                    mContext, R.color.main_text_yellow_color
                )
            )
        binding?.videoRobotControl?.compoundDrawableTintList =
            IconsUtils.getColorStateList(
                applicationContext, ContextCompat.getColor(
                    mContext, R.color.main_text_yellow_color
                )
            )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_video_favor, menu)
        videoMenu = menu.findItem(R.id.action_scan)
        moreMenu = menu.findItem(R.id.action_more)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_scan) {
            showVideoScan()
        } else if (item.itemId == R.id.action_more) {
            showPopupWindow()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * MenuBuilder hides item icons in the overflow menu by default, so the hidden
     * setOptionalIconsVisible method is invoked by reflection. If the lookup or call fails, the
     * error is only logged and the menu opens without icons.
     */
    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
        // Make the overflow menu show its item icons
        if (menu.javaClass.simpleName.equals("MenuBuilder", ignoreCase = true)) {
            try {
                val method = menu.javaClass.getDeclaredMethod(
                    "setOptionalIconsVisible",
                    java.lang.Boolean.TYPE
                )
                method.isAccessible = true
                method.invoke(menu, true)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        return super.onMenuOpened(featureId, menu)
    }

    private fun initSocket() {
        KLog.w(TAG, "initSocket()~")
        voiceIntercomManager = VoiceIntercomManager.Builder()
            .setCallback(object : VoiceIntercomCallback {
                override fun onConnected() {
                    KLog.d(TAG, "Voice intercom connected")
                    // The callbacks update the audio popup only after the user has turned audio
                    // on. Otherwise connection events are just logged.
                    if (audioEnableByUser) {
                        audioPopWindow?.sendTimeMessage()
                    }
                }

                override fun onDisconnected() {
                    KLog.d(TAG, "Voice intercom disconnected")
                    if (audioEnableByUser) {
                        audioPopWindow?.setError()
                    }
                }

                override fun onError(error: Exception) {
                    KLog.e(TAG, "Voice intercom error: ${error.message}")
                    if (audioEnableByUser) {
                        audioPopWindow?.setError()
                    }
                }

                // optString returns an empty string for a missing "session", so the playback start
                // request is sent only for a non-empty session id. Malformed JSON is logged and
                // ignored.
                override fun onResponse(message: String) {
                    KLog.d(TAG, "onResponse, ready to START_AUDIO_CALL_YS")
                    try {
                        val jsonObject = JSONObject(message)
                        val sessionId = jsonObject.optString("session")
                        if (!TextUtils.isEmpty(sessionId)) {
                            val params = OkHttpRequestParams(this@VideoActivity)
                            val jsonParams = com.alibaba.fastjson.JSONObject()
                            jsonParams["devicesId"] = mDeviceData?.id
                            jsonParams["sessionId"] = sessionId
                            params.applicationJson(jsonParams)
                            OkHttpRequest.post("teldatro-device/audio/startOnvifAudioCall", params,
                                object : BaseHttpRequestCallback<Any>() {})
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun onAudioVolume(volume: Int) {
                    // do nothing
                }
            })
            .build()
    }

    private fun initShaker() {
        KLog.i(TAG, "initShaker()~")
        val isShowVibration =
            EasyDataStore.getData(this, "ShowVibratorKey", true)
        val isOpenVibration = EasyDataStore.getData(this, "VibratorKey", false)
        // The prompt appears only while the "don't show again" choice has not been stored and
        // vibration is off. Both keys default so that a fresh install sees the prompt.
        if (isShowVibration) {
            if (!isOpenVibration) {
                SweetAlertDialog(this, 3)
                    .setTitleText(getString(R.string.vibrator_no_more))
                    .setCancelText(getString(R.string.notice_no_more))
                    .setCancelClickListener { sDialog ->
                        sDialog.dismissWithAnimation()
                        EasyDataStore.putData(
                            this@VideoActivity, "ShowVibratorKey",
                            false
                        )
                    }
                    .setConfirmText(getString(R.string.got_to_setting))
                    .setConfirmClickListener { sweetAlertDialog ->
                        sweetAlertDialog.dismissWithAnimation()
                        // Opens the settings screen with request code 202.
                        OvoRouter.build("/app/AcountAndSecurityActivity")
                            .navigation(this, 202)
                    }
                    .show()
            }
        }
        // The detector is created only if vibration was already enabled when this runs. Enabling
        // it later in settings does not create one here.
        if (isOpenVibration) {
            mVibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator //获取系统震动服务
            mShakeDetector = ShakeDetector(this)
            mShakeDetector!!.registerOnShakeListener(object : ShakeDetector.OnShakeListener {
                override fun onShake() {
                    if (mVibrator != null)
                        mVibrator?.vibrate(500) //震动500ms
                    SoundPlayer.play(
                        this@VideoActivity,
                        R.raw.shake
                    )
                    // The detector is stopped so a burst of shake events advances the video only
                    // once. onResume starts it again, and 0x300 is posted 1500 ms later.
                    if (mShakeDetector != null)
                        mShakeDetector?.stop()
                    shakeNext()
                    mHandler.sendEmptyMessageDelayed(0x300, 1500)
                }
            })
        }
    }

    private fun shakeNext() {
        try {
            if (null != mVideoFragment) {
                mVideoFragment?.startNextVideo()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        isVideoPageVisible = true
        startVideoRefreshTimer()
        KLog.i(TAG, "onResume()~")
        checkSelfPermission()
        // Landscape is checked first. Only the portrait branch locks orientation, and it uses
        // sensor portrait so the device can still flip upside down.
        if (DensityUtils.isLandscape(this)) {
            landScape()
        } else if (DensityUtils.isPortrait(this)) {
            portrait()
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
        //显示VideoFragment
        try {
            // Priority order: an AI event hides all four fragments, then flag == 1 shows playback,
            // then an AI task, and otherwise the picture view is shown.
            if (isAiEvent) {
                showOrHideVideoPictureFragment(false)
                showOrHideVideoFragment(false)
                showOrHideVideoEventFragment(false)
                showOrHideAITaskFragment(false)
            } else {
                // Playback mode checks the device-manager button, and returnHistoryRecord shows
                // the speed controls.
                if (flag == 1) {
                    showOrHideVideoPictureFragment(false)
                    showOrHideVideoFragment(true)
                    showOrHideVideoEventFragment(false)
                    showOrHideAITaskFragment(false)
                    KLog.i(TAG, "Video button set check: true")
                    binding?.videoMendianDeviceManager?.isChecked = true
                    returnHistoryRecord()
                    if (null != mVideoFragment) {
                        KLog.i(TAG, "setSpeedShow(boolean isShow):true")
                        mVideoFragment?.setSpeedShow(true)
                    }
                } else if (isAiTask) {
                    showOrHideVideoPictureFragment(false)
                    showOrHideVideoFragment(false)
                    showOrHideVideoEventFragment(false)
                    showOrHideAITaskFragment(true)
                } else {
                    showOrHideVideoPictureFragment(true)
                    showOrHideVideoFragment(false)
                    showOrHideVideoEventFragment(false)
                    showOrHideAITaskFragment(false)
                    binding?.videoMendianVideoDownload?.visibility = View.GONE
                    binding?.videoControlLayout?.visibility = View.VISIBLE
                    KLog.i(TAG, "Video button set check: false")
                    binding?.videoMendianDeviceManager?.isChecked = false
                    if (null != mVideoFragment) {
                        KLog.i(TAG, "setSpeedShow(false: isShow)")
                        mVideoFragment?.setSpeedShow(false)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (mShakeDetector != null)
            mShakeDetector?.start()
    }

    override fun onPause() {
        // The visibility flag and refresh timer are cleared before super.onPause, so no refresh
        // runs after this point.
        isVideoPageVisible = false
        stopVideoRefreshTimer()
        super.onPause()
        // All steps share one try block, so an exception in an earlier step skips the later ones.
        // It is then reported as a caught exception.
        try {
            if (mShakeDetector != null) {
                mShakeDetector?.stop()
            }
            // Pending 0x500 and 0x600 messages are dropped so they cannot fire while the page is
            // paused.
            if (mHandler.hasMessages(0x500)) {
                mHandler.removeMessages(0x500)
            }
            if (mHandler.hasMessages(0x600)) {
                mHandler.removeMessages(0x600)
            }
            if (voiceIntercomManager != null) {
                voiceIntercomManager?.stop()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ReportErrorUtils.postCatchedException(e)
        }
    }

    override fun onStop() {
        super.onStop()
        if (mScreenSwitch != null) {
            mScreenSwitch?.stop()
        }
        // The move time bar is closed when the activity is no longer visible.
        if (mVideoDownloadFragment != null) {
            mVideoDownloadFragment?.closeMoveTimeBar()
        }
    }

    companion object

    /**
     * Null until onCreateOptionsMenu inflates the menu.
     */
    private var videoMenu: MenuItem? = null

}
