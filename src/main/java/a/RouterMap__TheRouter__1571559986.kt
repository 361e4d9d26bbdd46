/*
 * Registers the message-list and device-list screens under /lib_xinfa with TheRouter. Both init
 * and the JvmStatic addRoute lead to two addRouteItem calls, with the message list first.
 */
package a

import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

public class RouterMap__TheRouter__1571559986 : IRouterMapAPT {
    override fun init() {
        addRoute()
    }

    public companion object {
        public const val COUNT: Int = 1

        public const val TAG: String = "Created by jdoe, and KSP Version is 1.3.2."

        public const val THEROUTER_APT_VERSION: String = "1.3.2"

        /**
         * The JSON names the same two paths and classes as addRoute, in the same order. Each
         * object has an empty params map.
         */
        public const val ROUTERMAP0: String = """[{"path":"/lib_xinfa/XinfaMessageListActivity","className":"com.teldatro.xinfa.activity.XinfaMessageListActivity","action":"","description":"","params":{}},{"path":"/lib_xinfa/XinfaDeviceListActivity","className":"com.teldatro.xinfa.activity.XinfaDeviceListActivity","action":"","description":"","params":{}}]"""

        @JvmStatic
        public fun addRoute() {
            // Each RouteItem here sets only path, className, action and description by name,
            // leaving any other constructor parameters at their defaults.
            addRouteItem(RouteItem(
                  path = "/lib_xinfa/XinfaMessageListActivity",
                  className = """com.teldatro.xinfa.activity.XinfaMessageListActivity""",
                  action = "",
                  description = ""
            ))
            addRouteItem(RouteItem(
                  path = "/lib_xinfa/XinfaDeviceListActivity",
                  className = """com.teldatro.xinfa.activity.XinfaDeviceListActivity""",
                  action = "",
                  description = ""
            ))
        }
    }
}
