/*
 * Holds one message-type setting that can nest further Child entries through childList, forming a
 * tree; childList may be null.
 */
package com.teldatro.model.message

import java.io.Serializable

/**
 * Only noDisturbingFlag and receiveMessageFlag are var, so just those two settings can change in
 * place.
 */
data class Child(
    val childList: List<Child>?,
    //重要消息标志
    val importanceFlag: Int,
    //消息类型id
    val messageTypeId: Int,
    //消息类型名称
    val name: String,
    //消息免打扰配置项
    var noDisturbingFlag: Int,
    //父消息id
    val parentMessageTypeId: Int,
    //接收消息标志
    var receiveMessageFlag: Int,
    //顶置标记
    val topFlag: Int,
    //站内消息开启标志
    val webMessageOpenFlag: Int,

val code:String
) : Serializable
