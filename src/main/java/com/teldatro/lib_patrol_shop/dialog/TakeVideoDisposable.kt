package com.teldatro.lib_patrol_shop.dialog

import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.result.listobj.CruiseShopParentListPic
import java.io.File

/**
 * Camera result of the check item sheet: a photo (1001) or a video (1002, size in KB and whole
 * seconds) becomes a new attachment of the item; 1003 / 1004 replace the item's first picture or
 * video. The new attachments go to OSS without a second watermark.
 */
class TakeVideoDisposable(
    private val data: CruiseShopDBviewListObj?,
    private val dialog: NewBottomCheckItemDialog
) : RxBusResultDisposable<CameraVideoResultEvent>() {
    override fun onEvent(event: CameraVideoResultEvent?) {
        val list = mutableListOf<CruiseShopParentListPic>()
        val pic = CruiseShopParentListPic()
        when (event?.type) {
            1001 -> {
                pic.attachType = "0"
                pic.url = event.imagePath
                list.add(pic)
            }
            1002 -> {
                val file = File(event.videoPath)
                if (!file.exists()) {
                    return
                }
                pic.attachType = "1"
                pic.url = event.videoPath
                pic.size = "${file.length().toInt().div(1024)}"
                pic.videoTime = "${event.videoTime.toInt().div(1000)}"
                list.add(pic)
            }
            1003 -> data?.pictureList?.get(0)?.url = event.imagePath
            1004 -> {
                if (!File(event.videoPath).exists()) {
                    return
                }
                data?.pictureList?.get(0)?.url = event.videoPath
            }
        }
        dialog.uploadOSS(list, false)
    }
}
