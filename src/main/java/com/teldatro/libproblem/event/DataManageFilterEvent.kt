package com.teldatro.libproblem.event

/**
 * 数据管理是否显示过滤window
 */
data class DataManageFilterEvent(var isShow:Boolean)
