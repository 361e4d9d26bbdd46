/*
 * Immutable id and name pair; equality compares both fields.
 */
package com.teldatro.model.problem

data class SubItem(val id :Int, val name:String)
