/*
 * After a 500 ms pause, sends the token map to Flutter as a token event. If the token or language
 * differs from the last values sent, a clearCache event goes first and the stored values are
 * updated.
 */
package com.dallalix.teldatro.ui

import com.idlefish.flutterboost.FlutterBoost
import com.dallalix.teldatro.utils.FlutterUtils
import com.socks.library.KLog
import com.lorletia.business.data.modle.UserToken
import kotlinx.coroutines.delay

suspend fun HomeActivity.sendTokenToFlutter(
    token: UserToken,
    currentLanguage: String,
    tokenMap: Map<String?, Any?>
) {
    // 延迟500毫秒发送token事件
    delay(500)

    // 检查token和语言是否发生变化
    if (FlutterUtils.lastSentToken != token.token ||
        FlutterUtils.lastLanguage != currentLanguage) {
        KLog.d("LangSwitchTrace", "HomeActivity sending clearCache to Flutter: oldLang='${FlutterUtils.lastLanguage}', newLang='$currentLanguage'")
        // clearCache is sent ahead of the token event, so Flutter receives the cache clear before
        // the new token.
        FlutterBoost.instance().sendEventToFlutter("clearCache", null)

        // 更新记录的token和语言
        FlutterUtils.lastSentToken = token.token
        FlutterUtils.lastLanguage = currentLanguage
    }

    // 发送token事件
    FlutterBoost.instance().sendEventToFlutter("token", tokenMap)
}
