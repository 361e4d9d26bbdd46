/*
 * Holds one patrol task's template, score, location and countdown data, and can be serialized.
 * Scores change in three ways. setNewScore replaces score and totalScore and clears scoreDetail.
 * updateScore turns the difference between two score strings into a call to plus or minus. plus
 * raises score but caps it at totalScore, while minus lowers it with no floor. Both plus and minus
 * do nothing while score or totalScore is null.
 */
package com.teldatro.model.cruise

import com.alibaba.fastjson.annotation.JSONField
import com.google.gson.annotations.SerializedName
import com.teldatro.result.LiveCheckResult
import java.io.Serializable

class CruisePatrolCommon : Serializable {
    /**
     * 巡查任务id
     */
    var taskId: String? = null

    //是否是模板:0未巡查模板,1已巡查模板
    @JSONField(name = "isTemplate")
    @SerializedName("isTemplate")
    var templateExist: String? = null

    //扣分项
    var evaluationIds: String? = null
    var   redudenceScore:Double ? = null

    /**
     * 巡查模板ID
     */
    var templateId: String? = null

    /**
     * 巡查模板名称
     */
    var templateName: String? = null

    //巡查类型
    var scoreType: String? = null
    var createTime: String? = null
    var score: Double? = null
    var totalScore: Double? = null
    var longitude: String? = null
    var latitude: String? = null
    //倒计时
    var liveSeconds: Long? = null


    //当报名模板中的“必须签到”选中了，签到结束之后必须巡查，方可清除签到提醒信息
    //当签到提醒提示还未签到，然后巡查后清除提醒
    var signOutNecessary: Int = 0

    var revertScoreDisplay = 0

    /**
     * setNewScore sets this to null whenever it applies a new score.
     */
    var scoreDetail: LiveCheckResult.ScoreDetail? = null

    constructor()

    fun setNewScore(newScoreStr: String?, newTotalScoreStr: String?) {
        if (newScoreStr == null) {
            return
        }
        score = newScoreStr.toDouble()
        totalScore = newTotalScoreStr?.toDouble()
        scoreDetail = null
    }

    @Deprecated("this method is no longer validate ,will be removed next release version " + "in 2022.1.23 ,please use #setNewScore")
    fun updateScore(newScoreStr: String?, oldScoreStr: String?) {
        val newScore = newScoreStr?.toDouble()
        val oldScore = oldScoreStr?.toDouble()

        val diff = if (oldScore == null) null else newScore?.minus(oldScore)
        if (diff != null) {
            if (diff >= 0) {
                plus(diff)
            } else {
                minus(Math.abs(diff))
            }
        }
    }

    fun plus(plusScore: Double?) {
        if (plusScore == null) {
            return
        }

        if (score == null || totalScore == null) {
            return
        }
        score = score?.plus(plusScore)

        // Both values were checked as non-null above. For example, score 98 plus 5 gives 103,
        // which is capped to a totalScore of 100.
        if (score!! > totalScore!!) {
            score = totalScore
        }
    }

    /**
     * totalScore is not used here, yet a null totalScore still blocks the change; score can drop
     * below zero.
     */
    fun minus(minusScore: Double?) {
        if (minusScore == null) {
            return
        }

        if (score == null || totalScore == null) {
            return
        }
        score = score?.minus(minusScore)
    }

    /**
     * Includes only the task, template and score fields.
     */
    override fun toString(): String {
        return "taskId:" + taskId +
                ",isTemplate:" + templateExist +
                ",templateid:" + templateId +
                ",tempalteName:" + templateName +
                ",score" + score +
                ",totalscore:" + totalScore +
                ",end!"
    }

    /**
     * Starts as an empty mutable list, not null.
     */
    var parentViewShopBoList: List<SubscribeEntity>? = mutableListOf()
}
