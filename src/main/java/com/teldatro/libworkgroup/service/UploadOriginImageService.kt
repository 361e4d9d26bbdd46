/*
 * Takes a serialized list of PicBo and a user token from the intent and handles the images one
 * after another on the IntentService worker thread. For each item a new CountDownLatch of count 1
 * is made, uploadImage is called, and the thread waits on the latch before moving on. The next
 * image therefore starts only after the latch is counted down. The class also supplies a fixed
 * task key through HttpCycleContext.
 */
package com.teldatro.libworkgroup.service

import android.app.IntentService
import android.app.Notification
import android.content.Intent
import android.os.Build

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.model.handover.PicBo

import java.util.concurrent.CountDownLatch

/**
 * 图片上传后台服务
 */
@Deprecated("废弃不再使用")
class UploadOriginImageService : IntentService("UploadOriginImageService"), HttpCycleContext {

    private var token: String? = null
    private var latch: CountDownLatch? = null

    override fun onCreate() {
        super.onCreate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O on, the service runs in the foreground with notification id 7 and a
            // blank Notification.
            startForeground(7, Notification())
        }

    }

    override fun onStart(intent: Intent?, startId: Int) {
        super.onStart(intent, startId)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(7, Notification())
        }
    }

    override fun onHandleIntent(intent: Intent?) {
        val bundle = intent?.extras
        val data = if (null != intent && null != bundle) {
            bundle.getSerializable(ORIGIN_IMAGES)
        } else null
        val picBoList = data as List<PicBo>
        token = intent?.getStringExtra(USER_TOKEN)
        for (picBo in picBoList) {
            // An exception for one item, including an interrupted wait, is printed and the loop
            // moves on to the next image.
            try {
                latch = CountDownLatch(1)
                uploadImage(picBo)
                latch?.await()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun getHttpTaskKey(): String {
        return HTTP_TASK_KEY
    }

    private fun uploadImage(picBo: PicBo) {

    }

    companion object {
        /**
         * Built from the companion object's hash code, so every instance of the service returns
         * the same key within a process.
         */
        private val HTTP_TASK_KEY = "HttpTaskKey_" + this.hashCode()
        private val ORIGIN_IMAGES = "ORIGIN_IMAGES"
        private val USER_TOKEN = "USER_TOKEN"
    }
}
