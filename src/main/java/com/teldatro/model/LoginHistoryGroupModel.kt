/*
 * Groups login history entries under a nullable name; both the list and its reference are mutable.
 */
package com.teldatro.model

data class LoginHistoryGroupModel(
    val groupName: String?,
    var devices: MutableList<LoginHistoryModel>
)
