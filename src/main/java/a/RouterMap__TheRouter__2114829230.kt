package a

import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

class RouterMap__TheRouter__2114829230: IRouterMapAPT {

    companion object {
        const val THEROUTER_APT_VERSION = "1.3.2"
        const val TAG = "Created by routerdev, and KSP Version is 1.3.2."
        const val COUNT = 1
        const val ROUTERMAP0 = "[{\"path\":\"/lib_franchisee/ClueManagerActivity\",\"className\":\"com.ovopark.franchisee.ui.ClueManagerActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/lib_franchisee/ClueDetailActivity\",\"className\":\"com.ovopark.franchisee.ui.ClueDetailNewActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]"

        @JvmStatic
        fun addRoute() {
            addRouteItem(RouteItem("/lib_franchisee/ClueManagerActivity","com.teldatro.franchisee.ui.ClueManagerActivity","", ""))
            // The path and class name differ here: the path ends in "ClueDetailActivity" but the
            // route points at ClueDetailNewActivity, so callers use the path without naming the
            // class.
            addRouteItem(RouteItem("/lib_franchisee/ClueDetailActivity","com.teldatro.franchisee.ui.ClueDetailNewActivity","", ""))
        }
    }

    override fun init() {
        addRoute()
    }
}
