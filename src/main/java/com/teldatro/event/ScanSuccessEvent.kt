package com.teldatro.event

/**
 * desc   : 扫描后返回结果
 */
class ScanSuccessEvent(val result: String, val tag: String)
