/*
 * Generic holder for a payload, message, result text and error flag.
 */
package com.teldatro.retrofits.models

class CommonObjectParse<T> {
    var data: T? = null
        private set
    var message: String? = null
        private set

    val isError: Boolean? = false
    var result: String? = null
        private set
}
