/*
 * Registers "/lib_customer_manager/CustomerManagerActivity" with TheRouter by passing one
 * RouteItem to addRouteItem from the companion's addRoute, which init calls.
 */
package a

import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

public class RouterMap__TheRouter__1828101778 : IRouterMapAPT {
    override fun init() {
        addRoute()
    }

    public companion object {
        /**
         * COUNT is 1, and ROUTERMAP0 is the only map constant.
         */
        public const val COUNT: Int = 1

        public const val TAG: String = "Created by jdoe, and KSP Version is 1.3.2."

        public const val THEROUTER_APT_VERSION: String = "1.3.2"

        public const val ROUTERMAP0: String = """[{"path":"/lib_customer_manager/CustomerManagerActivity","className":"com.teldatro.lib_customer_manager.ui.CustomerManagerActivity","action":"","description":"","params":{}}]"""

        @JvmStatic
        public fun addRoute() {
            // A fresh RouteItem is built on each call to addRoute, whether the call comes through
            // init or directly as a static call.
            addRouteItem(RouteItem(
                  path = "/lib_customer_manager/CustomerManagerActivity",
                  className = """com.teldatro.lib_customer_manager.ui.CustomerManagerActivity""",
                  action = "",
                  description = ""
            ))
        }
    }
}
