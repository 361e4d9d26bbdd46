/*
 * Open Serializable expense-detail record that nests OrderAttachmentBean, CrmInvoiceInfo and
 * CrmPartModelInfo items in mutable lists that start empty, so each list can be filled in place.
 */
package com.teldatro.model.crmworkorder

import java.io.Serializable

open class CrmReimbursementDetailInfo : Serializable {
    var city : String? = null
    var attachmentList: MutableList<OrderAttachmentBean> = arrayListOf()
    var invoiceModels: MutableList<CrmInvoiceInfo> = arrayListOf()
    var id: Int? = null
    var dataId :String ? =null
    @JvmField
    var isCity: String? =null
    var orderNo : String? =null
    var costReason: String? =null
    var amount: String? =null
    var location: String? =null
    var costDate :String ?= null
    var costName : String? =null
    var costTypeId: Int? =null
    var formId : Int ? =null
    var partModelList : MutableList<CrmPartModelInfo> =arrayListOf()
    /**
     * Values are typed Any, so each reader must cast an entry to its expected type.
     */
    var formRecordMap : MutableMap<String,Any> =mutableMapOf()
}
