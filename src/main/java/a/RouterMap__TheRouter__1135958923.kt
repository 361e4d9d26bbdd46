/*
 * Adds a single route for "/lib_ai_check/MainActivity" to TheRouter when init or the static
 * addRoute runs. The class name is only a string, so the activity class is not loaded here.
 */
package a

import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

public class RouterMap__TheRouter__1135958923 : IRouterMapAPT {
    override fun init() {
        addRoute()
    }

    public companion object {
        public const val COUNT: Int = 1

        public const val TAG: String = "Created by jdoe, and KSP Version is 1.3.2."

        public const val THEROUTER_APT_VERSION: String = "1.3.2"

        public const val ROUTERMAP0: String = """[{"path":"/lib_ai_check/MainActivity","className":"com.ovopark.libaicheck.activity.MainActivity","action":"","description":"","params":{}}]"""

        @JvmStatic
        public fun addRoute() {
            addRouteItem(RouteItem(
                  path = "/lib_ai_check/MainActivity",
                  className = """com.teldatro.libaicheck.activity.MainActivity""",
                  action = "",
                  description = ""
            ))
        }
    }
}
