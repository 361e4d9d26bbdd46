package com.teldatro.lib_utils.common

import com.alibaba.android.arouter.launcher.ARouter
import com.therouter.TheRouter

/**
 * The app's one entry to its routers: a path TheRouter's route maps hold goes through TheRouter,
 * every other path (and every provider service) through ARouter.
 */
object OvoRouter {

    @JvmStatic
    fun build(path: String): OvoPostcard = OvoPostcard(path)

    @JvmStatic
    fun <T> getService(service: Class<T>): T? = ARouter.getInstance().navigation(service)

    /** Fills the @Autowired fields of a screen from its intent extras. */
    @JvmStatic
    fun inject(target: Any) {
        TheRouter.inject(target)
        ARouter.getInstance().inject(target)
    }
}
