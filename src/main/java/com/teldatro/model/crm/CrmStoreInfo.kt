package com.teldatro.model.crm

import java.io.Serializable

/**
 * A store of a CRM customer (rows of CrmStoreListData): id, name, shopId (the third-party store id),
 * locationName (division), address, shopManager, the regional managers and inspectors (names),
 * openStatus (0 preparing, 1 open, 2 closed), openingDate, validateDate, storeArea, email, creator,
 * createTime and closeContent. Serializable: passed to the store detail screen.
 */
class CrmStoreInfo : Serializable {
    var id: Int = 0
    var name: String? = null
    var shopId: String? = null
    var locationName: String? = null
    var address: String? = null
    var shopManager: String? = null
    var regionalManager: List<CrmStoreUserInfo>? = null
    var inspector: List<CrmStoreUserInfo>? = null
    var openStatus: Int = 0
    var openingDate: String? = null
    var validateDate: String? = null
    var storeArea: Double = 0.0
    var email: String? = null
    var creator: String? = null
    var createTime: String? = null
    var closeContent: String? = null
}
