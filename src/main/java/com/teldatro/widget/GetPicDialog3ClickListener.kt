/*
 * Routes taps in a picture-source dialog by the tapped label: camera, album, or any other label,
 * which fires the file callback.
 */
package com.teldatro.widget

import android.content.DialogInterface

import com.teldatro.lib_common.R

import kotlin.jvm.internal.Ref

internal class GetPicDialog3ClickListener(private val getPicFrom3: Ref.ObjectRef<Array<String>>, private val view: WorkCircleGridView,
                                          private val index: Int, private val moduleViewIndex: Int) : DialogInterface.OnClickListener {

    /**
     * The label array is read through the Ref at click time, and matching is by localized string,
     * so item order does not matter.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        // 拍照
        if (getPicFrom3.element[which] == view.context!!.getString(R.string.tmp_photo)) {
            // The item listener takes precedence over the grid listener; if both are null, the
            // camera tap does nothing.
            if (view.mItemClickListener != null) {
                view.mItemClickListener!!.OnCameraClick(index, moduleViewIndex)
            } else {
                if (view.gridViewClickListener != null) {
                    view.gridViewClickListener!!.onCameraRequest(index)
                }
            }
        }
        // 相册
        else if (getPicFrom3.element[which] == view.context!!.getString(R.string.album)) {
            view.selectPictureFromGallery()
        }
        // 点文件可点击事件
        else {
            if (view.gridViewSelectPhotoFileListener != null) {
                view.gridViewSelectPhotoFileListener!!.onFileCallback()
            }
        }
    }
}
