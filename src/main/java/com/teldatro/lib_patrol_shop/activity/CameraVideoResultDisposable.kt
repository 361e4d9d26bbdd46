/*
 * Handles capture results that arrive over RxBus. For events of type 1001 it stores the file path
 * on the activity, hides the placeholder text and shows a rounded preview. It then refreshes the
 * top step indicator.
 */
package com.teldatro.lib_patrol_shop.activity

import android.view.View

import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.teldatro.lib_utils.image.ImageLoader
import com.socks.library.KLog

/**
 * 视频拍摄结果回调。
 *
 * 通过构造参数持有 Activity 引用，访问 `signBackUrl` / `binding` 等状态。
 */
class CameraVideoResultDisposable(
    private val activity: CruiseCommitNewActivity
) : RxBusResultDisposable<CameraVideoResultEvent>() {
    override fun onEvent(event: CameraVideoResultEvent) {
        KLog.i("CruiseCommitNewActivity", "take video result~CameraVideoResultEvent()~")
        //视频拍摄完成
        try {
            // Any other event type is ignored without touching the activity.
            if (event.type == 1001) {
                activity.signBackUrl = event.imagePath
                activity.binding.cruiseShopTakePhotoTv.visibility = View.GONE
                activity.binding.cruiseTakePhoto.visibility = View.VISIBLE
                // Reads signBackUrl as it was just assigned, so the preview shows this capture.
                ImageLoader.loadRoundCenterInSide(
                    activity.baseApplicationContext,
                    activity.signBackUrl,
                    activity.binding.cruiseTakePhoto
                )
                //更新顶部步骤
                activity.updateTopStepUI()
            }
        } catch (e: Exception) {
            // A throw at any step skips the remaining steps, including the step refresh, and is
            // only printed.
            e.printStackTrace()
        }
    }
}
