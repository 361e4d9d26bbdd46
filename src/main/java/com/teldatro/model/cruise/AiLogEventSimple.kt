/*
 * A minimal log event entry where every field may be null.
 */
package com.teldatro.model.cruise

data class AiLogEventSimple(
    var id: Long? = null,
    var name: String? = null,
    var imageUrl: String? = null,
    var createTime: String? = null
) {
}
