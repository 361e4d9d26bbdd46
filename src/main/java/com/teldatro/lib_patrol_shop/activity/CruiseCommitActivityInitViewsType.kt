/*
 * Gson type token for parsing a JSON array into ElemeGroupedItem entries.
 */
package com.teldatro.lib_patrol_shop.activity

import com.google.gson.reflect.TypeToken
import com.teldatro.model.cruise.linkage.ElemeGroupedItem

class CruiseCommitActivityInitViewsType : TypeToken<List<ElemeGroupedItem?>?>() {
}
