/*
 * Receives the PicBo list of photos picked for a grid.
 */
package com.teldatro.listener

import com.teldatro.model.handover.PicBo

interface OnWorkCircleGridSelectPhotoSuccessListener {
    fun onSelectPhoto(imagePaths: List<PicBo>)
}
