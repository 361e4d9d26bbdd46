/*
 * Handles camera result events. Types 1001 and 1002 build a new image or video attachment for
 * upload. Types 1003 and 1004 overwrite the url of the last entry in data's pictureList and repost
 * the fragment's detailList. Except where a missing video file returns early, the handler always
 * finishes with uploadOSS(cruise, false), which gets an empty list for 1003, 1004, null or other
 * types.
 */
package com.teldatro.lib_patrol_shop.fragment

import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.socks.library.KLog
import java.io.File

class VideoResultDisposable(private val data: CruiseShopDBviewListObj?, private val fragment: CruiseErrorNewFragment) : RxBusResultDisposable<CameraVideoResultEvent?>() {
    override fun onEvent(t: CameraVideoResultEvent?) {
        KLog.i("CruiseErrorFragment", "takeVideo 选择返回 (event: CameraVideoResultEvent?)")
        val cruise = ArrayList<CruiseShopParentListPic>()
        val item = CruiseShopParentListPic()
        when(t?.type) {
            1001 -> {
                item.attachType = "0"
                item.url = t!!.imagePath
                cruise.add(item)
            }
            1002 -> {
                val file = File(t!!.videoPath)
                // A missing video file ends the handler without uploading anything.
                if (!file.exists()) return
                item.attachType = "1"
                //路径
                item.url = t.videoPath
                //文件大小是KB
                item.size = "" + file.length() / 1024
                // 视频时长，秒
                item.videoTime = "" + t.videoTime.toInt() / 1000
                //是否需要增加logo
                item.hasWaterMark = true
                cruise.add(item)
            }
            1003 -> {
                // If data is null or pictureList is null or empty, nothing is overwritten, but the
                // list is still reposted.
                data?.pictureList?.lastOrNull()?.url = t!!.imagePath
                fragment.mCruiseViewModel?.errorList?.postValue(fragment.detailList)
            }
            1004 -> {
                val file = File(t!!.videoPath)
                if (!file.exists()) return
                data?.pictureList?.lastOrNull()?.url = t.videoPath
                fragment.mCruiseViewModel?.errorList?.postValue(fragment.detailList)
            }
        }
        fragment.uploadOSS(cruise, false)
    }
}
