/*
 * Registers three screens under /lib_graffiti: init calls addRoute, which adds a RouteItem for
 * each path in turn. ROUTERMAP0 lists those paths in the same order as a JSON array, with empty
 * action, description and params. The array and the calls stay in step only when both are edited
 * together.
 */
package a

import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

public class RouterMap__TheRouter__617169394: IRouterMapAPT {
    override fun init() {
        addRoute()
    }

    public companion object {
        public const val COUNT: Int = 1

        public const val ROUTERMAP0: String =
                "[{\"path\":\"/lib_graffiti/WarnRecordActivity\",\"className\":\"com.ovopark.lib_graffiti.activity.WarnRecordActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/lib_graffiti/TempertureInforActivity\",\"className\":\"com.ovopark.lib_graffiti.activity.TempertureInforActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/lib_graffiti/DeviceHomeActivity\",\"className\":\"com.ovopark.lib_graffiti.activity.DeviceHomeActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]"

        public const val TAG: String = "Created by kymjs, and KSP Version is 1.3.2."

        public const val THEROUTER_APT_VERSION: String = "1.3.2"

        @JvmStatic
        public fun addRoute(): Unit {
          addRouteItem(RouteItem("/lib_graffiti/WarnRecordActivity","com.teldatro.lib_graffiti.activity.WarnRecordActivity","",""))

          // The path is spelled exactly as in ROUTERMAP0, and any caller has to use this spelling.
          addRouteItem(RouteItem("/lib_graffiti/TempertureInforActivity","com.teldatro.lib_graffiti.activity.TempertureInforActivity","",""))

          addRouteItem(RouteItem("/lib_graffiti/DeviceHomeActivity","com.teldatro.lib_graffiti.activity.DeviceHomeActivity","",""))
        }
    }
}
