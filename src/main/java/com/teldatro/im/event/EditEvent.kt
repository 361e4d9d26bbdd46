package com.teldatro.im.event

/**
 * 重新编辑：把撤回或系统提示里的文本放回聊天输入框
 */
data class EditEvent(var message: String?)
