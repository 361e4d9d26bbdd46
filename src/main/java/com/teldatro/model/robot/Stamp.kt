/*
 * Stores secs and nsecs as two nullable integers, null until set.
 */
package com.teldatro.model.robot

data class Stamp(
    var nsecs: Int? = null,
    var secs: Int? = null
)
