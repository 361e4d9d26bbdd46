/*
 * Five nullable Boolean flags; null differs from false, so callers must check it explicitly.
 */
package com.teldatro.lib_store_home.model

data class InfoModel(
    var shopFunction: Boolean?,
    var basicInfo: Boolean?,
    var employeeInfo: Boolean?,
    var changeHistoryInfo: Boolean?,
    var servicePeriodInfo: Boolean?
)
