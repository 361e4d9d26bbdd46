/*
 * Mutable, Java-serializable record of one inspection item's result; every property is nullable
 * and starts as null, except the CC user id list.
 */
package com.teldatro.model.cruise

import java.io.Serializable

/**
 * 巡店项
 */
class CruiseItemBean : Serializable {
    var attaches: List<AttachBean>? = null
    var description: String? = null
    var inspectionItemId: String? = null
    var inspectorRemark: String? = null
    var linked: Linked? = null
    var money: String? = null
    var moneyTimes: String? = null
    var optionId: Int? = null
    var optionScore: String? = null
    var phraseIdInDesc: String? = null
    var reformInfoStr: String? = null
    var replayTime: String? = null
    var rewardScore: String? = null
    var ruleRedudence: String? = null
    var score: String? = null
    var singleMoney: String? = null
    var status: Int? = null
    var subItemStatusList: List<DetailRuleBean>? = null
    var times: Int? = null
    var unqualifiedDetailRuleIds: List<String>? = null
    var version: Int? = null
    /**
     * Starts as an empty mutable list so ids can be added without creating one first; it can still
     * be set to null.
     */
    var rpCcUserIds: MutableList<Int>? = mutableListOf()
}
