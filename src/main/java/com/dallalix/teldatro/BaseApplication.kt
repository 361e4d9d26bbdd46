package com.dallalix.teldatro

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocationClient
import com.idlefish.flutterboost.FlutterBoost
import com.oblaria.okhttplib.okhttp.OkHttpConfiguration
import com.oblaria.okhttplib.okhttp.OkHttpManager
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.teldatro.api.commonapi.CommonApi
import com.teldatro.api.data.AppDataAttach
import com.teldatro.dblib.DBApplication
import com.teldatro.lib_store_home.download.PanDownloadManager
import com.teldatro.lib_utils.image.GlideImageEngine
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.video.WaterTimeUtil
import com.teldatro.manager.BaseAppManager
import com.teldatro.observable.AppLifecycleObserver
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.OkHttpApiUtils
import com.therouter.TheRouter
import com.therouter.router.IRouterMapAPT
import io.flutter.embedding.engine.FlutterEngine
import org.json.JSONObject

/**
 * The app's Application: sets up the routers and the image engine, and gives the rest of the
 * code its context, strings and main-thread handler.
 */
class BaseApplication : DBApplication() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        startupTraceStart = SystemClock.elapsedRealtime()
        AppDataAttach.attachContext(this)
        // ARouter's register plugin is missing as well: the route files of the build are handed to it.
        ARouterRoutes.cacheRouteClasses(this)
        ARouter.init(this)
        ARouterRoutes.addRouteGroups()
        TheRouter.init(this)
        // TheRouter's build plugin registers the generated route maps; this build has none.
        routeMaps().forEach { it.init() }
        ImageLoader.setEngine(GlideImageEngine())
        // The store files' download queue (store documents and their download list) runs on this engine.
        PanDownloadManager.instance.initialize(this, 3)
        // Training's offline cache (the material player's cache, the offline list) runs on this engine.
        com.teldatro.train.offlinecache.cache.CacheManager.instance.initialize(this, 3)
        // Training's download queue (the material download screen, DownloadManageActivity) runs on this engine.
        com.teldatro.train.download.DownloadManager.getInstance().initialize(this, 3)
        // The layouts' Fresco views (SimpleDraweeView) and FrescoUtils need Fresco's pipeline.
        com.facebook.drawee.backends.pipeline.Fresco.initialize(this)
        // The pull-to-refresh layouts name no header, and without one SmartRefreshLayout's autoRefresh ends
        // without calling onRefresh: the lists' first load needs the library's classic header.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
        // Likewise no layout names a footer, and the lists' load-more needs one.
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
        // The app's foreground/background events (Home starts the socket service on coming to the front).
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver())
    }

    /** True once the SDKs that need the user's privacy consent have been set up. */
    var getSensitive = false

    /** Where the app was opened from, as the launching intent's "from" extra names it. */
    var fromWhere: String? = null

    /**
     * Sets up what may only run after the privacy agreement (it reads device identifiers): the
     * network client with the signed-in user's headers, the location SDK's privacy consent. Runs once.
     */
    fun initSensitiveSdk() {
        if (getSensitive) return
        getSensitive = true
        initNetWork()
        // The location SDK refuses clients until the privacy notice is shown and agreed.
        AMapLocationClient.updatePrivacyShow(this, true, true)
        AMapLocationClient.updatePrivacyAgree(this, true)
    }

    /** Builds the network client anew and puts the cached user's common headers back on it. */
    fun initNetWork() {
        OkHttpManager.getInstance().init(OkHttpConfiguration.Builder().build())
        OkHttpApiUtils.setOkHttpHeader(null)
    }

    /** Keeps where the app was opened from (another app or a link) for this run. */
    fun showFromWhere(from: String?) {
        fromWhere = from
        Log.i(TAG, "opened from $from")
    }

    /** Switches the app's resources to the language shown under [showLanguage] (the name kept under "language"). */
    fun selectLanguage(showLanguage: String?) {
        val locale = com.teldatro.utils.LanguageUtils.display2Locale(this, showLanguage)
        java.util.Locale.setDefault(locale)
        val config = resources.configuration
        config.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    /** Closes every open screen of the app. */
    fun exitApp() {
        BaseAppManager.getInstance().clear()
    }

    /** Drops the shop-patrol floating button's place and the patrol in progress (as BaseActivity does). */
    fun clearDragCruise() {
        EasyDataStore.putData(this, "DRAG_CRUISE_TOP", 240.0F)
        EasyDataStore.putData(this, "DRAG_CRUISE_LEFT", false)
        EasyDataStore.putData(this, "CRUISE_UNDERWAY", "")
    }

    /** Asks the server for its time, so that watermark times can be corrected by the difference. */
    fun fetchSystemTime() {
        CommonApi.getInstance().getSystemTime(OkHttpRequestParams(), object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    WaterTimeUtil.setServerTime(JSONObject(data ?: return).optLong("data"))
                } catch (e: Exception) {
                    Log.w(TAG, "getSystemTime: ${e.message}")
                }
            }
        })
    }

    private fun routeMaps(): List<IRouterMapAPT> = listOf(
            a.RouterMap__TheRouter__1129740793(), a.RouterMap__TheRouter__1134719090(), a.RouterMap__TheRouter__1135958923(),
            a.RouterMap__TheRouter__1144004181(), a.RouterMap__TheRouter__1242742332(), a.RouterMap__TheRouter__1277501956(),
            a.RouterMap__TheRouter__1309199986(), a.RouterMap__TheRouter__1368250079(), a.RouterMap__TheRouter__1454380741(),
            a.RouterMap__TheRouter__1571559986(), a.RouterMap__TheRouter__1634008292(), a.RouterMap__TheRouter__1710172100(),
            a.RouterMap__TheRouter__1819496701(), a.RouterMap__TheRouter__1828101778(), a.RouterMap__TheRouter__1843450787(),
            a.RouterMap__TheRouter__1886643977(), a.RouterMap__TheRouter__1914132910(), a.RouterMap__TheRouter__1972848233(),
            a.RouterMap__TheRouter__1980486143(), a.RouterMap__TheRouter__1989598179(), a.RouterMap__TheRouter__2029171551(),
            a.RouterMap__TheRouter__2064324952(), a.RouterMap__TheRouter__2114829230(), a.RouterMap__TheRouter__2118888275(),
            a.RouterMap__TheRouter__231916397(), a.RouterMap__TheRouter__304597162(), a.RouterMap__TheRouter__323275818(),
            a.RouterMap__TheRouter__356952444(), a.RouterMap__TheRouter__360365649(), a.RouterMap__TheRouter__389388303(),
            a.RouterMap__TheRouter__451110426(), a.RouterMap__TheRouter__461978294(), a.RouterMap__TheRouter__494184598(),
            a.RouterMap__TheRouter__545478036(), a.RouterMap__TheRouter__589254370(), a.RouterMap__TheRouter__599276248(),
            a.RouterMap__TheRouter__617169394(), a.RouterMap__TheRouter__641326919(), a.RouterMap__TheRouter__665185915(),
            a.RouterMap__TheRouter__1601507790(),
    )

    companion object {
        private const val TAG = "BaseApplication"

        private lateinit var instance: BaseApplication

        private var startupTraceStart = 0L

        /** Set while BackgroundPlayService shows its floating window. */
        @JvmField
        var IS_START_FLOAT_WINDOW = false

        @JvmField
        val handler = Handler(Looper.getMainLooper())

        @JvmStatic
        fun getInstance(): BaseApplication = instance

        @JvmStatic
        fun getContext(): Context = instance

        @JvmStatic
        fun getApplicationString(resId: Int): String = instance.getString(resId)

        @JvmStatic
        fun getFlutterEngine(): FlutterEngine? = FlutterBoost.instance().engine

        /** Logs once the time from the Application's start until the first screen is shown. */
        @JvmStatic
        fun stopStartupTrace() {
            if (startupTraceStart == 0L) return
            Log.d(TAG, "startup took ${SystemClock.elapsedRealtime() - startupTraceStart} ms")
            startupTraceStart = 0L
        }
    }
}
