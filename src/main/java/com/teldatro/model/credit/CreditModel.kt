/*
 * Bundles final and template scores, a percent, display text and creation time, and is
 * serializable.
 */
package com.teldatro.model.credit

import java.io.Serializable

data class CreditModel(
    var finalScore: Int,
    var templateScore: Int,
    var createTime: String,
    var percent: Double,
    var showValue: String
) : Serializable
