/*
 * Tab entry with a fixed title and a checked flag that starts false.
 */
package com.teldatro.model.crm

data class HomeCardTabModel(
    val title:String,
    var checked: Boolean = false
)
