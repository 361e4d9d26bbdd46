/*
 * Carries a list of CruiseTemplateResult items as one event object; the constructor's list
 * replaces the initial empty list.
 */
package com.teldatro.lib_patrol_shop.event

import com.teldatro.model.cruise.CruiseTemplateResult

class CruiseTemplateEvent(list: List<CruiseTemplateResult>) {
    var list: List<CruiseTemplateResult> = ArrayList()

    init {
        this.list = list
    }
}
