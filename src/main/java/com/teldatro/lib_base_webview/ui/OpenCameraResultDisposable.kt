/*
 * Handles camera results from the RxBus for a web page request, either answering the page per
 * capture or collecting several captures. With count 1, each capture is handled at once: it is
 * compressed to Base64 through getCompressBase64Img when upload is false, or wrapped in an
 * OssFileModel and passed to uploadOssDirect when it is true. With any other count, captures
 * accumulate in the activity's continuousShotList until a type 1009 event sends the list to the
 * page or to the upload in one call.
 */
package com.teldatro.lib_base_webview.ui

import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.teldatro.model.oss.OssFileModel
import com.socks.library.KLog

class OpenCameraResultDisposable(private val count: Int,
                                 private val upload: Boolean,
                                 private val activity: UpLoadWebActivity,
                                 private val callBack: String?) : RxBusResultDisposable<CameraVideoResultEvent>() {

    private val TAG = "BaseWebViewActivity"

    override fun onEvent(t: CameraVideoResultEvent) {
        try {
            KLog.i("UpLoadWebActivity", "onEvent()~CameraVideoResultEvent~type:${t.type}")
            when (t.type) {
                1001 -> {
                    // A string template turns a null imagePath into the text "null", so url itself
                    // is never null here.
                    val url = "${t.imagePath}"
                    when (count) {
                        1 -> {
                            if(!upload){
                                activity.getCompressBase64Img(url, 0, callBack)
                            }else{
                                val fileList = mutableListOf<OssFileModel>()
                                val model = OssFileModel()
                                model.url = url
                                // Image captures get type 0; video captures below get type 3 plus
                                // a time string.
                                model.type = 0
                                fileList.add(model)
                                activity.uploadOssDirect(fileList, callBack)
                            }
                        }
                        else -> {
                            val ossFileModel = OssFileModel()
                            ossFileModel.url = url
                            ossFileModel.type = 0
                            // This class only appends to the list; it is read when a 1009 event
                            // arrives and is not cleared here.
                            activity.continuousShotList.add(ossFileModel)
                        }
                    }
                }
                1002 -> {
                    KLog.i("UpLoadWebActivity", "拍摄视频返回：" + t.videoPath + " ，count:" + count + ", upload：" + upload)
                    when (count) {
                        1 -> {
                            if(!upload){
                                // Unlike the image branch, this passes the recorded videoTime
                                // instead of 0.
                                activity.getCompressBase64Img("${t.videoPath}", t.videoTime, callBack)
                            }else{
                                val list = mutableListOf<OssFileModel>()
                                val model = OssFileModel()
                                model.url = t.videoPath
                                model.type = 3
                                model.time = "${t.videoTime}"
                                list.add(model)
                                activity.uploadOssDirect(list, callBack)
                            }
                        }
                        else -> {
                            val ossFileModel = OssFileModel()
                            ossFileModel.url = t.videoPath
                            ossFileModel.type = 3
                            ossFileModel.time = "${t.videoTime}"
                            activity.continuousShotList.add(ossFileModel)
                        }
                    }
                }
                1009 -> {
                    // A single-capture request has already been answered per capture, so the flush
                    // is skipped.
                    if (count == 1) return
                    if(!upload){
                        // With callBack "cb", the script is
                        // "javascript:cb({files:<getOpenCameraStr result>})"; a null callBack is
                        // inserted as the text "null".
                        activity.webView.evaluateJavascript("javascript:" + callBack + "({files:" + activity.getOpenCameraStr(activity.continuousShotList) + "})") { }
                    }else{
                        activity.uploadOssDirect(activity.continuousShotList, callBack)
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
