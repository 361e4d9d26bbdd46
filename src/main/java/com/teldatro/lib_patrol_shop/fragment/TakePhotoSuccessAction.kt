/*
 * Shows a waiting dialog first, then hands the photos and the isOriginal flag to the fragment's
 * addPicList with 0 as its last argument.
 */
package com.teldatro.lib_patrol_shop.fragment

import com.teldatro.lib_patrol_shop.R
import com.teldatro.result.listobj.CruiseShopParentListPic

/**
 * 拍照成功
 */
class TakePhotoSuccessAction(
    private val fragment: CruiseShopChangeFragment,
    private val picList: MutableList<CruiseShopParentListPic>,
    private val isOriginal: Boolean,
) {
    fun execute() {
        fragment.startDialog(fragment.getString(R.string.edit_video_waiting))
        fragment.addPicList(picList, isOriginal, 0)
    }
}
