package com.teldatro.lib_patrol_shop.fragment

import com.google.gson.reflect.TypeToken
import com.teldatro.model.cruise.linkage.ElemeGroupedItem

/**
 * Subclassing TypeToken keeps the generic list type available to Gson at runtime.
 */
internal class ElemeGroupedItemListType : TypeToken<List<ElemeGroupedItem?>?>()
