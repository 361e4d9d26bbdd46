/*
 * Handles gallery picks for CameraClickActivity. A pick is ignored if it arrives within the
 * activity's TIMEOUT of the previous one, timed with lastTime, which it then updates. Each entry
 * of file type 1002 that exists and is under 100 MB has its path sent to the release-video route,
 * and the activity is finished; any other entry of that type shows a size-limit toast.
 */
package com.oblaria.cameraview

import android.os.Bundle
import android.os.SystemClock
import android.widget.Toast

import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_utils.common.OvoRouter

import java.io.File

class ChooseVideoCallback(private val activity: CameraClickActivity) : GalleryManager.OnHandlerResultCallback {
    override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: List<PhotoInfo>) {

        // elapsedRealtime is monotonic, so changes to the device clock cannot break this debounce.
        if (SystemClock.elapsedRealtime() - activity.lastTime < activity.TIMEOUT) return

        activity.lastTime = SystemClock.elapsedRealtime()
        resultList.forEach {
            if (it.fileType == 1002) {
                val file = File(it.photoPath)
                // 100 * 1024 * 1024 = 104,857,600 bytes; a missing file reports length 0 but fails
                // exists(), so it also gets the toast.
                if (file.exists() && file.length() < 100 * 1024 * 1024) {
                    val bundle = Bundle()
                    bundle.putString(activity.VIDEO_PATH, it.photoPath)
                    OvoRouter.build("/lib_short_video/ReleaseVideoActivity").with(bundle).navigation()
                    activity.finish()
                } else {
                    val msg = activity.resources.getString(R.string.file_100_limit)
                    val toast = Toast.makeText(activity, msg, Toast.LENGTH_SHORT)
                    toast.setText(msg)
                    toast.show()
                }
            }
        }
    }

    override fun onHandlerFailure(requestCode: Int, errorMsg: String) {
    }

}
