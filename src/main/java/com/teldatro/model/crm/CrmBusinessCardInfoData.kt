/*
 * Groups business card summaries under one region string; items starts as an empty mutable
 * ArrayList, never null.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmBusinessCardInfoData : Serializable {

    var region: String = ""
    var items: MutableList<CrmBusinessCardInfo> = arrayListOf()
}
