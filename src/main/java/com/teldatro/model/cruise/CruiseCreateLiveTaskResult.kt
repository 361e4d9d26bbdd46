/*
 * Plain Serializable result model for creating a live task: a task id, template data, scoring
 * settings, a sign-out flag, two shop lists and a cooperation flag. All fields are mutable and are
 * filled by a JSON parser or by callers. toString gives a short summary for logging.
 */
package com.teldatro.model.cruise

import com.alibaba.fastjson.annotation.JSONField
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 功能描述: 直播巡店任务
 */
class CruiseCreateLiveTaskResult : Serializable {
    /**
     * taskId:直播巡店任务的id
     * isTemplate：是否模板
     * templateid：模板id
     * tempalteName：模板name
     */
    var taskId: String? = null
    /**
     * Both the fastjson and the Gson annotation map the JSON key isTemplate to this field, so
     * either parser fills it.
     */
    @field:JSONField(name = "isTemplate")
    @SerializedName("isTemplate")
    var templateExist: String? = null
    var templateId: String? = null
    var templateName: String? = null
    var score: String? = null
    var totalScore: String? = null
    var scoreType: String? = null  //A,B,C

    //是否需要开启签退最低 0 不开启 1 开启
    var signOutNecessary : Int = 0

    //最低分数字段
    var redudenceScore : Double? = null

    var revertScoreDisplay = 0

    var userParentViewShopList :List<SubscribeEntity> = arrayListOf()

    var parentViewShopBoList :List<ParentViewShopBoList> = arrayListOf()

    /**
     * 是否支持协作
     */
    public var allowCooperate :Boolean ?= false

    /**
     * Only taskId through scoreType are printed, and the score label has no colon, giving for
     * example ",score80".
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("taskId:")
                .append(taskId)
                .append(",isTemplate:")
                .append(templateExist)
                .append(",templateid:")
                .append(templateId)
                .append(",tempalteName:")
                .append(templateName)
                .append(",score")
                .append(score)
                .append(",totalscore:")
                .append(totalScore)
                .append(",scoreType:")
                .append(scoreType)
                .append(",end!")

        return sb.toString()
    }
}
