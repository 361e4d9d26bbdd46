/*
 * Runs a suspend block in a coroutine on the ViewModel's viewModelScope and reports the outcome as
 * UIEvent values emitted to a MutableSharedFlow that the caller supplies, each tagged with the
 * same UIEventType. For each request, an optional Loading event comes first, followed by a Success
 * or Error event. launchRequest handles blocks that return a plain value, and
 * launchRequestWithResult handles blocks that return a Kotlin Result. launchSilentRequest reuses
 * launchRequest with Loading turned off, while launchRequestWithReload starts nothing and only
 * hands its arguments to RequestWithReload.
 */
package com.teldatro.lib_patrol_shop.extensions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teldatro.lib_patrol_shop.model.UIEvent
import com.teldatro.lib_patrol_shop.model.UIEventType
import com.socks.library.KLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * ViewModel网络请求扩展函数
 *
 * 提供便捷的协程作用域网络请求方法，配合统一UIEvent使用
 * 简化ViewModel中网络请求的处理，统一管理加载状态和错误处理
 */

/**
 * ViewModel网络请求扩展函数
 *
 * @param eventFlow 统一的UI事件流
 * @param eventType 事件类型（用于标识当前请求的类型）
 * @param showLoading 是否显示加载状态
 * @param loadingMessage 加载提示信息
 * @param successMessage 成功提示信息
 * @param block 网络请求块
 */
fun <T> ViewModel.launchRequest(
    eventFlow: MutableSharedFlow<UIEvent<T>>,
    eventType: UIEventType,
    loadingMessage: String? = null,
    successMessage: String? = null,
    showLoading: Boolean = true,
    block: suspend CoroutineScope.() -> T
) {
    // The coroutine is bound to viewModelScope, so it is cancelled when the ViewModel is cleared,
    // and this function returns at once without waiting for block.
    viewModelScope.launch {
        // Any Exception thrown by block or by an emit lands in the catch below; for example, an
        // exception with a null message produces an Error whose error text is the fallback 未知错误,
        // with the exception itself attached.
        try {
            // 显示加载状态
            if (showLoading) {
                // Loading is emitted before block starts, so collectors receive it ahead of the
                // result event.
                eventFlow.emit(UIEvent.Loading(eventType, loadingMessage))
            }

            // 执行网络请求
            val result = block()

            // 发送成功事件
            eventFlow.emit(UIEvent.Success(result, eventType, successMessage))

        } catch (e: Exception) {
            // 发送错误事件
            eventFlow.emit(
                UIEvent.Error(
                    error = e.message ?: "未知错误",
                    type = eventType,
                    exception = e
                )
            )
        }
    }
}

/**
 * ViewModel网络请求扩展函数（带Result包装）
 * 适用于Repository返回Result<T>类型的情况
 */
fun <T> ViewModel.launchRequestWithResult(
    eventFlow: MutableSharedFlow<UIEvent<T>>,
    eventType: UIEventType,
    loadingMessage: String? = null,
    successMessage: String? = null,
    showLoading: Boolean = true,
    block: suspend CoroutineScope.() -> Result<T>
) {
    // Follows the same sequence as launchRequest, with KLog lines around each step to trace the
    // request.
    viewModelScope.launch {
        try {
            // 显示加载状态
            if (showLoading) {
                KLog.i(
                    "ViewModelExtensions",
                    "准备发送 Loading 事件: $eventType, eventFlow=$eventFlow"
                )
                val loadingEvent = UIEvent.Loading(eventType, loadingMessage)
                KLog.i("ViewModelExtensions", "Loading 事件对象创建完成: $loadingEvent")
                eventFlow.emit(loadingEvent)
                KLog.i("ViewModelExtensions", "Loading 事件发送完成")
            }

            KLog.i("ViewModelExtensions", "开始执行请求: $eventType")
            // 执行网络请求
            val result = block()
            KLog.i("ViewModelExtensions", "请求执行完成: $eventType, result=$result")

            // onSuccess and onFailure are inline, which is why the suspending emit can be called
            // inside their lambdas, and only one of them runs for a given Result; for example,
            // Result.failure(IllegalStateException("timeout")) skips onSuccess and emits an Error
            // with error "timeout".
            result.onSuccess { data ->
                KLog.i("ViewModelExtensions", "请求成功，准备发送 Success 事件: $eventType, data=$data")
                // 发送成功事件
                val successEvent = UIEvent.Success(data, eventType, successMessage)
                KLog.i("ViewModelExtensions", "Success 事件对象创建完成: $successEvent")
                eventFlow.emit(successEvent)
                KLog.i("ViewModelExtensions", "Success 事件发送完成")
            }.onFailure { error ->
                KLog.e("ViewModelExtensions", "请求失败，准备发送 Error 事件: $eventType, error=${error.message}")
                // 发送错误事件
                val errorEvent = UIEvent.Error(
                    error = error.message ?: "未知错误",
                    type = eventType,
                    exception = error
                )
                KLog.e("ViewModelExtensions", "Error 事件对象创建完成: $errorEvent")
                eventFlow.emit(errorEvent)
                KLog.e("ViewModelExtensions", "Error 事件发送完成")
            }

        } catch (e: Exception) {
            // Reached only for exceptions thrown outside the Result, such as block throwing
            // directly or an emit failing, because failures wrapped in a Result go through
            // onFailure above.
            KLog.e("ViewModelExtensions", "捕获异常: $eventType, error=${e.message}")
            e.printStackTrace()
            // 捕获意外异常
            val errorEvent = UIEvent.Error(
                error = e.message ?: "未知错误",
                type = eventType,
                exception = e
            )
            eventFlow.emit(errorEvent)
            KLog.e("ViewModelExtensions", "异常 Error 事件发送完成")
        }
    }
}

/**
 * 静默请求扩展函数（不显示Loading状态）
 */
fun <T> ViewModel.launchSilentRequest(
    eventFlow: MutableSharedFlow<UIEvent<T>>,
    eventType: UIEventType,
    successMessage: String? = null,
    block: suspend CoroutineScope.() -> T
) {
    // loadingMessage is not passed, because with showLoading false it is never read.
    launchRequest(
        eventFlow = eventFlow,
        eventType = eventType,
        showLoading = false,
        successMessage = successMessage,
        block = block
    )
}

/**
 * 可重试的请求扩展函数
 * 统一的重试逻辑，由调用者决定具体的重试操作
 *
 * @param T 成功数据类型
 */
fun <T> ViewModel.launchRequestWithReload(
    eventFlow: MutableSharedFlow<UIEvent<T>>,
    eventType: UIEventType,
    loadingMessage: String? = null,
    successMessage: String? = null,
    block: suspend CoroutineScope.() -> T
): RequestWithReload<T> {
    // Nothing is launched here; the ViewModel and the arguments are passed by position, so their
    // order must match the RequestWithReload constructor.
    return RequestWithReload(
        this,
        eventFlow,
        eventType,
        loadingMessage,
        successMessage,
        block
    )
}
