/*
 * Receives the file picker's result over the RxBus, turns each selected FileSelectBean into a
 * FileOperateBean and uploads the batch into the current folder. The FileManageFragment is reached
 * through four outer links. A loading dialog stays up for two seconds on the fragment's mHandler.
 * Then toUploadFiles runs with the current floor's parentId and fileCode.
 */
package com.teldatro.libfilemanage.fragment

import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.teldatro.libfilemanage.fileinterface.FileSelectResultEvent
import com.teldatro.libfilemanage.util.FileManageUtil
import com.teldatro.model.filemanage.FileOperateBean
import com.teldatro.model.filemanage.FileSelectBean
import com.teldatro.lib_utils.ListUtils
import com.teldatro.widget.MaterialLoadingDialog

internal class FileSelectResultSubscriber(val outer: OnFileUploadClickListener) :
    RxBusResultDisposable<FileSelectResultEvent>() {
    override fun onEvent(fileSelectResultEvent: FileSelectResultEvent) {
        // An empty list does nothing here, so no dialog is shown and no upload starts.
        if (!ListUtils.isEmpty(fileSelectResultEvent.filesList)) {
            val uploadList: MutableList<FileOperateBean> = ArrayList()
            for (i in fileSelectResultEvent.filesList.indices) {
                val bean = FileOperateBean()
                bean.fileName =
                    (fileSelectResultEvent.filesList[i] as FileSelectBean).fileName
                bean.resourceUrl =
                    (fileSelectResultEvent.filesList[i] as FileSelectBean).absolutePath
                // Bytes are converted to megabytes with two decimals: 3,670,016 / 1024 / 1024 =
                // 3.5, which gives fileSize "3.50M".
                val s = String.format(
                    "%.2f",
                    (fileSelectResultEvent.filesList[i] as FileSelectBean).size / 1024.0 / 1024
                )
                bean.fileSize = "${s}M"
                bean.fileType = FileManageUtil.fileUploadType(
                    (fileSelectResultEvent.filesList[i] as FileSelectBean).suffix
                )
                uploadList.add(bean)
            }
            val materialLoadingDialog = MaterialLoadingDialog(
                outer.outer.outer.outer.activity
            )
            materialLoadingDialog.show()
            // The beans are built before the delay, so the delayed block only dismisses the dialog
            // and starts the upload.
            outer.outer.outer.outer.mHandler.postDelayed({
                materialLoadingDialog.dismiss()
                outer.outer.outer.outer.toUploadFiles(
                    outer.outer.outer.outer.floorMap[outer.outer.outer.outer.currentFloor]!!
                        .parentId, outer.outer.outer.outer.floorMap[outer.outer.outer.outer.currentFloor]!!
                        .fileCode, uploadList
                )
            }, 2000)
        }
    }
}
