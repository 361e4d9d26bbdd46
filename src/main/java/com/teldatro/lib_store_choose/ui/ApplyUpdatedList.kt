/*
 * Applies a fetched shop list to the activity. An empty list clears the shops and shows a no-shop
 * message. A non-empty list is merged and shown only when it changed, and then stored.
 */
package com.teldatro.lib_store_choose.ui

import com.google.gson.Gson
import com.teldatro.lib_store_choose.R
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.FavorShop
import com.socks.library.KLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun StoreChooseActivity.applyUpdatedList(data: List<FavorShop>?, cacheJson: String?) {
    val empty = ListUtils.isEmpty(data)
    if (empty) {
        shopList.clear()
        binding.shopSearchStateview.showEmptyWithMsg(
            getString(
                R.string.loading_shop_no
            )
        )
    } else if (data != null) {
        // The new list is serialized to JSON and compared with the cached string, so an unchanged
        // list skips the merge and the view refresh.
        if (!Gson().toJson(data).equals(cacheJson)) {
            KLog.i(TAG, "data updated , now update data select state!")
            // Runs off the main thread; passing data twice copies the state of matching old shops
            // onto data, which then replaces shopList.
            withContext(Dispatchers.Default) {
                //从缓存填充已选择数据
                mergeShopList(data, data)
            }
            setData()
        }
        // Runs for every non-empty list, even one that matched the cache.
        saveDataStore(isRemoteClass, data)
    }
}
