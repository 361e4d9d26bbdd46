/*
 * Paged result of training account users, holding the current page, page count, page size, total,
 * search flag and records.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmTrainingAccountUserListData : Serializable {
    var current: Int = 0
    var pages: Int = 0
    var searchCount: Boolean = false
    var size: Int = 0
    var total: Int = 0
    var records: MutableList<CrmTrainingAccountUserInfo> = arrayListOf()
}
