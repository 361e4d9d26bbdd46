/*
 * Handles the reply to saving live check points for one photo entry by posting a
 * CruisePhotoChangeEvent on EventBus. The event merges the entry's stored fields with the score
 * detail from the server. The activity first checks its video download state, and it refreshes
 * that state afterwards only when the save was for a deleted video. Exceptions are printed and
 * swallowed, so an exception before the post means no event is sent.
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

class SavePicListV1Callback(
    private val activity: CruiseCommitNewActivity,
    private val destData: CruiseShopDBviewListObj?,
    private val piclist: MutableList<CruiseShopParentListPic>?,
    private val detailRules: MutableList<DetailRuleBean>?,
    private val isVideoDelete: Boolean?
) : OnResponseCallback<LiveCheckResult>(activity, false) {

    override fun onSuccess(data: LiveCheckResult?) {
        super.onSuccess(data)
        try {
            KLog.i("CruiseCommitNewActivity", "saveLiveCheckPoints data:$data")
            // With no destData, the status defaults to 2 and needUpPicture to 0, and the event
            // below uses the same defaults.
            val viewShopStatus = destData?.viewShopStatus ?: 2
            val needUpPicture = destData?.needUpPicture ?: 0
            activity.checkDownloadingVideoState()
            // The required flag is true only when isRequiredDescribe is "1" and either a
            // description or a picture upload is required for this status. The score is passed
            // twice, and only the first inspList entry is sent, which is null when the list is
            // empty or missing.
            EventBus.getDefault().post(
                CruisePhotoChangeEvent(
                    destData?.viewShopStatus ?: 2,
                    if (destData?.isRequiredDescribe == "1")
                        (PatrolUtils.isDescRequiredNew(destData?.desConfig, viewShopStatus) ||
                                PatrolUtils.isNeedPicUpLoad(needUpPicture, viewShopStatus))
                    else
                        false,
                    destData?.description,
                    piclist,
                    destData?.viewShopId,
                    false,
                    destData?.score,
                    destData?.score,
                    destData?.extraMark,
                    0,
                    -1,
                    false,
                    needUpPicture,
                    data?.scoreDetail?.score,
                    data?.scoreDetail?.totalScore,
                    destData?.isRequiredDescribe,
                    destData?.reformInfo,
                    data?.scoreDetail,
                    data?.inspList?.getOrNull(0),
                    detailRules
                )
            )
            // isVideoDelete is nullable, and null counts as false.
            if (isVideoDelete == true) {
                activity.updateDownloadVideoState()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
