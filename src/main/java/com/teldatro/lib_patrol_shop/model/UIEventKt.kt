@file:JvmName("UIEventKt")

package com.teldatro.lib_patrol_shop.model

/**
 * 检查是否为加载状态（任意类型）
 */
fun UIEvent<*>.isLoading(): Boolean = this is UIEvent.Loading

/**
 * 检查是否为成功状态（任意类型）
 */
fun UIEvent<*>.isSuccess(): Boolean = this is UIEvent.Success<*>

/**
 * 检查是否为错误状态（任意类型）
 */
fun UIEvent<*>.isError(): Boolean = this is UIEvent.Error

/**
 * 获取事件类型（如果适用）
 */
fun UIEvent<*>.getType(): UIEventType? = when (this) {
    is UIEvent.Loading -> this.type
    is UIEvent.Success<*> -> this.type
    is UIEvent.Error -> this.type
    is UIEvent.Idle -> null
}

/**
 * 检查是否为指定的事件类型
 */
fun UIEvent<*>.isType(type: UIEventType): Boolean = this.getType() == type

/**
 * 类型安全的成功数据获取
 */
inline fun <reified T> UIEvent<*>.getSuccessData(): T? = when (this) {
    is UIEvent.Success<*> -> this.data as? T
    else -> null
}
