/*
 * Serializable wrapper pairing a total with a mutable DynamicRecordInfo list; total is set apart
 * from data's size.
 */
package com.teldatro.model.crmworkorder

import java.io.Serializable

open class DynamicRecordListData: Serializable {
    var total:Int = 0
    var data: MutableList<DynamicRecordInfo> = java.util.ArrayList()
}
