/*
 * A filter type node; children holds nested nodes of the same type and may be null.
 */
package com.teldatro.model.crm

data class CrmCustomerTraceLogFilterTypeModel(
        var id: Int,
        var fatherId: Int,
        var dname: String? = null,
        var disabled: Boolean? = false,
        var followUpRole: Int? = null,
        var followUpAttachments: Int? = null,
        var children: List<CrmCustomerTraceLogFilterTypeModel>? = null
)
