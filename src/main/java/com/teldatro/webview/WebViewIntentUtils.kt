/*
 * Builds Android Bundles of extras and hands them to OvoRouter routes that open one of several web
 * screens, and derives http or https base addresses from DataManager. Each launcher creates a
 * fresh Bundle and writes WEBVIEW_TYPE when it takes one. It adds most other extras only when they
 * pass a blank or -1 check, then picks a route path and calls navigation, passing an Activity and
 * request code in the for-result variants. No state is kept between calls, so they can be made in
 * any order. The URL helpers read DataManager's baseUrl and VersionUtil's isTaiJi flag again on
 * every call.
 */
package com.teldatro.webview

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.teldatro.api.data.AppDataAttach
import com.teldatro.api.data.DataManager
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.utils.StringUtils
import com.teldatro.utils.VersionUtil

object WebViewIntentUtils {
    @JvmStatic
    fun startNewWebView(url: String?, title: String?) {
        // Delegates to the six-argument overload with WEBVIEW_TYPE 0 and empty type, id and
        // extra1, so only the url and title given here can add extras.
        startNewWebView(0, "", "", url, title, "")
    }

    /**
     * 启动新名称的WebView
     *
     * @param webViewType webviewtype
     * @param id      可能包含的 id
     * @param url     加载的url
     * @param title   网页的title
     */
    @JvmStatic
    @JvmOverloads
    fun startNewWebView(webViewType: Int, type: String?, id: String?, url: String? = "", title: String? = "", extra1: String? = "") {
        // Arguments that StringUtils reports as blank are left out, so the receiving screen finds
        // those keys absent rather than holding an unusable value.
        val bundle = Bundle()
        // Written unconditionally, so 0 reaches the screen as an explicit type.
        bundle.putInt("WEBVIEW_TYPE", webViewType)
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
        if (!StringUtils.isBlank(extra1)) {
            bundle.putString("extra_name1", extra1)
        }
        // The no-argument navigation launches without a caller Activity, so nothing is routed back
        // to the caller.
        OvoRouter
            .build("/lib_base_webview/WebViewWithToolbarActivity")
            .with(bundle)
            .navigation()
    }

    /**
     * This overload writes no WEBVIEW_TYPE extra, so the screen sees that key as absent.
     */
    @JvmStatic
    fun startNewWebView(url: String?, title: String?, needClearCookie: Boolean?) {
        val bundle = Bundle()
        if (!StringUtils.isBlank(url)) {
            bundle.putString("INTENT_URL_TAG", url)
        }
        if (!StringUtils.isBlank(title)) {
            bundle.putString("INTENT_TITLE_TAG", title)
        }
        // Null means the flag is not written at all, while both true and false are stored; for
        // example, false still puts INTENT_BOOLEAN_NEED_CLEAR_COOKIE=false.
        if (needClearCookie != null) {
            bundle.putBoolean("INTENT_BOOLEAN_NEED_CLEAR_COOKIE", needClearCookie)
        }
        OvoRouter
            .build("/lib_base_webview/WebViewWithToolbarActivity")
            .with(bundle)
            .navigation()
    }

    @JvmStatic
    fun startNewWebViewForResult(activity: Activity?, webViewType: Int, type: String?, id: String?, title: String? = "", requestCode: Int) {
        val bundle = Bundle()
        bundle.putInt("WEBVIEW_TYPE", webViewType)
        if (!StringUtils.isBlank(type)) {
            bundle.putString("type", type)
        }
        if (!StringUtils.isBlank(id)) {
            bundle.putString("INTENT_ID_TAG", id)
        }
        if (!StringUtils.isBlank(title)) {
            bundle.putString("INTENT_TITLE_TAG", title)
        }
        // Passing activity and requestCode to navigation lets the caller tell this launch's result
        // apart from others.
        OvoRouter
            .build("/lib_base_webview/WebViewWithToolbarActivity")
            .with(bundle)
            .navigation(activity, requestCode)
    }

    /**
     * Shares its name with the variant above; positional calls pick by argument count, six versus
     * eight, and the defaults again apply only from Kotlin.
     */
    @JvmStatic
    fun startNewWebViewForResult(activity: Activity?,
                                            webViewType: Int, type: String?, id: String?,
                                            url: String? = "", title: String? = "", extra1: String? = "",
                                            requestCode: Int) {
        val bundle = Bundle()
        bundle.putInt("WEBVIEW_TYPE", webViewType)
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
        if (!StringUtils.isBlank(extra1)) {
            bundle.putString("extra_name1", extra1)
        }
        OvoRouter
            .build("/lib_base_webview/WebViewWithToolbarActivity")
            .with(bundle)
            .navigation(activity, requestCode)
    }

    @JvmStatic
    fun startNewWebViewForFlutterResult(activity: Activity?, webViewType: Int, type: String?, id: String?,
                                                   url: String? = "", title: String? = "", extra1: String? = "") {
        val bundle = Bundle()
        bundle.putInt("WEBVIEW_TYPE", webViewType)
        // Always set to true, which is the only difference from the other toolbar launchers and
        // marks this launch for the screen's Flutter result handling.
        bundle.putBoolean("INTENT_DIRECT_FLUTTER_RESULT", true)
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
        if (!StringUtils.isBlank(extra1)) {
            bundle.putString("extra_name1", extra1)
        }
        val postcard = OvoRouter.build("/lib_base_webview/WebViewWithToolbarActivity")
                .with(bundle)
        // A non-null activity is used as the launch context, and null falls back to navigation
        // without one, so a missing Activity does not stop the launch.
        if (activity != null) {
            postcard.navigation(activity)
        } else {
            postcard.navigation()
        }
    }

    /**
     * Unlike the toolbar launchers, url is written without a blank check, so a null or blank url
     * still creates the INTENT_URL_TAG key.
     */
    @JvmStatic
    fun startOtherWebView(context: Context?, webViewType: Int,
                                     url: String?) {
        val bundle = Bundle()
        bundle.putString("INTENT_URL_TAG", url)
        bundle.putInt("WEBVIEW_TYPE", webViewType)
        OvoRouter
            .build("/lib_base_webview/WebOtherActivity")
            .with(bundle)
            .navigation()
    }

    /**
     * Stores id as an Int under INTENT_ID_TAG, while the toolbar launchers store that key as a
     * String, so the screen must read it with the type matching its route.
     */
    @JvmStatic
    fun startOtherWebView(context: Context?, webViewType: Int,
                                     id: Int, url: String?) {
        val bundle = Bundle()
        bundle.putString("INTENT_URL_TAG", url)
        bundle.putInt("WEBVIEW_TYPE", webViewType)
        bundle.putInt("INTENT_ID_TAG", id)
        OvoRouter
            .build("/lib_base_webview/WebOtherActivity")
            .with(bundle)
            .navigation()
    }

    /**
     * Latitude and longitude are always written as doubles; there is no sentinel, so 0.0 is passed
     * as a real coordinate.
     */
    @JvmStatic
    fun startOtherWebView(context: Context?, webViewType: Int,
                                     url: String?, latitude: Double, longitude: Double) {
        val bundle = Bundle()
        bundle.putString("INTENT_URL_TAG", url)
        bundle.putInt("WEBVIEW_TYPE", webViewType)
        bundle.putDouble("INTENT_LATITUDE", latitude)
        bundle.putDouble("INTENT_LONGITUDE", longitude)
        OvoRouter
            .build("/lib_base_webview/WebOtherActivity")
            .with(bundle)
            .navigation()
    }

    /**
     * Uses the same blank filtering as startNewWebView but has no extra1 and opens the custom
     * toolbar route.
     */
    @JvmStatic
    fun startCustomWebView(webViewType: Int, type: String?, id: String?,
                                      url: String?, title: String?) {
        val bundle = Bundle()
        bundle.putInt("WEBVIEW_TYPE", webViewType)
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
        OvoRouter
            .build("/lib_base_webview/WebViewCustomToolbarActivity")
            .with(bundle)
            .navigation()
    }

    /**
     * Uses -1 as the "absent" sentinel: a value above -1 is written, so id 0 becomes
     * INTENT_ID_TAG=0 while id -1 leaves the key out.
     */
    @JvmStatic
    fun startWebView(webViewType: Int, type: Int, id: Int, id2: Int,
                                status: Int) {
        val bundle = Bundle()
        bundle.putInt("WEBVIEW_TYPE", webViewType)
        if (type > -1) {
            bundle.putInt("type", type)
        }
        if (id > -1) {
            bundle.putInt("INTENT_ID_TAG", id)
        }
        if (id2 > -1) {
            bundle.putInt("INTENT_ID2_TAG", id2)
        }
        // Status has no sentinel check and is always written, including -1.
        bundle.putInt("INTENT_STATUS_TAG", status)
        OvoRouter
            .build("/lib_base_webview/UpLoadWebActivity")
            .with(bundle)
            .navigation()
    }

    /**
     * Values type and id through id4 follow the -1 rule, while the non-null id5 and id6 are always
     * written as given.
     */
    @JvmStatic
    fun startWebView(webViewType: Int, type: Int, id: Int, id2: Int,
                                id3: Int, id4: Int, id5: String, id6: Int) {
        val bundle = Bundle()
        bundle.putInt("WEBVIEW_TYPE", webViewType)
        if (type > -1) {
            bundle.putInt("type", type)
        }
        if (id > -1) {
            bundle.putInt("INTENT_ID_TAG", id)
        }
        if (id2 > -1) {
            bundle.putInt("INTENT_ID2_TAG", id2)
        }
        if (id3 > -1) {
            bundle.putInt("INTENT_ID3_TAG", id3)
        }
        if (id4 > -1) {
            bundle.putInt("INTENT_ID4_TAG", id4)
        }
        bundle.putString("INTENT_ID5_TAG", id5)
        bundle.putInt("INTENT_ID6_TAG", id6)
        OvoRouter
            .build("/lib_base_webview/UpLoadWebActivity")
            .with(bundle)
            .navigation()
    }

    @JvmStatic
    @JvmOverloads
    fun startWebView(context: Context?, webViewType: Int, type: Int, id: Int,
                                tagName: String? = null) {
        // Passes a null url, so WEBVIEW_URL is left out; with @JvmOverloads, Java also gets a
        // four-argument form that passes a null tagName.
        startWebView(context, webViewType, type, id, null, tagName)
    }

    /**
     * The upload screen receives the address under WEBVIEW_URL, not the INTENT_URL_TAG key used by
     * the other routes.
     */
    @JvmStatic
    fun startWebView(context: Context?, webViewType: Int, type: Int, id: Int,
                                url: String?, tagName: String?) {
        val bundle = Bundle()
        bundle.putInt("WEBVIEW_TYPE", webViewType)
        if (type > -1) {
            bundle.putInt("type", type)
        }
        if (id > -1) {
            bundle.putInt("INTENT_ID_TAG", id)
        }
        if (!StringUtils.isBlank(tagName)) {
            bundle.putString("INTENT_NAME_TAG", tagName)
        }
        if (!StringUtils.isBlank(url)) {
            bundle.putString("WEBVIEW_URL", url)
        }
        OvoRouter
            .build("/lib_base_webview/UpLoadWebActivity")
            .with(bundle)
            .navigation()
    }

    /**
     * Same as the overload above, plus id2 under INTENT_ID2_TAG when it is above -1.
     */
    @JvmStatic
    fun startWebView(context: Context?, webViewType: Int, type: Int, id: Int,
                                url: String?, tagName: String?, id2: Int) {
        val bundle = Bundle()
        bundle.putInt("WEBVIEW_TYPE", webViewType)
        if (type > -1) {
            bundle.putInt("type", type)
        }
        if (id > -1) {
            bundle.putInt("INTENT_ID_TAG", id)
        }
        if (!StringUtils.isBlank(tagName)) {
            bundle.putString("INTENT_NAME_TAG", tagName)
        }
        if (!StringUtils.isBlank(url)) {
            bundle.putString("WEBVIEW_URL", url)
        }
        if (id2 > -1) {
            bundle.putInt("INTENT_ID2_TAG", id2)
        }
        OvoRouter
            .build("/lib_base_webview/UpLoadWebActivity")
            .with(bundle)
            .navigation()
    }

    /**
     * Combines the previous overload's extras with id5 and id6, which are always written as in the
     * eight-argument startWebView.
     */
    @JvmStatic
    fun startWebView2(context: Context?, webViewType: Int, type: Int, id: Int,
                                 url: String?, tagName: String?, id2: Int, id5: String,
                                 id6: Int) {
        val bundle = Bundle()
        bundle.putInt("WEBVIEW_TYPE", webViewType)
        if (type > -1) {
            bundle.putInt("type", type)
        }
        if (id > -1) {
            bundle.putInt("INTENT_ID_TAG", id)
        }
        if (!StringUtils.isBlank(tagName)) {
            bundle.putString("INTENT_NAME_TAG", tagName)
        }
        if (!StringUtils.isBlank(url)) {
            bundle.putString("WEBVIEW_URL", url)
        }
        if (id2 > -1) {
            bundle.putInt("INTENT_ID2_TAG", id2)
        }
        bundle.putString("INTENT_ID5_TAG", id5)
        bundle.putInt("INTENT_ID6_TAG", id6)
        OvoRouter
            .build("/lib_base_webview/UpLoadWebActivity")
            .with(bundle)
            .navigation()
    }

    /**
     * Adds extra1 and extra2 under extra_name1 and extra_name2, each only when not blank.
     */
    @JvmStatic
    fun startWebView(context: Context?, webViewType: Int, type: Int, id: Int,
                                url: String?, tagName: String?, extra1: String?, extra2: String?) {
        val bundle = Bundle()
        bundle.putInt("WEBVIEW_TYPE", webViewType)
        if (type > -1) {
            bundle.putInt("type", type)
        }
        if (id > -1) {
            bundle.putInt("INTENT_ID_TAG", id)
        }
        if (!StringUtils.isBlank(tagName)) {
            bundle.putString("INTENT_NAME_TAG", tagName)
        }
        if (!StringUtils.isBlank(url)) {
            bundle.putString("WEBVIEW_URL", url)
        }
        if (!StringUtils.isBlank(extra1)) {
            bundle.putString("extra_name1", extra1)
        }
        if (!StringUtils.isBlank(extra2)) {
            bundle.putString("extra_name2", extra2)
        }
        OvoRouter
            .build("/lib_base_webview/UpLoadWebActivity")
            .with(bundle)
            .navigation()
    }

    /**
     * When VersionUtil reports isTaiJi, the stored baseUrl is returned unchanged; otherwise it
     * goes through getBaseUrl with the https upgrade requested. A missing DataManager yields an
     * empty string.
     */
    @JvmStatic
    fun getBaseHttpsUrl(): String
        {
            val versionUtil = VersionUtil.getInstance(AppDataAttach.getApplicationContext())
            if (versionUtil != null && versionUtil.isTaiJi) {
                return DataManager.getInstance()?.baseUrl ?: ""
            }
            val baseUrl = DataManager.getInstance()?.baseUrl ?: ""
            return getBaseUrl(true, baseUrl)
        }

    /**
     * When isHttps is false, the input is returned untouched, which is how getBaseHttpUrl below
     * works.
     */
    @JvmStatic
    fun getBaseUrl(isHttps: Boolean, urlBase: String): String {
        var url = urlBase
        if (isHttps) {
            // The upgrade applies only when the URL contains a specific substring or DataManager
            // reports isFormServer or isTest; other hosts keep their scheme even when https is
            // requested.
            if (url.contains("miniso") || DataManager.getInstance()?.isFormServer() == true || DataManager.getInstance()?.isTest() == true) {
                if (!url.startsWith("https")) {
                    url = url.replace("http", "https")
                }
            }
        }
        return url
    }

    @JvmStatic
    fun getBaseHttpUrl(): String {
            // Passing false makes getBaseUrl return the stored address exactly as DataManager
            // holds it.
            val baseUrl = DataManager.getInstance()?.baseUrl ?: ""
            return getBaseUrl(false, baseUrl)
        }

    fun replaceBaseUrl(): String {
        val baseUrl = DataManager.getInstance()?.baseUrl ?: ""
        val versionUtil = VersionUtil.getInstance(AppDataAttach.getApplicationContext())
        // When isTaiJi is set, the stored address is returned as is, matching getBaseHttpsUrl.
        if (versionUtil != null && versionUtil.isTaiJi) {
            return baseUrl
        }
        // Re-reads baseUrl to check the scheme; an address already starting with https is returned
        // without rewriting.
        val baseUrl1 = DataManager.getInstance()?.baseUrl
        if (baseUrl1 != null && baseUrl1.startsWith("https")) {
            return baseUrl
        }
        return baseUrl.replace("http", "https")
    }

    /**
     * 特殊打开店铺使用uploadwebview   url + 参数
     */
    @JvmStatic
    fun startWebViewMapOpenShop(webViewType: Int, map: HashMap<out String?, *>) {
        // HashMap is Serializable, so the whole map travels as one INTENT_MAP_PARAM extra to the
        // upload screen, which reads the URL and parameters from it.
        val bundle = Bundle()
        bundle.putInt("WEBVIEW_TYPE", webViewType)
        bundle.putSerializable("INTENT_MAP_PARAM", map)
        OvoRouter
            .build("/lib_base_webview/UpLoadWebActivity")
            .with(bundle)
            .navigation()
    }

    /**
     * 启动webview 已map.get("url")
     */
    @JvmStatic
    fun startWebViewMap(webViewType: Int, map: HashMap<String?, Any?>) {
        // Same map extra as above but routed to the toolbar screen, which reads the url from the
        // map's url entry, as the doc comment says.
        val bundle = Bundle()
        bundle.putInt("WEBVIEW_TYPE", webViewType)
        bundle.putSerializable("INTENT_MAP_PARAM", map)
        OvoRouter
            .build("/lib_base_webview/WebViewWithToolbarActivity")
            .with(bundle)
            .navigation()
    }

    @JvmStatic
    fun startWebViewMapNewToolbar(webViewType: Int, map: HashMap<String?, Any?>?) {
        val bundle = Bundle()
        bundle.putInt("WEBVIEW_TYPE", webViewType)
        // A null map leaves INTENT_MAP_PARAM absent instead of storing null.
        if (map != null) bundle.putSerializable("INTENT_MAP_PARAM", map)
        OvoRouter
            .build("/lib_base_webview/NewToolBarWebViewActivity")
            .with(bundle)
            .navigation()
    }

    //   前往AI WebView
    fun startToAiWebView(webViewType: Int) {
        // Only WEBVIEW_TYPE is passed; like replaceBaseUrl, this method lacks @JvmStatic.
        val bundle = Bundle()
        bundle.putInt("WEBVIEW_TYPE", webViewType)
        OvoRouter
            .build("/lib_base_webview/AiWebviewActivity")
            .with(bundle)
            .navigation()
    }

    @JvmStatic
    @JvmOverloads
    fun startWebViewString(context: Context?, webViewType: Int, type: Int, id: String?,
                                      extra1: String? = "", extra2: String? = "") {
        val bundle = Bundle()
        bundle.putInt("WEBVIEW_TYPE", webViewType)
        if (type > -1) {
            bundle.putInt("type", type)
        }
        // Uses isNullOrEmpty instead of isBlank, so a whitespace-only id such as "  " is still
        // written under INTENT_ID7_TAG as a String.
        if (!id.isNullOrEmpty()) {
            bundle.putString("INTENT_ID7_TAG", id)
        }
        if (!StringUtils.isBlank(extra1)) {
            bundle.putString("extra_name1", extra1)
        }
        if (!StringUtils.isBlank(extra2)) {
            bundle.putString("extra_name2", extra2)
        }
        OvoRouter
            .build("/lib_base_webview/UpLoadWebActivity")
            .with(bundle)
            .navigation()
    }


}
