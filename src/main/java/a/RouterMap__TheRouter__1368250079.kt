/*
 * Pairs two paths under /lib_attachment_reader with activity classes from one document package.
 * Both are registered with TheRouter whenever init or the static addRoute runs.
 */
package a

import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

public class RouterMap__TheRouter__1368250079 : IRouterMapAPT {
    override fun init() {
        addRoute()
    }

    public companion object {
        public const val COUNT: Int = 1

        public const val TAG: String = "Created by jdoe, and KSP Version is 1.3.2."

        public const val THEROUTER_APT_VERSION: String = "1.3.2"

        /**
         * This is a two-element JSON array whose order matches the two addRouteItem calls, with
         * the reader first and the preview second. params is an empty object in each.
         */
        public const val ROUTERMAP0: String = """[{"path":"/lib_attachment_reader/FileAttachmentReaderActivity","className":"com.teldatro.lib_document.FileAttachmentReaderActivity","action":"","description":"","params":{}},{"path":"/lib_attachment_reader/DocumentPreviewActivity","className":"com.teldatro.lib_document.DocumentPreviewActivity","action":"","description":"","params":{}}]"""

        @JvmStatic
        public fun addRoute() {
            addRouteItem(RouteItem(
                  path = "/lib_attachment_reader/FileAttachmentReaderActivity",
                  className = """com.teldatro.lib_document.FileAttachmentReaderActivity""",
                  action = "",
                  description = ""
            ))
            // This item is built and added independently of the first, so removing either call
            // leaves the other route registered.
            addRouteItem(RouteItem(
                  path = "/lib_attachment_reader/DocumentPreviewActivity",
                  className = """com.teldatro.lib_document.DocumentPreviewActivity""",
                  action = "",
                  description = ""
            ))
        }
    }
}
