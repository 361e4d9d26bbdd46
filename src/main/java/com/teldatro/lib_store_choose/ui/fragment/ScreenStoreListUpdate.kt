/*
 * Replaces the fragment's list contents with the filtered stores, then passes the list to setData.
 */
package com.teldatro.lib_store_choose.ui.fragment

import com.teldatro.model.ungroup.FavorShop

/**
 * 扩展函数：更新筛选后的门店列表
 * 处理列表更新和UI刷新
 * 
 * @param resultList 筛选后的门店列表
 */
internal fun StoreListFragment.screenStoreListUpdate(resultList: List<FavorShop>) {
    mListData.clear()
    mListData.addAll(resultList)
    setData(mListData)
}
