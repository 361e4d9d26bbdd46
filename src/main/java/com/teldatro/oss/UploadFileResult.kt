/*
 * Holds an upload's resulting OSS URL and job id, both nullable.
 */
package com.teldatro.oss

data class UploadFileResult(var ossUrl:String?, var jobId:String?)
