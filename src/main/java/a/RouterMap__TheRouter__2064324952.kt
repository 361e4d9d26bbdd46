package a

import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

class RouterMap__TheRouter__2064324952: IRouterMapAPT {

    companion object {
        const val THEROUTER_APT_VERSION = "1.3.2"
        const val TAG = "Created by routerdev, and KSP Version is 1.3.2."
        const val COUNT = 1
        /**
         * This mirrors addRoute. The class lives in ui.syssetting, which the path omits, so moving
         * the class means editing both strings.
         */
        const val ROUTERMAP0 = "[{\"path\":\"/lib_base_setting/MoveEnterpriseActivity\",\"className\":\"com.ovopark.lib_base_setting.ui.syssetting.MoveEnterpriseActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]"

        @JvmStatic
        fun addRoute() {
            addRouteItem(RouteItem("/lib_base_setting/MoveEnterpriseActivity","com.teldatro.lib_base_setting.ui.syssetting.MoveEnterpriseActivity","", ""))
        }
    }

    override fun init() {
        addRoute()
    }
}
