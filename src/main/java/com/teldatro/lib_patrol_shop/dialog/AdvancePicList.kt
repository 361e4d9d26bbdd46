/*
 * After a 500 ms pause, moves picture handling to the next entry of cruseTempResultList, or gives
 * the cleaned pictures to uploadOSS after the last entry.
 */
package com.teldatro.lib_patrol_shop.dialog

import com.teldatro.result.listobj.CruiseShopParentListPic
import kotlinx.coroutines.delay

private suspend fun NewBottomCheckItemDialog.advancePicList(
    index: Int, picList: List<CruiseShopParentListPic?>?, isOriginal: Boolean
) {
    delay(500L)
    // With three entries, index 0 or 1 continues to the next index, and index 2 uploads.
    if (index < cruseTempResultList.size - 1) {
        addPicList(picList?.filterNotNull()?.toMutableList() ?: mutableListOf(), isOriginal, index + 1)
    } else {
        uploadOSS(picList?.filterNotNull()?.toMutableList() ?: mutableListOf())
    }
}
