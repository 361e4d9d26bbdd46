package com.teldatro.widget.dialog

/**
 * - 是否被选中
 * - 标题
 */
data class SimpleBean(var title:String ?, var isChoose:Boolean = false)
