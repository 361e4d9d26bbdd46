/*
 * Two counters plus the list of per-group entries, each an MsgGroupVoX.
 */
package com.teldatro.model.conversation

data class MsgGroupVo(
        val unreadMsgNum: Int,
        val importantMsgNum: Int,
    val msgGroupVoList: List<MsgGroupVoX>
)
