/*
 * Contract for a chat event that carries a reliable-message identifier, which may be null.
 */
package com.pelrinex.socket.event.chat

/**
 * 可靠消息
 */
interface IPLVReliableMessageEvent {
    val reliableMsgId: String?
}
