/*
 * Registers one route with TheRouter. init delegates to the companion's addRoute, which builds a
 * RouteItem and passes it to addRouteItem. ROUTERMAP0 keeps a JSON array describing the route as
 * text.
 */
package a

import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

public class RouterMap__TheRouter__1129740793 : IRouterMapAPT {
    /**
     * This only calls addRoute, so instance and static callers register identical entries.
     */
    override fun init() {
        addRoute()
    }

    public companion object {
        public const val COUNT: Int = 1

        public const val TAG: String = "Created by jdoe, and KSP Version is 1.3.2."

        public const val THEROUTER_APT_VERSION: String = "1.3.2"

        public const val ROUTERMAP0: String = """[{"path":"/lib_queue_remind/AiTraceTaskListActivity","className":"com.teldatro.lib_queue_remind.activity.QueueRemindTaskListActivity","action":"","description":"","params":{}}]"""

        @JvmStatic
        public fun addRoute() {
            addRouteItem(RouteItem(
                  path = "/lib_queue_remind/AiTraceTaskListActivity",
                  className = """com.teldatro.lib_queue_remind.activity.QueueRemindTaskListActivity""",
                  action = "",
                  description = ""
            ))
        }
    }
}
