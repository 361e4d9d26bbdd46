/*
 * Serializable pair of a message type code and an id, both defaulting to zero.
 */
package com.teldatro.model.crm

import java.io.Serializable

/**
 * 消息类型
 */
class CrmMessageTypeInfo : Serializable {
    var messageType: Int = 0
    var id: Int = 0
}
