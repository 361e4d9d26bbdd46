/*
 * Serializable pair of integers, approve and num, each zero until set.
 */
package com.teldatro.model.crmworkorder

import java.io.Serializable

open class HrFormStatusCountInfo : Serializable {
    var approve = 0
    var num = 0
}
