/*
 * Serializable holder for an approval id, status code and comment text.
 */
package com.teldatro.model.crmworkorder

import java.io.Serializable

class CrmApprovalInfo : Serializable {
    var id: Int = 0
    var approvalStatus: Int = 1
    var comment: String = ""  //意见
}
