package com.teldatro.event

/**
 *@描述 页面跳转
 */
class BPClickEvent(val pageId: Int, val pageName: String, val referPageId: Int, val referPageName: String)
