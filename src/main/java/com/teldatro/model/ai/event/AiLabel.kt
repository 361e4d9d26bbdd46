package com.teldatro.model.ai.event

/**
 *  "labels":[
 *                         {
 *                             "labelStr":"0",
 *                             "labelName":"护绳",
 *                             "labelStatus":"false"
 *                         }

 */
data class AiLabel(
    var labelStr: String?,
    var labelName: String?,
    var labelStatus: String?
)
