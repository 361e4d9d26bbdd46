/*
 * Stores a finished video on a picture entry, adds it to picList, and attaches a thumbnail made
 * from the same path. Then, on the main thread, it either moves on to the next position or uploads
 * everything.
 */
package com.teldatro.lib_patrol_shop.fragment

import com.teldatro.result.listobj.CruiseShopParentListPic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CruiseErrorNewFragment.addVideoPic(
    pic: CruiseShopParentListPic,
    path: String,
    isOriginalRequest: Boolean,
    picList: MutableList<CruiseShopParentListPic>,
    position: Int
 ) {
    pic.url = path
    pic.isOriginal = isOriginalRequest
    picList.add(pic)
    pic.thumbUrl = com.oblaria.cameraview.util.VideoThumbUtils.getThumbnail(
        mActivity,
        path
    )
    withContext(Dispatchers.Main) {
        changeDialogTitle(getString(com.teldatro.lib_patrol_shop.R.string.membership_is_uploading))
        // With a cruseTempResultList of size 3, position 2 fails the check 2 < 2, so the list is
        // uploaded instead of recursing.
        if (position < cruseTempResultList.size - 1) {
            addPicList(picList,isOriginalRequest, position + 1)
        } else {
            uploadOSS(picList)
        }
    }
}
