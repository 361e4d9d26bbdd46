package com.teldatro.lib_base_webview.ui

import android.app.AlertDialog
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.ProgressBar
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_base_webview.R
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.LoginUtils
import com.teldatro.widget.StateView
import com.socks.library.KLog
import com.lorletia.business.data.modle.RefreshTokenSuccess
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UpLoadWebActivity : ToolbarActivity() {
    private lateinit var webView: WebView
    private lateinit var imtBack: ImageButton
    private lateinit var mStateView: StateView
    private lateinit var mProgressBar: ProgressBar

    override fun addEvents() {
        webView = findViewById(R.id.web_upload_webview)
        imtBack = findViewById(R.id.upload_web_back_btn)

        mStateView = findViewById(R.id.upload_stateview)
        mProgressBar = findViewById(R.id.web_upload_progress)

        // Without a network connection leave the page directly, otherwise let the page handle going back
        imtBack.setOnClickListener {
            if (!NetUtils.isNetworkConnected(this)) {
                onBackPressed()
            } else {
                webView.loadUrl("javascript:goBack()")
            }
        }

        // long click on an image offers to save the picture
        webView.setOnLongClickListener {
            var imgUrl: String
            val hitTestResult = webView.hitTestResult
            // A failure while building or showing the dialog is only printed, and the listener
            // still returns its result below.
            try {
                if (hitTestResult.extra != null) {
                    if (hitTestResult.type == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        // The URL is read here, at long-click time, and the dialog's confirm
                        // button uses that value.
                        imgUrl = hitTestResult.extra

                        val builder = AlertDialog.Builder(this)
                        builder.setMessage(R.string.save_picture)

                        builder.setPositiveButton(R.string.confirm) { dialog, which ->
                            savePicture(
                                imgUrl
                            )
                        }

                        builder.setNegativeButton(R.string.cancel) { dialog, which ->

                        }
                        val dialog = builder.create()
                        dialog.show()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Consume the long click only for image hits, so other long clicks keep the WebView's
            // default handling. An image hit with no URL is still consumed without showing a
            // dialog.
            hitTestResult.type == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE
        }
    }

    // Pushes the refreshed token and its expiration times to the page
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RefreshTokenSuccess?) {
        // MAIN thread delivery matters because WebView calls such as loadUrl must run on the UI
        // thread.
        KLog.i("UpLoadWebActivity", "onEventMainThread(RefreshTokenSuccess event)~")
        if (event != null) {
            val user = LoginUtils.getCachedUser()
            var refreshTokenExpirationTime: Long? = null
            refreshTokenExpirationTime = user?.refreshExpirationTimestamp
            KLog.i("UpLoadWebActivity", "RefreshTokenSuccess ~~ webView!!.loadUrl(javascript:setNewToken(${user?.token}))")
            // The token is passed as a quoted JS string and both timestamps as bare values. With
            // no cached user they become 'null' and null.
            webView!!.loadUrl("javascript:setNewToken('${user?.token}', ${user?.tokenExpirationTimestamp}, ${refreshTokenExpirationTime})")

        }
    }

}
