/*
 * Follow-record rows plus a total; records starts null, so readers must null-check it.
 */
package com.teldatro.model.crm

class CrmCustomerFollowRecordData  {

    var records:List<CrmCustomerFollowRecordInfo> ?=null
    var total:Int=0
}
