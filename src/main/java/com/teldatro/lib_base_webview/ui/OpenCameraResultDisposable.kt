package com.teldatro.lib_base_webview.ui

import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.teldatro.model.oss.OssFileModel
import com.socks.library.KLog

/**
 * Handles camera results for one request. With count 1 each shot is handled at once; otherwise
 * shots collect in continuousShotList until event 1009 sends them together. isupload chooses
 * uploadOssDirect over getCompressBase64Img.
 */
class OpenCameraResultDisposable(
    private val count: Int,
    private val isupload: Boolean,
    private val activity: BaseWebViewActivity,
    private val callBack: String
) : RxBusResultDisposable<CameraVideoResultEvent>() {

    private val TAG = "BaseWebViewActivity"
    override fun onEvent(event: CameraVideoResultEvent) {
        // Any exception is printed and swallowed, so it never leaves onEvent.
        try {
            KLog.i(TAG, "onEvent()~CameraVideoResultEvent~type:${event.type}")
            when (event.type) {
                // 拍照
                1001 -> {
                    val imgPath = event.imagePath.toString()
                    if (count == 1) {
                        // 单张上传
                        if (!isupload) {
                            // Photos carry no duration, so 0L is passed.
                            activity.getCompressBase64Img(
                                imgPath,
                                0L,
                                callBack
                            )
                        } else {
                            activity.uploadOssDirect(mutableListOf<OssFileModel>().apply {
                                // type 0 marks a photo; video entries use 3 with a time.
                                this.add(OssFileModel().apply { url = imgPath;type = 0; })
                            }, callBack)
                        }
                    } else {
                        // 多张，先暂存
                        activity.continuousShotList.add(OssFileModel().apply {
                            url = imgPath; type = 0
                        })

                    }
                }
                // 拍摄视频
                1002 -> {
                    KLog.i(TAG,"拍摄视频返回：${event.videoPath} ，count:${count}, upload：${isupload}")
                    if (count == 1) {
                        // 单个上传
                        if (!isupload) {
                            activity.getCompressBase64Img(
                                event.videoPath.toString(),
                                event.videoTime,
                                callBack
                            )
                        } else {
                            activity.uploadOssDirect(mutableListOf<OssFileModel>().apply {
                                // videoTime is kept as a string in time.
                                this.add(OssFileModel().apply { url = event.videoPath;type = 3; time = event.videoTime.toString() })
                            }, callBack)
                        }
                    } else {
                        // 多张，先暂存
                        activity.continuousShotList.add(OssFileModel().apply {
                            url = event.videoPath;type = 3; time = event.videoTime.toString()
                        })
                    }
                }
                // 连拍结束
                1009 -> {
                    // With count 1 every shot was already handled, so the end event sends nothing.
                    if (count != 1) {
                        // 多张，直接回传暂存的数据
                        if (!isupload) {
                            // The evaluation result is ignored.
                            activity.mWebView?.evaluateJavascript(
                                "javascript:$callBack({files:${
                                    activity.getOpenCameraStr(
                                        activity.continuousShotList
                                    )
                                }})"
                            ) { value ->

                            }
                        } else {
                            // 上传oss
                            activity.uploadOssDirect(activity.continuousShotList, callBack)
                        }

                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
