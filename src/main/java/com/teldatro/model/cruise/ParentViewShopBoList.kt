package com.teldatro.model.cruise

import java.io.Serializable

/**
 * A checklist view and its shop of a created live-inspection task (parentViewShopBoList of
 * CruiseCreateLiveTaskResult): id and name identify the entry; the check screen sums its counts.
 */
class ParentViewShopBoList : Serializable {
    var id: Int? = null
    var name: String? = null
    /** Counts of the category's check items: done, qualified, unqualified, not applicable, all. */
    var completeCount: Int? = null
    var qualified: Int? = null
    var notQualified: Int? = null
    var notApplicable: Int? = null
    var dbViewShopNum: Int? = null
}
