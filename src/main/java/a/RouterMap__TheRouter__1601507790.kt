package a

import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

/**
 * The route map of the distribution centre and the stock-out warnings, which their callers
 * (ModuleSwitchUtils, "YUNJI_MALL_DISTRIBUTION" and "OUT_OF_STOCK_REMINDER_APP") open by the
 * RouterMap.DistributionCenter and RouterMap.StockoutWarn paths; no generated map named them.
 */
class RouterMap__TheRouter__1601507790: IRouterMapAPT {

    companion object {
        const val THEROUTER_APT_VERSION = "1.3.2"
        const val COUNT = 2

        @JvmStatic
        fun addRoute() {
            addRouteItem(RouteItem("/lib_distribution_center/DistributionCenterActivity","com.teldatro.lib_distribution_center.ui.DistributionCenterActivity","", ""))
            addRouteItem(RouteItem("/lib_stockout_warn/StockoutWarnActivity","com.teldatro.lib_stockout_warn.activity.StockoutWarnActivity","", ""))
        }
    }

    override fun init() {
        addRoute()
    }
}
