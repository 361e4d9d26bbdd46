/*
 * Wraps one mutable IMMessage, and data-class equality compares that message.
 */
package com.teldatro.im.event

import com.teldatro.model.im.IMMessage

data class MsgCreateGroupEvent(var imMessage: IMMessage)
