/*
 * Handles camera video results. When a type 1002 result arrives while the fragment is attached, it
 * calls CameraUtils.updateMedia on the base video folder and shows a save-success toast.
 */
package com.dallalix.teldatro.ui.fragment

import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.oblaria.cameraview.util.CameraUtils
import com.dallalix.teldatro.R
import com.teldatro.common.Constants
import com.teldatro.utils.ToastUtil

class SaveVideoResultDisposable(private val fragment: HomeNewFragment) : RxBusResultDisposable<CameraVideoResultEvent>() {
    override fun onEvent(t: CameraVideoResultEvent?) {
        // Results that arrive without an attached activity are ignored, which keeps requireContext
        // below from throwing.
        if (fragment.activity == null || t == null || t.type != 1002) {
            return
        }
        CameraUtils.updateMedia(fragment.requireContext(), Constants.Path.SD_BASE_VIDEO_PATH)
        ToastUtil.showShortToast(fragment.activity, fragment.activity?.getString(R.string.save_video_success))
    }

}
