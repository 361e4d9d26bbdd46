package a

import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

class RouterMap__TheRouter__1989598179: IRouterMapAPT {

    companion object {
        const val THEROUTER_APT_VERSION = "1.3.2"
        const val TAG = "Created by routerdev, and KSP Version is 1.3.2."
        const val COUNT = 1
        const val ROUTERMAP0 = "[{\"path\":\"/lib_mysteryshopping/MysteryMessageShoppingActivity\",\"className\":\"com.ovopark.mysteryshopping.ui.MysteryMessageShoppingActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]"

        @JvmStatic
        fun addRoute() {
            // The action and description arguments are empty strings, matching the empty "action"
            // and "description" fields in ROUTERMAP0.
            addRouteItem(RouteItem("/lib_mysteryshopping/MysteryMessageShoppingActivity","com.teldatro.mysteryshopping.ui.MysteryMessageShoppingActivity","", ""))
        }
    }

    override fun init() {
        addRoute()
    }
}
