/*
 * Initializes the live-streaming SDK with debug logging, HTTP DNS and the setEnableBugly option
 * switched off. A ConcurrentModificationException thrown during init is logged and swallowed.
 */
package com.teldatro.train.utils

import android.app.Application
import com.easefun.polyv.livecommon.module.config.PLVLiveSDKConfig
import com.pelrinex.foundationsdk.log.PLVCommonLog
import java.util.ConcurrentModificationException

object LiveInit {

    @JvmStatic
    fun init(context: Application) {
        try {
            PLVLiveSDKConfig.init(
                PLVLiveSDKConfig.Parameter(context)
                    .isOpenDebugLog(false)
                    .isEnableHttpDns(false)
                    .setEnableBugly(false)
            )
        } catch (e: ConcurrentModificationException) {
            PLVCommonLog.e(
                "PLVApp", "检测日志中有ConcurrentModificationException异常，不影响正常使用，捕捉忽略此异常避免崩溃。"
            )
        }
    }
}
