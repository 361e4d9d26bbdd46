/*
 * Serializable goods category entry carrying its parent id, invoice tax and naming settings, and
 * display labels, plus a selection flag.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmContractGoodsCategoryInfo : Serializable {
    /**
     * fatherid : 1
     * id : 1
     * invoiceTaxRate : 0
     * invoiceProductName : ""
     * invoiceProductCode : ""
     * state : e
     * typeName : 硬件-打印机
     * invoiceShowUnit : ""
     * typeNo : CH_printer
     */


    var total: Int = 0
    var fatherid: Int = 0
    var id: Int = 0
    var invoiceTaxRate: Int = 0
    var invoiceProductName: String = ""
    var invoiceProductCode: String = ""
    var state: String = ""
    var typeName: String = ""
    var invoiceShowUnit: String = ""
    var typeNo: String = ""
    /**
     * Not among the sample keys, so it stays false unless something sets it.
     */
    var selected = false

}
