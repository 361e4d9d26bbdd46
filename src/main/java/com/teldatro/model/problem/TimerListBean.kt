/*
 * Serializable timer holder; as a plain class rather than a data class, its equality is
 * identity-based.
 */
package com.teldatro.model.problem

import java.io.Serializable

class TimerListBean : Serializable {
    var id: Int = 0
    var dbviewshopId: Int = 0
    var cron: Any? = null
    var executionTime: String? = null
    var jobId: Any? = null

    /**
     * Only executionTime is quoted; null fields print as null.
     */
    override fun toString(): String {
        return "TimerListBean{" +
                "id=" + id +
                ", dbviewshopId=" + dbviewshopId +
                ", cron=" + cron +
                ", executionTime='" + executionTime + '\'' +
                ", jobId=" + jobId +
                '}'
    }
}
