/*
 * Registers two scanning screens with TheRouter, a QR capture activity and a scan-code activity,
 * each under a /lib_scan path. init runs addRoute, which adds the capture route before the
 * scan-code route.
 */
package a

import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

public class RouterMap__TheRouter__1819496701 : IRouterMapAPT {
    override fun init() {
        addRoute()
    }

    public companion object {
        public const val COUNT: Int = 1

        public const val TAG: String = "Created by jdoe, and KSP Version is 1.3.2."

        public const val THEROUTER_APT_VERSION: String = "1.3.2"

        /**
         * ROUTERMAP0 is a raw string holding a two-element JSON array, with one object per route
         * and empty action, description and params.
         */
        public const val ROUTERMAP0: String = """[{"path":"/lib_scan/CaptureActivity","className":"com.ovopark.scan.qrcode.CaptureActivity","action":"","description":"","params":{}},{"path":"/lib_scan/ScanCodeActivity","className":"com.ovopark.scan.activity.ScanCodeActivity","action":"","description":"","params":{}}]"""

        @JvmStatic
        public fun addRoute() {
            addRouteItem(RouteItem(
                  path = "/lib_scan/CaptureActivity",
                  className = """com.teldatro.scan.qrcode.CaptureActivity""",
                  action = "",
                  description = ""
            ))
            // This is the second registration, made independently of the first.
            addRouteItem(RouteItem(
                  path = "/lib_scan/ScanCodeActivity",
                  className = """com.teldatro.scan.activity.ScanCodeActivity""",
                  action = "",
                  description = ""
            ))
        }
    }
}
