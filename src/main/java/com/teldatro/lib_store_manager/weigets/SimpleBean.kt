/*
 * Holds one list row's id, title and whether it is chosen.
 */
package com.teldatro.lib_store_manager.weigets

data class SimpleBean(
        var id: Int,
        var title: String?,
        var isChoose: Boolean = false
)
