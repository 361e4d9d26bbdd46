/*
 * Gson TypeToken that captures List<Province?>? so a JSON array can be read as provinces.
 */
package com.dallalix.teldatro.ui.fragment

import com.google.gson.reflect.TypeToken
import com.teldatro.model.ungroup.Province

class StoreFragmentReadProvinceTreeFromCacheType : TypeToken<List<Province?>?>() {

}
