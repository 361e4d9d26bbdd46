/*
 * Registers the sale-order list and sale-order detail screens with TheRouter. init forwards to
 * addRoute, which builds one RouteItem per screen and adds them in that order.
 */
package a

import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

public class RouterMap__TheRouter__1710172100 : IRouterMapAPT {
    override fun init() {
        addRoute()
    }

    public companion object {
        public const val COUNT: Int = 1

        public const val TAG: String = "Created by jdoe, and KSP Version is 1.3.2."

        public const val THEROUTER_APT_VERSION: String = "1.3.2"

        /**
         * Holds both routes as a JSON array of two objects with empty action, description and
         * params, in the same order as the addRouteItem calls.
         */
        public const val ROUTERMAP0: String = """[{"path":"/lib_order_manage/SaleOrderManageActivity","className":"com.teldatro.lib_order_manage.activity.SaleOrderManageActivity","action":"","description":"","params":{}},{"path":"/lib_order_manage/SaleOrderDetailActivity","className":"com.teldatro.lib_order_manage.activity.SaleOrderDetailActivity","action":"","description":"","params":{}}]"""

        @JvmStatic
        public fun addRoute() {
            addRouteItem(RouteItem(
                  path = "/lib_order_manage/SaleOrderManageActivity",
                  className = """com.teldatro.lib_order_manage.activity.SaleOrderManageActivity""",
                  action = "",
                  description = ""
            ))
            // This is the detail route. Like the first, it passes empty strings for action and
            // description rather than leaving them out.
            addRouteItem(RouteItem(
                  path = "/lib_order_manage/SaleOrderDetailActivity",
                  className = """com.teldatro.lib_order_manage.activity.SaleOrderDetailActivity""",
                  action = "",
                  description = ""
            ))
        }
    }
}
