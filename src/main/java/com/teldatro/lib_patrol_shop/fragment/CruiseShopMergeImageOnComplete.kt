/*
 * Finishes one step of a sequential image merge: records the merged file and its thumbnail, then
 * on the main thread either merges the next image or uploads the collected list.
 */
package com.teldatro.lib_patrol_shop.fragment

import com.oblaria.cameraview.util.VideoThumbUtils
import com.teldatro.lib_patrol_shop.R
import com.teldatro.result.listobj.CruiseShopParentListPic

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 巡店变更页面图片合并完成回调
 * 
 * 处理图片合并完成后的逻辑，包括添加图片到列表、继续处理下一张或上传OSS
 */
suspend fun CruiseShopChangeFragment.mergeImageOnComplete(
    model: CruiseShopParentListPic,
    savePath: String,
    isOri: Boolean,
    picsList: MutableList<CruiseShopParentListPic>,
    filteredPath: String,
    i: Int
) {
    model.url = savePath
    model.isOriginal = isOri
    picsList.add(model)
    
    // 生成缩略图
    model.thumbUrl = VideoThumbUtils.getThumbnail(requireActivity(), filteredPath)
    
    // 延迟500ms
    delay(500)
    
    withContext(Dispatchers.Main) {
        changeDialogTitle(getString(R.string.membership_is_uploading))
        
        // With three items in cruseTempResultList, i = 0 and 1 continue to addPicList, and i = 2
        // triggers uploadOSS.
        if (i < cruseTempResultList.size - 1) {
            addPicList(picsList, isOri, i + 1)
        } else {
            uploadOSS(picsList)
        }
    }
}
