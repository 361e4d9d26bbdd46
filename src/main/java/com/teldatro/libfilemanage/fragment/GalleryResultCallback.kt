/*
 * Converts the gallery picker's selected PhotoInfo list into FileOperateBeans and uploads them
 * into the current folder of the fragment, four outer links up. Entries with fileType 1001 become
 * beans of type 0, entries with 1002 become type 2, and all others are skipped. The upload starts
 * at once with the current floor's parentId and fileCode. Failures are ignored.
 */
package com.teldatro.libfilemanage.fragment

import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.model.filemanage.FileOperateBean

internal class GalleryResultCallback(val outer: OnFileUploadClickListener) :
    GalleryManager.OnHandlerResultCallback {
    override fun onHandlerSuccess(
        requestCode: Int,
        isOriginal: Boolean,
        resultList: List<PhotoInfo>
    ) {
        val list: MutableList<FileOperateBean> = ArrayList()
        list.clear()
        var i = 0
        while (i < resultList.size) {
            if (resultList[i].fileType == 1001) {
                val bean = FileOperateBean()
                // The name is the text after the last slash, so "/sdcard/DCIM/a.jpg" gives
                // "a.jpg". With no slash, lastIndexOf returns -1 and the whole path is kept.
                val fileName = resultList[i].photoPath.substring(
                    resultList[i].photoPath
                        .lastIndexOf("/") + 1
                )
                bean.fileName = fileName
                bean.resourceUrl = resultList[i].photoPath
                // length is read as bytes and shown in megabytes, so 1,048,576 gives "1.00M".
                val s =
                    String.format("%.2f", resultList[i].length / 1024.0 / 1024.0)
                bean.fileSize = "${s}M"
                bean.fileType = 0
                list.add(bean)
            } else if (resultList[i].fileType == 1002) {
                val bean = FileOperateBean()
                val fileName = resultList[i].photoPath.substring(
                    resultList[i].photoPath
                        .lastIndexOf("/") + 1
                )
                bean.fileName = fileName
                bean.resourceUrl = resultList[i].photoPath
                bean.fileType = 2
                val s =
                    String.format("%.2f", resultList[i].length / 1024.0 / 1024.0)
                bean.fileSize = "${s}M"
                list.add(bean)
            }
            i++
        }
        // This runs even when no entry matched, and then it passes an empty list.
        outer.outer.outer.outer.toUploadFiles(
            outer.outer.outer.outer.floorMap[outer.outer.outer.outer.currentFloor]!!
                .parentId, outer.outer.outer.outer.floorMap[outer.outer.outer.outer.currentFloor]!!
                .fileCode, list
        )
    }

    override fun onHandlerFailure(requestCode: Int, errorMsg: String) {}
}
