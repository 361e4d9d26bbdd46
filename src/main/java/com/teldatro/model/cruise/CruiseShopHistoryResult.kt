/*
 * Mutable, Serializable holder for one history record, filled by fastjson. Several fields accept
 * an alternate JSON key on input but are written under their primary name.
 */
package com.teldatro.model.cruise

import com.alibaba.fastjson.annotation.JSONField
import com.teldatro.model.approve.JourneyObject
import java.io.Serializable

class CruiseShopHistoryResult : Serializable {
    /**
     * Parsed from either isComplete or taskStatus; serialized as isComplete.
     */
    @JSONField(alternateNames = ["taskStatus"], name = "isComplete")
    var complete: Int? = null
    var notWorkCount: Int? = null
    var notPassCount: Int? = null
    var passCount: Int? = null
    var redudenceScore: String? = null
    var totalScore: String? = null
    var realScore: String? = null
    var moneyStr: String? = null
    var taskId: Int? = null
    var deptId: Int? = null
    var templateName: String? = null
    /**
     * Stays 0.0 when the input has neither score nor scoreRate.
     */
    @JSONField(alternateNames = ["scoreRate"], name = "score")
    var score: Double = 0.toDouble()
    var checkState: Boolean = false
    @JSONField(alternateNames = ["inspTotalCount"], name = "evaluationCount")
    var evaluationCount: Int? = null
    var liveSeconds: Int = 0
    @JSONField(alternateNames = ["allCheckerNames"], name = "cooperators")
    var cooperators: String? = null
    @JSONField(alternateNames = ["commitInRange"], name = "isInRange")
    var inRange: String? = null
    var deptName: String? = null
    var grantApproverName: String? = null
    var id: String? = null
    var samePerson: Int = 0
    var revertScoreDisplay: Int = 0
    var multiCommitState: Int = 0
    var userName: String? = null
    var userId: String? = null
    var createTime: String? = null
    var checkType: Int = 0
    var scoreStr: String? = null
    var taskHistorySubmitId: String? = null
    var endTime: String? = null
    var configSnap: String? = null
    /**
     * Kept separately from the configSnap string; nothing here links the two, so each must be
     * filled on its own.
     */
    var config: ConfigSnap? = null
    var journey: JourneyObject? = null
}
