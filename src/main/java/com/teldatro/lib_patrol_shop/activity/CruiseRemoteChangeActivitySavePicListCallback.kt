/*
 * Handles the response to saving one camera point's check results. It posts a
 * CruisePhotoChangeEvent built from the point data, the picture list and the returned score
 * detail. It then refreshes the download video state when asked. The constructor captures
 * everything the event needs, so onSuccess reads only its fields and the response.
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

/**
 * CruiseRemoteChangeActivity-Kotlin
 * 提交单个摄像点位检查点
 */
internal class CruiseRemoteChangeActivitySavePicListCallback(
    activity: CruiseRemoteChangeActivity,
    private val destData: CruiseShopDBviewListObj?,
    picListForSelf: List<CruiseShopParentListPic>?,
    private val detailRules: List<DetailRuleBean>?,
    private val isVideoNeedRefresh: Boolean?
) : OnResponseCallback<LiveCheckResult>(activity, false) {
    private val activity = activity
    /**
     * These are the pictures for this point. A new mutable copy of them goes into the event.
     */
    private val piclist: List<CruiseShopParentListPic>? = picListForSelf

    override fun onSuccess(data: LiveCheckResult?) {
        super.onSuccess(data)
        try {
            KLog.i("CruiseRemoteChangeActivity", "saveLiveCheckPoints data:$data")
            // A missing destData falls back to status 2 and upload rate 0. The same fallbacks feed
            // the description and picture checks below.
            val shopStatus = destData?.viewShopStatus ?: 2
            val uploadRate = destData?.needUpPicture ?: 0
            // Only the first inspList entry is passed. An empty list passes null, and the event
            // is still posted.
            EventBus.getDefault().post(
                CruisePhotoChangeEvent(
                    destData?.viewShopStatus ?: 2,
                    if (destData?.isRequiredDescribe == "1") {
                        // This is evaluated only when isRequiredDescribe is exactly "1". For any
                        // other value, including null, the flag is false without consulting
                        // PatrolUtils.
                        PatrolUtils.isDescRequiredNew(destData?.desConfig, shopStatus)
                                || PatrolUtils.isNeedPicUpLoad(uploadRate, shopStatus)
                    } else {
                        false
                    },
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
                    uploadRate,
                    data?.scoreDetail?.score,
                    data?.scoreDetail?.totalScore,
                    destData?.isRequiredDescribe,
                    destData?.reformInfo,
                    data?.scoreDetail,
                    data?.inspList?.firstOrNull(),
                    detailRules
                )
            )
            // A null flag counts as false. If building or posting the event throws, the catch
            // skips this refresh.
            if (isVideoNeedRefresh == true) {
                activity.updateDownloadVideoState()
            }
        } catch (exception: Exception) {
            // Failures are printed and swallowed, so no error leaves onSuccess.
            exception.printStackTrace()
        }
    }
}
