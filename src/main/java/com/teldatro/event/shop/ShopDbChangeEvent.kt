/*
 * Carries one nullable ShopListObj in a mutable field, with no other state.
 */
package com.teldatro.event.shop

import com.teldatro.result.ShopListObj

class ShopDbChangeEvent(var data: ShopListObj?)
