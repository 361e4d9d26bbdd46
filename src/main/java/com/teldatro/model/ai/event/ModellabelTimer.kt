/*
 * Serializable timer record holding a cron string, an execution time and a start/end window, all
 * nullable.
 */
package com.teldatro.model.ai.event

data class ModellabelTimer(
    val id: String?,
    val applicationId: String?,
    val applicationModellabelId: String?,
    val cron: String?,
    var executionTime: String?,
    var starTime:String?,
    var endTime:String?,
    val jobId: String?
): java.io.Serializable {
    /**
     * Every field starts null here; only the three time fields can change later.
     */
    constructor() : this(null, null, null, null, null, null,null,null)

    //定时分析
    constructor(executionTime: String?) : this(null, null, null,
        null, executionTime, null,null,null)
    
    //重复分析
    constructor(starTime: String?, endTime:String?) : this(null, null, null,
        null, null, starTime,endTime,null)

}
