/*
 * Registers the electronic-tag main screen and the store-switch screen with TheRouter. Both routes
 * share the /lib_electronic_tag prefix and are added by addRoute, main screen first, whenever init
 * runs.
 */
package a

import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

public class RouterMap__TheRouter__1843450787 : IRouterMapAPT {
    override fun init() {
        addRoute()
    }

    public companion object {
        public const val COUNT: Int = 1

        public const val TAG: String = "Created by jdoe, and KSP Version is 1.3.2."

        public const val THEROUTER_APT_VERSION: String = "1.3.2"

        /**
         * Two JSON objects list the same paths and class names as the calls below, in the same
         * order, each with an empty params object.
         */
        public const val ROUTERMAP0: String = """[{"path":"/lib_electronic_tag/TagMainActivity","className":"com.teldatro.lib_electronic_tag.activity.TagMainActivity","action":"","description":"","params":{}},{"path":"/lib_electronic_tag/SwitchStoreActivity","className":"com.teldatro.lib_electronic_tag.activity.SwitchStoreActivity","action":"","description":"","params":{}}]"""

        @JvmStatic
        public fun addRoute() {
            addRouteItem(RouteItem(
                  path = "/lib_electronic_tag/TagMainActivity",
                  className = """com.teldatro.lib_electronic_tag.activity.TagMainActivity""",
                  action = "",
                  description = ""
            ))
            // This route is added after TagMainActivity's route. Swapping the two calls changes
            // only the order in which addRouteItem receives them.
            addRouteItem(RouteItem(
                  path = "/lib_electronic_tag/SwitchStoreActivity",
                  className = """com.teldatro.lib_electronic_tag.activity.SwitchStoreActivity""",
                  action = "",
                  description = ""
            ))
        }
    }
}
