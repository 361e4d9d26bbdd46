/*
 * Registers "/lib_display_than/ThanMainActivity" with TheRouter. The IRouterMapAPT init hook
 * simply runs addRoute, which passes one RouteItem to addRouteItem.
 */
package a

import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

public class RouterMap__TheRouter__1242742332 : IRouterMapAPT {
    override fun init() {
        addRoute()
    }

    public companion object {
        public const val COUNT: Int = 1

        public const val TAG: String = "Created by jdoe, and KSP Version is 1.3.2."

        public const val THEROUTER_APT_VERSION: String = "1.3.2"

        /**
         * Each object in this JSON array carries path, className, action, description and an empty
         * params object. Here there is one object, matching the single addRouteItem call below.
         */
        public const val ROUTERMAP0: String = """[{"path":"/lib_display_than/ThanMainActivity","className":"com.teldatro.lib_display_than.activity.ThanMainActivity","action":"","description":"","params":{}}]"""

        @JvmStatic
        public fun addRoute() {
            addRouteItem(RouteItem(
                  path = "/lib_display_than/ThanMainActivity",
                  className = """com.teldatro.lib_display_than.activity.ThanMainActivity""",
                  action = "",
                  description = ""
            ))
        }
    }
}
