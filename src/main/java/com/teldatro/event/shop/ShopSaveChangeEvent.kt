/*
 * Carries a nullable FavorShop list, plus a page number and a completion flag.
 */
package com.teldatro.event.shop

import com.teldatro.model.ungroup.FavorShop

class ShopSaveChangeEvent(var shopList: List<FavorShop>?, var page: Int, var isCompleted: Boolean)
