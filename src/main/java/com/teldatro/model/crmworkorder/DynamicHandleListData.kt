/*
 * Serializable list of DynamicRecordInfo entries; orderListCount is its own field and is not
 * derived from orderList's size.
 */
package com.teldatro.model.crmworkorder

import java.io.Serializable

open class DynamicHandleListData : Serializable {
    var orderListCount = 0
    var orderList: MutableList<DynamicRecordInfo> = java.util.ArrayList()
}
