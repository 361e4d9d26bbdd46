/*
 * Saves the captured bitmap as the final photo, either finishing the capture or failing with a
 * message. The path comes from CameraBitmapUtils.buildImagePath using the activity's configuration
 * and photo folder. Once the bitmap is written, the temporary capture file is removed and the path
 * is stored in mPhotoPath. On the main thread it then refreshes the media index, shows the photo
 * in the capture layout and calls onBackAction(false). In AI mode the photo is first sent to the
 * patrol page, unless it came from introspection. Without a folder or configuration, it shows an
 * error toast and finishes the activity.
 */
package com.oblaria.cameraview

import android.util.Log
import android.widget.Toast
import com.oblaria.cameraview.util.CameraBitmapUtils
import com.oblaria.cameraview.util.CameraLogSaveUtils
import com.oblaria.cameraview.util.CameraUtils
import com.teldatro.lib_utils.TestingConfig
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CameraTempdbActivity.confirmPhotoSave() {
    if (mPhotoFolder != null && mConfiguration != null) {
        val photoPath = CameraBitmapUtils.buildImagePath(
            this@confirmPhotoSave,
            mConfiguration,
            mPhotoFolder
        )
        Log.i("CameraTempdbActivity", "Final photo path: $photoPath")
        // Adds an entry to the "tempdb" log file that ends with the final path.
        CameraLogSaveUtils.saveLogFile(this@confirmPhotoSave, "tempdb", "\u56fe\u7247\u521b\u5efa:$photoPath")
        // mBitmap!! throws if nothing was captured; a throw here also skips the temp-file cleanup
        // and the steps after it.
        CameraBitmapUtils.saveBitmap(photoPath, mBitmap!!)
        
        // Delete temp photo if exists
        mTempPhotoPath?.let { tempPath ->
            val tempFile = File(tempPath)
            if (tempFile.exists()) {
                Log.d("CameraTempdbActivity", "Deleting temp photo file: $tempPath")
                tempFile.delete()
            }
        }
        
        // Set before the main-thread block, which reads it back with !!.
        mPhotoPath = photoPath
        if (TestingConfig.isAiMode() && !isFromIntrospection) {
            sendPhotoToPatrolPage(mPhotoPath, 0)
        }
        // The calls above may run on a background dispatcher, so the media refresh and layout
        // update switch to Main.
        withContext(Dispatchers.Main) {
            CameraUtils.updateMedia(this@confirmPhotoSave, mPhotoPath!!)
            mCaptureLayout!!.setChooseVideo(this@confirmPhotoSave, mPhotoPath)
            onBackAction(false)
        }
    } else {
        withContext(Dispatchers.Main) {
            Toast.makeText(this@confirmPhotoSave, getString(R.string.tips_error_state), Toast.LENGTH_SHORT).show()
            finish()
        }
    }
}
