/*
 * Collects one search's results as four clue pages and one customer page, along with a list of
 * counts.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmAllSearchListData : Serializable {
    /**
     * Each page is nullable and starts as null, so it must be checked before its records are read.
     */
    var myselfCluingPage: CrmAllSearchListClueItemData? = null
    var changedCluingPage: CrmAllSearchListClueItemData? = null
    var cluingPoolPage: CrmAllSearchListClueItemData? = null
    var recyclePoolPage: CrmAllSearchListClueItemData? = null
    var customerPage: CrmAllSearchListCustomerItemData? = null
    var countList: List<Int> = emptyList()
}
