/*
 * Registers one display comparison task screen: the path
 * /lib_display_comparison/DisPlayTaskActivity is added through addRouteItem when init or addRoute
 * runs. ROUTERMAP0 repeats that path as a one-entry JSON array with empty action, description and
 * params.
 */
package a

import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

public class RouterMap__TheRouter__545478036: IRouterMapAPT {
    override fun init() {
        addRoute()
    }

    public companion object {
        public const val COUNT: Int = 1

        public const val ROUTERMAP0: String =
                "[{\"path\":\"/lib_display_comparison/DisPlayTaskActivity\",\"className\":\"com.ovopark.lib_display_comparison.activity.DisPlayTaskActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]"

        public const val TAG: String = "Created by kymjs, and KSP Version is 1.3.2."

        public const val THEROUTER_APT_VERSION: String = "1.3.2"

        /**
         * Callable statically from Java, with no companion instance needed.
         */
        @JvmStatic
        public fun addRoute(): Unit {
          addRouteItem(RouteItem("/lib_display_comparison/DisPlayTaskActivity","com.teldatro.lib_display_comparison.activity.DisPlayTaskActivity","",""))
        }
    }
}
