/*
 * Registers one route with the TheRouter library, binding the path
 * "/lib_supply_chain/SupplyChainHomeActivity" to an activity class name. The library calls init(),
 * which runs addRoute(), while ROUTERMAP0 keeps the same entry as JSON text.
 */
package a

import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

class RouterMap__TheRouter__1886643977: IRouterMapAPT {

    companion object {
        const val THEROUTER_APT_VERSION = "1.3.2"
        const val TAG = "Created by routerdev, and KSP Version is 1.3.2."
        const val COUNT = 1
        const val ROUTERMAP0 = "[{\"path\":\"/lib_supply_chain/SupplyChainHomeActivity\",\"className\":\"com.ovopark.supplychain.activity.SupplyChainHomeActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]"

        @JvmStatic
        fun addRoute() {
            // The two empty strings leave this route's action and description blank.
            addRouteItem(RouteItem("/lib_supply_chain/SupplyChainHomeActivity","com.teldatro.supplychain.activity.SupplyChainHomeActivity","", ""))
        }
    }

    override fun init() {
        addRoute()
    }
}
