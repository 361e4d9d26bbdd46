/*
 * Wraps a mutable list of CountItem values, empty by default.
 */
package com.teldatro.model.homItemData

import com.teldatro.model.CountItem

data class FranchiseModel(
    var clueCounts: MutableList<CountItem> = mutableListOf()
)
