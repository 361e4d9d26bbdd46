/*
 * Wraps a required, non-null list of Res items in one mutable field.
 */
package com.teldatro.model.im

data class BackAdMessageModel(
    var res: List<Res>
)
