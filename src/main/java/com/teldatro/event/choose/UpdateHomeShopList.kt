package com.teldatro.event.choose

/**
 * Carries one mutable flag, needShowLoading.
 */
class UpdateHomeShopList(var needShowLoading: Boolean)
