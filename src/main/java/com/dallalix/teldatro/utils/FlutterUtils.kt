/*
 * Sends the user token, base URL, device UUID and language code to Flutter as a "token" event
 * through FlutterBoost. It remembers the last token and language sent and first sends "clearCache"
 * whenever either changes. Nothing is sent while BaseApplication has no Flutter engine.
 */
package com.dallalix.teldatro.utils

import android.content.Context
import com.idlefish.flutterboost.FlutterBoost
import com.dallalix.teldatro.BaseApplication
import com.teldatro.api.data.DataManager
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.LanguageUtils
import com.lorletia.business.data.modle.UserToken

object FlutterUtils {
    var lastSentToken: String? = null
    var lastLanguage: String? = null

    @JvmStatic
    @JvmOverloads
    fun sendTokenToFlutter(
        it: UserToken,
        context: Context,
        overrideLanguage: String? = null
    ) {
        if (BaseApplication.getFlutterEngine() == null) return
        val args = mutableMapOf<String, Any?>()
        args["token"] = it.token
        args["baseUrl"] = DataManager.getInstance()?.baseUrl

        // A non-empty overrideLanguage is turned from a display name into a locale and then into a
        // code; otherwise the system language is converted.
        val finalLocal = when {
            !overrideLanguage.isNullOrEmpty() -> {
                LanguageUtils.local2Code(
                    context,
                    LanguageUtils.display2Locale(context, overrideLanguage)
                )
            }

            else -> {LanguageUtils.local2Code(context, LanguageUtils.getSysLanguage(context))}
        }
        args["UUID"] = DeviceUtils.getDeviceIdNew()
        args["language"] = finalLocal
        // A changed token or language invalidates the Flutter side cache
        if (lastSentToken != it.token || lastLanguage == null || lastLanguage != finalLocal) {
            FlutterBoost.instance().sendEventToFlutter("clearCache", null)
            lastSentToken = it.token
            lastLanguage = finalLocal
        }
        FlutterBoost.instance().sendEventToFlutter("token", args)
    }
}
