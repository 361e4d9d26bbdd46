package com.teldatro.api.cruiseapi

import com.teldatro.retrofits.RsGenerator

/**
 * Full addresses of the patrol requests that go out without the API helper (by OkDataRequest).
 */
object CruiseShopFunction {

    /** The patrol task's detail (groups, check items, score), as the check screen loads it. */
    @JvmStatic
    fun getTaskDetail2(taskId: String?): String {
        return RsGenerator.getInstance().baseUrl().toString() +
            "shopweb-check/live-check-task-model/getCheckTaskDetail?id=" + taskId
    }
}
