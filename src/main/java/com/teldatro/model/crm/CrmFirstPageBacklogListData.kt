/*
 * Open page of backlog entries: total plus a non-null records list, initially empty.
 */
package com.teldatro.model.crm

import java.io.Serializable
import java.util.ArrayList

open class CrmFirstPageBacklogListData : Serializable {
    var total = 0
    var records: List<CrmFirstPageBacklogListInfo> = ArrayList()
}
