/*
 * Type code and name with a selection flag that can be toggled.
 */
package com.teldatro.model.problemaudit

data class ApplicationTypeBean(
    var type: Int,
    var typeName: String?,
    var isSelect: Boolean
) {
    /**
     * Leaves new instances unselected unless a flag is given.
     */
    constructor(type: Int, typeName: String?) : this(type, typeName, false)
}
