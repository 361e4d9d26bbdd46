/*
 * Three nullable flags, one per result kind, for batch sync matching.
 */
package com.teldatro.model.cruise

data class CheckAllowBatchSyncMatchVo(
    var allowAQulified: Boolean? = null,
    var allowAUnqulified: Boolean? = null,
    var allowInapplicable: Boolean? = null
)
