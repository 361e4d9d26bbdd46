/*
 * RxBusResultDisposable typed for CameraVideoResultEvent whose onEvent override has an empty body,
 * so an event it receives triggers no action.
 */
package com.teldatro.lib_patrol_shop.activity

import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent

/**
 * CruiseShopUnionActivity 内部使用的视频结果 RxBus 处理器
 */
class CruiseVideoResultDisposable : RxBusResultDisposable<CameraVideoResultEvent>() {

    override fun onEvent(event: CameraVideoResultEvent) {
    }
}
