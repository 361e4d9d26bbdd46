package com.teldatro.lib_base_webview.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import cn.pedant.SafeWebViewBridge.InjectedChromeClient
import com.teldatro.common.Constants
import com.teldatro.lib_base_webview.R
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.FileUtil
import com.teldatro.utils.FileUtils
import com.teldatro.utils.MimeUtils
import com.teldatro.utils.NewAddressUtils
import com.teldatro.utils.StorageUtils
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import java.io.File
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date

// This file is one part of the UpLoadWebActivity class. This part holds the web chrome
// client, the file chooser controller and the upload handler that feeds picked files back
// to the page. The member used here but declared in another part is:
//   private fun fileSelect(fileTypes: Array<String?>)
class UpLoadWebActivity : ToolbarActivity() {

    private lateinit var mProgressBar: ProgressBar
    private var webView: WebView? = null
    private var url: String? = null
    private var mUploadHandler: UploadHandler? = null
    private var type = 0

    private inner class CustomChromeClient(injectedName: String?, injectedCls: Class<*>?) :
        InjectedChromeClient(injectedName, injectedCls) {
        private val mediaPermissionHost = NewAddressUtils.getNewServerUrl(22)

        override fun onPermissionRequest(request: PermissionRequest?) {
            KLog.d(TAG, request?.origin?.host)
            // All requested resources are granted only to the configured media host. Any other
            // origin gets the default handling.
            if (isMediaPermissionOrigin(request?.origin)) {
                request?.grant(request.resources)
            } else {
                super.onPermissionRequest(request)
            }
        }

        private fun isMediaPermissionOrigin(origin: Uri?): Boolean {
            val host = origin?.host
            if (host.isNullOrEmpty()) {
                return false
            }
            // Uri.parse gives no host for text without a scheme. In that case the host is the text
            // before the first '/' and then before any ':'. Example: "host:8080/x" -> "host".
            val allowedHost = Uri.parse(mediaPermissionHost).host
                ?: mediaPermissionHost.substringBefore('/').substringBefore(':')
            // An empty allowed host never matches, so no origin is granted through this check.
            return allowedHost.isNotEmpty() && host.equals(allowedHost, ignoreCase = true)
        }


        /**
         * 有主机名时返回 协议://主机名；file: 开头的 URL 返回其文件路径部分；其他情况返回原 URL。
         */
        private fun getTitleFromUrl(from: String): String {
            try {
                val url = URL(from)
                val urlHostname = url.host

                return if (urlHostname == null || urlHostname.isEmpty()) {
                    if (from.startsWith("file:")) {
                        val filename = url.file
                        return filename?.let { if (it.isEmpty()) from else it } ?: from
                    } else {
                        from
                    }

                } else {
                    return url.protocol + "://" + urlHostname
                }
            } catch (e: Exception) {
                return from
            }

        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // The bar is hidden only at exactly 100; every lower value shows it with that
            // progress.
            if (newProgress == 100) {
                mProgressBar.visibility = View.GONE
            } else {
                mProgressBar.visibility = View.VISIBLE
                mProgressBar.progress = newProgress
            }
        }

        override fun onJsPrompt(view: WebView, url: String, message: String,
                                defaultValue: String, result: JsPromptResult): Boolean {

            return super.onJsPrompt(view, url, message, defaultValue, result)
        }

        /**
         * 以对话框显示 JS 的 alert
         */
        override fun onJsAlert(view: WebView, url: String,
                               message: String, result: JsResult): Boolean {
            val builder = AlertDialog.Builder(this@UpLoadWebActivity)
            builder.setTitle(getTitleFromUrl(url)).setMessage(message)
                .setPositiveButton(android.R.string.ok) { dialog, which -> result.confirm() }.setCancelable(false)
                .create().show()

            return super.onJsAlert(view, url, message, result)
        }

        // 覆盖 JS 的 Confirm 事件
        override fun onJsConfirm(view: WebView, url: String,
                                 message: String, result: JsResult): Boolean {
            val builder = AlertDialog.Builder(this@UpLoadWebActivity)
            builder.setTitle(getTitleFromUrl(url)).setMessage(message)
                .setPositiveButton(android.R.string.ok) { dialog, which -> result.confirm() }
                .setNegativeButton(android.R.string.cancel) { dialog, which -> result.cancel() }.setCancelable(false)
                .create().show()

            // Returning true means this dialog owns the result. It is not cancelable, so one of
            // the two buttons always confirms or cancels.
            return true

        }


        /**
         * Opens the file picker for the given ValueCallback<Uri>. The accept
         * type is not used: an empty type with the "filesystem" capture is
         * passed on.
         *
         * @param uploadMsg  The callback that receives the selected file, or null if the
         * selection was canceled.
         * @param acceptType Ignored.
         */
        @JvmOverloads
        fun openFileChooser(uploadMsg: ValueCallback<Uri>?, acceptType: String? = "") {
            // acceptType is discarded. The empty type matches none of the image, video or audio
            // branches and goes to the generic file selection.
            openFileChooser(uploadMsg, "", "filesystem")
        }

        /**
         * Callback method for ValueCallback<Uri>. Notifies us that the file
         * picker has finished.
         *
         * @param uploadMsg  The data from the selected file, or null if the
         * selection was canceled.
         * @param acceptType An optional MIME type (or semicolon-delimited list of
         * MIME types) specifying the type of files that should be
         * selectable. Some example MIME types are "audio\/\*" for all
         * audio file types, "image\/\*" for all image file types, and
         * "video\/\*" for all video file types.
         * @param capture An optional value specifying the capture type for the
         * input. Possible values are "camera", "camcorder",
         * "microphone", and "filesystem". If "filesystem" is
         * selected, the user will be instructed to select a preexisting
         * file of the type specified with "accept".
         */
        override fun openFileChooser(
            uploadMsg: ValueCallback<Uri>?,
            acceptType: String,
            capture: String
        ) {
            // Replaces any earlier handler, so only the latest chooser request gets a result.
            mUploadHandler = UploadHandler(Controller())
            mUploadHandler!!.openFileChooser(uploadMsg, acceptType, capture)
        }


        /**
         * 拦截文件选择
         */
        override fun onShowFileChooser(
            webView: WebView, filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: WebChromeClient.FileChooserParams
        ): Boolean {

            var acceptType = ""
            val types = fileChooserParams.acceptTypes
            // Null or empty accept types are skipped, so they add no empty entries between the ';'
            // separators.
            for (type in types) {
                if (type == null || type.isEmpty()) {
                    continue
                }
                acceptType += "$type;"
            }
            if (acceptType.isEmpty()) {
                acceptType = "*/*"
            }

            // Adapts the single-Uri callback to the array callback WebView expects. A null Uri is
            // passed on as a null array, which WebView treats as a cancel.
            val uploadMsg = object : ValueCallback<Uri> {
                override fun onReceiveValue(uri: Uri?) {
                    var uris: Array<Uri>? = null
                    if (uri != null) {
                        uris = arrayOf(uri)
                    }
                    KLog.i(
                        TAG,
                        "onShowFileChooser result ( " + "acceptType: " + acceptType +
                                ", result: " + uris + ")"
                    )
                    filePathCallback.onReceiveValue(uris)
                }

            }
            if (fileChooserParams.isCaptureEnabled) {
                openFileChooser(
                    uploadMsg, acceptType.substring(0, acceptType.length - 1),
                    "camera"
                )
            } else {
                // 打开本地文件资源，例如存储在存储卡中的图片文件
                openFileChooser(
                    uploadMsg, acceptType.substring(0, acceptType.length - 1),
                    "filesystem"
                )
            }

            // 返回true的情况，必须再次调用filePathCallback()
            return true

        }

    }


    // Return the App Activity
    private inner class Controller {
        // 内部类，实现了获取UpLoadWebActivity 中 activity的方法

        val activity: Activity
            get() = this@UpLoadWebActivity
    }

    private inner class UploadHandler(private val mController: Controller) {
        // 上传数据处理

        private var mCaughtActivityNotFoundException: Boolean = false
        /**
         * Whether a result has been handled
         */
        private var mHandled: Boolean = false
        // Previously selected file path
        // 文件路径
        var filePath: String? = null
            private set
        /**
         * A callback from WebView to us
         */
        private var mUploadMessage: ValueCallback<Uri>? = null

        fun handled(): Boolean {
            return mHandled
        }

        fun onResult(resultCode: Int, intent: Intent?) {
            KLog.i(
                TAG,
                "UploadHandler# " + "onResult(resultCode: " + resultCode + ", intent: " + intent + ")"
            )

            // 处理点击输入框后的activity
            if (resultCode == Activity.RESULT_CANCELED && mCaughtActivityNotFoundException) {
                // Couldn't resolve an activity, we are going to try again so skip
                // this result.
                mCaughtActivityNotFoundException = false
                return
            }

            // A cancel, or any non-OK code, gives a null result, which tells the page that nothing
            // was picked.
            var result: Uri? = if (intent == null || resultCode != Activity.RESULT_OK) {
                null
            } else {
                intent.data
            }
            // As we ask the camera to save the result of the user taking
            // a picture, the camera application does not return anything other
            // than RESULT_OK. So we need to check whether the file we expected was
            // written to disk in the in the case that we
            // did not get an intent returned but did get a RESULT_OK. If it was,
            // we assume that this result has came back from the camera.

            // 能解析出文件路径时，改用 file:// 形式的 URI
            if (result != null) {
                val imagePath = FileUtils.getPathFromUri(
                    this@UpLoadWebActivity,
                    result
                )
                if (!TextUtils.isEmpty(imagePath)) {
                    result = Uri.parse("file://" + imagePath)
                }
                KLog.i(TAG, "UploadHandler#  imagePath result: $result")

            }

            // 处理照相得到的文件，并转换为 URI
            if (result == null && intent == null && resultCode == Activity.RESULT_OK) {
                val cameraFile = File(filePath)
                if (cameraFile.exists()) {
                    result = Uri.fromFile(cameraFile)
                    // Broadcast to the media scanner that we have a new photo
                    // so it will be added into the gallery for the user.
                    mController.activity.sendBroadcast(
                        Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result
                        )
                    )
                }
            }

            // 返回最后的结果
            mUploadMessage!!.onReceiveValue(result)
            // Set after the page callback has received its value, whether that value is a Uri or
            // null.
            mHandled = true
            mCaughtActivityNotFoundException = false
        }


        fun openFileChooser(uploadMsg: ValueCallback<Uri>?, acceptType: String, capture: String) {
            KLog.i(
                TAG, "openFileChooser( " +
                        "acceptType: " + acceptType + ", " +
                        "capture: " + capture + "," +
                        "uploadMsg: " + uploadMsg + "," +
                        ")"
            )

            // A handler serves one chooser callback. Each chooser request builds a fresh
            // UploadHandler, so this guard only holds within one handler.
            if (mUploadMessage != null) {
                return
            }
            mUploadMessage = uploadMsg

            // Only the first ';'-separated entry picks the image, video or audio branch. Later
            // entries only feed the capture override and the extension lookup below.
            val types = acceptType.split(";".toRegex()).toTypedArray()
            var acceptType = types[0]
            var captureMode = if (capture.isNotEmpty()) capture else "filesystem"

            // Only an explicit "filesystem" capture may be overridden by a "capture=" entry
            if (capture == "filesystem") {
                for (i in types.indices) {
                    val sub = types[i].split("=".toRegex()).toTypedArray()
                    if (sub.size == 2 && "capture" == sub[0]) {
                        captureMode = sub[1]
                    }
                }
            }

            // Cleared so that only a path set by createCameraIntent for this request is checked in
            // onResult.
            filePath = null


            // Both image paths request the CAMERA permission. The callback receives this handler
            // so it can finish the chooser flow.
            if (acceptType == "image/*") {
                if (captureMode == VALUE_CAMERA) {
                    this@UpLoadWebActivity.performCodeWithPermission(
                        this@UpLoadWebActivity.getString(R.string.access_camrea_album),
                        CameraPermissionCallback(this@UpLoadWebActivity, this),
                        CAMERA)

                } else {

                    this@UpLoadWebActivity.performCodeWithPermission(
                        this@UpLoadWebActivity.getString(R.string.access_camrea_album),
                        ImageChooserPermissionCallback(
                            this@UpLoadWebActivity,
                            this, acceptType
                        ),
                        CAMERA)

                }
                return
            } else if (acceptType == "video/*") {
                if (captureMode == VALUE_CAMCORDER) {
                    startActivity(createCamcorderIntent())
                    return
                } else {
                    // The camcorder intent goes in as an extra choice. The openable intent set as
                    // EXTRA_INTENT is the chooser's main list.
                    val chooser = createChooserIntent(createCamcorderIntent())
                    chooser.putExtra(Intent.EXTRA_INTENT, createOpenableIntent(acceptType))
                    startActivity(chooser)
                    return
                }
            } else if (acceptType == "audio/*") {
                if (captureMode == VALUE_MICROPHONE) {
                    startActivity(createSoundRecorderIntent())
                    return
                } else {
                    val chooser = createChooserIntent(createSoundRecorderIntent())
                    chooser.putExtra(Intent.EXTRA_INTENT, createOpenableIntent(acceptType))
                    startActivity(chooser)
                    return
                }
            }

            // Index i lines up with types[i]. Entries whose extension (dots removed, e.g. ".pdf"
            // -> "pdf") has no known MIME type stay null and are still passed to fileSelect.
            val acceptTypes = arrayOfNulls<String>(types.size)
            for (i in types.indices) {
                if (MimeUtils.hasExtension(types[i].replace(".", ""))) {
                    val inferredType = MimeUtils.guessMimeTypeFromExtension(
                        types[i].replace(
                            ".",
                            ""
                        )
                    )
                    if (inferredType != null) {
                        acceptTypes[i] = inferredType
                    }

                }
            }
            fileSelect(acceptTypes)
        }

        fun startActivity(intent: Intent) {
            KLog.i(TAG, "startActivity(intent: " + intent + ")")
            try {
                // All launches share FILE_CHOOSER_RESULT_CODE, so their results return under one
                // request code.
                mController.activity.startActivityForResult(
                    intent,
                    FILE_CHOOSER_RESULT_CODE
                )
            } catch (e: ActivityNotFoundException) {
                try {
                    // The flag is set before the fallback launch so that onResult can recognise
                    // the cancel described there.
                    mCaughtActivityNotFoundException = true
                    mController.activity.startActivityForResult(
                        createDefaultOpenableIntent(null),
                        FILE_CHOOSER_RESULT_CODE
                    )
                } catch (e2: ActivityNotFoundException) {
                    ToastUtil.showToast(mController.activity, "failed")
                }

            }

        }

        private fun createDefaultOpenableIntent(fileTypes: Array<String?>?): Intent {
            val i = Intent(Intent.ACTION_GET_CONTENT)
            i.type = "*/*"
            if (fileTypes != null && fileTypes.isNotEmpty()) {
                i.putExtra(Intent.EXTRA_MIME_TYPES, fileTypes)
            }
            i.addCategory(Intent.CATEGORY_OPENABLE)
            return i
        }


        /**
         * Creates a chooser Intent with the first entry being the supplied
         * default Intent and the remaining being the optional extras
         * Intents. The purpose of this is so callers of openFileChooser
         * can supply a list of Intents for the user to choose from where the
         * first entry is treated as a default.
         */
        fun createChooserIntent(vararg extras: Intent): Intent {
            val chooser = Intent(Intent.ACTION_CHOOSER)
            // Each intent in extras is shown before the main EXTRA_INTENT targets.
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extras)
            chooser.putExtra(
                Intent.EXTRA_TITLE, mController.activity.resources
                    .getString(R.string.choose_upload)
            )
            return chooser
        }

        /**
         * Create a new Intent that can be filtered by the requested content
         * type only. Used by the Chooser to show activities that can handle
         * the requested type.
         */
        fun createOpenableIntent(type: String): Intent {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = type
            return intent
        }


        fun createCameraIntent(): Intent {

            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

            // The name has one-second resolution, so two captures within the same second get the
            // same name.
            val fileName = "acme_image_" + SimpleDateFormat("yyyyMMddHHmmss").format(Date()) + ".jpg"
            // 上传目录下的文件路径
            this.filePath = Constants.Path.UPLOAD_DIR + fileName
            // 保存的文件路径
            val outputUri = FileUtil.getFileUri(
                this@UpLoadWebActivity,
                StorageUtils.createNewFile(filePath)
            )
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
            return cameraIntent
        }


        private fun createCamcorderIntent(): Intent {
            return Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        }

        private fun createSoundRecorderIntent(): Intent {
            return Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION)
        }
    }

    companion object {
        private const val TAG = "UpLoadWebActivity"

        private const val CAMERA = "android.permission.CAMERA"

        private const val VALUE_CAMERA = "camera"

        private const val VALUE_CAMCORDER = "camcorder"

        private const val VALUE_MICROPHONE = "microphone"

        private const val FILE_CHOOSER_RESULT_CODE = 4
    }


}
