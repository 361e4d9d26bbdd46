/*
 * Opens the "/lib_base_webview/TrainWebViewActivity" route through OvoRouter. The Bundle holds the
 * screen code under "WEBVIEW_TYPE" and either one serializable map or separate string extras. Both
 * methods navigate at once.
 */
package com.teldatro.webview

import android.os.Bundle

import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.utils.StringUtils

import java.util.HashMap

object TrainWebIntentUtils {

    @JvmStatic
    fun startTrainWebViewMap(webViewType: Int, map: HashMap<out String?, *>?) {
        val bundle = Bundle()
        bundle.putInt("WEBVIEW_TYPE", webViewType)
        // With a null map the "INTENT_MAP_PARAM" key is left out entirely.
        map?.let {
            bundle.putSerializable("INTENT_MAP_PARAM", it)
        }

        OvoRouter.build("/lib_base_webview/TrainWebViewActivity").with(bundle).navigation()
    }


    @JvmStatic
    @JvmOverloads
    fun startTrainNewWebView(webViewType: Int, type: String?, id: String?, url: String? = "", title: String? = "") {
        val bundle = Bundle()
        bundle.putInt("WEBVIEW_TYPE", webViewType)
        // Each string is put only when it is not blank, so a blank value reaches the activity as a
        // missing key, not an empty string. The "" defaults for url and title therefore mean
        // "absent".
        if (!StringUtils.isBlank(type)) {
            bundle.putString("type", type)
        }
        if (!StringUtils.isBlank(id)) {
            bundle.putString("INTENT_ID_TAG", id)
        }
        if (!StringUtils.isBlank(url)) {
            bundle.putString("INTENT_URL_TAG", url)
        }
        if (!StringUtils.isBlank(title)) {
            bundle.putString("INTENT_TITLE_TAG", title)
        }

        OvoRouter.build("/lib_base_webview/TrainWebViewActivity").with(bundle).navigation()
    }
}
