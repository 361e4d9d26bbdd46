/*
 * Serializable page of contract rows with a total count; the list starts empty.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmCustomerContractListData:Serializable { //客户合同列表

    var total:Int=0
    var data:List<CrmCustomerContractInfo> = ArrayList()
}
