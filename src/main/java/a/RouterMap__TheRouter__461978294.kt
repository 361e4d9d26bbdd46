/*
 * Adds one route, /lib_distribute_order/DistributeOrderMainActivity, whenever init or addRoute is
 * called. The path is also the only element of the ROUTERMAP0 JSON array, with empty params, and
 * the two must change together.
 */
package a

import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

public class RouterMap__TheRouter__461978294: IRouterMapAPT {
    override fun init() {
        addRoute()
    }

    public companion object {
        public const val COUNT: Int = 1

        public const val ROUTERMAP0: String =
                "[{\"path\":\"/lib_distribute_order/DistributeOrderMainActivity\",\"className\":\"com.ovopark.lib_distribute_order.activity.DistributeOrderMainActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]"

        public const val TAG: String = "Created by kymjs, and KSP Version is 1.3.2."

        public const val THEROUTER_APT_VERSION: String = "1.3.2"

        @JvmStatic
        public fun addRoute(): Unit {
          // Empty action and description, as in the JSON entry.
          addRouteItem(RouteItem("/lib_distribute_order/DistributeOrderMainActivity","com.teldatro.lib_distribute_order.activity.DistributeOrderMainActivity","",""))
        }
    }
}
