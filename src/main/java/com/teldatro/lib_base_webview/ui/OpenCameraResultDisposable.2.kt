package com.teldatro.lib_base_webview.ui

import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.teldatro.model.oss.OssFileModel

/**
 * 相机或相册的订阅
 *
 */
class OpenCameraResultDisposable constructor(
    private val count: Int,
    private val upload: Boolean,
    private val fragment: BaseWebViewFragment,
    private val callBack: String
): RxBusResultDisposable<CameraVideoResultEvent>() {

    override fun onEvent(cameraVideoResultEvent: CameraVideoResultEvent) {
        try {
            when (cameraVideoResultEvent.type) {
                //照片
                1001 -> {
                    val localPath = cameraVideoResultEvent.imagePath.toString()
                    if (count == 1) {
                        if (!upload) {
                            fragment.getCompressBase64Img(localPath, 0, callBack)
                        } else {
                            val list = ArrayList<OssFileModel>()
                            val model = OssFileModel()
                            model.url = localPath
                            model.type = 0
                            list.add(model)
                            fragment.uploadOssDirect(list, callBack)
                        }
                    } else {
                        val model = OssFileModel()
                        model.url = localPath
                        model.type = 0
                        fragment.continuousShotList.add(model)
                    }
                }
                //视频相机
                1002 -> {
                    if (count == 1) {
                        if (!upload) {
                            fragment.getCompressBase64Img(
                                cameraVideoResultEvent.videoPath.toString(),
                                cameraVideoResultEvent.videoTime,
                                callBack
                            )
                        } else {
                            val list = ArrayList<OssFileModel>()
                            val model = OssFileModel()
                            model.url = cameraVideoResultEvent.videoPath
                            model.type = 3
                            model.time = cameraVideoResultEvent.videoTime.toString()
                            list.add(model)
                            fragment.uploadOssDirect(list, callBack)
                        }
                    } else {
                        val model = OssFileModel()
                        model.url = cameraVideoResultEvent.videoPath
                        model.type = 3
                        model.time = cameraVideoResultEvent.videoTime.toString()
                        fragment.continuousShotList.add(model)
                    }
                }
                //连拍结束
                1009 -> {
                    if (count != 1) {
                        if (!upload) {
                            fragment.binding?.webProWebview?.evaluateJavascript("javascript:" + callBack + "({files:" + fragment.getOpenCameraStr(fragment.continuousShotList) + "})") {
                                //此处为 js 返回的结果
                            }
                        } else {
                            fragment.uploadOssDirect(fragment.continuousShotList, callBack)
                        }
                    }
                }
                else -> {
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
