package com.dallalix.teldatro.flutter.handlers.base

import io.flutter.plugin.common.MethodChannel

/**
 * Flutter 方法处理器接口
 * 所有处理器都必须实现此接口
 */
interface IMethodHandler {

    /**
     * 处理方法调用
     * @param method 方法名
     * @param params 参数
     * @param result 结果回调
     * @return 是否处理了此方法
     */
    fun handleMethod(method: String, params: Map<String, Any?>?, result: MethodChannel.Result): Boolean

    /**
     * 获取支持的方法列表
     */
    fun supportedMethods(): List<String>
}
