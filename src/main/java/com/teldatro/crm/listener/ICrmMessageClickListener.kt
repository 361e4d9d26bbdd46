package com.teldatro.crm.listener

/**
 * Passes only the message id, not the item or its position.
 */
interface ICrmMessageClickListener {
    /**
     * 点击消息
     * @param messageId 当前操作的消息id
     */
    fun onItemClick(messageId: Int)
}
