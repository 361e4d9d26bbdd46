/*
 * Holds one TheRouter route entry, a path paired with an activity class name, and hands it to
 * addRouteItem whenever init or addRoute is invoked.
 */
package a

import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

public class RouterMap__TheRouter__1144004181 : IRouterMapAPT {
    override fun init() {
        addRoute()
    }

    public companion object {
        /**
         * COUNT, TAG and the version string are const vals, so Kotlin inlines their values into
         * every place that reads them. Code that reads them must be rebuilt to see a change.
         */
        public const val COUNT: Int = 1

        public const val TAG: String = "Created by jdoe, and KSP Version is 1.3.2."

        public const val THEROUTER_APT_VERSION: String = "1.3.2"

        public const val ROUTERMAP0: String = """[{"path":"/lib_goods_train/GoodsTrainMainActivity","className":"com.teldatro.lib_goods_train.activity.GoodsTrainMainActivity","action":"","description":"","params":{}}]"""

        @JvmStatic
        public fun addRoute() {
            addRouteItem(RouteItem(
                  path = "/lib_goods_train/GoodsTrainMainActivity",
                  className = """com.teldatro.lib_goods_train.activity.GoodsTrainMainActivity""",
                  action = "",
                  description = ""
            ))
        }
    }
}
