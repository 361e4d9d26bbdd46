/*
 * Writes mBitmap to a new unique edit_*.jpg file in cacheDir, stores its path in mPhotoPath, then
 * opens the editor on the main thread.
 */
package com.oblaria.cameraview

import com.oblaria.cameraview.util.CameraBitmapUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CameraCruiseActivity.editSave(){
    val tempPath = File.createTempFile("edit_", ".jpg", cacheDir).absolutePath
    CameraBitmapUtils.saveBitmap(tempPath, mBitmap)
    mPhotoPath = tempPath
    withContext(Dispatchers.Main) { openImageEdit() }
}
