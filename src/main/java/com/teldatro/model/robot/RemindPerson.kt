/*
 * Holds a person's id, display name and user name, each null by default.
 */
package com.teldatro.model.robot

data class RemindPerson(
    var id: Int? = null,
    var showName: String? = null,
    var userName: String? = null
)
