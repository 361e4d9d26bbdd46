/*
 * Serializable page of cloud messages with paging counters and a records list that starts empty.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmFormCloudMessageListData : Serializable {

    var current = 0

    var pages = 0

    var size = 0

    var total = 0

    var records: MutableList<CrmFormCloudMessageInfoDetail> = mutableListOf()

}
