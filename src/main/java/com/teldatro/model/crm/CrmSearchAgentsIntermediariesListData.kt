/*
 * Holds one customer search result with an id, name and type; every field has a default, so it can
 * be built with no arguments.
 */
package com.teldatro.model.crm

data class CrmSearchAgentsIntermediariesListData(var id: Int = 0,
                                                 var customerName: String = "",
                                                 var customerType: String = "")  //"customerType": "转介"
