/*
 * Registers a single work order list screen: init, or a direct static call, runs addRoute, which
 * hands one RouteItem to addRouteItem. ROUTERMAP0 holds the same path as a one-element JSON array,
 * so renaming the path means editing both.
 */
package a

import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

public class RouterMap__TheRouter__451110426: IRouterMapAPT {
    override fun init() {
        addRoute()
    }

    public companion object {
        public const val COUNT: Int = 1

        public const val ROUTERMAP0: String =
                "[{\"path\":\"/lib_work_order/WorkOrderListActivity\",\"className\":\"com.ovopark.workorder.ui.activity.WorkOrderListActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]"

        public const val TAG: String = "Created by kymjs, and KSP Version is 1.3.2."

        public const val THEROUTER_APT_VERSION: String = "1.3.2"

        @JvmStatic
        public fun addRoute(): Unit {
          addRouteItem(RouteItem("/lib_work_order/WorkOrderListActivity","com.teldatro.workorder.ui.activity.WorkOrderListActivity","",""))
        }
    }
}
