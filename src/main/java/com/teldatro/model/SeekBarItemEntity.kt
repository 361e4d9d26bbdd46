/*
 * Carries two independent mutable flags, finished and current, and both may be true at once.
 */
package com.teldatro.model

data class SeekBarItemEntity(
    var isFinish: Boolean,
    var isCurrent: Boolean,
)
