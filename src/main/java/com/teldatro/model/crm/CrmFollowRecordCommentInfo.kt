/*
 * Holds one comment on a module, sent from one user to another by code and name, with its content
 * and creation time.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmFollowRecordCommentInfo : Serializable {

    var commentId = 0
    var moduleId = 0
    var fromUsercode = ""
    var fromUsername = ""
    var toUsercode = ""
    var toUsername = ""
    var moduleName = ""
    var content = ""
    var createTime = ""
}
