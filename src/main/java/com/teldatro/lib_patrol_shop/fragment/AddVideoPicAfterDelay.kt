/*
 * Works like addVideoPic, except that the stored url and the thumbnail source can be different
 * files, and it waits 500 ms before the main-thread step. That step either continues addPicList at
 * the next position or uploads the collected list after the last position.
 */
package com.teldatro.lib_patrol_shop.fragment

import com.teldatro.result.listobj.CruiseShopParentListPic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CruiseErrorNewFragment.addVideoPicAfterDelay(
    pic: CruiseShopParentListPic,
    otuPath: String,
    isOriginalRequest: Boolean,
    picList: MutableList<CruiseShopParentListPic>,
    path: String,
    position: Int
) {
    pic.url = otuPath
    pic.isOriginal = isOriginalRequest
    picList.add(pic)
    // The thumbnail is read from path, not otuPath, so it reflects the source video.
    pic.thumbUrl = com.oblaria.cameraview.util.VideoThumbUtils.getThumbnail(
        mActivity,
        path
    )
    kotlinx.coroutines.delay(500)
    withContext(Dispatchers.Main) {
        changeDialogTitle(getString(com.teldatro.lib_patrol_shop.R.string.membership_is_uploading))
        if (position < cruseTempResultList.size - 1) {
            addPicList(picList,isOriginalRequest, position + 1)
        } else {
            uploadOSS(picList)
        }
    }
}
