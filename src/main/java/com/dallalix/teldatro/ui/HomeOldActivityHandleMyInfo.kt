/*
 * Sends the user token to Flutter through FlutterBoost after a suspending 500 ms delay. Before
 * that it sends a clearCache event whenever the token or language differs from the pair last
 * recorded in FlutterUtils.
 */
package com.dallalix.teldatro.ui

import com.idlefish.flutterboost.FlutterBoost
import com.dallalix.teldatro.utils.FlutterUtils
import com.lorletia.business.data.modle.UserToken

internal suspend fun HomeOldActivity.handleMyInfo(token: UserToken, languageCode: String, tokenInfo: Map<String, Any?>) {
    kotlinx.coroutines.delay(500)

    // Token 或语言变化时先通知 Flutter 清除缓存
    if (FlutterUtils.lastSentToken != token.token ||
            FlutterUtils.lastLanguage != languageCode) {
        FlutterBoost.instance().sendEventToFlutter("clearCache", null)

        // Recording the sent pair means the next call with the same token and language skips
        // clearCache.
        FlutterUtils.lastSentToken = token.token
        FlutterUtils.lastLanguage = languageCode
    }

    FlutterBoost.instance().sendEventToFlutter("token", tokenInfo)
}
