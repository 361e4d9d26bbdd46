/*
 * A serializable page of business records with a total count; records start empty.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmSearchBusinessListData : Serializable {
    var total: Int = 0  //"total": 0,
    var records: MutableList<CrmBusinessInfo> = arrayListOf()
}
