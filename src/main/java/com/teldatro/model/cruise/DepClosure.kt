/*
 * Closure record holding a reason code, text content, an address and coordinates.
 */
package com.teldatro.model.cruise

/**
 * Only closeReasons is in the constructor, so the generated equals, hashCode, toString and copy
 * ignore the body properties.
 */
data class DepClosure(var closeReasons: Int? = null) {

    var closeContent: String? = null

    var address: String? = null
    var location: String? = null
    var longitude: Double? = null
    var latitude: Double? = null
}
