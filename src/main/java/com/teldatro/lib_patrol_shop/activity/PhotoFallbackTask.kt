/*
 * After failed image processing, shows the original local photo if one exists, else re-enables the
 * capture button, then shows a toast.
 */
package com.teldatro.lib_patrol_shop.activity

import com.teldatro.utils.ToastUtil

internal class PhotoFallbackTask(
    private val activity: CruiseShopSignActivity
) {
    fun run() {
        if (activity.hasPic) {
            activity.showCapturedPhotoUi(activity.localPath)
        } else {
            activity.binding?.ivTakePhoto?.isEnabled = true
        }
        ToastUtil.showCenterToast(activity, "图片处理异常，已使用原图")
    }
}
