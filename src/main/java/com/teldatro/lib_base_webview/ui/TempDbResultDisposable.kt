/*
 * Subscribes to camera or video result events.
 */
package com.teldatro.lib_base_webview.ui

import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent

/**
 * 相机或相册的订阅
 *
 */
class TempDbResultDisposable: RxBusResultDisposable<CameraVideoResultEvent>() {
    override fun onEvent(cameraVideoResultEvent: CameraVideoResultEvent?) {
        // Every event, even a null one, only clears the default RxBus.
        RxBus.getDefault().clear()
    }
}
