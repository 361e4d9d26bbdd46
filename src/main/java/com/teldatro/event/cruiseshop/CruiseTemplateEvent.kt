package com.teldatro.event.cruiseshop

import com.teldatro.model.cruise.CruiseTemplateResult

/**
 * Carries a mutable template list and an optional page tag that defaults to null.
 */
class CruiseTemplateEvent(
    var list: MutableList<CruiseTemplateResult>,
    var fromPageTag: String? = null
)
