/*
 * Process-wide singleton for the current picture-center filter. One setParams overload sets the
 * org, scene and source-type ids and a date range together. The other replaces the list of
 * ProblemFilterResult. Callers go through instance, which creates the object on first use.
 */
package com.teldatro.lib_picture_center.common

import com.teldatro.model.problem.ProblemFilterResult

class FilterParams private constructor() {
    @JvmField
    var orgIds: String? = null
    @JvmField
    var sceneIds: String? = null
    @JvmField
    var startDate: String? = null
    @JvmField
    var endDate: String? = null
    @JvmField
    var sourceTypes: String? = null
    /**
     * Starts as an empty list, but setParams(List) stores whatever it gets, null included.
     */
    var allList: List<ProblemFilterResult>? = ArrayList()

    fun setParams(orgIds: String?, sceneIds: String?, startData: String?, endData: String?,
                  sourceTypes: String?) {
        this.orgIds = orgIds
        this.sceneIds = sceneIds
        // The startData/endData parameters fill the startDate/endDate fields.
        startDate = startData
        endDate = endData
        this.sourceTypes = sourceTypes
    }

    fun setParams(allList: List<ProblemFilterResult>?) {
        this.allList = allList
    }

    companion object {

        @Volatile
        private var mFilterParams: FilterParams? = null

        @JvmStatic
        val instance: FilterParams
            get() {
                // Locking on the class object stops two threads from each creating an instance;
                // the lock is taken on every read of instance.
                synchronized(FilterParams::class.java) {
                    if (null == mFilterParams) {
                        mFilterParams = FilterParams()
                    }
                }
                return mFilterParams!!
            }
    }
}
