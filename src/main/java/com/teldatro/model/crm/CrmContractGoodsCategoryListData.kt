/*
 * Serializable top-level goods category that groups its child categories, each a
 * CrmContractGoodsCategoryInfo, forming a two-level tree.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmContractGoodsCategoryListData : Serializable {
    /**
     * id : 1
     * fatherid : 1
     * typeName : 硬件
     * children : [{"fatherid":1,"id":1,"invoiceTaxRate":0,"invoiceProductName":"","invoiceProductCode":"","state":"e","typeName":"硬件-打印机","invoiceShowUnit":"","typeNo":"CH_printer"}]
     * typeNo : CZW
     */

    var id: Int = 0
    var fatherid: Int = 0
    var typeName: String = ""
    var typeNo: String = ""
    /**
     * Starts as an empty list rather than null.
     */
    var children: List<CrmContractGoodsCategoryInfo> = ArrayList()

}
