package com.teldatro.model.crm

import java.io.Serializable

/**
 * Holds one page of contract records and their total count.
 */
open class CrmContractListData : Serializable {
    var total = 0

    var records: List<CrmContractManageListInfo> = ArrayList()
}
