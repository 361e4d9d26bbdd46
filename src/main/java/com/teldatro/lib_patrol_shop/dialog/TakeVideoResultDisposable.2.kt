package com.teldatro.lib_patrol_shop.dialog

import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.socks.library.KLog
import java.io.File

private class TakeVideoResultDisposable(
    private val data: CruiseShopDBviewListObj?,
    private val dialog: NewBottomCheckItemDialog
) : RxBusResultDisposable<CameraVideoResultEvent>() {

    override fun onEvent(event: CameraVideoResultEvent?) {
        KLog.i("patrol_dev", "takeVideo 选择返回 (event: CameraVideoResultEvent?)")
        val picList: MutableList<CruiseShopParentListPic> = ArrayList()
        val picBo = CruiseShopParentListPic()
        // 1001 picture, 1002 video, 1003 / 1004 replace the last picture / video
        when (event?.type) {
            1001 -> {
                picBo.attachType = "0"
                picBo.url = event.imagePath
                picList.add(picBo)
            }
            1002 -> {
                val videoFile = File(event.videoPath)
                if (!videoFile.exists()) return
                picBo.attachType = "1"
                picBo.url = event.videoPath
                picBo.size = "" + videoFile.length().toInt() / 1024
                picBo.videoTime = (event.videoTime.toInt() / 1000).toString() + ""
                picList.add(picBo)
            }
            1003 -> {
                data?.pictureList?.lastOrNull()?.url = event.imagePath
            }
            1004 -> {
                if (File(event.videoPath).exists().not()) return
                data?.pictureList?.lastOrNull()?.url = event.videoPath
            }
        }
        dialog.uploadOSS(picList, false)
    }
}
