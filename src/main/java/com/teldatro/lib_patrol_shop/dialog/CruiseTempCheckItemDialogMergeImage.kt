/*
 * Advances a per-result chain that collects CruiseShopParentListPic entries into picList. Each
 * step either starts the next index of cruseTempResultList through addPicList or, after the last
 * index, hands the whole list to uploadOSS.
 */
package com.teldatro.lib_patrol_shop.dialog

import com.teldatro.result.listobj.CruiseShopParentListPic
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Moves on to the next result, or uploads everything once the last one is done
private fun CruiseTempCheckItemDialog.continueMergeImage(
    index: Int,
    picList: MutableList<CruiseShopParentListPic>,
    isOriginal: Boolean
) {
    // For example, with three results, index 0 calls addPicList with 1, index 1 calls it with 2,
    // and index 2 uploads.
    if (index < cruseTempResultList.size - 1) {
        addPicList(picList, isOriginal, index + 1)
    } else {
        uploadOSS(picList, false)
    }
}

internal suspend fun CruiseTempCheckItemDialog.mergeImageStep(
    waterPic: String,
    pic: CruiseShopParentListPic,
    videoPath: String,
    isOriginal: Boolean,
    picList: MutableList<CruiseShopParentListPic>,
    index: Int
) {
    // The file at waterPic is deleted and pic.url is pointed at videoPath. The list grows by one,
    // and the chain resumes on Dispatchers.Main.
    if (File(waterPic).exists()) {
        File(waterPic).delete()
    }
    pic.url = videoPath
    pic.isOriginal = isOriginal
    picList.add(pic)
    withContext(Dispatchers.Main) {
        continueMergeImage(index, picList, isOriginal)
    }
}

internal suspend fun CruiseTempCheckItemDialog.mergeImageCompleteStep(
    index: Int,
    picList: MutableList<CruiseShopParentListPic>,
    isOriginal: Boolean
) {
    // Waits 500 ms and then continues on the caller's dispatcher without adding anything to
    // picList.
    delay(500)
    continueMergeImage(index, picList, isOriginal)
}
