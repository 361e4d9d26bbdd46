/*
 * Holds the answer returned from a Flutter-side dialog as one value object. Every field may be
 * null except viewStatus, and toJson turns the whole object into a JSON string.
 */
package com.teldatro.lib_patrol_shop.event

import com.google.gson.Gson
import com.teldatro.model.cruise.DetailRuleBean
import com.teldatro.model.cruise.Reform
import com.teldatro.model.cruise.ScoreOptions
import com.teldatro.model.problem.UserInfo
import com.teldatro.result.listobj.CruiseShopParentListPic

data class FlutterSayDialogResultEvent(
    val evaluationId: String?,           // ID码
    val taskId: String?,              // 任务ID
    val viewStatus: Int,              // 问题状态
    val optionId: Int?,               // 配置项ID
    val optionScore: String?,         // 配置项分数
    val message: String?,      // 评估内容信息
    val quickIds: String?,     // 关键字
    val picList: List<CruiseShopParentListPic>?,        // 图片列表
    val reformInfo: Reform?,           // 整改任务信息
    val detailRules: List<DetailRuleBean>?,        // 关联质检
    val scoreOptions: List<ScoreOptions>?,       // 可选扣分
    val rpCcUserList: List<UserInfo>?,             // 抄送人
    val version: Int?,                    // 版本号
    val linkScoreInfo: Any?                // 协同打分
) {
    /**
     * Makes a new Gson on each call, and default Gson leaves null fields out of the output.
     * linkScoreInfo is typed Any, so its JSON shape follows its runtime object.
     */
    fun toJson(): String {
        return Gson().toJson(this)
    }

    companion object {
        const val TAG = "FlutterSayDialogResultEvent"
    }
}
