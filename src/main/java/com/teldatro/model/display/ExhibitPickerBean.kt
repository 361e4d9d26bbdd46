/*
 * Mutable id and name pair; both fields can be reassigned after creation.
 */
package com.teldatro.model.display

data class ExhibitPickerBean(var id: Int, var name: String)
