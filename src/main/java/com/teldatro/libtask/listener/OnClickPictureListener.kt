/*
 * Callback interface with two hooks, each receiving a picture's position index.
 */
package com.teldatro.libtask.listener

interface OnClickPictureListener {

    fun onMutiSelect(position: Int)

    fun onWatchBigPic(position: Int)
}
