/*
 * Runs after the live check points are saved. It rebuilds the photo and score state of one check
 * item from destData, the saved picture list and the returned LiveCheckResult, and posts it as a
 * CruisePhotoChangeEvent on the default EventBus. Before posting it refreshes the downloading
 * video state. After posting it updates the download video state, but only when the deleted item
 * was a video. Any exception is caught and printed.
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

class SavePicListCallback constructor(
    private var activity: CruiseCommitActivity,
    private var destData: CruiseShopDBviewListObj?,
    private var piclist: List<CruiseShopParentListPic>?,
    private var detailRules: List<DetailRuleBean>?,
    private var isVideoDelete: Boolean?
) : OnResponseCallback<LiveCheckResult>(activity, false) {
    public override fun onSuccess(data: LiveCheckResult?) {
        super.onSuccess(data)
        try {
            KLog.i("CruiseCommitActivity", "saveLiveCheckPoints data:$data")
            // If destData is null, the status defaults to 2 and needUpPicture defaults to 0, and
            // both defaults are used in the required flag and in the event.
            val viewShopStatus = destData?.viewShopStatus ?: 2
            val needUpPicture = destData?.needUpPicture ?: 0
            activity.checkDownloadingVideoState()
            // The required flag is true only when isRequiredDescribe is "1" and a description or a
            // picture is required for this status. An empty inspList passes no inspection item.
            EventBus.getDefault().post(CruisePhotoChangeEvent(
                viewShopStatus,
                destData?.isRequiredDescribe == "1" && (PatrolUtils.isDescRequiredNew(
                    destData?.desConfig,
                    viewShopStatus
                ) || PatrolUtils.isNeedPicUpLoad(
                    needUpPicture,
                    viewShopStatus
                )),
                destData?.description,
                piclist?.toMutableList(),
                destData?.viewShopId,
                false,
                destData?.score,
                destData?.score,
                destData?.extraMark,
                0,
                -1,
                false,
                needUpPicture,
                score = data?.scoreDetail?.score,
                totalScore = data?.scoreDetail?.totalScore,
                needUpDesc = destData?.isRequiredDescribe,
                reform = destData?.reformInfo,
                scoreDetail = data?.scoreDetail,
                insp = data?.inspList?.getOrNull(0),
                detailRules = detailRules
            ))
            // A null isVideoDelete counts as false. If an exception is thrown before this point,
            // this update is skipped.
            if (isVideoDelete == true) {
                activity.updateDownloadVideoState()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
