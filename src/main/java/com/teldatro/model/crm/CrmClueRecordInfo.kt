/*
 * Serializable record of three Int fields and seven String fields, none nullable, defaulting to
 * zero or empty.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmClueRecordInfo : Serializable {
    var id: Int = 0
    var roleId: Int = 0
    var modelId: Int = 0
    var usercode = ""
    var userName = ""
    var moduleName = ""
    var actionName = ""
    var content = ""
    var createTime = ""
    var headUrl = ""
}
