package com.teldatro.lib_base_webview.ui

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import cn.pedant.SafeWebViewBridge.InjectedChromeClient
import com.teldatro.common.Constants
import com.teldatro.lib_base_webview.R
import com.teldatro.lib_base_webview.databinding.FragmentWebviewToolbarBinding
import com.teldatro.lib_common.databinding.ViewToolbarBinding
import com.teldatro.ui.base.fragment.BaseStatisticsFragment
import com.teldatro.ui.base.fragment.BaseToolbarFragment
import com.teldatro.utils.FileUtil
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.StorageUtils
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date

class BaseWebViewFragment : BaseToolbarFragment() {

    private var binding: FragmentWebviewToolbarBinding? = null
    private var toolbarBinding: ViewToolbarBinding? = null

    private var mUploadHandler: UploadHandler? = null

    private inner class Controller {
        fun getActivity(): Activity {
            // requireActivity throws if the fragment is no longer attached, which is the case when
            // a result comes back after detach.
            return this@BaseWebViewFragment.requireActivity() as Activity
        }
    }

    private inner class CustomChromeClient(injectedName: String?, injectedCls: Class<*>?) :
        InjectedChromeClient(injectedName, injectedCls) {

        override fun onGeolocationPermissionsShowPrompt(
            origin: String?,
            callback: GeolocationPermissions.Callback?
        ) {
            KLog.d("BaseWebViewFragment", "获取定位权限1111")
            // The permission result arrives asynchronously, and the WebView callback is invoked
            // only from inside the subscriber.
            RxPermissions(requireActivity()).request(
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
                .subscribe {
                    if (it) {
                        // The last argument is retain = false, so the WebView asks again on the
                        // next request from this origin instead of remembering the answer.
                        callback?.invoke(origin, true, false)
                    } else {
                        callback?.invoke(origin, false, false)
                        ToastUtil.showToast(requireActivity(), com.teldatro.lib_common.R.string.you_prohibit_open_positioning)
                    }
                }
            super.onGeolocationPermissionsShowPrompt(origin, callback)
        }

        private fun getTitleFromUrl(url: String): String? {
            var title: String?
            try {
                val parsedUrl = URL(url)
                title = parsedUrl.host
                if (title == null || title.isEmpty()) {
                    if (url.startsWith("file:")) {
                        val fullFname = parsedUrl.file
                        title = if (fullFname != null && !fullFname.isEmpty()) {
                            fullFname
                        } else {
                            url
                        }
                    } else {
                        title = url
                    }
                } else {
                    val protocol = parsedUrl.protocol
                    title = "$protocol://$title"
                }
            } catch (ignore: Exception) {
                title = url
            }

            return title
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            if (binding?.webProProgress != null) {
                // The bar is hidden at 100. Every other value shows it and updates it.
                if (newProgress == 100) {
                    binding?.webProProgress?.visibility = View.GONE
                } else {
                    binding?.webProProgress?.visibility = View.VISIBLE
                    binding?.webProProgress?.progress = newProgress
                }
            }
        }

        override fun onJsPrompt(
            view: WebView, url: String, message: String, defaultValue: String,
            result: JsPromptResult
        ): Boolean {
            return super.onJsPrompt(view, url, message, defaultValue, result)
        }

        override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
            val title = getTitleFromUrl(url)
            val alertDialogBuilder = AlertDialog.Builder(requireActivity())
            alertDialogBuilder
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok) { dialog, which -> result.confirm() }
                .setCancelable(false)
                .create()
                .show()

            return super.onJsAlert(view, url, message, result)
        }

        override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
            val title = getTitleFromUrl(url)
            AlertDialog.Builder(requireActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok) { dialog, which -> result.confirm() }
                .setNegativeButton(android.R.string.cancel) { dialog, which -> result.cancel() }
                .setCancelable(false)
                .create()
                .show()

            // Returning true tells the WebView this client owns the confirm, so the page's script
            // stays blocked until result.confirm() or result.cancel() runs. The dialog is not
            // cancelable, so one of the two buttons always resolves it.
            return true

        }

        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            // Titles that look like URLs or "about:blank" are shown only when setTitleDefault()
            // returns true.
            if (title.isNotEmpty() && !title.startsWith("http") && !title.startsWith("file") && "about:blank" != title) {
                toolbarBinding?.toolbarTitle?.text = title
            } else if (setTitleDefault()) {
                toolbarBinding?.toolbarTitle?.text = title
            }
        }

        fun openFileChooser(uploadMsg: ValueCallback<Uri>?, isCaptureEnabled: Boolean) {
            this.openFileChooser(uploadMsg, "", isCaptureEnabled)
        }

        fun openFileChooser(uploadMsg: ValueCallback<Uri>?, acceptType: String?,  isCaptureEnabled: Boolean) {
            // A fresh handler is built per request, so the mUploadMessage guard inside it only
            // blocks a second call on the same handler.
            mUploadHandler = UploadHandler(Controller())
            mUploadHandler?.openFileChooser(uploadMsg, acceptType, isCaptureEnabled)
        }

        override fun onShowFileChooser(
                webView: WebView, filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: WebChromeClient.FileChooserParams): Boolean {
            RxPermissions(requireActivity()).request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .subscribe {
                    if (it) {
                        if (PermissionUtil.getInstance()?.requestStorageComm(requireActivity()) == true) {
                            var type = StringBuilder()
                            for (acceptType in fileChooserParams.acceptTypes) {
                                if (acceptType != null && acceptType.isNotEmpty()) {
                                    type.append(acceptType).append(";")
                                }
                            }
                            if (type.isEmpty()) {
                                type = StringBuilder("*/*")
                            }
                            openFileChooser(
                                ValueCallback { uri ->
                                    filePathCallback.onReceiveValue(uri?.let { arrayOf(it) })
                                },
                                type.toString(),
                                fileChooserParams.isCaptureEnabled
                            )
                        } else {
                            ToastUtil.showToast(requireActivity(), com.teldatro.lib_common.R.string.no_permission_r_w)
                        }

                    } else {
                        ToastUtil.showToast(requireActivity(), com.teldatro.lib_common.R.string.no_permission_r_w)
                    }
                }

            // Returning true means filePathCallback must eventually receive a value. A null Uri
            // from the handler is passed on as null, which reports a cancelled pick.
            return true
        }
    }

    private inner class UploadHandler(private val mController: Controller) {
        private var mUploadMessage: ValueCallback<Uri>? = null

        var filePath: String? = null
            private set
        private var mHandled: Boolean = false
        private var mCaughtActivityNotFoundException: Boolean = false

        fun handled(): Boolean {
            return mHandled
        }

        fun onResult(resultCode: Int, intent: Intent?) {
            // This flag is set just before the fallback chooser launches in startActivity. The
            // first RESULT_CANCELED that follows is dropped, so the pending callback stays open
            // for the retry.
            if (resultCode == Activity.RESULT_CANCELED && mCaughtActivityNotFoundException) {
                // Couldn't resolve an activity, we are going to try again so skip
                // this result.
                mCaughtActivityNotFoundException = false
                return
            }

            var result = if (intent == null || resultCode != Activity.RESULT_OK) null else intent.data
            // As we ask the camera to save the result of the user taking
            // a picture, the camera application does not return anything other
            // than RESULT_OK. So we need to check whether the file we expected
            // was written to disk in the case that we
            // did not get an intent returned but did get a RESULT_OK. If it was,
            // we assume that this result has came back from the camera.
            if (result != null) {
                val path = BaseWebViewFragment.getPath(requireActivity(), result)
                if (!TextUtils.isEmpty(path)) {
                    result = Uri.parse("file://$path")
                }
            }

            if (result == null && intent == null && resultCode == Activity.RESULT_OK) {
                // filePath is assigned only in createCameraIntent. A RESULT_OK with no intent and
                // no Uri is taken to be a camera capture into that file.
                val cameraFile = File(filePath!!)
                if (cameraFile.exists()) {
                    result = Uri.fromFile(cameraFile)
                    // Broadcast to the media scanner that we have a new photo
                    // so it will be added into the gallery for the user.
                    mController.getActivity().sendBroadcast(
                            Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result))
                }
            }
            mUploadMessage?.onReceiveValue(result)
            // mHandled is raised only after the callback has received its value, cancelled or not.
            mHandled = true
            mCaughtActivityNotFoundException = false
        }

        fun openFileChooser(uploadMsg: ValueCallback<Uri>?, acceptType: String?, isCaptureEnabled: Boolean) {
            // Only one pending upload per handler; later calls are ignored until the handler is
            // replaced.
            if (mUploadMessage != null) { return }
            mUploadMessage = uploadMsg

            var types: Array<String>
            if (acceptType != null) {
                types = acceptType.split(";".toRegex()).toTypedArray()
            } else {
                types = arrayOf()
            }
            val type = types[0]
            var captureType = "filesystem"
            // Figure out the capture type, if any.
            for (aTypes in types) {
                val split = aTypes.split("=".toRegex()).toTypedArray()
                // An entry such as "capture=camera" sets captureType to "camera". Without one it
                // stays "filesystem".
                if (split.size == 2 && "capture" == split[0]) {
                    captureType = split[1]
                }
            }

            // Cleared here so a stale camera path from an earlier intent is not used. Any branch
            // that builds a camera intent sets it again, including createDefaultOpenableIntent.
            filePath = null
            // The camera intents double as the chooser's initial choices. The EXTRA_INTENT holds
            // the openable picker, of type "camera" when capture was requested.
            if ("image/*;" == acceptType) {
                // Specified 'image/*' as the only accept type: offer the camera
                // together with image files.
                val cameraIntent = createChooserIntent(createCameraIntent())
                cameraIntent.putExtra(Intent.EXTRA_INTENT, createOpenableIntent(
                    if(isCaptureEnabled) "camera" else "image/*"))
                startActivity(cameraIntent)
            } else if ("video/*;" == acceptType) {
                // Specified 'video/*' as the only accept type: offer the camcorder
                // together with video files.
                val camcorderIntent = createChooserIntent(createCamcorderIntent())
                camcorderIntent.putExtra(Intent.EXTRA_INTENT, createOpenableIntent(
                    if(isCaptureEnabled) "camera" else "video/*"))
                startActivity(camcorderIntent)
            } else if ("image/*;video/*;" == acceptType) {
                val fileIntent = createChooserIntent(createDefaultOpenableIntent())
                fileIntent.putExtra(Intent.EXTRA_INTENT, createOpenableIntent("camera"))
                startActivity(fileIntent)
            } else {
                if (type == "image/*") {
                    when (captureType) {
                        "camera" -> startActivity(createCameraIntent())
                        else -> performCodeWithPermission(getString(R.string.access_camrea_album),
                            object : BaseStatisticsFragment.PermissionCallback {
                                override fun hasPermission() {
                                    val chooserIntent = createChooserIntent(createCameraIntent())
                                    chooserIntent.putExtra(Intent.EXTRA_INTENT, createOpenableIntent(type))
                                    startActivity(chooserIntent)
                                }

                                override fun noPermission() {
                                }
                            }, Manifest.permission.CAMERA)
                    }
                } else if (type == "video/*") {
                    when (captureType) {
                        "camcorder" -> startActivity(createCamcorderIntent())
                        else -> {
                            val camcorderIntent = createChooserIntent(createCamcorderIntent())
                            camcorderIntent.putExtra(Intent.EXTRA_INTENT, createOpenableIntent("video/*"))
                            startActivity(camcorderIntent)
                        }
                    }
                } else if (type == "audio/*") {
                    when (captureType) {
                        "microphone" -> startActivity(createSoundRecorderIntent())
                        else -> {
                            val soundRecorderIntent = createChooserIntent(createSoundRecorderIntent())
                            soundRecorderIntent.putExtra(Intent.EXTRA_INTENT, createOpenableIntent("audio/*"))
                            startActivity(soundRecorderIntent)
                        }
                    }
                } else {
                    startActivity(createDefaultOpenableIntent())
                }
            }
        }

        internal fun startActivity(intent: Intent) {
            try {
                // Results arrive at the activity under request code 4, and that code is what
                // routes them back to onResult.
                mController.getActivity().startActivityForResult(intent, 4)
            } catch (e: ActivityNotFoundException) {
                // No installed app was able to handle the intent that
                // we sent, so fallback to the default file upload control.
                try {
                    // Set before the fallback launch so the cancel from the failed attempt can be
                    // recognised in onResult.
                    mCaughtActivityNotFoundException = true
                    mController.getActivity().startActivityForResult(createDefaultOpenableIntent(), 4)
                } catch (e2: ActivityNotFoundException) {
                    // Nothing can return us a file, so file upload is dead.
                    ToastUtil.showToast(mController.getActivity(), "failed")
                }

            }

        }

        private fun createDefaultOpenableIntent(): Intent {
            // Create and return a chooser with the default OPENABLE
            // actions including the camera, camcorder and sound
            // recorder where available.
            val i = Intent(Intent.ACTION_GET_CONTENT)
            i.addCategory(Intent.CATEGORY_OPENABLE)
            i.type = "*/*"
            val chooser = createChooserIntent(createCameraIntent(), createCamcorderIntent(), createSoundRecorderIntent())
            chooser.putExtra(Intent.EXTRA_INTENT, i)
            return chooser
        }

        internal fun createChooserIntent(vararg intents: Intent): Intent {
            val chooser = Intent(Intent.ACTION_CHOOSER)
            // EXTRA_INITIAL_INTENTS are listed as extra choices beside whatever EXTRA_INTENT the
            // caller adds afterwards.
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents)
            chooser.putExtra(Intent.EXTRA_TITLE,
                    mController.getActivity().resources.getString(R.string.choose_upload))
            return chooser
        }

        internal fun createOpenableIntent(type: String): Intent {
            val i = Intent(Intent.ACTION_GET_CONTENT)
            i.addCategory(Intent.CATEGORY_OPENABLE)
            i.type = type
            return i
        }

        internal fun createCameraIntent(): Intent {
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // Names have one-second resolution, for example "teldatro_image_" followed by 14 digits
            // and ".jpg". Two captures in the same second map to the same file.
            val timeStamp = SimpleDateFormat("yyyyMMddHHmmss")
                    .format(Date())
            val filename = "teldatro_image_$timeStamp.jpg"
            filePath = Constants.Path.UPLOAD_DIR + filename

            // The camera writes straight to this file, which is why onResult looks for it on disk
            // rather than in the returned intent.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtil
                .getFileUri(requireActivity(), StorageUtils.createNewFile(filePath)))
            return cameraIntent
        }

        private fun createCamcorderIntent(): Intent {
            return Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        }

        private fun createSoundRecorderIntent(): Intent {
            return Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION)
        }
    }
}
