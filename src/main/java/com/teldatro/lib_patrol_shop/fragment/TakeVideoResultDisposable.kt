/*
 * Receives a camera result event and turns it into attachment data for a CruiseErrorFragment.
 * Event types 1001 and 1002 build a new attachment model that is passed to fragment.uploadOSS.
 * Types 1003 and 1004 instead overwrite the url of the last picture in data and repost
 * fragment.detailList to the view model's errorList.
 */
package com.teldatro.lib_patrol_shop.fragment

import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.socks.library.KLog
import java.io.File

/**
 * 视频图片 返回处理
 */
class TakeVideoResultDisposable : RxBusResultDisposable<CameraVideoResultEvent> {

    private var fragment: CruiseErrorFragment ?= null
    private var data:CruiseShopDBviewListObj ?= null
    /**
     * Both are held for the life of the disposable; data is read only by the 1003 and 1004
     * branches.
     */
    constructor(data:CruiseShopDBviewListObj ?= null, fragment: CruiseErrorFragment){
        this.fragment=fragment
        this.data=data
    }

    override fun onEvent(event: CameraVideoResultEvent?) {
        KLog.i("CruiseErrorFragment", "takeVideo 选择返回 (event: CameraVideoResultEvent?)")

        val list:MutableList<CruiseShopParentListPic> = java.util.ArrayList<CruiseShopParentListPic>()
        val model=CruiseShopParentListPic()
        val type= event?.getType();
        if (type!=null && type==1001){
            model.attachType = "0"
            model.url=event?.imagePath;
            list.add(model)

        }
        else if (type!=null&& type==1002){
            val file=File(event?.getVideoPath());
            // A missing video file ends handling before uploadOSS, so nothing is uploaded.
            if (!file.exists()) return;

            model.attachType = "1"
            model.url=event?.videoPath;
            // Size in units of 1024 bytes, so 2,560,000 bytes gives "2500".
            model.size=""+(file.length()/1024)
            // The videoTime value is divided by 1000, so 45,800 becomes "45".
            model.videoTime=""+ event?.videoTime?.toInt()?.div(1000);
            list.add(model)
        }else if (type!=null && type==1003){
            // Only the url changes in place; if the list is empty nothing is altered, but
            // detailList is still posted.
            val lastPic= data?.pictureList?.lastOrNull()
            lastPic?.url=event?.imagePath
            fragment?.mCruiseViewModel?.errorList?.postValue(fragment?.detailList)

        }else if (type!=null && type==1004){
            val file=File(event?.getVideoPath());
            if (!file.exists()) return;
            val lastPic= data?.pictureList?.lastOrNull()
            lastPic?.url=event?.videoPath
            fragment?.mCruiseViewModel?.errorList?.postValue(fragment?.detailList)

        }
        // Runs for every type that did not return early, with an empty list for 1003, 1004 and
        // unknown types.
        fragment?.uploadOSS(list);
    }
}
