/*
 * Runs a camera barcode scanner screen and sends each decoded text to a destination chosen by
 * launch extras and by what the text contains. The lifecycle drives the camera: onResume opens it
 * at once if a surface already exists, or waits for surfaceCreated. initCamera opens the driver
 * and creates a CaptureActivityHandler, and onPause stops that handler and closes the driver.
 * handleDecode is the single routing point: it beeps and vibrates, then returns the text to the
 * caller, posts it on EventBus, opens a detail screen, or, when a token was passed in, matches
 * substrings to pick a route. Images picked from the gallery are decoded with Utils.scanningImage
 * and fed into the same path.
 */
package com.teldatro.scan.activity

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.Vibrator
import android.text.TextUtils
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.scancode.ScanCodeApi
import com.teldatro.api.scancode.ScanCodeParamSet
import com.teldatro.event.ScanSuccessEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.model.ungroup.AppInfoBean
import com.teldatro.model.ungroup.AppInfoDetailBean
import com.teldatro.scan.R
import com.teldatro.scan.camera.CameraManager
import com.teldatro.scan.decoding.CaptureActivityHandler
import com.teldatro.scan.util.Utils
import com.teldatro.scan.view.ViewfinderView
import com.teldatro.ui.base.BaseActivity
import com.teldatro.ui.base.WFlutterBoostActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GalleryUtils
import com.teldatro.webview.TrainWebIntentUtils
import com.teldatro.webview.WebViewIntentUtils
import com.socks.library.KLog
import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import java.io.IOException
import java.net.URLDecoder
import java.util.Vector
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

class ScanCodeActivity : BaseActivity(), SurfaceHolder.Callback {
    /**
     * Index of the selected radio button, 0 to 2; sent on to InputCodeActivity and
     * ScanDetailActivity.
     */
    var checkId: Int = 0
    /**
     * Null whenever the camera is not running: set in initCamera, quit and cleared in onPause.
     */
    private var handler: CaptureActivityHandler? = null
    /**
     * True between surfaceCreated and surfaceDestroyed; onResume reads it to decide whether the
     * camera can be opened immediately.
     */
    private var hasSurface = false
    /**
     * Reset to null on every onResume and passed unchanged to the CaptureActivityHandler
     * constructor.
     */
    private var decodeFormats: Vector<BarcodeFormat>? = null
    private var characterSet: String? = null
    /**
     * Recomputed on every onResume from the ringer mode; initBeepSound and playBeepSoundAndVibrate
     * both check it.
     */
    private var playBeep = false
    private var vibrate = false
    private var mediaPlayer: MediaPlayer? = null
    private lateinit var radioGroup: RadioGroup
    private lateinit var inputTv: TextView
    private lateinit var backIv: ImageView
    lateinit var viewfinderView: ViewfinderView
    private lateinit var picIv: ImageView
    private lateinit var albumTv: TextView
    private var shopId: String = ""
    /**
     * A non-blank token switches handleDecode into URL routing mode and hides the manual entry,
     * image and radio controls.
     */
    private var token = ""
    /**
     * Only forwarded, as FROM_SOURCE, when an OFFLINE_ATTEND code is scanned.
     */
    private var mode = 0
    /**
     * Filled by a successful getAppInfo response and cleared on either failure callback.
     */
    private var bean: AppInfoBean? = null
    private var simpleMode = false
    private var fromWhere: String = ""
    private var extraTag: String = ""
    /**
     * Sets the layout that addEvents and initViews look up, so this must run before them.
     */
    override fun initToolBar() {
        setContentView(R.layout.activity_scan_code)
        CameraManager.init(application)
        hasSurface = false
    }

    override fun addEvents() {
        viewfinderView = findViewById<View>(R.id.viewfinder_content) as ViewfinderView
        radioGroup = findViewById(R.id.rg_scan)
        inputTv = findViewById(R.id.tv_code_input)
        backIv = findViewById(R.id.iv_scan_back)
        picIv = findViewById(R.id.iv_scan_pic)
        albumTv = findViewById(R.id.tv_photo_album)
        // Maps each radio button id to its checkId; any other id leaves checkId unchanged.
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rb_scan_btn1) {
                checkId = 0
            }
            if (checkedId == R.id.rb_scan_btn2) {
                checkId = 1
            }
            if (checkedId == R.id.rb_scan_btn3) {
                checkId = 2
            }

        }

        // Manual entry carries over the current checkId and shopId.
        inputTv.setOnClickListener { v ->
            val bundle = Bundle()
            bundle.putInt("checkId", checkId)
            bundle.putString("shopId", shopId)
            readyGoThenKill(InputCodeActivity::class.java, bundle)
        }

        backIv.setOnClickListener { finish() }

        // The image button and the album text start the same permission request; the outcome
        // arrives in listener.
        picIv.setOnClickListener {
            val permissionReason: String = getString(R.string.request_access_photo_reason)
            PermissionUtil.getInstance()?.requestPermissionAndShowDialog(
                    this, permissionReason, "STORAGE", listener,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }

        albumTv.setOnClickListener {
            val permissionReason: String = getString(R.string.request_access_photo_reason)
            PermissionUtil.getInstance()?.requestPermissionAndShowDialog(
                    this, permissionReason, "STORAGE", listener,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }

    override fun onClick(view: View) {}
    override fun handlerLocalMessage(msg: Message) {}
    override fun onNetConnected(type: NetUtils.NetType) {}
    override fun onNetDisconnected() {}
    override fun initViews() {
        //获取intent传入的参数
        checkId = intent.getIntExtra("checkId", 0)
        // Missing string extras become empty strings, so later blank checks never see null.
        shopId = intent.getStringExtra("shopId") ?: ""
        token = intent.getStringExtra("token") ?: ""
        mode = intent.getIntExtra("mode", 0)
        fromWhere = intent.extras?.getString("INTENT_KEY_STRING_FROM_WHERE", "") ?: ""
        extraTag = intent.extras?.getString("INTENT_KEY_STRING_EXTRA_TAG", "") ?: ""
        simpleMode = intent.getBooleanExtra(SIMPLE_MODE, false)

        //需要网络授权处理不需要将扫描功能的 一些入口隐藏
        if (!StringUtils.isBlank(token)) {
            picIv.visibility = View.GONE
            inputTv.visibility = View.GONE
            radioGroup.visibility = View.GONE
        }
        // A checkId outside 0 to 2 checks no button, but the value itself is kept and still sent
        // on.
        if (checkId == 0) {
            radioGroup.check(R.id.rb_scan_btn1)
        }
        if (checkId == 1) {
            radioGroup.check(R.id.rb_scan_btn2)
        }
        if (checkId == 2) {
            radioGroup.check(R.id.rb_scan_btn3)
        }
        // Simple mode and the "crm" caller hide the same three controls, leaving only back and the
        // album entry.
        if (simpleMode) {
            picIv.visibility = View.GONE
            radioGroup.visibility = View.GONE
            inputTv.visibility = View.GONE
        }

        if (fromWhere == "crm") {
            picIv.visibility = View.GONE
            radioGroup.visibility = View.GONE
            inputTv.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        val surfaceView = findViewById<View>(R.id.scanner_view) as SurfaceView
        val surfaceHolder = surfaceView.holder
        // If the surface survived the pause, the camera is reopened now; otherwise the callback
        // registered below triggers initCamera from surfaceCreated.
        if (hasSurface) {
            initCamera(surfaceHolder)
        } else {
            surfaceHolder.addCallback(this)
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
        }
        decodeFormats = null
        characterSet = null
        // The beep is off whenever the ringer is silent or vibrate-only; vibration stays on
        // regardless.
        playBeep = true
        val audioService = getSystemService(AUDIO_SERVICE) as AudioManager
        if (audioService.ringerMode != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false
        }
        // Creates the player only once per activity instance, because initBeepSound skips when one
        // already exists.
        initBeepSound()
        vibrate = true
    }

    override fun onPause() {
        super.onPause()
        // The handler is quit and dropped before the driver closes; clearing it lets initCamera
        // build a fresh one on the next resume.
        if (handler != null) {
            handler!!.quitSynchronously()
            handler = null
        }
        val cameraManager = CameraManager.get()
        if (cameraManager != null) {
            cameraManager.closeDriver()
        }
    }

    override fun onDestroy() {
        // Releases the beep player; after this, playBeepSoundAndVibrate would find null and skip
        // the sound.
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }

    /**
     * Public entry point for a decoded result, also called from the gallery path below with a null
     * bitmap. Training JSON is checked first, then blank-token handling, then token-mode routing.
     */
    fun handleDecode(result: Result, barcode: Bitmap?) {
        KLog.i(TAG, " qr result: $result")
        playBeepSoundAndVibrate()
        val rawResult = result.text ?: ""
        // 点击上传二维码 不考虑特殊扫码处理
        if (rawResult.isNotBlank() && !simpleMode) {
            // Text holding all three keys, such as {"type":1,"batchId":"7","sessionId":"s"}, opens
            // train page 2049 with id 7 and session s, then returns. This happens even in token
            // mode. A parse error is swallowed and the text falls through to the checks below.
            if (rawResult.contains("type") &&
                    rawResult.contains("batchId") &&
                    rawResult.contains("sessionId")
            ) {
                try {
                    val obj = JSONObject(rawResult)
                    val batchId = obj.optString("batchId")
                    val sessionId = obj.optString("sessionId")
                    val extra = HashMap<String, Any>()
                    extra["id"] = batchId
                    extra["sessionId"] = sessionId
                    TrainWebIntentUtils.startTrainWebViewMap(2049, extra)
                    finish()
                    return
                } catch (e: Exception) {
                }
            }
        }
        // Without a token there are three outcomes: return the text to the caller in simple mode,
        // post it for "crm", or open the detail screen.
        if (StringUtils.isBlank(token)) {
            if (!simpleMode) {
                // 判断是否从crm过来，是的话直接讲结果通过eventbus传过去
                if (fromWhere == "crm") {
                    EventBus.getDefault().post(
                            ScanSuccessEvent(
                                    result.text ?: "",
                                    extraTag
                            )
                    )
                    finish()
                } else {
                    // Opens ScanDetailActivity without finishing, so back returns to the scanner.
                    goToDetail(shopId, checkId, result.text)
                }
            } else {
                // Reuses this activity's own launch intent to carry the text under BAR_CODE back
                // to the caller.
                val intent = intent
                intent.putExtra(BAR_CODE, result.text)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        } else {
            // Token mode: the copy with "&nToken=<token>" appended feeds the qrCodeId,
            // OFFLINE_ATTEND and fallback routes. Most other branches read the untouched
            // rawResult. Text containing activeCode gets no token appended.
            val urlStr = StringBuilder(rawResult)
            if (!urlStr.toString().contains("activeCode")) {
                urlStr.append("&nToken=$token")
            }
            val bundle = Bundle()
            if (urlStr.contains("qrCodeId")) {
                // Adding 9 skips "qrCodeId=" (8 letters plus '='). For
                // "...?qrCodeId=ab12&nToken=t" the id is "ab12"; with no following '&' it runs to
                // the end.
                val sPosition = urlStr.indexOf("qrCodeId") + 9
                val ePosition = urlStr.indexOf("&", sPosition).let { if (it == -1) urlStr.length else it }
                val qrCodeId = urlStr.substring(sPosition, ePosition)
                bundle.putString("qrCodeId", qrCodeId)
                getAppInfo(bundle, qrCodeId)
            } else if (rawResult.contains("/webview/course/detail") || rawResult.contains("/web/oauth/?target=FRONT_COURSE_DETAIL")) {
                val map = parseUrlParams(rawResult)
                val bundle1 = Bundle()
                val groupId = map["groupId"]
                if (groupId == LoginUtils.getCachedUser()?.groupId) {
                    bundle1.putInt("MATERIAL_ID", map["id"]?.toInt() ?: -1)
                    val type = map["type"]?.toInt() ?: 1
                    bundle1.putInt("MATERIAL_BIND_TYPE", type)
                    if (type == 1) {
                        bundle1.putInt("MATERIAL_LEARN_TYPE", 0)
                    } else {
                        bundle1.putInt("MATERIAL_LEARN_TYPE", 1)
                    }
                    OvoRouter.build("/train/MaterialInfoActivity").with(bundle1).navigation()
                } else {
                    bundle1.putString("MODE", "4")
                    OvoRouter.build("/train/MaterialAuthorityJudgmentActivity").with(bundle1).navigation()
                }
            } else if (rawResult.contains("/webview/material/live")) {
                val params = parseUrlParams(rawResult)
                if (!StringUtils.isBlank(params["activityId"])) {
                    val bundle1 = Bundle()
                    bundle1.putInt("id", params["activityId"]?.toInt() ?: -1)
                    bundle1.putBoolean("isAnchor", (params["anchorId"]) == LoginUtils.getCachedUserId())
                    OvoRouter.build("/train/LiveInfoActivity").with(bundle1).navigation()
                } else {
                    ToastUtil.showToast(this, getString(R.string.parameter_not_valid))
                }
            } else if (rawResult.contains("/webview/training-project/detail")) {
                val params = parseUrlParams(rawResult)
                if (!StringUtils.isBlank(params["moduleId"])) {
                    val extra = HashMap<String, Any?>()
                    extra["moduleId"] = params["moduleId"]
                    extra["source"] = 1
                    TrainWebIntentUtils.startTrainWebViewMap(
                            2040,
                            extra
                    )
                } else {
                    ToastUtil.showToast(this, getString(R.string.parameter_not_valid))
                }
            } else if (urlStr.contains("type") && rawResult.trim().startsWith("{")) {
                try {
                    val type = JSONObject(rawResult).optString("type")
                    if ("qrcodeLogin" == type) {
                        // 扫码登录
                        val url = WebViewIntentUtils.getBaseHttpsUrl()
                        val uuId = JSONObject(rawResult).getString("uuId")
                        bundle.putString(
                                "INTENT_URL_TAG", url + ("mobile/" + "qrcodeloginonfirm.html?"
                                    + "nToken=" + (LoginUtils.getCachedUser()?.token)) + "&uuId=" + uuId + "&source=" + NetHeaderHelper.getAppType(this)
                        )
                        bundle.putInt("WEBVIEW_TYPE", 2025)
                        bundle.putString("INTENT_SOURCE_TAG", uuId)
                        OvoRouter.build("/lib_base_webview/WebOtherActivity").with(bundle).navigation()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            } else if (urlStr.contains("OFFLINE_ATTEND")) {
                bundle.putString("INTENT_URL_TAG", urlStr.toString())
                bundle.putInt("FROM_SOURCE", mode)
                OvoRouter.build("/train/ScanSignConfirmActivity").with(bundle).navigation()
            } else if (urlStr.contains("GUIDANCE")) {
                if (!TextUtils.isEmpty(rawResult)) {
                    // The video id is the second ':'-separated piece, trimmed; for "GUIDANCE: 42"
                    // that gives 42.
                    val str = rawResult.split(":").toTypedArray()
                    if (!TextUtils.isEmpty(str[1])) {
                        bundle.putInt("VIDEO_ID", str[1].trim().toInt())
                        bundle.putBoolean("VIDEO_PREVIEW", true)
                        OvoRouter.build(
                                "/lib_video_guidance/VideoGuidanceNewActivity"
                        ).with(bundle).navigation()
                    }
                }
            } else if (urlStr.contains("wdz://webview/inspect")) {
                // Only stores a flag and shows a toast; nothing is opened.
                EasyDataStore.putData(this, "WEBVIEW_DEBUG_PERMISSION", true)
                ToastUtil.showToast(this, "webview调试授权成功")
            } else if (urlStr.contains("test-start") && urlStr.contains("share=1")) {
                if (!TextUtils.isEmpty(rawResult)) {
                    val params = parseUrlParams(rawResult)
                    val extra = HashMap<String, String?>()
                    extra["paperId"] = params["paperId"]
                    extra["share"] = params["share"]
                    extra["sourceProjectId"] = params["sourceProjectId"]
                    extra["sourceType"] = params["sourceType"]
                    TrainWebIntentUtils.startTrainWebViewMap(2028, extra)
                }
            } else if (urlStr.contains("enterNetworkLogin")) {
                // Opens the raw text, without the appended token, as web view type 200.
                WebViewIntentUtils.startWebView(
                        this, 200,
                        -1, -1, rawResult, ""
                )
            } else {
                // The mac query parameter is handed to the Flutter device list page as deviceMac.
                // A blank mac or any parse or launch exception shows the same error toast.
                if (urlStr.contains("content://xinfa?mac=")) {
                    try {
                        val uri = Uri.parse(urlStr.toString())
                        val mac = uri.getQueryParameter("mac") ?: ""
                        if (mac.isBlank()) {
                            ToastUtil.showToast(this, getString(R.string.str_xiaofei_qcode_error))
                        } else {
                            val urlParams: MutableMap<String, Any> =
                                    LinkedHashMap()
                            urlParams["deviceMac"] = mac
                            val intent = FlutterBoostActivity.CachedEngineIntentBuilder(
                                    WFlutterBoostActivity::class.java
                            )
                                    .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                                    .url("market/xf/deviceList")
                                    .urlParams(urlParams)
                                    .build(this)
                            startActivity(intent)
                        }
                    } catch (e: Exception) {
                        ToastUtil.showToast(this, getString(R.string.str_xiaofei_qcode_error))
                    }
                } else {
                    // Anything unmatched is opened as a URL, with the token appended, in web view
                    // type 0.
                    bundle.putString("INTENT_URL_TAG", urlStr.toString())
                    bundle.putInt("WEBVIEW_TYPE", 0)
                    OvoRouter.build("/lib_base_webview/WebOtherActivity").with(bundle).navigation()
                }
            }
            // Every token-mode branch ends here, including those that only show a toast or match
            // nothing.
            finish()
        }
    }

    /**
     * If opening the driver throws, the method returns with handler still null, so no decoding
     * starts. A handler is only created when none exists, so repeated calls do not stack handlers.
     */
    private fun initCamera(surfaceHolder: SurfaceHolder) {
        try {
            val cameraManager = CameraManager.get()
            cameraManager?.openDriver(surfaceHolder)
        } catch (ioe: IOException) {
            return
        } catch (e: RuntimeException) {
            return
        }
        val captureActivityHandler = handler
        if (captureActivityHandler == null) {
            handler = CaptureActivityHandler(this, decodeFormats, characterSet)
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // The guard makes each new surface open the camera once; onResume covers the case where
        // the surface already existed.
        if (!hasSurface) {
            hasSurface = true
            initCamera(holder)
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Reset so the next onResume registers for surfaceCreated instead of opening the camera on
        // a dead surface.
        hasSurface = false
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
    /**
     * Returns null while the camera is not running.
     */
    fun getHandler(): Handler? = handler

    fun drawViewfinder() {
        viewfinderView.drawViewfinder()
    }

    /**
     * While this screen is in front, the volume keys control the music stream, which is the stream
     * the beep uses. If prepare fails, the player is released and left null, so only the vibration
     * remains.
     */
    private fun initBeepSound() {
        if (playBeep && mediaPlayer == null) {
            volumeControlStream = AudioManager.STREAM_MUSIC
            mediaPlayer = MediaPlayer()
            mediaPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
            mediaPlayer!!.setOnCompletionListener(beepListener)
            // A raw resource is read through a descriptor with an offset and a length, since it
            // sits inside a larger file.
            val file = resources.openRawResourceFd(R.raw.beep)
            try {
                mediaPlayer!!.setDataSource(file.fileDescriptor, file.startOffset, file.length)
                mediaPlayer!!.setVolume(BEEP_VOLUME, BEEP_VOLUME)
                mediaPlayer!!.prepare()
            } catch (e: IOException) {
                mediaPlayer?.release()
                mediaPlayer = null
            } finally {
                // The descriptor is closed whether or not preparation succeeded.
                file.close()
            }
        }
    }

    private fun playBeepSoundAndVibrate() {
        // The sound plays only if a player was prepared; vibration lasts VIBRATE_DURATION, 200 ms.
        if (playBeep && mediaPlayer != null) {
            mediaPlayer!!.start()
        }
        if (vibrate) {
            val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(VIBRATE_DURATION)
        }
    }

    /**
     * When the beep has finished playing, rewind to queue up another one.
     */
    private val beepListener = MediaPlayer.OnCompletionListener { mediaPlayer -> mediaPlayer.seekTo(0) }
    /**
     * Bundles the shop, the selected tab and the barcode, which can be null or empty, for
     * ScanDetailActivity.
     */
    fun goToDetail(sid: String, cid: Int, bcode: String?) {
        val bundle = Bundle()
        bundle.putString("shopId", sid)
        bundle.putInt("checkId", cid)
        bundle.putString("barCode", bcode)
        readyGo(ScanDetailActivity::class.java, bundle)
    }

    /**
     * Receives the outcome of the storage permission request started by the image and album
     * controls.
     */
    private val listener: PermissionUtil.PermissionRequestSuccessDialogListener = object : PermissionUtil.PermissionRequestSuccessDialogListener {
        override fun permissionRequestSuccess(permission: String?) {
            // Opens a single-image picker; only the first photo of the result is used.
            GalleryUtils.showGallerySingle(object : GalleryManager.OnHandlerResultCallback {
                override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, photoList: List<PhotoInfo>) {
                    // For "crm", an empty selection does nothing. Otherwise the decoded text, or
                    // "" if decoding returned null, is posted with extraTag and the screen closes.
                    if (fromWhere == "crm") {
                        if (!ListUtils.isEmpty(photoList)) {
                            EventBus.getDefault().post(
                                    ScanSuccessEvent(
                                            Utils.scanningImage(
                                                    photoList[0].photoPath
                                            ) ?: "", extraTag
                                    )
                            )
                            finish()
                        }
                    } else {
                        // An empty selection still opens the detail screen with an empty barcode.
                        // A blank decode is ignored silently.
                        if (ListUtils.isEmpty(photoList)) {
                            goToDetail(shopId, checkId, "")
                            return
                        }
                        val result = Utils.scanningImage(photoList[0].photoPath)
                        if (!StringUtils.isBlank(result)) {
                            // Wraps the text in a Result with no raw bytes, points or format, so
                            // it takes the same routing as a camera scan, beep included.
                            val scanResult = Result(result, null, null, null)
                            handleDecode(scanResult, null)
                        }
                    }
                }

                override fun onHandlerFailure(requestCode: Int, errorMsg: String) {}
            })
        }

        override fun permissionRequestRefuse(info: PermissionEntity?) {
            // The refusal details are stored as JSON under their permission type key; the toast is
            // shown only for status 1.
            info?.permissionType?.let {
                EasyDataStore.putData(mContext, it, JsonUtil.objectToJson(info))
            }
            if (info?.permissionStatus == 1) {
                CommonUtils.showToast(this@ScanCodeActivity, getString(R.string.no_photo_album))
            }
        }

        override fun permissionRequestCancel() {

        }
    }

    /**
     * 解析Url参数
     */
    private fun parseUrlParams(url: String): Map<String, String> {
        // Takes everything after the last '?', or the whole string when there is none (-1 + 1 =
        // 0). Pairs are split on '&' and '='. Keys and values are URL-decoded as UTF-8, and a
        // repeated key keeps its last value. For "a?x=1&y=&z=b%20c" the result is {x=1, z=b c}:
        // "y=" has no value and is dropped.
        val paramsStr: String?
        paramsStr = url.substring(url.lastIndexOf("?") + 1)
        val params = paramsStr.split("&")
        val map = HashMap<String, String>()
        for (param in params) {
            val paramArray = param.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (paramArray.size >= 2) {
                // A value that itself contains '=' is cut at that sign: "t=a=b" yields t=a.
                map[URLDecoder.decode(paramArray[0], "UTF-8")] = URLDecoder.decode(paramArray[1], "UTF-8")
            }
        }
        return map
    }

    /**
     * Looks up the web app behind qrCodeId. The bundle already holds qrCodeId and gains the
     * returned data before WebLoginActivity opens.
     */
    private fun getAppInfo(bundle: Bundle, qrCodeId: String) {
        ScanCodeApi.getInstance()
                .getLoginAppInfo1(ScanCodeParamSet.getAppInfoRest(this, qrCodeId), object : OnResponseCallback<String?>() {
                    override fun onSuccess(s: String?) {
                        super.onSuccess(s)
                        Log.i("-----res", s.toString())
                        val appInfoBean: AppInfoDetailBean = JsonUtil.jsonToBean(s, AppInfoDetailBean::class.java) as AppInfoDetailBean
                        // An error in the body shows its message and closes the scanner; no login
                        // screen opens.
                        if (appInfoBean.isError) {
                            ToastUtil.showToast(applicationContext, appInfoBean.message)
                            finish()
                        } else {
                            bean = appInfoBean.data
                            bundle.putSerializable("webApp", bean)
                            readyGo(WebLoginActivity::class.java, bundle)
                        }
                    }

                    // Both failure callbacks only clear bean; any user feedback is left to the
                    // superclass.
                    override fun onSuccessError(
                            errorCodeStr: String?,
                            errorMsg: String?
                    ) {
                        super.onSuccessError(errorCodeStr, errorMsg)
                        bean = null
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        bean = null
                    }
                })
    }

    companion object {
        /**
         * BAR_CODE is the key of the result returned in simple mode; SIMPLE_MODE is the launch
         * extra that turns that mode on.
         */
        const val BAR_CODE = "BAR_CODE"
        const val SIMPLE_MODE = "SIMPLE_MODE"
        private const val TAG = "ScanCodeActivity"

        /**
         * The volume on scanning beep.
         */
        private const val BEEP_VOLUME = 0.10f

        /**
         * The milliseconds to vibrate on decode.
         */
        private const val VIBRATE_DURATION = 200L
    }
}
