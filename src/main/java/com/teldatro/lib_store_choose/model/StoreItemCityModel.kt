/*
 * Data class pairing an integer item value with a City.
 */
package com.teldatro.lib_store_choose.model

import com.teldatro.model.ungroup.City

data class StoreItemCityModel(
    var item: Int,
    var city: City
) {
}
