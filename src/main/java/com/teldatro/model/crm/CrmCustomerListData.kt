/*
 * Pairs a total count with a mutable list of customer records as one list page; the class is open
 * for subclasses.
 */
package com.teldatro.model.crm

import java.io.Serializable

/**
 * 列表，分页
 */
open class CrmCustomerListData : Serializable {
    var total: Int = 0

    var records: MutableList<CrmCustomerInfo> = arrayListOf()//客户列表
}
