/*
 * Holds one shared set of filter values (organization ids, a date range and a status), which
 * setParams overwrites all together.
 */
package com.teldatro.mysteryshopping.params

class MysteryShoppingFilterParams private constructor() {


    var orgIds: String? = null
    var startDate: String? = null
    var endDate: String? = null
    var status: String? = null

    fun setParams(
        orgIds: String?,
        startData: String?,
        endData: String?,
        status: String?
    ){
        this.orgIds = orgIds
        this.startDate = startData
        this.endDate = endData
        this.status = status
    }

    companion object
    {
        // Created once on first access, and the SYNCHRONIZED lazy gives concurrent callers the
        // same object.
        @JvmStatic
        val instance: MysteryShoppingFilterParams by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            MysteryShoppingFilterParams()
        }
    }
}
