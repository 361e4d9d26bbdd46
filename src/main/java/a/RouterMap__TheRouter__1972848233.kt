package a

import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

class RouterMap__TheRouter__1972848233: IRouterMapAPT {

    companion object {
        const val THEROUTER_APT_VERSION = "1.3.2"
        const val TAG = "Created by routerdev, and KSP Version is 1.3.2."
        /**
         * COUNT is 1, matching the single ROUTERMAP0 constant that holds the JSON form of the
         * route.
         */
        const val COUNT = 1
        const val ROUTERMAP0 = "[{\"path\":\"/lib_data_board/LoginDetailsNewActivity\",\"className\":\"com.ovopark.lib_data_board.ui.LoginDetailsNewActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]"

        @JvmStatic
        fun addRoute() {
            addRouteItem(RouteItem("/lib_data_board/LoginDetailsNewActivity","com.teldatro.lib_data_board.ui.LoginDetailsNewActivity","", ""))
        }
    }

    override fun init() {
        addRoute()
    }
}
