/*
 * Wraps a nullable FavorShop list, so readers must handle null date.
 */
package com.teldatro.model.cruise

import com.teldatro.model.ungroup.FavorShop

data class FavorShopBean constructor(
        val date: List<FavorShop>?
)
