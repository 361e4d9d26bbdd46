/*
 * Registers one route, /lib_sales_top/SalesTopMainActivity: init calls the static addRoute, which
 * builds a RouteItem with empty action and description and passes it to addRouteItem. ROUTERMAP0
 * holds the same path as a one-element JSON array.
 */
package a

import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

public class RouterMap__TheRouter__599276248: IRouterMapAPT {
    override fun init() {
        addRoute()
    }

    public companion object {
        /**
         * Only ROUTERMAP0 is declared, hence one.
         */
        public const val COUNT: Int = 1

        public const val ROUTERMAP0: String =
                "[{\"path\":\"/lib_sales_top/SalesTopMainActivity\",\"className\":\"com.ovopark.lib_sales_top.activity.SalesTopMainActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]"

        public const val TAG: String = "Created by kymjs, and KSP Version is 1.3.2."

        public const val THEROUTER_APT_VERSION: String = "1.3.2"

        @JvmStatic
        public fun addRoute(): Unit {
          addRouteItem(RouteItem("/lib_sales_top/SalesTopMainActivity","com.teldatro.lib_sales_top.activity.SalesTopMainActivity","",""))
        }
    }
}
