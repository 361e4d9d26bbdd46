/*
 * Handles the fragment's permission result. When permission is granted and the user has enabled
 * audio, it posts handler message 4104 with a one-second delay. When permission is denied, it
 * shows the no-audio-permission toast.
 */
package com.dallalix.lib_video.fragment

import com.oblaria.lib_video.R
import com.teldatro.ui.base.fragment.BaseStatisticsFragment
import com.teldatro.utils.ToastUtil

class VideoFragmentPermissionCallback(private val fragment: VideoFragment) : BaseStatisticsFragment.PermissionCallback {
    override fun hasPermission() {
        // Granted permission alone does nothing unless audio was also enabled by the user.
        if (fragment.audioEnableByUser) {
            fragment.mHandler.sendEmptyMessageDelayed(4104, 1000L)
        }
    }

    override fun noPermission() {
        ToastUtil.showToast(fragment.requireContext(), fragment.getString(R.string.no_permission_audio))
    }
}
