/*
 * Serializable bean of company registration fields in which every property is nullable and starts
 * as null, so readers must null-check each one.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmBusinessInfo : Serializable {
    var base: String? = null
    var creditCode: String? = null
    var customerName: String? = null
    var estiblishTime: String? = null
    var id: Int? = null
    var legalPersonName: String? = null
    var regCapital: String? = null
    var regStatus: String? = null
    var yongyouId: Long? = null
}
