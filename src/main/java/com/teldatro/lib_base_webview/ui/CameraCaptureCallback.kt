package com.teldatro.lib_base_webview.ui

import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.teldatro.model.oss.OssFileModel
import com.socks.library.KLog

/**
 * Camera results for a web page of BaseWebViewFragment (openCamera). With count 1, each shot is
 * handed back as soon as it arrives. With any other count, shots collect in the fragment's
 * continuousShotList until event 1009. upload chooses a direct OSS upload over a base64 reply to
 * callBack.
 */
open class CameraCaptureCallback(
    private val count: Int,
    private val upload: Boolean,
    private val fragment: BaseWebViewFragment,
    private val callBack: String?
) : RxBusResultDisposable<CameraVideoResultEvent>() {

    override fun onEvent(t: CameraVideoResultEvent) {
        try {
            KLog.i("BaseWebViewFragment", "onEvent()~CameraVideoResultEvent~type:${t.type}")
            when (t.type) {
                1001 -> {
                    val url = "${t.imagePath}"
                    if (count == 1) {
                        if (!upload) {
                            // A videoTime of 0 marks this as an image.
                            fragment.getCompressBase64Img(url, 0, callBack)
                        } else {
                            val model = OssFileModel()
                            model.url = url
                            model.type = 0
                            fragment.uploadOssDirect(mutableListOf(model), callBack)
                        }
                    } else {
                        val model = OssFileModel()
                        model.url = url
                        model.type = 0
                        fragment.continuousShotList.add(model)
                    }
                }
                // Videos use type 3 and keep their length as a string in time.
                1002 -> {
                    if (count == 1) {
                        if (!upload) {
                            fragment.getCompressBase64Img("${t.videoPath}", t.videoTime, callBack)
                        } else {
                            val model = OssFileModel()
                            model.url = t.videoPath
                            model.type = 3
                            model.time = "${t.videoTime}"
                            fragment.uploadOssDirect(mutableListOf(model), callBack)
                        }
                    } else {
                        val model = OssFileModel()
                        model.url = t.videoPath
                        model.type = 3
                        model.time = "${t.videoTime}"
                        fragment.continuousShotList.add(model)
                    }
                }
                // The collected shots of a burst; single-shot mode has already replied.
                1009 -> {
                    if (count == 1) return
                    if (!upload) {
                        fragment.binding?.webProWebview?.evaluateJavascript(
                            "javascript:" + callBack + "({files:" + fragment.getOpenCameraStr(fragment.continuousShotList) + "})"
                        ) { }
                    } else {
                        fragment.uploadOssDirect(fragment.continuousShotList, callBack)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
