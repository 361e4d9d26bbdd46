/*
 * Reports the result of an OSS upload back to the web page. On a success event it maps each
 * UploadBean id to its uploaded URL and passes that map to the JavaScript callback. On a failure
 * event it splits the items into uploaded and failed maps and passes them inside an error object.
 * fileList must line up by index with the event's picList.
 */
package com.teldatro.lib_base_webview.ui

import android.text.TextUtils
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.teldatro.model.webview.UploadBean
import com.teldatro.oss.event.OssManagerEvent
import com.socks.library.KLog

/**
 * 用于oss图片上传
 *
 */
class UploadOssResultDisposable constructor(
    private val fileList: List<UploadBean>,
    private val fragment: BaseWebViewFragment,
    private val callBack: String
) : RxBusResultDisposable<OssManagerEvent>() {

    override fun onEvent(ossManagerEvent: OssManagerEvent?) {
        KLog.i(
            "BaseWebViewFragment",
            "subscribe back event:!" + ossManagerEvent?.type
        )
        // The bus is cleared before the event is handled, for every event type and for a null
        // event.
        RxBus.getDefault().clear()
        when (ossManagerEvent?.type) {
            // Type 3 is handled as full success, and any type other than 3 or 4 is ignored.
            3 -> {
                val uploadSuccess = StringBuilder()
                if ((ossManagerEvent.picList?.size ?: 0) > 0) {
                    for ((index, item) in ossManagerEvent.picList!!.withIndex()) {
                        // Items of type 3 carry a second value, joined as "url,thumbUrl", giving
                        // an entry such as "a":"u1,t1".
                        if (item.type == 3) {
                            // fileList[index] needs fileList to hold at least as many entries as
                            // picList, or it throws.
                            uploadSuccess.append("\"" + fileList[index].id + "\":\"" + item.url + "," + item.thumbUrl + "\",")
                        } else {
                            uploadSuccess.append("\"" + fileList[index].id + "\":\"" + item.url + "\",")
                        }
                    }
                    // Dropping the last character removes the trailing comma, so the callback
                    // receives {"a":"u","b":"v"}. When picList is empty, no callback is made.
                    fragment.binding?.webProWebview?.evaluateJavascript("javascript:" + callBack + "({" + uploadSuccess.toString().substring(0, uploadSuccess.toString().length - 1) + "})") {

                    }
                }
            }
            4 -> {
                KLog.i("BaseWebViewFragment", "UPLoad Failed!")
                KLog.e("BaseWebViewFragment", "图片上传失败! 取消上传！")
                val uploadSuccess = StringBuilder()
                val uploadFailed = StringBuilder()
                if ((ossManagerEvent.picList?.size ?: 0) > 0) {
                    for ((index, item) in ossManagerEvent.picList!!.withIndex()) {
                        if (item.type == 3) {
                            // A url that contains "http" counts as uploaded. Otherwise the item is
                            // reported as failed with its local keyPath.
                            if (item.url.contains("http")) {
                                uploadSuccess.append("\"" + fileList[index].id + "\":\"" + item.url + "," + item.thumbUrl + "\",")
                            } else {
                                uploadFailed.append("\"" + fileList[index].id + "\":\"" + fileList[index].keyPath + "\",")
                            }
                        } else {
                            if (item.url.contains("http")) {
                                uploadSuccess.append("\"" + fileList[index].id + "\":\"" + item.url + "\",")
                            } else {
                                uploadFailed.append("\"" + fileList[index].id + "\":\"" + fileList[index].keyPath + "\",")
                            }
                        }
                    }
                }
                // Unlike the success path, this callback is always made, even when picList is
                // empty or null, and then it carries empty uploaded and failed maps.
                fragment.binding?.webProWebview?.loadUrl(
                    "javascript:" + callBack + "({" +
                            "error: true," +
                            "code: \"20001\" ," +
                            "message: {" +
                            "\"uploaded\":{" + (if (TextUtils.isEmpty(uploadSuccess.toString())) "" else uploadSuccess.toString().substring(0, uploadSuccess.toString().length - 1)) + "}," +
                            "\"failed\":{" + (if (TextUtils.isEmpty(uploadFailed.toString())) "" else uploadFailed.toString().substring(0, uploadFailed.toString().length - 1)) + "}" +
                            "}" +
                            "})"
                )
            }
        }
    }

}
