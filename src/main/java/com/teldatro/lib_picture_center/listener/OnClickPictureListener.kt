/*
 * Two click callbacks for a picture, each given the item's position.
 */
package com.teldatro.lib_picture_center.listener

interface OnClickPictureListener {
    fun onWatchBigPic(position: Int)
    fun onMutiSelect(position: Int)
}
