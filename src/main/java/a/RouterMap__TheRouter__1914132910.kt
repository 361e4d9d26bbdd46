package a

import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

class RouterMap__TheRouter__1914132910: IRouterMapAPT {

    companion object {
        const val THEROUTER_APT_VERSION = "1.3.2"
        const val TAG = "Created by routerdev, and KSP Version is 1.3.2."
        const val COUNT = 1
        const val ROUTERMAP0 = "[{\"path\":\"/lib_short_video/VideoMsgListActivity\",\"className\":\"com.ovopark.lib_short_video.activity.VideoMsgListActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/libshortvideo/ShortVideoActivity\",\"className\":\"com.ovopark.lib_short_video.activity.ShortVideoActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/lib_short_video/ReleaseVideoActivity\",\"className\":\"com.ovopark.lib_short_video.activity.ReleaseVideoActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]"

        @JvmStatic
        fun addRoute() {
            addRouteItem(RouteItem("/lib_short_video/VideoMsgListActivity","com.teldatro.lib_short_video.activity.VideoMsgListActivity","", ""))
            // This path is spelled "libshortvideo", without the underscores that the other two
            // paths in this file use.
            addRouteItem(RouteItem("/libshortvideo/ShortVideoActivity","com.teldatro.lib_short_video.activity.ShortVideoActivity","", ""))
            addRouteItem(RouteItem("/lib_short_video/ReleaseVideoActivity","com.teldatro.lib_short_video.activity.ReleaseVideoActivity","", ""))
        }
    }

    override fun init() {
        addRoute()
    }
}
