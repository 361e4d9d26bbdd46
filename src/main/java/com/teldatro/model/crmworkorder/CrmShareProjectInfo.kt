package com.teldatro.model.crmworkorder

import java.io.Serializable

/**
 * A project a cost can be shared to (records of CrmShareProjectListData, picked and passed back as
 * JSON): id, name and refId (the referenced project id an existing share entry carries).
 */
class CrmShareProjectInfo : Serializable {
    var id: Int? = null
    var name: String? = null
    var refId: Int? = null
}
