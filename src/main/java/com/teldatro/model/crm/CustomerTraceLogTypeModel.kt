/*
 * Wraps an optional mutable list of trace log type entries, null by default.
 */
package com.teldatro.model.crm

data class CustomerTraceLogTypeModel(

    var records: MutableList<CrmCustomerTraceLogTypeInfo>? = null
)
