/*
 * Check item whose only mutable field, isSelect, tracks whether it is selected.
 */
package com.teldatro.model.problemaudit

data class AuditCheckItemBean(
        val itemId: Int,
        val itemName: String,
        val itemType: Int,
        val category: Int,
        val channel: String?,
        var isSelect: Boolean
)
