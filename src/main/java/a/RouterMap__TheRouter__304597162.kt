package a

import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

class RouterMap__TheRouter__304597162: IRouterMapAPT {

    companion object {
        const val THEROUTER_APT_VERSION = "1.3.2"
        const val TAG = "Created by routerdev, and KSP Version is 1.3.2."
        const val COUNT = 1
        const val ROUTERMAP0 = "[{\"path\":\"/lib_task/CalendarListNewSimpleActivity\",\"className\":\"com.ovopark.libtask.activity.TaskListSimpleActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/lib_task/TaskDetailActivity\",\"className\":\"com.ovopark.libtask.activity.TaskDetailActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/lib_task/TaskCreateActivity\",\"className\":\"com.ovopark.libtask.activity.TaskCreateActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/lib_task/TaskAgentActivity\",\"className\":\"com.ovopark.libtask.activity.TaskAgentActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]"

        @JvmStatic
        fun addRoute() {
            // The path and the class differ: "/lib_task/CalendarListNewSimpleActivity" maps to
            // TaskListSimpleActivity, so the class cannot be found by searching for the last part
            // of the path.
            addRouteItem(RouteItem("/lib_task/CalendarListNewSimpleActivity","com.teldatro.libtask.activity.TaskListSimpleActivity","", ""))
            addRouteItem(RouteItem("/lib_task/TaskDetailActivity","com.teldatro.libtask.activity.TaskDetailActivity","", ""))
            addRouteItem(RouteItem("/lib_task/TaskCreateActivity","com.teldatro.libtask.activity.TaskCreateActivity","", ""))
            // TaskAgentActivity is the last of four entries, matching the four objects in
            // ROUTERMAP0.
            addRouteItem(RouteItem("/lib_task/TaskAgentActivity","com.teldatro.libtask.activity.TaskAgentActivity","", ""))
        }
    }

    override fun init() {
        addRoute()
    }
}
