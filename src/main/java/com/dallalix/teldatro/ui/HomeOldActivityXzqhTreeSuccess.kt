/*
 * Turns the administrative-division tree JSON into Province, City and District objects, adds
 * virtual nodes, and saves the result as JSON under the XZQH_TREE key of EasyDataStore. A
 * nationwide province with code -1 goes first. Each province gets a virtual city that copies its
 * own code and name at the head of its children, and each city gets a virtual district in the same
 * way.
 */
package com.dallalix.teldatro.ui

import com.dallalix.teldatro.R
import com.teldatro.model.ungroup.City
import com.teldatro.model.ungroup.District
import com.teldatro.model.ungroup.Province
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.GsonUtils

internal fun HomeOldActivity.xzqhTreeSuccess(treeData: String) {
    val list = GsonUtils.fromJson<MutableList<Province>>(treeData, HomeOldActivityProvinceListType().type)

    //添加虚构的顶层节点(省级)：全国(code=-1)
    val province = Province().apply {
        code = "-1"
        shortName = getString(R.string.all_country)
        children = ArrayList()
    }
    // With a null list nothing is added and the loops below are skipped.
    list?.add(0, province)

    // If an add throws, the catch ends the walk early and the partly extended tree is still saved
    // below.
    try {
        // The nationwide node has an empty children list, so it also receives a virtual city with
        // code -1.
        list?.forEach { f ->   //省级
            f.children?.let { //市级
                val city = City()
                city.code = f.getCode()
                city.shortName = f.getShortName()
                city.isVirtual = true
                // Null children keep the inner loop from giving the virtual city a virtual
                // district of its own.
                city.children = null
                (f.children as MutableList<City>).add(0, city)

                // Iteration starts at the virtual city just inserted, which is passed over because
                // its children are null.
                f.children!!.forEach { s ->   //市级
                    s.children?.let {
                        val district = District()
                        district.code = s.getCode()
                        district.shortName = s.getShortName()
                        district.isVirtual = true
                        (s.children as MutableList<District>).add(0, district)
                    }
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    val value = GsonUtils.toJson(list)
    EasyDataStore.putData(this, "XZQH_TREE", value)
}
