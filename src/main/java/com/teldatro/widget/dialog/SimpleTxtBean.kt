/*
 * Selectable entry; attr1 and attr2 sit outside equals and copy.
 */
package com.teldatro.widget.dialog

data class SimpleTxtBean(
    var name: String?,
    var position: Int,
    var isSelected: Boolean = false
) {
    var attr1: String? = null
    var attr2: String? = null
}
