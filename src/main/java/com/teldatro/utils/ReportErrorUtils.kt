/*
 * Entry points for reporting caught exceptions, with an optional thread and flag, and for custom
 * errors that are wrapped in a Throwable and reported the same way.
 */
package com.teldatro.utils

object ReportErrorUtils
{
    @JvmStatic
    fun postCatchedException(throwable: Throwable?){

    }

    @JvmStatic
    fun postCatchedException(throwable: Throwable?, thread: Thread?){

    }

    @JvmStatic
    fun postCatchedException(throwable: Throwable?, thread: Thread?, flag: Boolean){

    }


    @JvmStatic
    fun postCustomErrorMsg(module: String, errCode: Int, errMsg: String){
        // ("pay", 3, "timeout") yields the message "pay--->3--->timeout".
        val throwable = Throwable(module + "--->" + errCode +"--->"+ errMsg)
        postCatchedException(throwable)
    }

}
