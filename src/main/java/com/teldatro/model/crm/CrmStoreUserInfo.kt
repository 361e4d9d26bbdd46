package com.teldatro.model.crm

import java.io.Serializable

/**
 * A person attached to a store (store manager, inspector, area manager): id, name, mobilePhone and
 * job (the role's display text, filled in by the app). Parsed from the store-role map (keys "2", "3",
 * "4") and used as the regional managers / inspectors of CrmStoreInfo.
 */
class CrmStoreUserInfo : Serializable {
    var id: Int = 0
    var name: String? = null
    var mobilePhone: String? = null
    var job: String? = null
}
