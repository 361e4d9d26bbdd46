/*
 * Receives a notification tap, takes the push payload from the intent, makes sure the
 * sensitive-word SDK is set up and hands the payload to PushUtils, then closes itself.
 */
package com.dallalix.teldatro.ui

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dallalix.teldatro.BaseApplication
import com.dallalix.teldatro.push.PushUtils
import com.teldatro.utils.LoginUtils
import com.socks.library.KLog

/**
 * 处理通知点击并转发推送内容
 */
class PushClickActivity : AppCompatActivity() {

    companion object {
        private const val TAG = "PushClickActivity"
        private const val KEY_EXTRAS = "n_extras"
        private const val KEY_MESSAGE = "JMessageExtra"
        private const val KEY_CONTENT = "content"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A bare TextView is used as the content view because the screen finishes within onCreate.
        setContentView(TextView(this))
        checkPushContent()
    }

    /**
     * 处理跳转
     */
    private fun checkPushContent() {
        KLog.d(TAG, "**************PushClickActivity checkPushContent**************")
        // Without a cached user the push is dropped and the screen simply finishes.
        if (LoginUtils.getCachedUser() != null) {
            val uri: Uri? = intent.data
            var content: String? = uri?.toString()
            // The intent data URI wins. The JMessageExtra string is read only when the URI is
            // absent or empty.
            if (TextUtils.isEmpty(content) && intent.extras != null) {
                // 可以解析到我们要的键MESSAGE
                content = intent.extras?.getString(KEY_MESSAGE)
            }
            //如果未初始化过敏感词SDK,则进行初始化
            if (!BaseApplication.getInstance().getSensitive) {
                BaseApplication.getInstance().initSensitiveSdk()
            }
            finish()
            // The push is forwarded after finish has been requested, and only when some content
            // was found.
            if (content != null) PushUtils.checkPushContent(this, content)
        } else {
            finish()
        }
    }
}
