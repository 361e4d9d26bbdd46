/*
 * Names a target and holds its personal target entries, which start as null rather than an empty
 * list.
 */
package com.teldatro.model.crm

class CrmTargetListData {
    var targetName: String = ""
    var manageModels: MutableList<CrmPersonalTargetInfo>? = null
}
