/*
 * Mutable serializable holder of four nullable values, each unset until assigned.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmClueFormInfo : Serializable {
    var startNodeId: String? = null
    var formId: Int? = null
    var applicationId: Int? = null
    var version: String? = null
}
