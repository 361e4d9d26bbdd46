/*
 * Carries reformer and cc user lists, expiry settings and an editable flag for one id, plus
 * mutable nullable custom and mark values.
 */
package com.teldatro.model.problem

data class ProblemRelatedBean(
        val rpCcUserList: MutableList<UserInfo>?,
        val ccUserList: MutableList<UserInfo>?,
        val id: Int,
        val reformerList: MutableList<UserInfo>?,
        val expireDays: Int,
        val timeUnit: Int,
        val editable: Int,
        var custom: Boolean? = false,
        var mark: Float? = 0f
)
