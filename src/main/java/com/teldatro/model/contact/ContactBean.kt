/*
 * Contact record in which only sortLetter and isMyself can change after construction.
 */
package com.teldatro.model.contact

data class ContactBean(
    val id: Int,
    val userName: String,
    val showName: String?,
    var sortLetter: String?,
    var isMyself: Boolean
)
