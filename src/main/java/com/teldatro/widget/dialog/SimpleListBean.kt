package com.teldatro.widget.dialog

/**
 * 用于[SimpleAlertDialog]show的弹窗
 */
class SimpleListBean(
    var iconRes: Int?,
    var content: String?,
    var isSelect: Boolean = false,
    var type:Int = -1
)
