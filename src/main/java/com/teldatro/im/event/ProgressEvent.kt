package com.teldatro.im.event

/**
 * 进度条进度通知
 */
data class ProgressEvent(var postion: Int)
