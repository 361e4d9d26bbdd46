package a

import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

class RouterMap__TheRouter__1980486143: IRouterMapAPT {

    companion object {
        const val THEROUTER_APT_VERSION = "1.3.2"
        const val TAG = "Created by routerdev, and KSP Version is 1.3.2."
        const val COUNT = 1
        /**
         * The className in this JSON entry is the same string that is passed to RouteItem below.
         */
        const val ROUTERMAP0 = "[{\"path\":\"/lib_shopping_mall/MallMainActivity\",\"className\":\"com.teldatro.lib_shopping_mall.activity.main.MallMainActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]"

        @JvmStatic
        fun addRoute() {
            addRouteItem(RouteItem("/lib_shopping_mall/MallMainActivity","com.teldatro.lib_shopping_mall.activity.main.MallMainActivity","", ""))
        }
    }

    override fun init() {
        addRoute()
    }
}
