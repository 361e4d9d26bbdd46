/*
 * Nullable picture path paired with a mutable select flag that can change in place.
 */
package com.teldatro.model.goodstrain

data class TrainPicBean(
    var picPath: String?,
    var select: Boolean
)
