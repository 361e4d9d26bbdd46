/*
 * Serializable, nestable field: content, description and a nullable list of child fields.
 */
package com.teldatro.model.workgroup

import java.io.Serializable

class WorkgroupInvoiceField : Serializable {
    var fieldContent: String? = null
    var fieldDesc: String? = null
    var childList : List<WorkgroupInvoiceField>? = ArrayList();
}
