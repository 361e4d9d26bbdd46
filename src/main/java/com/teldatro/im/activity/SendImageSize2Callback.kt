/*
 * Once the image has downloaded, sends url as an image message with its size as "width,height".
 */
package com.teldatro.im.activity

import android.graphics.Bitmap
import com.teldatro.lib_utils.image.ImageDownloadCallback

internal class SendImageSize2Callback constructor(private val activity: ImChatActivity, private val url: String) : ImageDownloadCallback {

    override fun onSuccess(bitmap: Bitmap?) {
        val width = bitmap?.width
        val height = bitmap?.height
        // A 640x480 bitmap gives "640,480"; a null bitmap gives "null,null".
        activity.sendImgMsg(url, "$width,$height")
    }
}
