package com.teldatro.libproblem.event

/**
 * 快捷过滤器点击事件
 */
data class QuickFilterClickEvent(var modelType: Int,var searchInfo:String?)
