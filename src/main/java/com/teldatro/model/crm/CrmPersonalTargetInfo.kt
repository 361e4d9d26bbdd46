/*
 * Serializable per-user target with completed and target amounts, a rate, and a show flag
 * defaulting true.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmPersonalTargetInfo : Serializable {
    var completeAmount = 0f
    var rate = 0.0
    var targetAmount = 0f
    var username: String = ""
    var targetName = ""
    var show = true
}
