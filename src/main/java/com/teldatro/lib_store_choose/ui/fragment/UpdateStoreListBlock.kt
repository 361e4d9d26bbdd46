/*
 * Logs the sizes of the filtered and current store lists, then copies the filtered list into the
 * fragment's mListData and passes it to setData.
 */
package com.teldatro.lib_store_choose.ui.fragment

import com.teldatro.model.ungroup.FavorShop
import com.socks.library.KLog

internal suspend  fun updateStoreListBlock(
    resultList: List<FavorShop>,
    storeListFragment: StoreListFragment
) {

    KLog.i(
        "StoreListFragment",
        "筛选后门店数量:${resultList.size}，当前mListData size:${storeListFragment.mListData.size}"
    )

    // The favorite fragment skips the refresh when the sizes match (for example, 5 filtered and 5
    // shown), even if the contents differ. Other fragments always refresh, even with an empty
    // result.
    if (resultList.size != storeListFragment.mListData.size || !storeListFragment.isFavoriteFragment) {
        storeListFragment.mListData.clear()
        storeListFragment.mListData.addAll(resultList)
        storeListFragment.setData(storeListFragment.mListData)
    }


}
