package com.teldatro.event.webview

/**
 * 两侧工具栏的方法调用事件
 */
class WebViewCallEvent(var method: String, var data: String?)
