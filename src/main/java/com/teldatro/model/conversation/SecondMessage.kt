/*
 * List of SecondMessageVo entries paired with an unread-message count.
 */
package com.teldatro.model.conversation

data class SecondMessage(
    val messageVoList: List<SecondMessageVo>,
    val unreadMsgNum: Int
)
