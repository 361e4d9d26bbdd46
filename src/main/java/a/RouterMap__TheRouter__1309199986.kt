/*
 * Registers two routes with TheRouter in one pass. init calls addRoute, which adds a RouteItem for
 * the push list screen and then one for the new-order screen, in that order. ROUTERMAP0 lists both
 * as a two-element JSON array.
 */
package a

import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

public class RouterMap__TheRouter__1309199986 : IRouterMapAPT {
    override fun init() {
        addRoute()
    }

    public companion object {
        /**
         * COUNT stays 1 even though two routes are added, so it does not count addRouteItem calls.
         * There is a single ROUTERMAP0 constant.
         */
        public const val COUNT: Int = 1

        public const val TAG: String = "Created by jdoe, and KSP Version is 1.3.2."

        public const val THEROUTER_APT_VERSION: String = "1.3.2"

        public const val ROUTERMAP0: String = """[{"path":"/lib_abnormal/AbnormalPushActivity","className":"com.teldatro.abnormal.ui.activity.AbnormalPushListActivity","action":"","description":"","params":{}},{"path":"/lib_abnormal/AbnormalOrderNewActivity","className":"com.teldatro.abnormal.ui.activity.AbnormalOrderNewActivity","action":"","description":"","params":{}}]"""

        @JvmStatic
        public fun addRoute() {
            addRouteItem(RouteItem(
                  path = "/lib_abnormal/AbnormalPushActivity",
                  className = """com.teldatro.abnormal.ui.activity.AbnormalPushListActivity""",
                  action = "",
                  description = ""
            ))
            // This is the second entry, added after the first with the same empty action and
            // description.
            addRouteItem(RouteItem(
                  path = "/lib_abnormal/AbnormalOrderNewActivity",
                  className = """com.teldatro.abnormal.ui.activity.AbnormalOrderNewActivity""",
                  action = "",
                  description = ""
            ))
        }
    }
}
