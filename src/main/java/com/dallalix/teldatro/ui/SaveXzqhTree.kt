/*
 * Parses the region tree JSON into a list of provinces and prepends an all-country entry. Inside
 * every province and city that has children, it inserts a virtual first entry copying the parent's
 * code and name. The result is then stored as JSON under XZQH_TREE.
 */
package com.dallalix.teldatro.ui

import com.dallalix.teldatro.R
import com.teldatro.model.ungroup.City
import com.teldatro.model.ungroup.District
import com.teldatro.model.ungroup.Province
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.GsonUtils

fun HomeActivity.saveXzqhTree(treeData: String) {
//省份
    val provinces = GsonUtils.fromJson<MutableList<Province>>(
        treeData,
        HomeXzqhProvinceListToken().getType()
    ) as MutableList<Province>?
    val allXzqh = Province()
    // Code -1 marks the all-country entry. Its empty city list still gets one virtual city in the
    // loop below, and that city has no districts.
    allXzqh.code = "-1"
    allXzqh.shortName = getString(R.string.all_country)
    allXzqh.children = ArrayList<City>()
    provinces?.add(0, allXzqh)
    // An exception stops the remaining insertions, but the partly edited tree is still saved
    // below.
    try {
        provinces?.forEach {
            if (it.children != null) {
                val allCity = City()
                allCity.code = it.code
                allCity.shortName = it.shortName
                allCity.isVirtual = true
                allCity.children = null
                (it.children as MutableList<City>).add(0, allCity)
                it.children!!.forEach {
                    if (it.children != null) {
                        val allDistrict = District()
                        allDistrict.code = it.code
                        allDistrict.shortName = it.shortName
                        allDistrict.isVirtual = true
                        (it.children as MutableList<District>).add(0, allDistrict)
                    }
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    val dataStr = GsonUtils.toJson(provinces)
    EasyDataStore.putData(this, "XZQH_TREE", dataStr)
}
