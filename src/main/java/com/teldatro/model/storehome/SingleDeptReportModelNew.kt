/*
 * Serializable per-department report holding inspection counts, pending-problem tallies, rank,
 * score trends and unqualified-item statistics; the nested classes implement Serializable too, so
 * the whole object graph can be serialized.
 */
package com.teldatro.model.storehome

import java.io.Serializable
import java.util.ArrayList

class SingleDeptReportModelNew : Serializable {

    var checkerNum = 0 //检查人次
    var depId = 0 //部门ID
    var taskNum = 0 //巡检次数

    var problemToRectification = 0 //待整改
    var problemToReAppeal = 0 //待复议
    var problemToReApprove = 0 //待复检
    var problemToReInspection = 0 //待再检

    var compare = 0

    var inspectionScoreAvgPercentage = 0.0 //巡检平均分完成率
    var rank = 0 //排行
    var scoreTrend: ScoreTrend? = null


    var inspectionItemNum = 0   //巡检评估项
    var unQualifiedEvaluation: List<UnQualifiedEvaluation>? = null

    class ScoreTrend : Serializable {
        /**
         * Both trend lists start empty rather than null, so they can be iterated without a null
         * check.
         */
        var depAvgScore: List<AvgScore> = ArrayList()
        var groupAvgScore: List<AvgScore> = ArrayList()

        class AvgScore : Serializable {
            // Typed as Number, so the average may be integer or decimal.
            var avgScore: Number? = null
            var createTime: String? = null
            var depId: Int? = null
            var groupId: Int? = null
        }
    }

    class UnQualifiedEvaluation : Serializable {
        var checkCount = 0
        var evaluationId = 0
        var unqualifiedPercent:Float = 0f
        var evaluationName = ""
    }
}
