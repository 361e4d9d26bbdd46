/*
 * Receives camera result events and passes them to the dialog's upload. A new photo (type 1001) or
 * video (type 1002) becomes a single item in the upload list. A retake (type 1003 or 1004) only
 * replaces the url of the first picture in data. For those two types, a null event or an unknown
 * type, uploadOSS is still called, but with an empty list. A video whose file is missing returns
 * early, and nothing is uploaded.
 */
package com.teldatro.lib_patrol_shop.dialog

import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.socks.library.KLog
import java.io.File

class TakeVideoResultDisposable(
    private val data: CruiseShopDBviewListObj?,
    private val dialog: NewBottomCheckItemDialog
) : RxBusResultDisposable<CameraVideoResultEvent>() {
    override fun onEvent(event: CameraVideoResultEvent?) {
        KLog.i("kestrel", "takeVideo 选择返回 (event: CameraVideoResultEvent?)")
        val list = mutableListOf<CruiseShopParentListPic>()
        val pic = CruiseShopParentListPic()
        when (event?.type) {
            // 拍照
            1001 -> {
                pic.attachType = "0"
                pic.url = event.imagePath
                list.add(pic)
            }
            // 录像
            1002 -> {
                val file = File(event.videoPath)
                if (!file.exists()) {
                    return
                }
                pic.attachType = "1"
                pic.url = event.videoPath
                // The size is stored in whole kilobytes and the duration in whole seconds, both
                // rounded down. For example, 2,560,000 bytes gives "2500" and 15,400 ms gives
                // "15".
                pic.size = "${file.length().toInt().div(1024)}"
                pic.videoTime = "${event.videoTime.toInt().div(1000)}"
                list.add(pic)
            }
            // 重新选择图片，替换第一张
            1003 -> {
                // Only the first entry changes, in place. The new path is not added to the upload
                // list.
                data?.pictureList?.get(0)?.url = event.imagePath
            }
            // 重新选择视频，替换第一个
            1004 -> {
                val file = File(event.videoPath)
                if (!file.exists()) {
                    return
                }
                data?.pictureList?.get(0)?.url = event.videoPath
            }
        }
        // The false argument is the same for every event type.
        dialog.uploadOSS(list, false)
    }
}
