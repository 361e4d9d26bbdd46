/*
 * Suspending extension that passes a mutable copy of picList to addPicList with isOriginal and a
 * third argument of 0.
 */
package com.teldatro.lib_patrol_shop.dialog

import com.teldatro.result.listobj.CruiseShopParentListPic

//内加图片
suspend fun CruiseTempCheckItemDialog.addPicListOnHandlerSuccess(picList: List<CruiseShopParentListPic>, isOriginal: Boolean){
    addPicList(picList.toMutableList(),isOriginal, 0)
}
