/*
 * Runs a suspend request in the view model's coroutine scope and reports it to a shared event flow
 * as Loading, then Success with the result, then runs the follow-up block. An exception from
 * either block emits Error instead. Nothing runs until reloadWith is called.
 */
package com.teldatro.lib_patrol_shop.extensions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teldatro.lib_patrol_shop.model.UIEvent
import com.teldatro.lib_patrol_shop.model.UIEventType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * 可重载的请求执行类
 * 允许在请求完成后执行额外的操作
 */
class RequestWithReload<T>(
    private val viewModel: ViewModel,
    private val eventFlow: MutableSharedFlow<UIEvent<T>>,
    private val eventType: UIEventType,
    private val loadingMessage: String?,
    private val successMessage: String?,
    private val block: suspend CoroutineScope.() -> T
) {
    /**
     * 指定重载后的操作
     * @param reloadBlock 请求成功后执行的代码块
     */
    fun reloadWith(reloadBlock: suspend CoroutineScope.() -> Unit) {
        // The launch is tied to viewModelScope, so it is cancelled when the view model is cleared.
        viewModel.viewModelScope.launch {
            try {
                eventFlow.emit(UIEvent.Loading(eventType, loadingMessage))
                val result = block()
                eventFlow.emit(UIEvent.Success(result, eventType, successMessage))
                // 执行重载后的操作
                reloadBlock()
            } catch (e: Exception) {
                // A null exception message falls back to "未知错误".
                eventFlow.emit(UIEvent.Error(e.message ?: "未知错误", eventType, exception = e))
            }
        }
    }
}
