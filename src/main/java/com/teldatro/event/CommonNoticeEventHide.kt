package com.teldatro.event

/**
 *@描述 隐藏关闭广播
 */
class CommonNoticeEventHide(var hideNotice: Boolean)
