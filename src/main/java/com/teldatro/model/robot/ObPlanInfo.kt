/*
 * Wraps a nullable, mutable list of obstacle records that starts out empty.
 */
package com.teldatro.model.robot

data class ObPlanInfo(
        var obstacles : MutableList<ObItemInfo>? = mutableListOf()
)
