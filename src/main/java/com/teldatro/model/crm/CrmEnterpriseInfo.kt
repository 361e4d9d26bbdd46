/*
 * Links customerId and groupId to trainUser credentials; fields default to zero or empty.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmEnterpriseInfo : Serializable {
    var customerId = 0
    var groupId = 0
    var trainUserId = 0
    var trainUserName = ""
    var trainPasswd = ""
}
