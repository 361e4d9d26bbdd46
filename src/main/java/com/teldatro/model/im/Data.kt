/*
 * Wraps a list of ResData entries in a mutable, non-nullable res property.
 */
package com.teldatro.model.im

data class Data(
    var res: List<ResData>
)
