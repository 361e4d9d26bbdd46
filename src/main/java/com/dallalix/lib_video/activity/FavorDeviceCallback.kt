/*
 * Applies the result of adding or removing the current device from favourites. On success it sets
 * isFavor on the activity's current device and redraws the favourite icon and label from that
 * flag. It then posts a FAVORORNOT DeviceStatusChangedEvent with the device and the shop id. On
 * failure it shows a toast.
 */
package com.dallalix.lib_video.activity

import com.oblaria.lib_video.R
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.event.device.DeviceStatusChangedEvent
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.ToastUtil
import org.greenrobot.eventbus.EventBus

class FavorDeviceCallback(
    private val isAddFavor: Boolean,
    private val activity: VideoActivity
) : StringHttpRequestCallback() {

    override fun onStart() {
    }

    override fun onSuccess(result: String?) {
        // 更新 Device 状态
        if (isAddFavor) {
            // The flag changes only when the device list is not empty and a current device exists.
            // If it does not change, the icon and text below still follow the old flag, and the
            // event is still posted.
            if (!ListUtils.isEmpty(activity.mDeviceList) && activity.mDeviceData != null) {
                activity.mDeviceData?.isFavor = 1
            }
        } else {
            if (!ListUtils.isEmpty(activity.mDeviceList) && activity.mDeviceData != null) {
                activity.mDeviceData?.isFavor = 0
            }
        }

        // 更新图标
        activity.mIvFavor?.setImageResource(
            if (activity.mDeviceData?.isFavor == 1) R.drawable.ico_collect
            else R.drawable.ico_uncollect
        )

        // 更新文本
        activity.mFavorTv?.text = activity.getString(
            if (activity.mDeviceData?.isFavor == 1) R.string.homepage_toprank_favor
            else R.string.tab_favor
        )

        // 发送事件
        EventBus.getDefault().post(
            DeviceStatusChangedEvent("FAVORORNOT", activity.mDeviceData, activity.shopId)
        )
    }

    override fun onFailure(failureCode: Int, msg: String?) {
        ToastUtil.showToast(activity, msg)
    }
}
