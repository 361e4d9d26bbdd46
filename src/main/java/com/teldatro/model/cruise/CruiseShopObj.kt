/*
 * Holds one task's data as a mutable Serializable object. The constructor takes only taskId, and
 * every other field is a body property set after creation. Because of that, the generated copy()
 * and component functions carry only taskId. equals, hashCode and toString are also written to use
 * taskId alone, so two objects with the same taskId count as equal whatever their other fields
 * hold.
 */
package com.teldatro.model.cruise

import com.teldatro.model.problem.UserInfo
import com.teldatro.model.ungroup.User
import com.teldatro.result.LiveCheckResult
import java.io.Serializable

/**
 * 记录巡检过程中的条目
 * 包含单据的相关信息
 */
data class CruiseShopObj(var taskId: String?) : Serializable {
    var liveDurationSec: Long? = null
    var totalDurationSec: Long? = null
    var scoreType: String? = null
    var score: LiveCheckResult.ScoreDetail? = null
    var multiCommitState: Int? = null
    var config: ConfigSnap? = null //媒体配置快照字段
    var configSnap: String? = null
    var mode: Int = 0

    var taskExpireHours: Int = 0
    var templateAllowModify: Boolean? = null
    var templateId: String? = null
    var templateName: String? = null
    var depClosure: String? = null
    var depClosureEntity: DepClosure? = null
    var companys: List<User>? = null //标识企业用户
    var revertScoreDisplay: Int = 0
    var deptId: String? = null
    var deptName: String? = null
    var deptLatitude: String? = null
    var deptLongitude: String? = null
    var onsiteUserVo: User? = null //现场人员对象
    var signOutNecessary: Int? = null //0 1，是否必须签退
    var groups: List<CruiseShopDBviewObj> = ArrayList()
    var appendixContent: String? = null
    var createTime: String? = null

    var creatorId: Int = 0
    var summary: String? = null
    var taskExpireTimeStrategy: String? = null

    /**
     * 以下是和共享巡店相关的
     */
    var allowCooperate: Boolean? = false // 是否允许单据协作
    var allowCase: Boolean? = false  // 是否允许内部案例库
    var allowExternalSharing: Boolean? = true  // 是否允许外部案例库
    var rpCcUserList: List<UserInfo> = mutableListOf()//抄送人


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CruiseShopObj) return false

        // Two objects whose taskId is null on both sides also count as equal here.
        if (taskId != other.taskId) return false

        return true
    }

    override fun hashCode(): Int {
        // A null taskId hashes to 0, which keeps hashCode consistent with equals treating two
        // nulls as equal.
        return taskId?.hashCode() ?: 0
    }

    /**
     * All other fields are left out, so printed or logged objects show only the id.
     */
    override fun toString(): String {
        return "CruiseShopObj(taskId=$taskId)"
    }
}
