package com.teldatro.model.cruise

import java.io.Serializable

/**
 * A checklist view and its shop of a created live-inspection task (parentViewShopBoList of
 * CruiseCreateLiveTaskResult). No caller reads it yet: id and name identify the entry.
 */
class ParentViewShopBoList : Serializable {
    var id: Int? = null
    var name: String? = null
}
