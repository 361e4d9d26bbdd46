/*
 * Finalises a captured photo: saves mBitmap to a new image path, deletes any temporary photo, can
 * copy it under the DCIM directory, then on the main thread posts the result event, updates the
 * capture layout and goes back.
 */
package com.oblaria.cameraview

import android.os.Environment
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.oblaria.cameraview.util.CameraBitmapUtils
import com.oblaria.cameraview.util.CameraUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CameraCruiseActivity.confirmSave()  {
    val photoPath = CameraBitmapUtils.buildImagePath(this, mConfiguration)
    CameraBitmapUtils.saveBitmap(photoPath, mBitmap)
    mTempPhotoPath?.let {
        File(it).delete()
    }
    mPhotoPath = photoPath
    if (isOpenMediaSave()) {
        // 把应用私有目录下的路径换成外部存储的 DCIM 目录，再保存一份到相册
        val dataPath = this.filesDir.path
        // If photoPath holds no filesDir path, replace returns it unchanged and the bitmap is
        // saved over the same file.
        val path = photoPath.replace(dataPath,
            Environment.getExternalStorageDirectory().path+File.separator+Environment.DIRECTORY_DCIM)
        path?.let{
            val parent = File(it).parentFile
            parent?.mkdirs()
            CameraBitmapUtils.saveBitmap(it, mBitmap)
            CameraUtils.updateMedia(this, it)
        }
    }
    withContext(Dispatchers.Main) {
        RxBus.default.post(CameraVideoResultEvent(mPhotoPath, "", 0, 1001))
        mCaptureLayout?.setChooseVideo(this@confirmSave, mPhotoPath)
        onBackAction(false)
    }
}
