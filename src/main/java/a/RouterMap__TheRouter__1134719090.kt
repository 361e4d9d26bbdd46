/*
 * Maps the path "/lib_data_statistics/DataStatisticsActivity" to an activity class name in
 * TheRouter. init calls the static addRoute, which adds one RouteItem with an empty action and
 * description.
 */
package a

import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

public class RouterMap__TheRouter__1134719090 : IRouterMapAPT {
    override fun init() {
        addRoute()
    }

    public companion object {
        public const val COUNT: Int = 1

        public const val TAG: String = "Created by jdoe, and KSP Version is 1.3.2."

        public const val THEROUTER_APT_VERSION: String = "1.3.2"

        /**
         * This is a raw triple-quoted string, so the JSON quotes need no escaping. It lists the
         * same path and class name that addRoute registers.
         */
        public const val ROUTERMAP0: String = """[{"path":"/lib_data_statistics/DataStatisticsActivity","className":"com.teldatro.lib_data_statistics.ui.DataStatisticsActivity","action":"","description":"","params":{}}]"""

        @JvmStatic
        public fun addRoute() {
            addRouteItem(RouteItem(
                  path = "/lib_data_statistics/DataStatisticsActivity",
                  className = """com.teldatro.lib_data_statistics.ui.DataStatisticsActivity""",
                  action = "",
                  description = ""
            ))
        }
    }
}
