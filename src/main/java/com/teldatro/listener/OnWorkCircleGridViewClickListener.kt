package com.teldatro.listener

import android.view.View

import com.teldatro.model.handover.PicBo

/**
 * Image grid callbacks that pair the image index with moduleViewIndex.
 */
interface OnWorkCircleGridViewClickListener {
    fun onCameraRequest(index: Int)
    fun onImageClicked(
        imagePaths: List<PicBo>?,
        position: Int,
        view: View?,
        index: Int,
        moduleViewIndex: Int
    )

    fun OnImageSizeChange(add: Boolean)

    /** The picture-source dialog: [which] is the chosen entry of its list. Optional. */
    fun OnItemClicked(index: Int, which: Int) {}
}
