/*
 * Adds a single TheRouter entry mapping "/libshopreportmarket/ShopReportMarketMainActivity" to its
 * activity class name. Nothing is registered until init or addRoute is called.
 */
package a

import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

public class RouterMap__TheRouter__1634008292 : IRouterMapAPT {
    override fun init() {
        addRoute()
    }

    public companion object {
        public const val COUNT: Int = 1

        public const val TAG: String = "Created by jdoe, and KSP Version is 1.3.2."

        public const val THEROUTER_APT_VERSION: String = "1.3.2"

        /**
         * This is the JSON text of the one route below. As a const String, it is inlined into
         * whatever code reads ROUTERMAP0.
         */
        public const val ROUTERMAP0: String = """[{"path":"/libshopreportmarket/ShopReportMarketMainActivity","className":"com.teldatro.libshopreportmarket.activity.ShopReportMarketMainActivity","action":"","description":"","params":{}}]"""

        /**
         * This annotation lets Java call RouterMap__TheRouter__1634008292.addRoute() directly,
         * without going through Companion.
         */
        @JvmStatic
        public fun addRoute() {
            addRouteItem(RouteItem(
                  path = "/libshopreportmarket/ShopReportMarketMainActivity",
                  className = """com.teldatro.libshopreportmarket.activity.ShopReportMarketMainActivity""",
                  action = "",
                  description = ""
            ))
        }
    }
}
