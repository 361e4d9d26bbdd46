/*
 * Serializable page of CrmShareProjectInfo records, with paging counters at zero and an empty list
 * by default.
 */
package com.teldatro.model.crmworkorder

import java.io.Serializable

class CrmShareProjectListData : Serializable {

    var total: Int = 0
    var size: Int = 0
    var current: Int = 0
    var pages: Int = 0
    var records: List<CrmShareProjectInfo> = arrayListOf()

}
