/*
 * Collects typed callbacks with `on`, then `build` registers one listener on CruiseEventBus bound
 * to the lifecycle owner. Each dispatched event is checked against every stored class. The list is
 * read on each dispatch, so callbacks added after `build` still run.
 */
package com.teldatro.lib_patrol_shop.event

import androidx.lifecycle.LifecycleOwner

/**
 * 链式订阅构建器：用于链式注册多个事件回调
 */
class CruiseEventObserverBuilder {
    // 存储回调注册信息：Pair<事件类, 回调函数>
    val observers = mutableListOf<Pair<Class<out CruiseEvent>, (CruiseEvent) -> Unit>>()

    /**
     * 订阅泛型事件：链式注册回调
     */
    inline fun <reified T : CruiseEvent> on(noinline observer: (T) -> Unit) {
        // 类型安全的回调包装，避免强制转换异常
        observers.add(T::class.java as Class<out CruiseEvent> to {
                event ->
            if (event is T) {
                observer(event)
            }
        })
    }

    /**
     * 构建最终的事件监听：绑定到生命周期自动管理
     */
    fun build(owner: LifecycleOwner) {
        // 绑定到CruiseEventBus，统一事件分发
        CruiseEventBus.observe(owner) { event ->
            // 遍历所有注册的回调，匹配事件类型则执行
            observers.forEach { (eventClass, observer) ->
                if (eventClass.isInstance(event)) {
                    // An event matching several registered classes, such as a subclass and its
                    // parent, runs each matching callback in registration order.
                    observer(event)
                }
            }
        }
    }
}
