/*
 * One upload outcome: OSS URL, failure flag, optional chunks and job id.
 */
package com.teldatro.oss

data class Data(
        var ossUrl : String,
        var isFail : Boolean,
        val chunk : List<String>? = null,
        val jobId : String? = null
)
