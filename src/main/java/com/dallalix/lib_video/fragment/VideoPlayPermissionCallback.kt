/*
 * Handles the audio permission result for a VideoPlayFragment. When permission is granted and the
 * user enabled audio, message 4104 goes to the fragment's handler after one second; when it is
 * denied, a toast is shown.
 */
package com.dallalix.lib_video.fragment

import com.oblaria.lib_video.R
import com.teldatro.ui.base.fragment.BaseStatisticsFragment
import com.teldatro.utils.ToastUtil

class VideoPlayPermissionCallback(private val fragment: VideoPlayFragment) : BaseStatisticsFragment.PermissionCallback{
    override fun hasPermission() {
        if (fragment.audioEnableByUser) {
            fragment.mHandler.sendEmptyMessageDelayed(4104, 1000L)
        }
    }

    override fun noPermission() {
        ToastUtil.showToast(fragment.requireContext(), fragment.getString(R.string.no_permission_audio))
    }
}
