/*
 * Carries one mutable ChatMessage, and data-class equality compares that message.
 */
package com.teldatro.im.event

import com.teldatro.model.im.ChatMessage

data class CustomerMsgEvent(var message: ChatMessage)
