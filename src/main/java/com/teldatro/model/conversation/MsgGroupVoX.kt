/*
 * Serializable group entry whose data-class equals and hashCode use only these constructor fields,
 * never inherited ones.
 */
package com.teldatro.model.conversation

import java.io.Serializable

/**
 * Flags, name and counts are var so an entry can be updated in place, while dbId may be null.
 */
data class MsgGroupVoX(
        val icon: String?,
        var importantFlag: Int,
        var noDisturbingFlag: Int,
        var receiveMessageFlag: Int,
        val messageVo: MessageVo?,
        val msgGroupCode: String,
        var msgGroupName: String,
        var unreadMsgNum: Int,
        val messageTypeId: Int,
        var msgTop:Int,
        var dbId: Int?
) : ConversationAndMsgBaseEntity(), Serializable
