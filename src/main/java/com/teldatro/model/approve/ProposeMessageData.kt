/*
 * Holds one page of ProposeMessageInfo records with its paging counters.
 */
package com.teldatro.model.approve

class ProposeMessageData {
    var current = 0 //当前页码

    var pages = 0      //总页数

    /**
     * This is null until assigned, so readers must handle null as well as an empty list.
     */
    var records: List<ProposeMessageInfo>? = null

    var total = 0    //总数量

    var undoneCount = 0

    var searchCount = false

    var size = 10

}
