/*
 * One route, "/lib_store_manager/StoreManagerActivity", is handed to TheRouter through
 * addRouteItem. init has no logic of its own and forwards to the static addRoute.
 */
package a

import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

public class RouterMap__TheRouter__1454380741 : IRouterMapAPT {
    override fun init() {
        addRoute()
    }

    public companion object {
        public const val COUNT: Int = 1

        public const val TAG: String = "Created by jdoe, and KSP Version is 1.3.2."

        public const val THEROUTER_APT_VERSION: String = "1.3.2"

        public const val ROUTERMAP0: String = """[{"path":"/lib_store_manager/StoreManagerActivity","className":"com.teldatro.lib_store_manager.ui.StoreManagerActivity","action":"","description":"","params":{}}]"""

        @JvmStatic
        public fun addRoute() {
            // className is a raw string literal, so its value is taken exactly as typed, with no
            // escape processing.
            addRouteItem(RouteItem(
                  path = "/lib_store_manager/StoreManagerActivity",
                  className = """com.teldatro.lib_store_manager.ui.StoreManagerActivity""",
                  action = "",
                  description = ""
            ))
        }
    }
}
