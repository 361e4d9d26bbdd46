/*
 * Registers five video screen paths with the router in one pass: init delegates to addRoute, which
 * builds a RouteItem per path and hands each to addRouteItem. No path repeats, so the order of the
 * calls never has to choose between two entries. ROUTERMAP0 lists the same paths in the same
 * order.
 */
package a

import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

/**
 * Registers five video screens. ROUTERMAP0 holds one JSON array with the same five entries, in the
 * same order, as the addRouteItem calls below. Editing one without the other leaves them
 * disagreeing.
 */
public class RouterMap__TheRouter__389388303: IRouterMapAPT {
    /**
     * Instance entry point required by IRouterMapAPT. It adds nothing of its own, so every call
     * repeats all five addRouteItem calls.
     */
    override fun init() {
        addRoute()
    }

    public companion object {
        /**
         * Matches the single ROUTERMAPn constant declared here.
         */
        public const val COUNT: Int = 1

        public const val ROUTERMAP0: String =
                "[{\"path\":\"/lib_video/VideoSplitAllActivity\",\"className\":\"com.kedacom.lib_video.activity.VideoSplitAllActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/lib_video/VideoSplitActivity\",\"className\":\"com.kedacom.lib_video.activity.VideoSplitActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/lib_video/VideoActivity\",\"className\":\"com.kedacom.lib_video.activity.VideoActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/lib_video/ReplayActivity\",\"className\":\"com.kedacom.lib_video.activity.ReplayActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/lib_video/DetectionConfig1Activity\",\"className\":\"com.dallalix.lib_video.activity.DetectionConfig1Activity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]"

        public const val TAG: String = "Created by kymjs, and KSP Version is 1.3.2."

        public const val THEROUTER_APT_VERSION: String = "1.3.2"

        @JvmStatic
        public fun addRoute(): Unit {
          // Arguments run path, class name, then empty action and description; the path equals the
          // first JSON entry's path.
          addRouteItem(RouteItem("/lib_video/VideoSplitAllActivity","com.dallalix.lib_video.activity.VideoSplitAllActivity","",""))

          addRouteItem(RouteItem("/lib_video/VideoSplitActivity","com.dallalix.lib_video.activity.VideoSplitActivity","",""))

          addRouteItem(RouteItem("/lib_video/VideoActivity","com.dallalix.lib_video.activity.VideoActivity","",""))

          addRouteItem(RouteItem("/lib_video/ReplayActivity","com.dallalix.lib_video.activity.ReplayActivity","",""))

          // Both the path and the class name end in DetectionConfig1Activity. The path keeps the
          // digit, so navigation has to use it exactly as written.
          addRouteItem(RouteItem("/lib_video/DetectionConfig1Activity","com.dallalix.lib_video.activity.DetectionConfig1Activity","",""))
        }
    }
}
