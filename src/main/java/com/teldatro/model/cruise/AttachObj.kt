/*
 * Mutable serializable attachment with type, URLs, text content and size defaulting to zero.
 */
package com.teldatro.model.cruise

import java.io.Serializable

class AttachObj(
    var attachType: Int,
    var url: String?,
    var thumbUrl: String?,
    var size: Int = 0,
    var content: String?
) : Serializable {
}
