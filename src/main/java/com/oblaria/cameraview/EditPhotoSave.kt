/*
 * Writes the captured bitmap to the same kind of final path as confirmPhotoSave and clears the
 * temporary file. It then opens the image editor on the main thread instead of returning to the
 * capture screen. A missing folder or configuration shows an error toast and finishes the
 * activity.
 */
package com.oblaria.cameraview

import android.widget.Toast
import com.oblaria.cameraview.util.CameraBitmapUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CameraTempdbActivity.editPhotoSave() {
    if (mPhotoFolder != null && mConfiguration != null) {
        val photoPath = CameraBitmapUtils.buildImagePath(
            this@editPhotoSave,
            mConfiguration,
            mPhotoFolder
        )
        
        // Save the bitmap to the new path
        CameraBitmapUtils.saveBitmap(photoPath, mBitmap!!)
        
        // Delete temp photo if exists
        mTempPhotoPath?.let { File(it).delete() }
        
        // Stored before the switch to Main, so it is already set when openImageEdit runs.
        mPhotoPath = photoPath
        withContext(Dispatchers.Main) {
            openImageEdit()
        }
    } else {
        withContext(Dispatchers.Main) {
            Toast.makeText(this@editPhotoSave, getString(R.string.tips_error_state), Toast.LENGTH_SHORT).show()
            finish()
        }
    }
}
