package com.teldatro.model.crm

import java.io.Serializable

class CrmClueStageInfo : Serializable {
    var id: Int = 0
    var cluingId: Int = 0
    var cluingStage = ""
    var prevCluingStage = ""
    var createTime = ""
    var budget: Int = 0
    var buyBeginTime = ""
    var buyEndTime = ""
    var cluingStageName = ""

    // Exposed as a public field plus a getIsDecisionMaker() getter, without a setter
    @JvmField
    var isDecisionMaker: Int = 0

    fun getIsDecisionMaker(): Int = isDecisionMaker
}
