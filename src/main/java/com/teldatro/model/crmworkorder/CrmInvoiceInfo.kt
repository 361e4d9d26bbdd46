/*
 * Open Serializable invoice record in which nearly every field is nullable. The UI flags and the
 * detail list have non-null defaults, so a new instance always starts unexpanded, unselected and
 * with no errors.
 */
package com.teldatro.model.crmworkorder

import java.io.Serializable

open class CrmInvoiceInfo : Serializable {
    var id: Int? = null
    var costId: Int?  = null
    @JvmField
    var isMeet: Boolean? = null
    var isExpand: Boolean = false
    var type: String?  = null
    var invoiceDate: String? = null
    var invoiceCode: String? = null
    var invoiceNumber: String? = null
    var deductibleTaxAmount: String? = null
    var purchaserName: String? = null
    var sellerName: String? = null
    var relatedOrderNo: String? = null
    @JvmField
    var isIdentify: Boolean? = null
    @JvmField
    var isCheck: Int? = null
    var purchaserTaxNumber: String? = null
    var originalJson: String? = null
    var totalAmount: String? = null
    var invoiceType: String? = null
    var fileUrl: String? = null
    var title:String?=null
    /**
     * Starts as an empty mutable list, so callers can add details without a null check.
     */
    var detailModelList: MutableList<CrmInvoiceDetailInfo> = arrayListOf()
    var cannotSelect: Boolean = false
    var selected: Boolean = false
    var invoiceTypeError: Boolean = false
    var purchaseEntityError: Boolean = false
}
