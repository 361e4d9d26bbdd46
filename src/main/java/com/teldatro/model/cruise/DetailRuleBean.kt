package com.teldatro.model.cruise

import java.io.Serializable

/**
 * The result of one detailed rule as a check item is saved: the rule (id = CruiseRulesBo.ruleId)
 * and its status (-1 not applicable, 0 failed, 1 passed, 2 cleared).
 */
class DetailRuleBean : Serializable {
    var id: String? = null
    var status: Int = 0
}
