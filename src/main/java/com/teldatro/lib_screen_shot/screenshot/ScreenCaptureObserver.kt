/*
 * Watches a MediaStore URI and turns a recent image row into a ScreenShotEvent posted on EventBus.
 * Each change notification launches a main-thread coroutine, which reads the first row from the
 * dispatcher's cursor on the IO dispatcher and then filters it by path and timestamp before
 * posting. mLastScreenShotTime is read during the IO query and written on main. start() registers
 * the observer; stop() unregisters it and cancels the scope.
 */
package com.teldatro.lib_screen_shot.screenshot

import android.content.Context
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import kotlin.math.abs

/**
 * 截屏监听
 *
 */
class ScreenCaptureObserver(
    private val mContext: Context,
    handler: Handler,
    private val mUri: Uri
) : ContentObserver(handler) {

    /**
     * DATE_TAKEN of the last posted image, used so that repeated notifications for the same image
     * post only once.
     */
    private var mLastScreenShotTime: Long = 0

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        Log.d(TAG, "Screen capture detected")
        scope.launch {
            handleScreenCaptureChange()
        }

    }

    private suspend fun handleScreenCaptureChange() {
        val screenShotResult = withContext(Dispatchers.IO) {
            queryScreenshot()
        }

        screenShotResult?.let { (path, time) ->
            if (time != mLastScreenShotTime && ScreenShotEventDispatcher.isFilePathLegal(path)) {
                mLastScreenShotTime = time
                EventBus.getDefault().post(ScreenShotEvent(path))
            }
        }
    }

    private fun queryScreenshot(): Pair<String, Long>? {
        var cursor: Cursor? = null

        return try {
            cursor = ScreenShotEventDispatcher.getContentResolverCursor(mUri, mContext, 1)
            if (cursor == null || !cursor.moveToFirst()) return null

            val dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
            val dateAddedIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN)

            val filePath = cursor.getString(dataIndex)
            val dateAdded = cursor.getLong(dateAddedIndex)

            if (mLastScreenShotTime == dateAdded) return null

            val currentTimeMillis = System.currentTimeMillis()
            Log.d(
                TAG,
                "Screen capture detected: $filePath, dateAdded: $dateAdded, timeMillis: $currentTimeMillis"
            )

            // Accepts only images taken within 10 seconds of now: taken 4000 ms ago passes, 12000
            // ms ago returns null.
            if (abs(currentTimeMillis - dateAdded) >= 10000) return null

            Pair(filePath, dateAdded)
        } finally {
            cursor?.close()
        }
    }

    fun start(){
        mContext.contentResolver.registerContentObserver(mUri, true, this)
    }

    fun stop(){
        mContext.contentResolver.unregisterContentObserver(this)
        // A cancelled scope cannot launch again, so queries are not run for notifications that
        // arrive after this.
        scope.cancel()
    }

    companion object {
        private const val TAG = "ScreenCaptureObserver"
    }
}
