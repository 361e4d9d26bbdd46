/*
 * Holds one process-wide set of filter values in companion fields: store ids plus a start and end
 * time. Every caller shares them, whether or not it goes through the lazily created instance.
 */
package com.teldatro.lib_sales_top.utils

import com.teldatro.utils.TimeUtil

class FilterParams private constructor() {

    companion object {
        @JvmStatic
        val instance: FilterParams by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { FilterParams() }

        var deptIds : String=""
        var startTime :String=""
        var endTime : String=""

        /**
         * Resets to no stores and the whole current day, from 00:00:00 to 23:59:59.
         */
        fun init(){
            deptIds =""
            startTime = TimeUtil.getYMD2()+" 00:00:00"
            endTime = TimeUtil.getYMD2()+" 23:59:59"
        }
        /**
         * @param orgIds 门店ID
         * @param startTime 开始时间
         * @param endTime 结束时间
         */
        fun setParams(orgIds :String,startTime:String,endTime:String){
            this.deptIds = orgIds
            this.startTime = startTime
            this.endTime = endTime
        }
    }
}
