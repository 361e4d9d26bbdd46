/*
 * Finishes one merged video. The picture takes the merged file as its url, gets its thumbnail from
 * the source video, and is appended to picList. The next check result is then processed, or after
 * the last one the whole list is uploaded.
 */
package com.teldatro.lib_patrol_shop.fragment

import com.oblaria.cameraview.util.VideoThumbUtils
import com.teldatro.lib_patrol_shop.R
import com.teldatro.result.listobj.CruiseShopParentListPic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 处理视频合并成功后的后续逻辑
 */
internal suspend fun handleVideoMergeComplete(
    fragment: CruiseShopNewFragment,
    pic: CruiseShopParentListPic,
    outPath: String,
    isOriginal: Boolean,
    videoPath: String,
    picList: MutableList<CruiseShopParentListPic>,
    cruseCheckId: Int
) {
    pic.url = outPath
    pic.isOriginal = isOriginal
    pic.thumbUrl = VideoThumbUtils.getThumbnail(fragment.requireActivity(), videoPath)
    picList.add(pic)

    // Waits 500 ms, then switches to the main thread for the dialog and fragment calls. With three
    // temp results, index 1 moves on to index 2, and index 2 calls uploadOSS.
    delay(500)
    withContext(Dispatchers.Main) {
        fragment.changeDialogTitle(fragment.context?.getString(R.string.membership_is_uploading))
        if (cruseCheckId < fragment.cruseTempResultList.size - 1) {
            fragment.addPicList(picList, isOriginal, cruseCheckId + 1)
        } else {
            fragment.uploadOSS(picList)
        }
    }
}
