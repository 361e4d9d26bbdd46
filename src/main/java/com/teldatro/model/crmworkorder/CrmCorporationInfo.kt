package com.teldatro.model.crmworkorder

import java.io.Serializable

/** A corporation (legal entity) a reimbursement can be charged to: id and corporationName. */
class CrmCorporationInfo : Serializable {
    var id: Int = 0
    var corporationName: String = ""
}
