/*
 * Serializable record of one like on a follow-up record, defaulting to empty values.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmFollowRecordLikeInfo : Serializable {

    var likeId = 0
    var moduleId = 0
    var createBy = ""
    var username = ""
    var moduleName = ""
    var createTime = ""
}
