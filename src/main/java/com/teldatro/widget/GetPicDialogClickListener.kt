/*
 * Reads the tapped label from the view's getPicFrom and starts the camera flow or the gallery
 * picker.
 */
package com.teldatro.widget

import android.content.DialogInterface

import com.teldatro.lib_common.R

/**
 * 获取图片方式dialog的点击监听
 */
internal class GetPicDialogClickListener(private val view: WorkCircleGridView,
                                         private val index: Int, private val moduleViewIndex: Int) : DialogInterface.OnClickListener {

    /**
     * Any label other than the camera string, including an unknown one, opens the gallery.
     */
    override fun onClick( dialog: DialogInterface, which: Int) {
        // 拍照
        if (view.getPicFrom.get(which) == view.context!!.getString(R.string.tmp_photo)) {
            // The item listener takes precedence, and the grid listener is tried only when it is
            // null.
            if (view.mItemClickListener != null) {
                view.mItemClickListener!!.OnCameraClick(index, moduleViewIndex)
            } else {
                if (view.gridViewClickListener != null) {
                    view.gridViewClickListener!!.onCameraRequest(index)
                }
            }
        } else {
            view.selectPictureFromGallery()
        }
    }
}
