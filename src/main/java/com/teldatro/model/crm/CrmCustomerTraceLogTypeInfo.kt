package com.teldatro.model.crm

/**
 *跟进类别
 */
data class CrmCustomerTraceLogTypeInfo(
    var id: Int,
    var fatherId: Int,
    var dname: String? = null,
    var disabled: Boolean? = false,
    var followUpRole: Int? = null,
    var followUpAttachments : Int? = null
)
