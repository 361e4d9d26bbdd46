/*
 * Error entry with required com_result and num; isSelect starts false and is mutable.
 */
package com.teldatro.model.display

data class ExhitbitError(
        val com_result: String,
        val num: Int,
        var isSelect: Boolean = false
)
