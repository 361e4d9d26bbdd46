/*
 * Serializable holder for one audit comment on a contract: author, time, message, audit stage and
 * attached files.
 */
package com.teldatro.model.crm

import com.teldatro.model.crmworkorder.OrderAttachmentBean
import java.io.Serializable

class CrmContractCommentInfo : Serializable {
    /**
     * auditAttachmentList : []
     * auditSite : 商务审核
     * fullMessage : 通过
     * time : 2019-08-26T16:26:48.000+0800
     * type : aproove
     */

    var type: String? = null
    var usercode: String = ""
    var userName: String = ""
    var time: String = ""
    var fullMessage: String = ""
    var auditSite: String = ""
    /**
     * Null when absent, unlike the text fields, which default to empty strings.
     */
    var auditAttachmentList: List<OrderAttachmentBean>? = null
}
