package com.teldatro.model.cruise

import android.text.TextUtils
import java.io.Serializable

/**
 * One detailed rule of a patrol check item, as listed in CruiseShopDBviewListObj.rulesBoList and
 * as sent back when rules change. status is the rule's result (-1 not applicable, 0 failed,
 * 1 passed, 2 cleared); ruleStatus 1 marks a rule ticked by the user, 0 unticked.
 */
class CruiseRulesBo : Serializable {
    var ruleId: String? = null
    var ruleName: String? = null

    // Falls back to ruleName whenever the stored value is null or empty.
    var ruleNameColored: String? = null
        get() = if (!TextUtils.isEmpty(field)) field else ruleName

    var status: Int = 0
    var ruleStatus: Int = 0
    var score: String? = null
    var totalScore: String? = null
}
