/*
 * Serializable form entry whose id and names are nullable and start null, holding a mutable list
 * of HrFormStatusCountInfo entries.
 */
package com.teldatro.model.crmworkorder

import java.io.Serializable

open class HrFormInfo : Serializable {
    var formId: String? = null
    var formName: String? = null
    var id: Int? = null
    var allStateCount: MutableList<HrFormStatusCountInfo> = java.util.ArrayList()
}
