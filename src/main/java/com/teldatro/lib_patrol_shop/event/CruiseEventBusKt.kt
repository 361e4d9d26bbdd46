/*
 * Extension helpers for subscribing a LifecycleOwner to cruise events: one forwards only LiveData
 * events of type T, the other passes the owner to a builder that the caller's block configures.
 */
@file:JvmName("CruiseEventBusKt")

package com.teldatro.lib_patrol_shop.event

import androidx.lifecycle.LifecycleOwner

/**
 * 事件总线扩展方法
 */

/**
 * 便捷观察特定类型事件的扩展方法
 */
inline fun <reified T : CruiseEvent> LifecycleOwner.observeCruiseEvent(
    crossinline observer: (T) -> Unit
) {
    CruiseEventBus.eventLiveData.observe(this) { event ->
        if (event is T) {
            observer(event)
        }
    }
}

/**
 * 便捷观察多个类型事件的扩展方法
 */
fun LifecycleOwner.observeCruiseEvents(
    block: CruiseEventObserverBuilder.() -> Unit
) {
    CruiseEventObserverBuilder().apply(block).build(this)
}
