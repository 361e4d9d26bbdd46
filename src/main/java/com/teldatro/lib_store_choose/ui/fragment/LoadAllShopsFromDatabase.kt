/*
 * Reads every cached favorite-shop row from the local database and converts each to a FavorShop
 * through DataTypeUtils.getObject.
 */
package com.teldatro.lib_store_choose.ui.fragment

import com.teldatro.dblib.DBApplication
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.utils.DataTypeUtils

/**
 * 从本地DB取出数据
 */
internal fun StoreListFragment.loadAllShopsFromDatabase(): MutableList<FavorShop> {
    val dataModelList: MutableList<FavorShop> = ArrayList()
    try {
        val tempList =
            DBApplication.getDBApplication()?.daoSession?.favorShopCacheDao?.loadAll()
        if (!ListUtils.isEmpty(tempList)) {
            tempList?.forEach { shopModel ->
                dataModelList.add(
                    DataTypeUtils.getObject(
                        FavorShop::class.java,
                        shopModel
                    ) as FavorShop
                )
            }
        }
    } catch (e: Exception) {
        // Any exception is only printed, so the caller gets the shops converted before the
        // failure, possibly none, instead of an error.
        e.printStackTrace()
    }
    return dataModelList
}
