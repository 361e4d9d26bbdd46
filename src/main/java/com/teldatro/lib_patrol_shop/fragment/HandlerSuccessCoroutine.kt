/*
 * Starts processing a batch of captured items. A waiting dialog opens first, but only when
 * CruiseConfigUtils.getWaterState returns a non-empty string.
 */
package com.teldatro.lib_patrol_shop.fragment

import android.text.TextUtils
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.utils.CruiseConfigUtils

suspend fun CruiseVideoQuickShotFragment.handlerSuccess(
    picList: MutableList<CruiseShopParentListPic>,
    isOriginal: Boolean
) {
    if (!TextUtils.isEmpty((CruiseConfigUtils.getWaterState(true, activity)))) {
        startDialog(
            requireActivity().getString(com.teldatro.libproblem.R.string.edit_video_waiting)
        )
    }
    // Index 0 starts the item-by-item chain. mergeImageComplete moves it on to the next index, and
    // at the last index it closes the dialog.
    addPicList(picList, isOriginal, 0)
}
