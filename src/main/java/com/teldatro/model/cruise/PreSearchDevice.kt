/*
 * Holds a device record; every field is mutable, nullable and defaults to null.
 */
package com.teldatro.model.cruise

data class PreSearchDevice(
    var depId: Int? = null,
    var depName: String? = null,
    var enterpriseId: Any? = null,
    var id: Int? = null,
    var name: String? = null,
    var status: Int? = null,
    var thirdpartType: Int? = null,
    var thumbUrl: String? = null
)
