/*
 * Serializable contact record holding ids, contact channels, creator and creation-time strings,
 * and integer change and delete flags; no field is nullable.
 */
package com.teldatro.model.crm

import java.io.Serializable

/**
 * 线索联系人
 */
class CrmLinkManInfo : Serializable {
    var id: Int = 0
    var basicInfoId: Int = 0
    var crmCluingId: Int = 0
    var linkTableType: Int = 0
    var contactName: String = ""
    var job: String = ""
    var phone: String = ""
    var telephone: String = ""
    var email: String = ""
    var otherLink: String = ""
    var address: String = ""
    var contactNameType: String = ""
    var createTime: String = ""
    var createBy: String = ""
    var isChange: Int = 0
    var isDelete: Int = 0

    /**
     * Selection state kept on the record itself; it starts false.
     */
    var selected: Boolean = false
}
