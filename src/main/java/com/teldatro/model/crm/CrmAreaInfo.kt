/*
 * Serializable area node whose children list holds further CrmAreaInfo nodes, so areas form a
 * tree.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmAreaInfo : Serializable {
    var code = ""

    var name = ""

    var shortName = ""

    var pCode = ""

    var shortCode = ""

    var area = ""

    var children: List<CrmAreaInfo> = emptyList()
}
