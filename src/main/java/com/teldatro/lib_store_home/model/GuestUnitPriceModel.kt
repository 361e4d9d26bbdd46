package com.teldatro.lib_store_home.model

/**
 * 客单价model
 */

data class GuestUnitPriceModel(val deviceId: Int,
                               val price: String,
                               val ticketId: String)
