package a

import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

class RouterMap__TheRouter__2118888275: IRouterMapAPT {

    companion object {
        const val THEROUTER_APT_VERSION = "1.3.2"
        const val TAG = "Created by routerdev, and KSP Version is 1.3.2."
        const val COUNT = 1
        /**
         * Each JSON object also holds an empty "params" map, while the RouteItem calls below pass
         * no params argument.
         */
        const val ROUTERMAP0 = "[{\"path\":\"/lib_media_viewer/PicVideoPreviewActivity\",\"className\":\"com.ovopark.libmediaviewer.ui.activity.PicVideoPreviewActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/lib_media_viewer/ImageVideoDetailActivity\",\"className\":\"com.ovopark.libmediaviewer.ui.activity.ImageVideoDetailActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/lib_media_viewer/ImageProblemActivity\",\"className\":\"com.ovopark.libmediaviewer.ui.activity.ImageProblemActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/lib_media_viewer/ImageDetailViewActivity\",\"className\":\"com.ovopark.libmediaviewer.ui.activity.ImageDetailViewActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]"

        @JvmStatic
        fun addRoute() {
            // These calls run in the same order as the entries in ROUTERMAP0.
            addRouteItem(RouteItem("/lib_media_viewer/PicVideoPreviewActivity","com.teldatro.libmediaviewer.ui.activity.PicVideoPreviewActivity","", ""))
            addRouteItem(RouteItem("/lib_media_viewer/ImageVideoDetailActivity","com.teldatro.libmediaviewer.ui.activity.ImageVideoDetailActivity","", ""))
            addRouteItem(RouteItem("/lib_media_viewer/ImageProblemActivity","com.teldatro.libmediaviewer.ui.activity.ImageProblemActivity","", ""))
            addRouteItem(RouteItem("/lib_media_viewer/ImageDetailViewActivity","com.teldatro.libmediaviewer.ui.activity.ImageDetailViewActivity","", ""))
        }
    }

    override fun init() {
        addRoute()
    }
}
