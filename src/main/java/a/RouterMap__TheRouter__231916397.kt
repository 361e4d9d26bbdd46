package a

import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

class RouterMap__TheRouter__231916397: IRouterMapAPT {

    companion object {
        const val THEROUTER_APT_VERSION = "1.3.2"
        const val TAG = "Created by routerdev, and KSP Version is 1.3.2."
        const val COUNT = 1
        /**
         * Unlike most route paths in this package, these start with "/shopreport" rather than a
         * "/lib_" prefix.
         */
        const val ROUTERMAP0 = "[{\"path\":\"/shopreport/ShopReportMainActivity\",\"className\":\"com.ovopark.shopreport.activity.ShopReportMainActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/shopreport/ShopPaperWebActivity\",\"className\":\"com.ovopark.shopreport.activity.ShopPaperWebActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]"

        @JvmStatic
        fun addRoute() {
            // Each RouteItem takes the path, the fully qualified activity class name, and two
            // empty strings for action and description.
            addRouteItem(RouteItem("/shopreport/ShopReportMainActivity","com.teldatro.shopreport.activity.ShopReportMainActivity","", ""))
            addRouteItem(RouteItem("/shopreport/ShopPaperWebActivity","com.teldatro.shopreport.activity.ShopPaperWebActivity","", ""))
        }
    }

    override fun init() {
        addRoute()
    }
}
