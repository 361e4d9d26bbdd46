/*
 * Response callback for saving live check points: on success it logs the result, broadcasts a
 * CruisePhotoChangeEvent built from the shop item, the photo list, the returned score details and
 * the rules, and may refresh the activity's download video state.
 */
package com.teldatro.lib_patrol_shop.activity

import com.teldatro.api.OnResponseCallback
import com.teldatro.lib_patrol_shop.event.CruisePhotoChangeEvent
import com.teldatro.lib_patrol_shop.utils.PatrolUtils
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.DetailRuleBean
import com.teldatro.result.LiveCheckResult
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.socks.library.KLog
import org.greenrobot.eventbus.EventBus

class CruiseSavePicCallback(val activity: CruiseVideoChangeActivity,val destData: CruiseShopDBviewListObj?,private val piclist: MutableList<CruiseShopParentListPic>? ,
                                 private val detailRules: MutableList<DetailRuleBean>? ,private val isVideoNeedRefresh: Boolean?) : OnResponseCallback<LiveCheckResult>(activity,false) {
    override fun onSuccess(data: LiveCheckResult?) {
        super.onSuccess(data)
        try {
            KLog.i("CruiseVideoChangeActivity", "saveLiveCheckPoints data:$data")
            // Without destData, status falls back to 2 and the picture requirement to 0; both feed
            // the required flag below.
            val viewShopStatus = destData?.viewShopStatus?:2
            val needUpPicture = destData?.needUpPicture?:0
            // Required only when isRequiredDescribe is "1" and the status demands a description or
            // photo. An empty inspList passes no inspection item.
            EventBus.getDefault().post(
                CruisePhotoChangeEvent(destData?.viewShopStatus?:2, destData?.isRequiredDescribe == "1" && (PatrolUtils.isDescRequiredNew(destData?.desConfig, viewShopStatus) || PatrolUtils
                    .isNeedPicUpLoad(needUpPicture, viewShopStatus)),destData?.description, piclist,destData?.viewShopId,false,destData?.score,destData?.score,destData?.extraMark,0,-1,false,needUpPicture,data?.scoreDetail?.score, data?.scoreDetail?.totalScore
                , destData?.isRequiredDescribe, destData?.reformInfo, data?.scoreDetail, data?.inspList?.getOrNull(0), detailRules))
            //刷新
            if (isVideoNeedRefresh == true) {
                activity?.updateDownloadVideoState()
            }
        }
        catch (e:Exception)
        {
            // Errors while building or posting the event are only logged.
            e.printStackTrace()
        }

    }
}
