/*
 * Resets the QbSdk browser core and repeats its download and install. This continues until install
 * reports code 200 or six failures pile up, and the result is reported through an OnLoadCallback.
 * Context, callback and failure counter live in the companion, so each reset call replaces the
 * previous caller's callback and restarts the count. reset must come first, because tryDownload
 * reads the lateinit context.
 */
package com.teldatro.utils

import android.content.Context
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsDownloader
import com.tencent.smtt.sdk.TbsListener

class TbsHelper
/**
 * 构造函数
 */
private constructor() {

    interface OnLoadCallback {
        fun success()

        fun fail()
    }

    companion object {
        const val TAG = "TbsHelper"
        /**
         * Download and install failures share this counter, so six failures of either kind
         * combined end the retries.
         */
        private var tryCount = 0
        private lateinit var mContext: Context
        private var callback: OnLoadCallback? = null

        @JvmStatic
        fun reset(context: Context, callback: OnLoadCallback?) {
            mContext = context
            Companion.callback = callback
            tryCount = 0
            tryDownload()
        }

        /**
         * 尝试下载
         */
        private fun tryDownload() {
            // If a download is already running, this call does nothing: no listener is set and no
            // callback fires for it.
            if (!TbsDownloader.isDownloading()) {
                QbSdk.reset(mContext)
                QbSdk.setTbsListener(object : TbsListener {
                    override fun onDownloadFinish(i: Int) {
                        when (i) {
                            // Download code 100 does nothing here, leaving the outcome to
                            // onInstallFinish; every other code counts as a failure.
                            100 -> {
                            }
                            else -> {
                                // On the sixth failure fail() fires and retries stop. Before that,
                                // each failure re-enters tryDownload, which resets QbSdk and
                                // installs a fresh listener.
                                tryCount++
                                if (tryCount == 6) {
                                    callback?.fail()
                                } else {
                                    tryDownload()
                                }
                            }
                        }
                    }

                    override fun onInstallFinish(i: Int) {
                        when (i) {
                            // Only install code 200 reports success; the failure counter is left
                            // as it is.
                            200 -> {
                                callback?.success()
                            }
                            else -> {
                                tryCount++
                                if (tryCount == 6) {
                                    callback?.fail()
                                } else {
                                    tryDownload()
                                }
                            }
                        }
                    }

                    override fun onDownloadProgress(i: Int) {}
                })
                TbsDownloader.startDownload(mContext)
            }
        }
    }
}
