/*
 * Registers two alarm screens under /libalarm, unread alarms first and the alarm list second. Each
 * is one RouteItem passed to addRouteItem when init or addRoute runs. ROUTERMAP0 repeats both
 * paths as a two-entry JSON array in the same order, with empty params.
 */
package a

import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

/**
 * Implements IRouterMapAPT so the router can call init on an instance; all of the work is in the
 * companion.
 */
public class RouterMap__TheRouter__641326919: IRouterMapAPT {
    override fun init() {
        addRoute()
    }

    public companion object {
        public const val COUNT: Int = 1

        public const val ROUTERMAP0: String =
                "[{\"path\":\"/libalarm/UnreadAlarmActivity\",\"className\":\"com.ovopark.libalarm.activity.UnreadAlarmActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/libalarm/AlarmListChangeActivity\",\"className\":\"com.ovopark.libalarm.activity.AlarmListChangeActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]"

        public const val TAG: String = "Created by kymjs, and KSP Version is 1.3.2."

        public const val THEROUTER_APT_VERSION: String = "1.3.2"

        @JvmStatic
        public fun addRoute(): Unit {
          addRouteItem(RouteItem("/libalarm/UnreadAlarmActivity","com.teldatro.libalarm.activity.UnreadAlarmActivity","",""))

          addRouteItem(RouteItem("/libalarm/AlarmListChangeActivity","com.teldatro.libalarm.activity.AlarmListChangeActivity","",""))
        }
    }
}
