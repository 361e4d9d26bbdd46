/*
 * Process-wide event bus that sends each posted CruiseEvent to both a SharedFlow and a LiveData.
 * Posting launches a coroutine that emits to the flow and then sets the LiveData on the main
 * thread. All three observe helpers subscribe through the LiveData, so their callbacks run on the
 * main thread and stop with the owner's lifecycle.
 */
package com.teldatro.lib_patrol_shop.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * 事件总线
 * 提供基于Kotlin Flow和LiveData的事件总线功能
 */
object CruiseEventBus {
    // 使用KTX Flow实现 SharedFlow可以保证所有观察者都能收到事件
    private val _eventFlow = MutableSharedFlow<CruiseEvent>(extraBufferCapacity = 64)
    /**
     * With no replay, collectors that subscribe later miss earlier events, and emit suspends only
     * once 64 events are waiting on a slow collector.
     */
    val eventFlow: SharedFlow<CruiseEvent> = _eventFlow.asSharedFlow()
    
    // 使用LiveData实现，用于生命周期安全的事件订阅
    private val _eventLiveData = MutableLiveData<CruiseEvent>()
    /**
     * Holds only the latest event, which a newly attached observer receives at once.
     */
    val eventLiveData: LiveData<CruiseEvent> = _eventLiveData
    
    /**
     * 发布事件
     * @param event 事件对象
     */
    fun post(event: CruiseEvent) {
        // 在主线程中发布事件
        CoroutineScope(Dispatchers.Main).launch {
            // 发布到Flow
            _eventFlow.emit(event)
            // 发布到LiveData
            _eventLiveData.value = event
        }
    }
    
    /**
     * 在非主线程中发布事件
     * @param event 事件对象
     */
    fun postAsync(event: CruiseEvent) {
        // 在IO线程中发布事件
        CoroutineScope(Dispatchers.IO).launch {
            // 发布到Flow
            _eventFlow.emit(event)
            // 发布到LiveData（需要在主线程中）
            CoroutineScope(Dispatchers.Main).launch {
                // Because this is a separate launch, flow collectors may see the event before
                // LiveData observers do.
                _eventLiveData.value = event
            }
        }
    }
    
    /**
     * 观察事件
     * @param owner 生命周期所有者
     * @param observer 事件观察者
     */
    fun observe(owner: LifecycleOwner, observer: (CruiseEvent) -> Unit) {
        eventLiveData.observe(owner) { event ->
            event?.let { observer(it) }
        }
    }
    
    /**
     * 观察特定类型的事件
     * @param owner 生命周期所有者
     * @param observer 事件观察者
     */
    inline fun <reified T : CruiseEvent> observeType(
        owner: LifecycleOwner,
        crossinline observer: (T) -> Unit
    ) {
        eventLiveData.observe(owner) { event ->
            if (event is T) {
                observer(event)
            }
        }
    }
    
    /**
     * 观察多个类型的事件
     * @param owner 生命周期所有者
     * @param observers 事件观察者列表
     */
    fun observeTypes(
        owner: LifecycleOwner,
        vararg observers: Pair<Class<out CruiseEvent>, (CruiseEvent) -> Unit>
    ) {
        val observerMap = observers.toMap()
        eventLiveData.observe(owner) { event ->
            event?.let {
                // Lookup is by exact runtime class, so subclasses of a registered type are not
                // dispatched; if two pairs share a class, toMap keeps the last one.
                observerMap[it::class.java]?.invoke(it)
            }
        }
    }
}
