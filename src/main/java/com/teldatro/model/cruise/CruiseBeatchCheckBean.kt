/*
 * Carries one inspection item's status, text and optional score choice.
 */
package com.teldatro.model.cruise

data class CruiseBeatchCheckBean (
        var inspectionItemId: Int,
        var status: Int,
        var reformInfoStr: String?,
        var optionScore: String? = null,
        var optionId: Int? = null
) {
    /**
     * Declared outside the constructor, so equals and copy ignore it.
     */
    var subItemStatusList:List<DetailRuleBean>? = null
}
