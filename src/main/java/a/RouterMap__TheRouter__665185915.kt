/*
 * Registers three screens under /lib_good_mark: init calls the static addRoute, which hands
 * addRouteItem a RouteItem for the GoodsLib, CameraMarkRecognize and CameraMark paths, in that
 * order. ROUTERMAP0 lists the same paths in the same order as a JSON array with empty action,
 * description and params, so the two must be edited together.
 */
package a

import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

public class RouterMap__TheRouter__665185915: IRouterMapAPT {
    override fun init() {
        addRoute()
    }

    public companion object {
        public const val COUNT: Int = 1

        public const val ROUTERMAP0: String =
                "[{\"path\":\"/lib_good_mark/GoodsLibActivity\",\"className\":\"com.ovopark.lib_good_mark.activity.GoodsLibActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/lib_good_mark/CameraMarkRecognizeActivity\",\"className\":\"com.ovopark.lib_good_mark.activity.CameraMarkRecognizeActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/lib_good_mark/CameraMarkActivity\",\"className\":\"com.ovopark.lib_good_mark.activity.CameraMarkActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]"

        public const val TAG: String = "Created by kymjs, and KSP Version is 1.3.2."

        public const val THEROUTER_APT_VERSION: String = "1.3.2"

        @JvmStatic
        public fun addRoute(): Unit {
          addRouteItem(RouteItem("/lib_good_mark/GoodsLibActivity","com.teldatro.lib_good_mark.activity.GoodsLibActivity","",""))

          addRouteItem(RouteItem("/lib_good_mark/CameraMarkRecognizeActivity","com.teldatro.lib_good_mark.activity.CameraMarkRecognizeActivity","",""))

          addRouteItem(RouteItem("/lib_good_mark/CameraMarkActivity","com.teldatro.lib_good_mark.activity.CameraMarkActivity","",""))
        }
    }
}
