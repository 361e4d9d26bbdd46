/*
 * Reacts to the result of an audio permission request for the floating video fragment. A grant
 * posts message 4104 to its handler after 1000 ms, and a denial shows a toast.
 */
package com.dallalix.lib_video.fragment

import com.oblaria.lib_video.R
import com.teldatro.ui.base.fragment.BaseStatisticsFragment
import com.teldatro.utils.ToastUtil

class AudioCallPermissionCallback constructor(private val fragment: VideoPlayFloatingFragment) :
    BaseStatisticsFragment.PermissionCallback {
    override fun hasPermission() {
        // A grant alone is not enough: nothing is posted unless the user has turned audio on.
        if (fragment.audioEnableByUser) {
            fragment.mHandler.sendEmptyMessageDelayed(
                4104,
                1000L
            )
        }
    }

    override fun noPermission() {
        ToastUtil.showToast(fragment.requireContext(), fragment.getString(R.string.no_permission_audio))
    }
}
