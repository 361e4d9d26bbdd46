/*
 * Listens for camera video result events on the RxBus and, when a video has been saved, rescans
 * the video folder and shows a success toast.
 */
package com.dallalix.teldatro.ui.fragment

import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.oblaria.cameraview.util.CameraUtils
import com.dallalix.teldatro.R
import com.teldatro.common.Constants
import com.teldatro.utils.ToastUtil

class MinimalistDataFragmentPermissionRequest(
    private val fragment: MinimalistDataFragment
) :
    RxBusResultDisposable<CameraVideoResultEvent>() {
    override fun onEvent(cameraVideoResultEvent: CameraVideoResultEvent?) {
        // Null events and events that arrive while the fragment has no activity are dropped before
        // requireContext is reached.
        if (fragment.activity != null && cameraVideoResultEvent != null) {
            // Any type other than 1002 is ignored.
            when (cameraVideoResultEvent.type) {
                // 视频保存成功
                1002 -> {
                    CameraUtils.updateMedia(
                        fragment.requireContext(),
                        Constants.Path.SD_BASE_VIDEO_PATH
                    )
                    ToastUtil.showShortToast(
                        fragment.activity,
                        fragment.activity?.getString(R.string.save_video_success)
                    )
                }
            }
        }
    }
}
