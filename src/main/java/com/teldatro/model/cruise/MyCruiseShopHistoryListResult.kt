/*
 * Serializable wrapper whose content list stays null until assigned.
 */
package com.teldatro.model.cruise

import java.io.Serializable

class MyCruiseShopHistoryListResult : Serializable {
    var content: List<CruiseShopHistoryResult>? = null
}
