package a

import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

class RouterMap__TheRouter__323275818: IRouterMapAPT {

    companion object {
        const val THEROUTER_APT_VERSION = "1.3.2"
        const val TAG = "Created by routerdev, and KSP Version is 1.3.2."
        const val COUNT = 1
        /**
         * COUNT stays 1 even though this array holds three objects, so COUNT does not track the
         * number of routes.
         */
        const val ROUTERMAP0 = "[{\"path\":\"/lib_electronic_control_engineer/StationDetailActivity\",\"className\":\"com.ovopark.lib_electronic_control_engineer.activity.StationDetailActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/lib_electronic_control_engineer/PreScreeningInfoActivity\",\"className\":\"com.ovopark.lib_electronic_control_engineer.activity.PreScreeningInfoActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/lib_electronic_control_engineer/ElectronicControlActivity\",\"className\":\"com.ovopark.lib_electronic_control_engineer.activity.ElectronicControlActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]"

        @JvmStatic
        fun addRoute() {
            // Both arguments after the class name are empty strings, so action and description
            // stay blank for all three routes.
            addRouteItem(RouteItem("/lib_electronic_control_engineer/StationDetailActivity","com.teldatro.lib_electronic_control_engineer.activity.StationDetailActivity","", ""))
            addRouteItem(RouteItem("/lib_electronic_control_engineer/PreScreeningInfoActivity","com.teldatro.lib_electronic_control_engineer.activity.PreScreeningInfoActivity","", ""))
            addRouteItem(RouteItem("/lib_electronic_control_engineer/ElectronicControlActivity","com.teldatro.lib_electronic_control_engineer.activity.ElectronicControlActivity","", ""))
        }
    }

    override fun init() {
        addRoute()
    }
}
