/*
 * Registers three screens under /im: init calls the static addRoute, which passes one RouteItem
 * per path to addRouteItem in the order the paths appear in ROUTERMAP0. The JSON array and the
 * calls share these paths, so one cannot be changed without the other.
 */
package a

import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

public class RouterMap__TheRouter__494184598: IRouterMapAPT {
    override fun init() {
        addRoute()
    }

    public companion object {
        public const val COUNT: Int = 1

        public const val ROUTERMAP0: String =
                "[{\"path\":\"/im/SessionActivity1\",\"className\":\"com.ovopark.im.activity.SessionActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/im/ImChatActivity\",\"className\":\"com.ovopark.im.activity.ImChatActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/im/CustomerGptActivity\",\"className\":\"com.ovopark.im.activity.CustomerGptActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]"

        public const val TAG: String = "Created by kymjs, and KSP Version is 1.3.2."

        public const val THEROUTER_APT_VERSION: String = "1.3.2"

        @JvmStatic
        public fun addRoute(): Unit {
          // The path ends in SessionActivity1 while the class name ends in SessionActivity.
          // Callers must navigate with the path, suffix included.
          addRouteItem(RouteItem("/im/SessionActivity1","com.teldatro.im.activity.SessionActivity","",""))

          addRouteItem(RouteItem("/im/ImChatActivity","com.teldatro.im.activity.ImChatActivity","",""))

          addRouteItem(RouteItem("/im/CustomerGptActivity","com.teldatro.im.activity.CustomerGptActivity","",""))
        }
    }
}
