package com.teldatro.event

/**
 * 网页通知原生页面刷新：1 基础信息，2 其他信息，3 员工其他信息页
 */
class CommonAppViewRefreshEvent(val type: Int)
