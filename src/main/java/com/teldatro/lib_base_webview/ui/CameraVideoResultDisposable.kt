/*
 * Reacts to each camera video result event by calling clear on the default RxBus instance, and
 * never reads the event's own data.
 */
package com.teldatro.lib_base_webview.ui

import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent

class CameraVideoResultDisposable : RxBusResultDisposable<CameraVideoResultEvent>() {
    override fun onEvent(videoResultEvent: CameraVideoResultEvent) {
        RxBus.getDefault().clear()
    }
}
