package com.dallalix.teldatro

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.idlefish.flutterboost.FlutterBoost
import com.teldatro.api.data.AppDataAttach
import com.teldatro.dblib.DBApplication
import com.teldatro.lib_utils.image.GlideImageEngine
import com.teldatro.lib_utils.image.ImageLoader
import com.therouter.TheRouter
import com.therouter.router.IRouterMapAPT
import io.flutter.embedding.engine.FlutterEngine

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
        ARouter.init(this)
        TheRouter.init(this)
        // TheRouter's build plugin registers the generated route maps; this build has none.
        routeMaps().forEach { it.init() }
        ImageLoader.setEngine(GlideImageEngine())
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
