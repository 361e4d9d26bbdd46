/*
 * Serializable mutable holder for one pre-delivery detail record: counts and ids are integers, the
 * arrears amount is a double, and text fields default to empty.
 */
package com.teldatro.model.crm

import com.teldatro.model.crmworkorder.QualityTestingOrderTaskBean
import java.io.Serializable

class CrmPreDeliveryDetailInfo : Serializable {
    /**
     * Null until set, so readers need a null check before iterating these quality-testing task
     * beans.
     */
    var commentList: List<QualityTestingOrderTaskBean>? = null
    var id = 0
    var node = 0
    var shopCount = 0
    var warrantyTime = 0
    var sendArrearsAmount = 0.0
    var customerPerson: String = ""
    var earlyCreateName: String = ""
    var contractCreateName: String = ""
    var contractCreateTime: String = ""
    var earlyDeliverReason: String = ""
    var expectedPayTime: String = ""
    var straightClient: String = ""
    var earlyCreateTime: String = ""
    var contractNo: String = ""
    var signDate: String = ""
    var signUser: String = ""
    var customerRemark: String = ""
    var customerName: String = ""
    var projectRemark: String = ""
    var orderNo: String = ""
    var payType: String = ""
    var contractUserName: String = ""
    var contractSource: String = ""
}
