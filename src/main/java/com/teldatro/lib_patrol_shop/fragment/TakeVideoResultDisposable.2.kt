package com.teldatro.lib_patrol_shop.fragment

import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.socks.library.KLog

import java.io.File

class TakeVideoResultDisposable(
    private val data: CruiseShopDBviewListObj?,
    private val fragment: CruiseShopChangeFragment,
) : RxBusResultDisposable<CameraVideoResultEvent>() {

    override fun onEvent(event: CameraVideoResultEvent?) {
        KLog.i("CSChangeFragment", "takeVideo 选择返回 (event: CameraVideoResultEvent?)")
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
                // A missing video file returns before uploadOSS is called.
                if (!file.exists()) return
                pic.attachType = "1"
                pic.url = event.videoPath
                // Bytes become whole KB, so 2,621,440 becomes 2560.
                val size: Int = file.length().toInt() / 1024
                pic.size = "" + size
                // Milliseconds become whole seconds, truncated, so 15,500 becomes 15.
                val timeSize: Int = event.videoTime.toInt() / 1000
                pic.videoTime = "" + timeSize
                list.add(pic)
            }

            1003 -> { //拍照
                // The last picture's url is replaced in place and the list is reposted. Nothing is
                // added to list here.
                data?.pictureList?.lastOrNull()?.apply {
                    url = event.imagePath
                }
                fragment.mCruiseViewModel?.detailList?.postValue(fragment.mDataList)
            }

            1004 -> { //拍视频完成
                if (!File(event.videoPath).exists()) return
                data?.pictureList?.lastOrNull()?.apply {
                    url = event.videoPath
                }
                fragment.mCruiseViewModel?.detailList?.postValue(fragment.mDataList)
            }
        }
        // Also reached for a null event or any other type, with an empty list.
        fragment.uploadOSS(list)
    }
}
