/*
 * Uploads a log archive through OssManager and hands the resulting remote URL to saveToServer. The
 * file is wrapped as an OssFileModel whose url and extra both hold its local path. A result
 * listener is subscribed before start() so the upload's events reach it, and only an event of type
 * 3 triggers saveToServer.
 */
package com.dallalix.teldatro.ui.activity

import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.socks.library.KLog
import java.io.File

fun AcountAndSecurityActivity.submitLogZip(file: File) {
    var fileModel: OssFileModel
    var filelist = arrayListOf<OssFileModel>()
    // If the file is missing, only an error is logged and the list stays empty, but the upload
    // below is still started with it.
    if (file.exists()) {
        fileModel = OssFileModel().apply {
            this.url = file.path//可以是本地文件路径
            this.type = 4
            this.extra = file.path
        }
        filelist.add(fileModel)
    } else {
        KLog.e(TAG, "压缩后的日志文件路径不存在 = ${file.absolutePath}")
    }
    //上传
    OssManager.with(this).apply {
        setPicList(filelist)
        setBusinessCode("teldatro-basic-platform")
    }
        .apply {
            subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                override fun onEvent(event: OssManagerEvent) {
                    RxBus.getDefault().clear()
                    // 3: upload finished successfully
                    if (event.type == 3) {
                        val result = event.picList?.get(0)?.url
                        KLog.d(TAG, "上传日志成功 = $result")
                        val s = event.picList?.get(0)?.url
                        saveToServer(file,s )
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    KLog.e(TAG, "上传日志失败", e)
                }
            })
            start()
        }
}
