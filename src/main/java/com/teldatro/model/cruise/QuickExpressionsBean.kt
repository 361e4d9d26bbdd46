/*
 * Serializable named option whose selection flag defaults to false when omitted.
 */
package com.teldatro.model.cruise

import java.io.Serializable

data class QuickExpressionsBean(
        var name: String?,
        var isSelected: Boolean = false
) : Serializable
