/*
 * Registers three picture center screens with the router. The companion's addRoute passes one
 * RouteItem per path to addRouteItem, and init on an instance simply calls it. ROUTERMAP0 lists
 * the same three paths in the same order as a JSON array, so a path edited in one place must be
 * edited in the other.
 */
package a

import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

public class RouterMap__TheRouter__356952444: IRouterMapAPT {
    override fun init() {
        addRoute()
    }

    public companion object {
        /**
         * Equals the number of ROUTERMAPn strings declared here; only ROUTERMAP0 exists.
         */
        public const val COUNT: Int = 1

        public const val ROUTERMAP0: String =
                "[{\"path\":\"/lib_picture_center/PictureCenterHomeActivity\",\"className\":\"com.ovopark.lib_picture_center.activity.PictureCenterHomeActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/lib_picture_center/PicModifyPagerActivity\",\"className\":\"com.ovopark.lib_picture_center.activity.PicModifyPagerActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/lib_picture_center/PicCenterAlbumDetailActivity\",\"className\":\"com.ovopark.lib_picture_center.activity.PicCenterAlbumDetailActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]"

        public const val TAG: String = "Created by kymjs, and KSP Version is 1.3.2."

        public const val THEROUTER_APT_VERSION: String = "1.3.2"

        @JvmStatic
        public fun addRoute(): Unit {
          // The last two arguments are empty strings, matching the empty action and description in
          // the JSON.
          addRouteItem(RouteItem("/lib_picture_center/PictureCenterHomeActivity","com.teldatro.lib_picture_center.activity.PictureCenterHomeActivity","",""))

          addRouteItem(RouteItem("/lib_picture_center/PicModifyPagerActivity","com.teldatro.lib_picture_center.activity.PicModifyPagerActivity","",""))

          addRouteItem(RouteItem("/lib_picture_center/PicCenterAlbumDetailActivity","com.teldatro.lib_picture_center.activity.PicCenterAlbumDetailActivity","",""))
        }
    }
}
