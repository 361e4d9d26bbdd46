/*
 * Runs one step of the chain that handlerSuccess starts. The chain's length comes from
 * cruseTempResultList's size, not from picList's size.
 */
package com.teldatro.lib_patrol_shop.fragment

import android.text.TextUtils
import com.oblaria.cameraview.util.VideoThumbUtils
import com.teldatro.result.listobj.CruiseShopParentListPic
import kotlinx.coroutines.delay

/**
 * 生成视频缩略图并加入列表，然后处理下一项或结束
 */
suspend fun CruiseVideoQuickShotFragment.mergeImageComplete(
    pic: CruiseShopParentListPic,
    mergeVideo: String?,
    videoPath: String?,
    index: Int,
    picList: MutableList<CruiseShopParentListPic>,
    isOriginal: Boolean
) {
    delay(500)
    pic.thumbUrl = VideoThumbUtils.getThumbnail(requireActivity(), mergeVideo)
    // Falls back to the source video path when the merged video gives no thumbnail.
    if (TextUtils.isEmpty(pic.thumbUrl))
        pic.thumbUrl = VideoThumbUtils.getThumbnail(requireActivity(), videoPath)
    adapter.list?.add(pic)
    // With 3 temp results, indices 0 and 1 go on to the next item and index 2 ends the chain. The
    // adapter is notified only once, at the end.
    if (index < cruseTempResultList.size - 1)
        addPicList(
            picList,
            isOriginal,
            index + 1
        )
    else {
        closeDialog()
        adapter.notifyDataSetChanged()
    }
}
