package com.teldatro.lib_patrol_shop.model

/**
 * UI事件封装类
 * 统一处理UI层的所有事件，支持细粒度的事件类型区分
 */
sealed class UIEvent<out T> {
    /**
     * 加载状态
     * @param type 事件类型
     * @param message 加载提示信息
     */
    data class Loading(
        val type: UIEventType,
        val message: String? = null
    ) : UIEvent<Nothing>()
    
    /**
     * 成功状态
     * @param data 成功数据
     * @param type 事件类型
     * @param message 成功提示信息
     */
    data class Success<T>(
        val data: T? = null,
        val type: UIEventType,
        val message: String? = null
    ) : UIEvent<T>()
    
    /**
     * 错误状态
     * @param error 错误信息
     * @param type 事件类型
     * @param code 错误码
     * @param exception 异常对象
     */
    data class Error(
        val error: String,
        val type: UIEventType,
        val code: String? = null,
        val exception: Throwable? = null
    ) : UIEvent<Nothing>()
    
    /**
     * 空闲状态
     */
    object Idle : UIEvent<Nothing>()
}
