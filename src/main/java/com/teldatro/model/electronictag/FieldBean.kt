/*
 * One field entry with default and selected flags; value may be omitted when constructing.
 */
package com.teldatro.model.electronictag

data class FieldBean(
    var isDefault: Boolean,
    var fieldName: String,
    var name: String,
    var selected: Boolean,
    var value: String = ""
)
