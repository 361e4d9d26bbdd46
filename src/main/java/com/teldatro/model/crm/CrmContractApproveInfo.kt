/*
 * Serializable record holding a nullable CrmContractCommentInfo list and seven empty-default
 * strings, with id kept as a String.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmContractApproveInfo : Serializable {
    var commentList: List<CrmContractCommentInfo>? = null
    var usercode: String = ""
    var userName: String = ""
    var auditSite: String = ""
    var node: String = ""
    var fullMessage: String = ""
    var id: String = ""
    var time: String = ""
}
