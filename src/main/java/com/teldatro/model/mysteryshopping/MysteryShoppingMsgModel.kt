/*
 * Top-level wrapper pairing an error flag with a FirstData value.
 */
package com.teldatro.model.mysteryshopping

/**
 * data is non-null, so a FirstData is needed even when isError is true.
 */
data class MysteryShoppingMsgModel(
    var isError: Boolean,
    var data: FirstData
)
