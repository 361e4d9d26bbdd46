package a

import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

class RouterMap__TheRouter__2029171551: IRouterMapAPT {

    companion object {
        const val THEROUTER_APT_VERSION = "1.3.2"
        const val TAG = "Created by routerdev, and KSP Version is 1.3.2."
        const val COUNT = 1
        const val ROUTERMAP0 = "[{\"path\":\"/lib_ai_report/ReportSubscriptionActivity\",\"className\":\"com.ovopark.lib_report.activity.ReportSubscriptionActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]"

        @JvmStatic
        fun addRoute() {
            // The path sits under "/lib_ai_report" while the class lives in a lib_report package,
            // so here the route prefix does not follow the package name.
            addRouteItem(RouteItem("/lib_ai_report/ReportSubscriptionActivity","com.teldatro.lib_report.activity.ReportSubscriptionActivity","", ""))
        }
    }

    override fun init() {
        addRoute()
    }
}
