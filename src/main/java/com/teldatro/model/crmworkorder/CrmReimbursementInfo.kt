/*
 * Serializable holder for a reimbursement setting whose children list nests further settings into
 * a tree that starts empty, not null.
 */
package com.teldatro.model.crmworkorder

import java.io.Serializable

class CrmReimbursementInfo : Serializable {

    var settingCode: String? = null
    var settingName: String? = null
    var deductionType: Float? = null
    var deductionRate: Float? = null
    var id: Int? = null
    @JvmField
    var isCity: Int? = null
    var dictState: Int? = null
    var children: List<CrmReimbursementInfo> = arrayListOf()

}
