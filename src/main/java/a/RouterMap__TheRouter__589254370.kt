/*
 * Registers three video guidance screens through addRoute, which init calls and Java can call
 * statically. ROUTERMAP0's JSON array carries the same three paths in the same order, each with
 * empty action, description and params, so any path change touches both places.
 */
package a

import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

public class RouterMap__TheRouter__589254370: IRouterMapAPT {
    override fun init() {
        addRoute()
    }

    public companion object {
        public const val COUNT: Int = 1

        public const val ROUTERMAP0: String =
                "[{\"path\":\"/lib_video_guidance/VideoGuidanceNewActivity\",\"className\":\"com.ovopark.lib_video_guidance.activity.VideoGuidanceActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/lib_video_guidance/GuidanceMainActivity\",\"className\":\"com.ovopark.lib_video_guidance.activity.GuidanceMainActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/lib_video_guidance/GuidanceLoginActivity\",\"className\":\"com.ovopark.lib_video_guidance.activity.GuidanceLoginActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]"

        public const val TAG: String = "Created by kymjs, and KSP Version is 1.3.2."

        public const val THEROUTER_APT_VERSION: String = "1.3.2"

        @JvmStatic
        public fun addRoute(): Unit {
          // The path ends in VideoGuidanceNewActivity but the class name ends in
          // VideoGuidanceActivity. The router is asked for the path, so code navigating here must
          // use the New form.
          addRouteItem(RouteItem("/lib_video_guidance/VideoGuidanceNewActivity","com.teldatro.lib_video_guidance.activity.VideoGuidanceActivity","",""))

          addRouteItem(RouteItem("/lib_video_guidance/GuidanceMainActivity","com.teldatro.lib_video_guidance.activity.GuidanceMainActivity","",""))

          addRouteItem(RouteItem("/lib_video_guidance/GuidanceLoginActivity","com.teldatro.lib_video_guidance.activity.GuidanceLoginActivity","",""))
        }
    }
}
