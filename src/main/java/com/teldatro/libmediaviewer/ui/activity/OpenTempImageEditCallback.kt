/*
 * Completes editing a temporary image. When the gallery reports success, the output file at
 * outPath, if present, gets the last-modified time stored in activity.originalLastModified. A
 * TempUpdateEvent naming the original path is then posted and the activity is finished. A reported
 * failure does nothing, so the activity stays open.
 */
package com.teldatro.libmediaviewer.ui.activity

import com.teldatro.event.picture.TempUpdateEvent
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.socks.library.KLog
import org.greenrobot.eventbus.EventBus
import java.io.File

class OpenTempImageEditCallback(private val outPath: String, private val activity: ImageDetailViewActivity, private val path: String) : GalleryManager.OnHandlerResultCallback {
    override fun onHandlerSuccess(index: Int, flag: Boolean, resultList: List<PhotoInfo>) {
        KLog.i(ImageDetailViewActivity.TAG, "onHandlerSuccess~ 改变的图片size:" + resultList.size)
        val file = File(outPath)
        if (file.exists()) {
            // Gives the edited file the recorded original timestamp instead of the time of the
            // edit. The return value is not checked.
            file.setLastModified(activity.originalLastModified)
        }
        EventBus.getDefault().post(TempUpdateEvent(path))
        activity.finish()
    }

    override fun onHandlerFailure(index: Int, msg: String) {

    }
}
