/*
 * Shows the content state, replaces mListData with tempList, and passes that same list to setData.
 */
package com.teldatro.lib_store_choose.ui.fragment

import com.teldatro.model.ungroup.FavorShop

internal fun StoreListFragment.refreshListData(tempList: List<FavorShop>) {
    binding?.stateviewStoreStatus?.showContent()
    mListData.clear()
    mListData.addAll(tempList)
    setData(mListData)
}
