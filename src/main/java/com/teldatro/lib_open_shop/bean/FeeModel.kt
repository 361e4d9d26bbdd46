/*
 * Pairs a fee key with its amount, stored as a Double.
 */
package com.teldatro.lib_open_shop.bean

data class FeeModel(var feeKey: String, var feeValue: Double)
