/*
 * Supplies TheRouter with one navigation entry linking "/lib_zero_page/ZeroPageHomeActivity" to
 * its activity class. init forwards to addRoute, which does the actual registration.
 */
package a

import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

public class RouterMap__TheRouter__1277501956 : IRouterMapAPT {
    override fun init() {
        addRoute()
    }

    public companion object {
        public const val COUNT: Int = 1

        public const val TAG: String = "Created by jdoe, and KSP Version is 1.3.2."

        public const val THEROUTER_APT_VERSION: String = "1.3.2"

        public const val ROUTERMAP0: String = """[{"path":"/lib_zero_page/ZeroPageHomeActivity","className":"com.teldatro.zeropage.activity.ZeroPageHomeActivity","action":"","description":"","params":{}}]"""

        @JvmStatic
        public fun addRoute() {
            // action and description are passed as empty strings, the same values ROUTERMAP0
            // records for this route, whose path and class name also match the ones given here.
            addRouteItem(RouteItem(
                  path = "/lib_zero_page/ZeroPageHomeActivity",
                  className = """com.teldatro.zeropage.activity.ZeroPageHomeActivity""",
                  action = "",
                  description = ""
            ))
        }
    }
}
