/*
 * Provides Fragment extensions that collect a SharedFlow of UIEvent values on the view lifecycle
 * and turn the events into callbacks and SweetAlertDialog popups. observeUIEvent is the base
 * collector. The other three functions call it, either directly or through
 * observeUIEventWithCommonHandling. Each call keeps its own loading dialog in a local variable
 * captured by its lambdas, so a Loading event opens a progress dialog and the next Success or
 * Error from the same flow closes it. Every function reads viewLifecycleOwner, so it must be
 * called while the fragment's view exists.
 */
package com.teldatro.lib_patrol_shop.extensions

import android.graphics.Color
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.teldatro.lib_patrol_shop.model.UIEvent
import com.teldatro.lib_patrol_shop.model.UIEventType
import com.teldatro.widget.dialog.SweetAlertDialog
import com.socks.library.KLog
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Fragment 扩展函数:简化 UI 事件监听
 * 
 * 用法示例:
 * ```kotlin
 * observeUIEventWithCommonHandling(
 *     eventFlow = viewModel.taskDetail,
 *     showLoadingDialog = true,
 *     showSuccessToast = true,
 *     onSuccess = { event ->
 *         // 处理成功事件
 *     }
 * )
 * ```
 */

/**
 * 监听 UIEvent 流,将每个事件交给回调
 * 
 * @param eventFlow UIEvent 事件流
 * @param onEvent 事件回调
 */
fun <T> Fragment.observeUIEvent(
    eventFlow: SharedFlow<UIEvent<T>>,
    onEvent: suspend (UIEvent<T>) -> Unit
) {
    com.socks.library.KLog.i("FragmentExtensions", "observeUIEvent 被调用，开始监听事件流")
    com.socks.library.KLog.i("FragmentExtensions", "当前生命周期状态: ${viewLifecycleOwner.lifecycle.currentState}")
    
    // Collection is scoped to the view lifecycle rather than the fragment, so the collector is
    // cancelled when the view is destroyed, and a recreated view needs a new call.
    viewLifecycleOwner.lifecycleScope.launch {
        com.socks.library.KLog.i("FragmentExtensions", "进入 lifecycleScope.launch")
        
        // CREATED is the lowest active state, so collection continues while the fragment is
        // stopped or in the background. The block is cancelled only when the view lifecycle drops
        // below CREATED, which means on destruction.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            com.socks.library.KLog.i("FragmentExtensions", "✅ 进入 repeatOnLifecycle(CREATED)，开始 collect，当前状态: ${viewLifecycleOwner.lifecycle.currentState}")
            
            // Collecting a SharedFlow never completes on its own, so this suspends until it is
            // cancelled. Events are handled one at a time, and a suspending onEvent holds back the
            // next event until it returns.
            eventFlow.collect { event ->
                com.socks.library.KLog.i("FragmentExtensions", "collect 收到事件: ${event::class.simpleName}")
                onEvent(event)
            }
        }
        
        com.socks.library.KLog.w("FragmentExtensions", "❌ 退出 repeatOnLifecycle，停止 collect")
    }
}

/**
 * 监听 UIEvent 流,自动处理常见事件(Loading/Success/Error)
 * 
 * @param eventFlow UIEvent 事件流
 * @param showLoadingDialog 是否自动显示加载对话框
 * @param showSuccessToast 是否自动显示成功提示
 * @param showErrorDialog 是否自动显示错误对话框
 * @param onSuccess 成功回调(必须提供)
 * @param onError 错误回调(可选)
 * @param onLoading 自定义加载处理(可选)
 */
fun <T> Fragment.observeUIEventWithCommonHandling(
    eventFlow: SharedFlow<UIEvent<T>>,
    showLoadingDialog: Boolean = true,
    showSuccessToast: Boolean = true,
    showErrorDialog: Boolean = true,
    onLoading: ((UIEvent.Loading) -> Unit)? = null,
    onSuccess: suspend (UIEvent.Success<T>) -> Unit,
    onError: ((UIEvent.Error) -> Unit)? = null
) {
    // The ON_DESTROY observer and the event handler below both use this variable. Each call of
    // this function gets its own copy, so two observers on one fragment never close each other's
    // dialog.
    var loadingDialog: SweetAlertDialog? = null
    
    // Dismissing on ON_DESTROY of the view lifecycle keeps a progress dialog that is still open
    // from outliving the view it was shown over.
    viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, lifecycleEvent ->
        if (lifecycleEvent == Lifecycle.Event.ON_DESTROY) {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    })
    
    com.socks.library.KLog.i("FragmentExtensions", "开始监听 UI 事件流")
    
    observeUIEvent(eventFlow) { event ->
        com.socks.library.KLog.i("FragmentExtensions", "收到 UI 事件: ${event::class.simpleName}, type=${when(event) {
            is UIEvent.Success -> event.type
            is UIEvent.Error -> event.type
            is UIEvent.Loading -> event.type
            else -> "unknown"
        }}")
        
        when (event) {
            is UIEvent.Idle -> {
                // 空闲状态,不做处理
            }
            
            is UIEvent.Loading -> {
                com.socks.library.KLog.i("FragmentExtensions", "处理 Loading 事件: ${event.type}")
                
                if (showLoadingDialog) {
                    // A second Loading before any Success or Error closes the first dialog and
                    // replaces it, so progress dialogs never stack.
                    loadingDialog?.dismissWithAnimation()
                    // 5: 进度对话框
                    loadingDialog = SweetAlertDialog(requireContext(), 5).apply {
                        progressHelper.setBarColor(Color.parseColor("#A5DC86"))
                        setTitleText(event.message ?: "加载中...")
                        // The dialog cannot be closed with the back key. Only a later Success,
                        // Error or Loading event, or destruction of the view, closes it.
                        setCancelable(false)
                        show()
                    }
                }
                
                onLoading?.invoke(event)
            }
            
            is UIEvent.Success<T> -> {
                com.socks.library.KLog.i("FragmentExtensions", "处理 Success 事件: ${event.type}, data=${event.data}")
                
                loadingDialog?.dismissWithAnimation()
                loadingDialog = null
                
                // A Success with a null message shows no toast even when showSuccessToast is true.
                // onSuccess is still called either way.
                if (showSuccessToast && event.message != null) {
                    Toast.makeText(requireContext(), event.message, Toast.LENGTH_SHORT).show()
                }
                
                // onSuccess is a suspend function awaited inside the collector. Until it finishes,
                // later events such as a new Loading are not processed.
                onSuccess(event)
            }
            
            is UIEvent.Error -> {
                com.socks.library.KLog.e("FragmentExtensions", "处理 Error 事件: ${event.type}, error=${event.error}")
                
                loadingDialog?.dismissWithAnimation()
                loadingDialog = null
                
                // The error dialog is not stored in loadingDialog, so no later event or destroy
                // callback here closes it.
                if (showErrorDialog) {
                    // 默认错误处理, 1: 错误对话框
                    SweetAlertDialog(requireContext(), 1).apply {
                        setTitleText("错误")
                        setContentText(event.error)
                        setConfirmText("确定")
                        show()
                    }
                }
                
                // onError runs after the dialog code, whether or not showErrorDialog is set.
                onError?.invoke(event)
            }
        }
    }
}

/**
 * 监听 UIEvent 流,把成功事件的数据直接交给回调
 * 
 * @param eventFlow UIEvent 事件流
 * @param eventType 事件类型(当前不参与过滤)
 * @param showLoadingDialog 是否自动显示加载对话框
 * @param onSuccess 成功回调
 * @param onError 错误回调(可选)
 * @param onLoading 加载回调(可选)
 */
fun <T> Fragment.observeUIEventOfType(
    eventFlow: SharedFlow<UIEvent<T>>,
    eventType: UIEventType,
    showLoadingDialog: Boolean = true,
    onLoading: (() -> Unit)? = null,
    onSuccess: (T) -> Unit,
    onError: ((String) -> Unit)? = null
) {
    // This dialog is closed only by a later Loading, Success or Error event handled in this
    // function.
    var loadingDialog: SweetAlertDialog? = null
    
    observeUIEvent(eventFlow) { event ->
        when (event) {
            is UIEvent.Loading -> {
                if (showLoadingDialog) {
                    loadingDialog?.dismissWithAnimation()
                    // 5: 进度对话框
                    loadingDialog = SweetAlertDialog(requireContext(), 5).apply {
                        progressHelper.setBarColor(Color.parseColor("#A5DC86"))
                        setTitleText(event.message ?: "加载中...")
                        setCancelable(false)
                        show()
                    }
                }
                
                onLoading?.invoke()
            }
            
            is UIEvent.Success -> {
                loadingDialog?.dismissWithAnimation()
                loadingDialog = null
                
                // Only the data is passed on. The Success message and type are not used, and no
                // toast is shown.
                onSuccess(event.data as T)
            }
            
            is UIEvent.Error -> {
                loadingDialog?.dismissWithAnimation()
                loadingDialog = null
                
                // With no onError, an Error only closes the loading dialog and its message goes
                // nowhere.
                if (onError != null) {
                    onError(event.error)
                }
            }
            
            is UIEvent.Idle -> {
                // 空闲状态,不做处理
            }
        }
    }
}

/**
 * 监听 UIEvent 流,处理多种类型的事件
 * 
 * @param eventFlow UIEvent 事件流
 * @param showLoadingDialog 是否显示加载对话框
 * @param showSuccessToast 是否显示成功提示
 * @param showErrorDialog 是否显示错误对话框
 * @param handlers 事件处理器映射
 */
fun <T> Fragment.observeMultipleUIEvents(
    eventFlow: SharedFlow<UIEvent<T>>,
    showLoadingDialog: Boolean = true,
    showSuccessToast: Boolean = false,
    showErrorDialog: Boolean = true,
    handlers: Map<UIEventType, (T) -> Unit>
) {
    // Delegates to the common handler, leaving onLoading and onError at their defaults, and routes
    // each Success by its type. For example, if handlers holds an entry for only one type, a
    // Success of any other type just closes the loading dialog, plus the toast if enabled, and
    // then is ignored.
    observeUIEventWithCommonHandling(
        eventFlow = eventFlow,
        showLoadingDialog = showLoadingDialog,
        showSuccessToast = showSuccessToast,
        showErrorDialog = showErrorDialog,
        onSuccess = { event ->
            handlers[event.type]?.invoke(event.data as T)
        }
    )
}
