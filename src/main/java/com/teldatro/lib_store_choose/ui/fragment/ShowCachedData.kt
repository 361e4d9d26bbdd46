/*
 * Shows cached stores at once, then schedules further loads. After 100 ms, if the list is not
 * empty, device data loads only with the VIDEO privilege. postShopTH always follows. Store data
 * loads 200 ms after that.
 */
package com.teldatro.lib_store_choose.ui.fragment

import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.utils.LoginUtils
import com.socks.library.KLog

/**
 * 显示缓存数据
 */

fun  showCachedData(data: List<FavorShop>,fragment: StoreListFragment) = fragment.run {

    KLog.i("StoreListFragment", "showCachedData: 快速显示缓存的${data.size}个门店")

    // 显示缓存数据
    mListData.clear()
    mListData.addAll(data)
    // The adapter is cleared before it gets mListData, so rows from an earlier list do not remain.
    adapter?.clearList()
    adapter?.setList(mListData)
    adapter?.notifyDataSetChanged()


    // 切换到内容状态
    binding?.stateviewStoreStatus?.showContent()

    // 延迟异步加载补充数据
    binding?.recyclerStoreList?.postDelayed({
        // mListData is checked again when the callback runs. A list emptied in the meantime skips
        // every load.
        if (!ListUtils.isEmpty(mListData)) {
            KLog.i("StoreListFragment", "showCachedData: 开始异步加载补充数据")


            // 异步补充数据
            if (LoginUtils.isPrivileges("VIDEO")) {

                    getFirstPageDevicesData()
            }
            postShopTH(false)
            binding?.recyclerStoreList?.postDelayed({
                postShopDataList(false)
            }, 200)
        }
    }, 100)
}
