/*
 * Value holder whose id is required while brand, shopCount, username are nullable.
 */
package com.teldatro.model.crm

data class TodayCustomerItem(
    var id: String,
    var brand: String?,
    var shopCount: Int?,
    var username: String?
)
