/*
 * Describes one operation: its text, two integer codes and who takes it next.
 */
package com.teldatro.model.problem

import java.io.Serializable

/**
 * Every field has a default, so an empty bean can be built; targetUserId is a String.
 */
data class OperateDosBean(
        //当前操作的描述
        var operateDesc: String? = null,
        var operateSatus: Int = 0,
        var operateType: Int = 0,
        //当前状态交给谁
        var targetUserId: String? = null,
        var targetUserName: String? = null
) : Serializable
