package com.teldatro.model.cruise.video

import java.io.Serializable

/**
 * Serializable begin and end strings of one recording period, both nullable and reassignable.
 */
class TimeSection(begin: String?, end: String?) : Serializable {
    var begin: String? = begin
    var end: String? = end

}
