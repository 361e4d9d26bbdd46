/*
 * Registers two order screens, the detail screen first, when init or the static addRoute runs.
 * Each path in ROUTERMAP0's JSON array appears again, in the same order, in one addRouteItem call,
 * so adding a screen means changing both.
 */
package a

import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

public class RouterMap__TheRouter__360365649: IRouterMapAPT {
    override fun init() {
        addRoute()
    }

    public companion object {
        public const val COUNT: Int = 1

        public const val ROUTERMAP0: String =
                "[{\"path\":\"/lib_create_order/WorkOrderDetailActivity\",\"className\":\"com.ovopark.lib_create_order.activity.WorkOrderDetailActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/lib_create_order/CreateOrderActivity\",\"className\":\"com.ovopark.lib_create_order.activity.CreateOrderActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]"

        public const val TAG: String = "Created by kymjs, and KSP Version is 1.3.2."

        public const val THEROUTER_APT_VERSION: String = "1.3.2"

        @JvmStatic
        public fun addRoute(): Unit {
          addRouteItem(RouteItem("/lib_create_order/WorkOrderDetailActivity","com.teldatro.lib_create_order.activity.WorkOrderDetailActivity","",""))

          addRouteItem(RouteItem("/lib_create_order/CreateOrderActivity","com.teldatro.lib_create_order.activity.CreateOrderActivity","",""))
        }
    }
}
