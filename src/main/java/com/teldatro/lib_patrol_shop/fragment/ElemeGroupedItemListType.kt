/*
 * Captures the generic List<ElemeGroupedItem> type so Gson can deserialize such lists.
 */
package com.teldatro.lib_patrol_shop.fragment

import com.google.gson.reflect.TypeToken
import com.teldatro.model.cruise.linkage.ElemeGroupedItem

class ElemeGroupedItemListType: TypeToken<List<ElemeGroupedItem>>()
