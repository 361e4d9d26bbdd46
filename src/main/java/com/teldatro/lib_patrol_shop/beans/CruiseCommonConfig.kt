/*
 * Holds nullable config values, where null means unset; only showCheckTemplateRemind takes part in
 * data-class equality and copy.
 */
package com.teldatro.lib_patrol_shop.beans

data class CruiseCommonConfig(
    var showCheckTemplateRemind: Boolean? = null  //是否展示检查模板提示
) {
    var dashboardConfig: String? = null
    var appCheckPersonalizedUI: AppCheckPersonalizedUI? = null
    var initRandomCheckConfigKey: String? = null
    var informationReport: String? = null
    var filterInspectionItemByScene: Boolean? = null

}
