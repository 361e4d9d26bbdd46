/*
 * Groups the users tied to a problem by role; every field may be null.
 */
package com.teldatro.model.problem

data class RelateUser(
        val checker: UserInfo?,
        val holdingPeoples: List<UserInfo>?,
        val reformer: UserInfo?,
        val reformerList: List<UserInfo>?,
        val reformers: List<UserInfo>?,
        val rpCcUserList: List<UserInfo>?
)
