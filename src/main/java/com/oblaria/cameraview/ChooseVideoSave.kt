/*
 * Saves a resized bitmap from the capture layout's getFristPathBitmap to a newly built image path,
 * then opens the image editor on the main thread.
 */
package com.oblaria.cameraview

import android.text.TextUtils
import com.oblaria.cameraview.util.CameraBitmapUtils
import com.teldatro.gallery.gallery.edit.BitmapUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CameraCruiseActivity.chooseVideoSave() {
    mPhotoPath = CameraBitmapUtils.buildImagePath(this, mConfiguration)
    CameraBitmapUtils.saveBitmap(mPhotoPath, BitmapUtil.reSizeImage(mCaptureLayout?.getFristPathBitmap()))
    // The bitmap is written before this check, but the editor opens only for a non-empty path.
    if(!TextUtils.isEmpty(mPhotoPath)) {
        withContext(Dispatchers.Main) { openImageEdit(true) }
    }
}
