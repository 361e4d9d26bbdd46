/*
 * Reacts to the audio permission result for VideoActivity: if granted, it shows the audio popup
 * over the audio button; if refused, it shows a toast.
 */
package com.dallalix.lib_video.activity

import com.oblaria.lib_video.R
import com.teldatro.ui.base.BaseActivity
import com.teldatro.utils.ToastUtil

class AddEvents4PermissionCallback(private val activity: VideoActivity) : BaseActivity.PermissionCallback {
    override fun hasPermission() {
        // A granted permission does nothing unless the user has already turned audio on.
        if (activity.audioEnableByUser) {
            activity.audioPopWindow?.show(activity.binding!!.btnVideoAudio)
            activity.mHandler.sendEmptyMessageDelayed(4104, 1000)
        }
    }

    override fun noPermission() {
        ToastUtil.showToast(activity, activity.getString(R.string.no_permission_audio))
    }
}
