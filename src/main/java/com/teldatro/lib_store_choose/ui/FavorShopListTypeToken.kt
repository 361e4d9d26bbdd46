/*
 * Captures the generic type List<FavorShop?>? so that Gson can deserialize shop lists.
 */
package com.teldatro.lib_store_choose.ui

import com.google.gson.reflect.TypeToken
import com.teldatro.model.ungroup.FavorShop

class FavorShopListTypeToken : TypeToken<List<FavorShop?>?>()
