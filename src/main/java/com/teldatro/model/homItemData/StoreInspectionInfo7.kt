/*
 * Wraps a mutable list of Content7 items, empty by default and never null.
 */
package com.teldatro.model.homItemData

data class StoreInspectionInfo7(
    var data: MutableList<Content7> = mutableListOf()
)
