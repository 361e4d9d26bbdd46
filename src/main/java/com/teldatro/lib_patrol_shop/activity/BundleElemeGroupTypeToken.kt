/*
 * Captures List<ElemeGroupedItem> as a Gson type so the element type survives erasure.
 */
package com.teldatro.lib_patrol_shop.activity

import com.google.gson.reflect.TypeToken
import com.teldatro.model.cruise.linkage.ElemeGroupedItem

class BundleElemeGroupTypeToken : TypeToken<List<ElemeGroupedItem>>()
