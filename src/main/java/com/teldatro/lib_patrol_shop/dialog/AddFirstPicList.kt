/*
 * Passes addPicList a new mutable list of the pictures with nulls dropped (empty if null),
 * starting at index 0.
 */
package com.teldatro.lib_patrol_shop.dialog

import com.teldatro.result.listobj.CruiseShopParentListPic

private fun NewBottomCheckItemDialog.addFirstPicList(
    picList: List<CruiseShopParentListPic?>?, isOriginal: Boolean
) {
    addPicList(picList?.filterNotNull()?.toMutableList() ?: mutableListOf(), isOriginal, 0)
}
