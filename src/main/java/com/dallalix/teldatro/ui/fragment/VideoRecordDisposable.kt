package com.dallalix.teldatro.ui.fragment

import androidx.fragment.app.Fragment
import com.dallalix.teldatro.R
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.teldatro.utils.ToastUtil

/**
 * The result of a video recorded from the home page's quick actions: the video has been saved to
 * the video folder, which the user is told while the page is still shown.
 */
class VideoRecordDisposable(private val fragment: Fragment) : RxBusResultDisposable<CameraVideoResultEvent>() {
    override fun onEvent(event: CameraVideoResultEvent) {
        val activity = fragment.activity ?: return
        ToastUtil.showShortToast(activity, activity.getString(R.string.save_video_success))
    }
}
