/*
 * Edits one camera device's name, its on-screen subtitle text and corner position, and its cover
 * thumbnail, and saves them to the server when the user leaves. Device data arrives in the
 * launching intent, and the current subtitle and position are fetched again from the server. Text
 * watchers and position handlers raise a shared isChanged flag when the user moves away from those
 * starting values. A new cover comes from the camera, the gallery or a server snapshot, and the
 * resulting URL is saved at once through saveDeviceThumbnail. Back and toolbar navigation both go
 * through onSubmit, which saves the name first and chains the subtitle save when needed; a
 * successful save returns RESULT_OK with the new values to the caller.
 */
package com.teldatro.im.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.alibaba.fastjson.JSONObject
import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpMethod
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.lib_video.utils.VideoViewUtils
import com.teldatro.api.OkHttpApiManager
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.sign.SignApi
import com.teldatro.api.video.VideoParamsSet
import com.teldatro.api.videosetting.VideoSettingApi
import com.teldatro.api.videosetting.VideoSettingParamsSet
import com.teldatro.common.Constants
import com.teldatro.event.device.DeviceStatusChangedEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.im.R
import com.teldatro.im.databinding.ActivityDeviceInfoSettingBinding
import com.teldatro.im.event.CruiseSettingEvent
import com.teldatro.im.widgets.BottomDeviceCoverDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.ShakeCheckEntity
import com.teldatro.model.videosetting.VideoSubtitle
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EmojiFilter
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GalleryUtils
import com.teldatro.widget.XEditText
import com.socks.library.KLog
import com.tbruyelle.rxpermissions2.RxPermissions
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus
import java.io.Serializable
import java.util.ArrayList

class DeviceInfoActivity : ToolbarActivity() {

    /**
     * Built in initViews; the thumbnail click handler calls showDialog on it, so it must be
     * assigned before that click can happen.
     */
    lateinit var mBottomDeviceDialog: BottomDeviceCoverDialog
    /**
     * Sticky flag: set by any edit or position change that differs from the starting value and
     * never reset, so onSubmit treats the screen as dirty even if the user later restores the
     * original values.
     */
    private var isChanged: Boolean = false
    private var mDeviceId: String? = null
    private var mWhichFrom: String? = null
    private var mDevice: Device? = null
    /**
     * Trimmed device name as last typed; stays null until the name watcher fires, and onSubmit
     * refuses to leave while it is null or empty.
     */
    private var mContentStr: String? = null
    /**
     * Trimmed subtitle text as last typed, sent as osdName by saveSubtitle (an empty string when
     * null).
     */
    private var mContentSubStr: String? = null
    /**
     * Subtitle as last returned by the server; the baseline that typed subtitle text is compared
     * against.
     */
    private var subtitle: String? = null
    private var mOldContentStr: String? = null
    /**
     * Nullable so every view access goes through safe calls; it is assigned in addContentView.
     */
    private var binding: ActivityDeviceInfoSettingBinding? = null
    /**
     * 字幕位置 临时使用控制逻辑
     * 0左上角 1 右上角 2 左下角 3 右下角
     */
    private var presetPos = -1

    /** 初始字幕位置 */
    private var lastPresetPos = -1


    override fun addContentView() {
        // Inflates the view binding and makes its root the activity content.
        binding = ActivityDeviceInfoSettingBinding.inflate(layoutInflater).apply {
            this@DeviceInfoActivity.setContentView(root)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Extras are copied into the fields before super.onCreate, so they are already set when
        // later setup reads them.
        intent.extras?.let {
            mDeviceId = it.getString("INTENT_DEVICE_ID")
            mWhichFrom = it.getString(INTENT_TAG_FROM, "")
            mOldContentStr = it.getString(INTENT_TAG_OLD_CONTENT, "")
            // The "data" extra is required: a missing value makes this cast fail, and mDevice is
            // read without a fallback throughout the screen.
            mDevice = it.getSerializable("data") as Device
            // A missing position reads as -1, meaning no corner chosen; the copy in lastPresetPos
            // is the baseline that saveDeviceName compares against.
            presetPos = it.getInt(INTENT_SUBTITLE_POSITION, -1)
            lastPresetPos = presetPos
        }
        super.onCreate(savedInstanceState)
    }


    override fun addEvents() {
        // Each of the four corner handlers works as a radio group: it records its index (0 top
        // left, 1 top right, 2 bottom left, 3 bottom right) in presetPos and checks only its own
        // views.
        binding?.leftTopTv?.setOnClickListener {
            // Only a different corner marks the screen changed, so the performClick replays in
            // initViews and requestDeviceSubName, which click the corner already stored in
            // presetPos, do not set isChanged.
            if (presetPos != 0) isChanged = true
            presetPos = 0
            binding?.leftTopTv?.isChecked = true
            binding?.rightTopTv?.isChecked = false
            binding?.leftBottomTv?.isChecked = false
            binding?.rightBottomTv?.isChecked = false
            binding?.rightTop2Tv?.isChecked = false
            binding?.rightBottom2Tv?.isChecked = false
        }
        binding?.rightTopTv?.setOnClickListener {
            if (presetPos != 1) isChanged = true
            presetPos = 1
            binding?.leftTopTv?.isChecked = false
            binding?.rightTopTv?.isChecked = true
            binding?.leftBottomTv?.isChecked = false
            binding?.rightBottomTv?.isChecked = false
            binding?.rightBottom2Tv?.isChecked = false
            // The top-right choice also checks rightTop2Tv, so the second top-right view mirrors
            // position 1; the other handlers uncheck it.
            binding?.rightTop2Tv?.isChecked = true
            binding?.rightBottom2Tv?.isChecked = false
        }
        binding?.leftBottomTv?.setOnClickListener {
            if (presetPos != 2) isChanged = true
            presetPos = 2
            binding?.leftTopTv?.isChecked = false
            binding?.rightTopTv?.isChecked = false
            binding?.leftBottomTv?.isChecked = true
            binding?.rightBottomTv?.isChecked = false
            binding?.rightTop2Tv?.isChecked = false
            binding?.rightBottom2Tv?.isChecked = false
        }
        binding?.rightBottomTv?.setOnClickListener {
            if (presetPos != 3) isChanged = true
            presetPos = 3
            binding?.leftTopTv?.isChecked = false
            binding?.rightTopTv?.isChecked = false
            binding?.leftBottomTv?.isChecked = false
            binding?.rightBottomTv?.isChecked = true
            binding?.rightTop2Tv?.isChecked = false
            // Likewise rightBottom2Tv mirrors position 3 and is checked only here.
            binding?.rightBottom2Tv?.isChecked = true
        }

        this.binding?.modifyInputEdit?.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Trimming drops leading and trailing characters up to and including space, so "
                // Cam 1 " is stored and counted as "Cam 1".
                mContentStr = s.toString().trim { it <= ' ' }
                // Comparison is against the name the screen was opened with, not the previous
                // keystroke.
                if (mContentStr != mDevice?.name) isChanged = true
                // Shows the trimmed length over the 64 limit set in initViews, e.g. "5/64" for
                // "Cam 1".
                binding?.deviceNameCountTv?.setText(
                    StringBuilder().append(mContentStr?.length).append("/")
                        .append("64").toString()
                )
            }
        })

        binding?.deviceTxtEt?.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                mContentSubStr = s.toString().trim { it <= ' ' }
                // Compared with the server's subtitle; the counter below uses the 32 limit set in
                // initViews.
                if (mContentSubStr != subtitle) isChanged = true
                binding?.deviceTxtCountTv?.setText(
                    StringBuilder().append(mContentSubStr?.length).append("/")
                        .append("32").toString()
                )
            }
        })
        binding?.thumbIv?.setOnClickListener {
            // Camera and microphone must both be granted before storage is checked; if they are
            // refused nothing is shown.
            RxPermissions(this@DeviceInfoActivity)
                .request(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                .subscribe { aBoolean ->
                    if (aBoolean!!) {
                        // Opens the cover source picker only when the storage check passes,
                        // otherwise it explains the missing permission.
                        if (PermissionUtil.getInstance()?.requestStorageComm(this@DeviceInfoActivity) == true) {
                            mBottomDeviceDialog.showDialog()
                        } else
                            ToastUtil.showToast(this@DeviceInfoActivity, R.string.no_permission_r_w)
                    }
                }
        }
    }

    override fun initViews() {
        setTitle(R.string.str_device_info)
        // The picker's three choices lead to camera capture, gallery pick or a server snapshot;
        // each one ends in saveDeviceThumbnail.
        mBottomDeviceDialog = BottomDeviceCoverDialog(this@DeviceInfoActivity, object : BottomDeviceCoverDialog.OnDialogClickListener {
            override fun onTakePhotoClick() {
                // Opens the camera for a still photo only: no video, no camera switching and no
                // trimming.
                VideoManager.with(this@DeviceInfoActivity)
                    .setVideoFolderPath(Constants.Path.BASE_VIDEO_PATH)
                    .setTakeVideo(false)
                    .noSwitchCamera()
                    .noCutVideo()
                    .subscribe(object : RxBusResultDisposable<CameraVideoResultEvent?>() {
                        override fun onEvent(cameraVideoResultEvent: CameraVideoResultEvent?) {
                            val imagePath = cameraVideoResultEvent?.imagePath
                            if (!TextUtils.isEmpty(imagePath)) {
                                // The helper thread only posts to the main looper, so the 500 ms
                                // pause and the upload start both run on the main thread; an empty
                                // image path skips the upload.
                                object : Thread() {
                                    override fun run() {
                                        Handler(Looper.getMainLooper()).post(object : Runnable {
                                            override fun run() {
                                                try {
                                                    Thread.sleep(500)
                                                    sendImagePath(imagePath!!)
                                                } catch (e: InterruptedException) {
                                                    e.printStackTrace()
                                                }
                                            }
                                        })
                                    }
                                }.start()
                            }
                        }
                    })
                    .execute()
            }

            override fun onAlbumClick() {
                GalleryUtils.showGalleryMuti(1, object : GalleryManager.OnHandlerResultCallback {
                    // The gallery is opened for one picture, and only the first result's path is
                    // uploaded; an empty result list does nothing.
                    override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: List<PhotoInfo?>?) {
                        if (!ListUtils.isEmpty(resultList)) {
                            val path = resultList?.get(0)?.photoPath
                            sendImagePath(path!!)
                        }
                    }

                    override fun onHandlerFailure(requestCode: Int, errorMsg: String?) {
                    }
                })
            }

            // Asks the server for a fresh capture of this device and uses it as the cover.
            override fun onSnapshotClick() {
                // 截图
                doSnapshotRequest(this@DeviceInfoActivity, mDevice?.id)
            }
        })

        // Visibility is settled before the fields are filled, so hidden sections never show for
        // unsupported device types.
        hideSetting()
        // These limits match the "/64" and "/32" counters written by the text watchers.
        binding?.modifyInputEdit?.setXEditTextMaxLength(64)
        binding?.deviceTxtEt?.setXEditTextMaxLength(32)
        binding?.modifyInputEdit?.setXEditTextContent(mDevice?.name)
        // Puts the caret after the existing name; a null name puts it at 0.
        binding?.modifyInputEdit?.setXEditTextSelection(mDevice?.name?.length ?: 0)
        KLog.i(TAG, "loading thumb url: ${mDevice?.thumbUrl}")
        // With no stored thumbnail a placeholder image invites the user to add one.
        if (mDevice?.thumbUrl.isNullOrEmpty()) {
            binding?.thumbIv?.setImageResource(R.drawable.shoplist_addshop)
        } else {
            ImageLoader.loadRoundWithNoMemory(this@DeviceInfoActivity, mDevice?.thumbUrl, binding?.thumbIv)
        }
        // Replays the intent's corner through its click handler so that the checked views match
        // presetPos; values outside 0 to 3 check nothing.
        if (presetPos > -1) {
            KLog.i(TAG, "presetPos:$presetPos")
            when (presetPos) {
                0 -> binding?.leftTopTv?.performClick()
                1 -> binding?.rightTopTv?.performClick()
                2 -> binding?.leftBottomTv?.performClick()
                3 -> binding?.rightBottomTv?.performClick()
            }
        }
        // The server's subtitle and position arrive later and overwrite what the intent supplied.
        requestDeviceSubName()
        // Hides the keyboard 300 ms after setup.
        mHandler.postDelayed({
            CommonUtils.hideInputMethod(this@DeviceInfoActivity, binding?.modifyInputEdit?.xEditText)
        }, 300)
    }

    /**
     * 隐藏设置排版选项
     */
    private fun hideSetting() {
        // The thumbnail is hidden for EZUI player types and for accessType 3; a null thirdpartType
        // is passed as the text "null".
        if (VideoViewUtils.isEZUIPlayerPart(
                mDevice?.thirdpartType.toString()
            )) {
            binding?.thumbIv?.visibility = View.GONE
        } else {
            if (mDevice?.accessType != null && 3 == mDevice?.accessType) {
                binding?.thumbIv?.visibility = View.GONE
            }
        }
        // The subtitle label, text box and position picker are hidden as one group.
        if (isSubtitleHidden()) {
            binding?.textTag?.visibility = View.GONE
            binding?.deviceTxtCv?.visibility = View.GONE
            binding?.subPositionCv?.visibility = View.GONE
        }
    }

    /**
     * True when the device cannot take a subtitle: EZUI or LCUI player types, accessType 3, or
     * thirdpartType "51".
     */
    private fun isSubtitleHidden(): Boolean {
        var isHidden = false
        // Since && binds tighter than ||, the accessType null check and the value 3 test form one
        // alternative.
        if (VideoViewUtils.isEZUIPlayerPart(
                mDevice?.thirdpartType.toString()
            ) || mDevice?.accessType != null && 3 == mDevice?.accessType || mDevice?.thirdpartType == "51" || VideoViewUtils.isLCUIPlayerPart(
                mDevice?.thirdpartType.toString()
            )) {
            isHidden = true
        }
        return isHidden
    }

    /**
     * Alternative cover picker using a plain list dialog: item 0 is the camera, item 1 the
     * gallery; unlike the thumbnail click, a refused permission here shows a toast.
     */
    private fun addPic() {
        val items: Array<String> = resources.getStringArray(R.array.get_media_resource_from)
        val builder = AlertDialog.Builder(this)
        builder.setItems(items) { dialog, which ->
            if (which == 0) {
                // Camera choice: the same permission chain and camera setup as the bottom dialog's
                // photo option.
                RxPermissions(this@DeviceInfoActivity)
                    .request(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                    .subscribe { aBoolean ->
                        if (aBoolean!!) {
                            if (PermissionUtil.getInstance()?.requestStorageComm(this@DeviceInfoActivity) == true) {
                                VideoManager.with(this@DeviceInfoActivity)
                                    .setVideoFolderPath(Constants.Path.BASE_VIDEO_PATH)
                                    .setTakeVideo(false)
                                    .noSwitchCamera()
                                    .noCutVideo()
                                    .subscribe(object : RxBusResultDisposable<CameraVideoResultEvent?>() {
                                        override fun onEvent(cameraVideoResultEvent: CameraVideoResultEvent?) {
                                            val imagePath = cameraVideoResultEvent?.imagePath
                                            if (!TextUtils.isEmpty(imagePath)) {
                                                object : Thread() {
                                                    override fun run() {
                                                        Handler(Looper.getMainLooper()).post(object : Runnable {
                                                            override fun run() {
                                                                try {
                                                                    Thread.sleep(500)
                                                                    sendImagePath(imagePath!!)
                                                                } catch (e: InterruptedException) {
                                                                    e.printStackTrace()
                                                                }
                                                            }
                                                        })
                                                    }
                                                }.start()
                                            }
                                        }
                                    })
                                    .execute()
                            } else
                                ToastUtil.showToast(this@DeviceInfoActivity, R.string.no_permission_r_w)
                        } else
                            ToastUtil.showToast(this@DeviceInfoActivity, R.string.no_permission_r_w)
                    }
            }
            // Gallery choice: a single picture whose first path is uploaded.
            if (which == 1) {
                GalleryUtils.showGalleryMuti(1, object : GalleryManager.OnHandlerResultCallback {
                    override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: List<PhotoInfo?>?) {
                        if (!ListUtils.isEmpty(resultList)) {
                            val path = resultList?.get(0)?.photoPath
                            sendImagePath(path!!)
                        }
                    }

                    override fun onHandlerFailure(requestCode: Int, errorMsg: String?) {
                    }
                })
            }
        }
        builder.show()
    }

    internal fun sendImagePath(path: String) {
        // Wraps the local file in a one-item upload list (not original, type 0) and uploads it
        // with compression; a finished upload becomes the device thumbnail.
        val list: MutableList<OssFileModel> = ArrayList()

        OssFileModel().apply {
            url = path
            original = false
            type = 0
            list.add(this)
        }

        OssManager.with(this)
            .setPicList(list)
            .setCompressImage(true)
            .setCompressVideo(true)
            .subscribe(object : RxBusResultDisposable<OssManagerEvent?>() {
                override fun onEvent(event: OssManagerEvent?) {
                    // The default bus is cleared before the event type is read.
                    RxBus.default.clear()
                    when (event?.type) {
                        // 上传完成
                        3 -> {
                            // Type 3, marked as upload finished, carries the uploaded file's URL
                            // in the first list entry.
                            val url = event?.picList?.get(0)?.url
                            var deviceId = 0
                            if (!TextUtils.isEmpty(mDevice?.id)) {
                                // An empty device id is sent as 0; a non-numeric id makes parseInt
                                // throw here.
                                deviceId = Integer.parseInt(mDevice?.id!!)
                            }
                            saveDeviceThumbnail(this@DeviceInfoActivity, deviceId, url)
                            // The new cover is shown right away, without waiting for
                            // saveDeviceThumbnail's response.
                            ImageLoader.loadRoundWithNoMemory(this@DeviceInfoActivity, url, binding?.thumbIv)
                        }
                        // 上传失败
                        4 -> CommonUtils.showToast(
                            this@DeviceInfoActivity,
                            getString(R.string.handover_submit_fail)
                        )
                        else -> {}
                    }
                }
            })
            .start()
    }


    // 保存设备缩略图
    fun saveDeviceThumbnail(activity: Activity?, deviceId: Int, thumbUrl: String?) {
        // Stores thumbUrl as the device's cover on the server; on success the local copy and other
        // screens are updated, on failure a toast shows the error code.
        VideoSettingApi.getInstance().saveDeviceThumbnail(
            VideoSettingParamsSet.saveDeviceThumbnail(null, deviceId, thumbUrl),
            object : OnResponseCallback<Any?>(activity, R.string.picture_upload) {
                override fun onSuccess(o: Any?) {
                    super.onSuccess(o)
                    try {
                        if (mDevice != null) {
                            // Keeping mDevice current matters because both save paths return
                            // mDevice's thumbUrl to the caller under INTENT_THUMB.
                            mDevice!!.thumbUrl = thumbUrl
                        }
                        // Posts the new thumbnail URL on the EventBus for any subscribers.
                        val event = CruiseSettingEvent()
                        event.thubnail = thumbUrl
                        EventBus.getDefault().post(event)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        // The error toast formats the numeric code into the server_response_error
                        // string.
                        closeDialog()
                        CommonUtils.showToast(
                            applicationContext,
                            java.lang.String.format(getString(R.string.server_response_error), errorCode)
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart(TAG)
        // Each time the screen returns, focus goes to the name field and the keyboard opens 200 ms
        // later.
        binding?.modifyInputEdit?.xEditText?.requestFocus()
        mHandler.postDelayed({
            CommonUtils.showInputMethod(this@DeviceInfoActivity, binding?.modifyInputEdit?.xEditText)
        }, 200)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(TAG)
        // The keyboard is hidden whenever the screen leaves the foreground.
        CommonUtils.hideInputMethod(this@DeviceInfoActivity, binding?.modifyInputEdit?.xEditText)
    }

    override fun onClick(v: View) {}

    override fun onNetConnected(type: NetUtils.NetType?) {}

    override fun onNetDisconnected() {}

    override fun handlerLocalMessage(msg: Message?) {}

    /**
     * Back never finishes directly: onSubmit decides whether to save first or to finish.
     */
    override fun onBackPressed() {
        onSubmit()
    }


    private fun requestDeviceSubName() {
        Log.i(TAG, " getDevice subTitle()~")
        val params = OkHttpRequestParams(this)
        // The GET request carries the cached user's token in the Ovo-Authorization header and the
        // device id as devicesId.
        params.addHeader("Ovo-Authorization", cachedUser.token)
        params.addBodyParameter("devicesId", mDeviceId)
        OkHttpApiManager.Builder()
            .setOkHttpMethod(OkHttpMethod.GET)
            .setParams(params)
            .setUrl("/teldatro-device/subtitles/getvideoosd")
            .setCallback(object : OnResponseCallback<VideoSubtitle>() {
                override fun onSuccess(videoSubtitle: VideoSubtitle?) {
                    try {
                        subtitle = videoSubtitle?.name
                        val name = videoSubtitle?.name
                        // The position arrives as text and is parsed; a null position gives -1,
                        // and a non-numeric one throws and is caught below, leaving the rest of
                        // the response unapplied.
                        presetPos = if (videoSubtitle?.position != null) Integer.parseInt(videoSubtitle.position) else -1
                        // The server value becomes the new baseline for detecting a changed
                        // position.
                        lastPresetPos = presetPos
                        if (!TextUtils.isEmpty(name)) {
                            binding?.deviceTxtEt?.setXEditTextContent(name)
                            if (name != null) {
                                binding?.deviceTxtEt?.setXEditTextSelection(name.length)
                            }
                        }
                        // Replays the server's corner through its click handler; because presetPos
                        // already holds it, isChanged is not raised.
                        if (presetPos > -1) {
                            when (presetPos) {
                                0 -> binding?.leftTopTv?.performClick()
                                1 -> binding?.rightTopTv?.performClick()
                                2 -> binding?.leftBottomTv?.performClick()
                                3 -> binding?.rightBottomTv?.performClick()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                }

                override fun onFailure(failureCode: Int, msg: String?) {
                    // A failed fetch only shows the code; the subtitle fields keep whatever they
                    // held.
                    closeDialog()
                    CommonUtils.showToast(
                        applicationContext,
                        java.lang.String.format(getString(R.string.server_response_error), failureCode)
                    )
                }
            }).build().start()
    }

    /**
     * 提交内容
     */
    private fun onSubmit() {
        // Decides what to save when the user leaves; the name must not be empty, and the name save
        // takes priority over the subtitle save.
        Log.i(TAG, "onSubmit mContentStr# $mContentStr,subtitle:$mContentSubStr,presetPos:$presetPos")
        // Leaving is blocked while the name is empty or was never typed.
        if (mContentStr.isNullOrEmpty()) {
            ToastUtil.showToast(this@DeviceInfoActivity, getString(R.string.enter_info_can_not_empty))
            return
        }
        if (isChanged) {
            // A changed name goes to saveDeviceName, which may chain saveSubtitle itself.
            if (mContentStr != mDevice?.name) {
                saveDeviceName()
            } else if ((mContentSubStr != subtitle || presetPos > -1) && mDevice?.status == 1) {
                // With the name unchanged, the subtitle is saved when its text differs or any
                // corner is set, but only for status 1; e.g. corner moved from 0 to 2 on a status
                // 1 device posts the subtitle, while status 0 finishes and drops the edit.
                saveSubtitle()
            } else {
                // Finishing here sets no result, so the caller gets the default cancelled result.
                finish()
            }
        } else {
            finish()
        }
    }

    /**
     * 保存字幕内容
     */
    private fun saveSubtitle() {
        // Posts the subtitle text and optional corner, and on code 0 returns name, thumb, subtitle
        // and position to the caller.
        var content = ""
        val params = OkHttpRequestParams(this)
        // The body starts from the text {devicesId:<id>} parsed by fastjson, which accepts the
        // unquoted key; osdName and position are then added to it.
        content = "{devicesId:$mDeviceId}"
        val json = JSONObject.parseObject(content)
        json["osdName"] = mContentSubStr ?: ""
        // The position key is sent only when a corner is chosen; -1 leaves it out.
        if (presetPos > -1) {
            json["position"] = presetPos
        }
        params.applicationJson(json)
        // Emoji are checked only after the body is built but before the wait dialog opens, so a
        // rejection leaves the screen open with no dialog to close.
        if (mContentSubStr != null && EmojiFilter.containsEmoji(mContentSubStr!!)) {
            ToastUtil.showToast(this, getString(R.string.not_support_expression))
            return
        }
        startDialog(getString(R.string.dialog_wait_message))
        OkHttpRequest.post(
            "/teldatro-device/subtitles/updateOsdName",
            params, object : StringHttpRequestCallback() {
                override fun onStart() {
                }

                override fun onSuccess(result: String?) {
                    closeDialog()
                    // A blank response is only logged; the dialog is already closed and the screen
                    // stays open.
                    if (!TextUtils.isEmpty(result) && !TextUtils.isEmpty(result?.trim { i -> i <= ' ' })) {
                        try {
                            val code = org.json.JSONObject(result).optInt("code")
                            if (code == 0) {
                                CommonUtils.showToast(
                                    this@DeviceInfoActivity,
                                    getString(R.string.successful_operation)
                                )
                                // The result carries both the name and the subtitle data, so this
                                // path also serves when chained from saveDeviceName.
                                val data = Intent()
                                EventBus.getDefault().post(
                                    DeviceStatusChangedEvent("CHANGE_INFO", mContentStr)
                                )
                                data.putExtra(INTENT_TAG_FROM_DVC_NAME, mContentStr)
                                data.putExtra(INTENT_THUMB, mDevice?.thumbUrl)
                                data.putExtra(INTENT_SUBTITLE, mContentSubStr)
                                data.putExtra(INTENT_SUBTITLE_POSITION, presetPos)
                                data.putExtra(INTENT_TAG_FROM, INTENT_TAG_FROM_DVC_NAME)
                                setResult(Activity.RESULT_OK, data)
                                finish()
                            } else {
                                // A non-zero code shows the server's message and keeps the screen
                                // open for another try.
                                val msg = org.json.JSONObject(result).optString("message")
                                CommonUtils.showToast(this@DeviceInfoActivity, msg)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        Log.e(TAG, " setName success but return error  result: $result")
                    }
                }

                override fun onFailure(failureCode: Int, msg: String?) {
                    closeDialog()
                    CommonUtils.showToast(
                        applicationContext,
                        java.lang.String.format(getString(R.string.server_response_error), failureCode)
                    )
                }
            })
    }

    /**
     * Posts the new name; on code 0 it either chains saveSubtitle or returns the name and
     * thumbnail to the caller.
     */
    private fun saveDeviceName() {
        var content = ""
        val params = OkHttpRequestParams(this)
        content = "{devicesId:$mDeviceId}"
        val json = JSONObject.parseObject(content)
        // mContentStr is non-empty here because onSubmit checked it before calling.
        json["deviceName"] = mContentStr.toString()
        params.applicationJson(json)
        // The emoji check runs before the wait dialog opens, so returning here leaves nothing to
        // close.
        if (mContentStr != null && EmojiFilter.containsEmoji(mContentStr!!)) {
            ToastUtil.showToast(this, getString(R.string.not_support_expression))
            return
        }
        startDialog(getString(R.string.dialog_wait_message))
        OkHttpRequest.post(
            "/teldatro-device/devices/updateDeviceName",
            params, object : StringHttpRequestCallback() {
                override fun onStart() {}

                override fun onSuccess(result: String?) {
                    closeDialog()
                    if (!TextUtils.isEmpty(result) && !TextUtils.isEmpty(result?.trim { i -> i <= ' ' })) {
                        try {
                            val code = org.json.JSONObject(result).optInt("code")
                            if (code == 0) {
                                // Unlike onSubmit, the position counts as changed only when it
                                // differs from lastPresetPos; e.g. last 1, now 3, with the
                                // subtitle text unchanged, still chains the subtitle save.
                                if (!isSubtitleHidden() && (!mContentSubStr.isNullOrBlank() && mContentSubStr != subtitle
                                    ||
                                    presetPos > -1 && presetPos != lastPresetPos)
                                ) {
                                    // Subtitles are posted only for status 1; otherwise the name
                                    // result below is returned without them.
                                    if (mDevice?.status == 1) {
                                        saveSubtitle()
                                        return
                                    }
                                }
                                CommonUtils.showToast(
                                    this@DeviceInfoActivity,
                                    getString(R.string.successful_operation)
                                )
                                // This result has no subtitle extras; those are added only when
                                // saveSubtitle finishes the screen.
                                val data = Intent()
                                EventBus.getDefault().post(
                                    DeviceStatusChangedEvent("CHANGE_INFO", mContentStr)
                                )
                                data.putExtra(INTENT_TAG_FROM_DVC_NAME, mContentStr)
                                data.putExtra(INTENT_THUMB, mDevice?.thumbUrl)
                                data.putExtra(INTENT_TAG_FROM, INTENT_TAG_FROM_DVC_NAME)
                                setResult(Activity.RESULT_OK, data)
                                finish()
                            } else {
                                val msg = org.json.JSONObject(result).optString("message")
                                CommonUtils.showToast(this@DeviceInfoActivity, msg)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        Log.e(TAG, " setName success but return error  result: $result")
                    }
                }

                override fun onFailure(failureCode: Int, msg: String?) {
                    closeDialog()
                    CommonUtils.showToast(
                        applicationContext,
                        java.lang.String.format(getString(R.string.server_response_error), failureCode)
                    )
                }
            })
    }

    /**
     * The toolbar navigation button saves like Back; returning false is passed back to the base
     * class.
     */
    override fun onNavigationClick(): Boolean {
        onSubmit()
        return false
    }

    // 截图
    fun doSnapshotRequest(httpCycleContext: HttpCycleContext?, deviceId: String?) {
        // Requests a server snapshot using parameters built by VideoParamsSet.getBitrate; the
        // returned URL is saved as the cover and shown at once.
        SignApi.getInstance()
            .snapshot(
                VideoParamsSet.getBitrate(httpCycleContext, deviceId),
                object : OnResponseCallback<ShakeCheckEntity?>() {
                    override fun onSuccess(shakeCheckEntity: ShakeCheckEntity?) {
                        super.onSuccess(shakeCheckEntity)
                        // Same id rule as the upload path: an empty id is sent as 0 and a
                        // non-numeric id throws.
                        saveDeviceThumbnail(
                            this@DeviceInfoActivity, if (TextUtils.isEmpty(mDevice?.id)) 0 else Integer.parseInt(
                                mDevice?.id!!
                            ), shakeCheckEntity?.url
                        )
                        ImageLoader.loadRoundWithNoMemory(
                            this@DeviceInfoActivity,
                            shakeCheckEntity?.url,
                            binding?.thumbIv
                        )
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        // Both a server-reported error and a request failure show the same
                        // capture-failed toast.
                        ToastUtil.showToast(this@DeviceInfoActivity, getString(R.string.sign_capture_failed_clear))
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        ToastUtil.showToast(this@DeviceInfoActivity, getString(R.string.sign_capture_failed_clear))
                    }
                })
    }

    /**
     * Extra keys shared by the launching intent and the result intent.
     */
    companion object {

        const val INTENT_SUBTITLE = "INTENT_SUBTITLE"

        const val INTENT_SUBTITLE_POSITION = "INTENT_SUBTITLE_POSITION"


        /**
         * Note that the stored key text is "INTENT_TAG_THUMB", not the constant's name.
         */
        const val INTENT_THUMB = "INTENT_TAG_THUMB"

        /**
         * Resolves to "MODIFY_INTENT_TAG_FROM"; the same key holds the caller's tag on the way in
         * and INTENT_TAG_FROM_DVC_NAME in the result.
         */
        const val INTENT_TAG_FROM = "MODIFY_" + "INTENT_TAG_FROM"

        const val INTENT_TAG_FROM_DVC_NAME = "INTENT_TAG_FROM_DVC_NAME"

        const val INTENT_TAG_OLD_CONTENT = "INTENT_TAG_OLD_CONTENT"
        const val TAG = "DeviceInfoActivity"
        /**
         * Starts this screen for a result with the device, its id, name, thumbnail and subtitle
         * position as extras.
         */
        @JvmStatic
        fun navToModifyForResult(
            context: Activity, mWhichFrom: String?, device: Device?, thumbUrl: String?, presetNo: Int?
        ) {
            val intent = Intent(context, DeviceInfoActivity::class.java)
            intent.putExtra("INTENT_DEVICE_ID", device?.id)
            intent.putExtra(INTENT_TAG_FROM, mWhichFrom)
            // The device must be non-null: the cast fails on null, and it also lets device.name be
            // read on the next line.
            intent.putExtra("data", device as Serializable)
            intent.putExtra(INTENT_TAG_OLD_CONTENT, device.name)
            intent.putExtra(INTENT_THUMB, thumbUrl)
            // A null presetNo reads back as -1 in onCreate through getInt's default.
            intent.putExtra(INTENT_SUBTITLE_POSITION, presetNo)
            // Results come back to the caller under request code 201.
            context.startActivityForResult(intent, 201)
        }
    }
}
