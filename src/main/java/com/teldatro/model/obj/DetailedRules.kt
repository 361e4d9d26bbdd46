package com.teldatro.model.obj

import java.io.Serializable

/**
 * A detailed rule (细则) of a check item as a problem's evaluation lists it: id, description, score
 * (null when the rule carries no score), status (1 met) and hasChecked (the rule is ticked; the
 * ticked rules' scores are summed and their ids sent).
 */
class DetailedRules : Serializable {
    var id: Int? = null
    var description: String? = null
    var score: Double? = null
    var status: Int = 0
    var hasChecked: Boolean = false
}
