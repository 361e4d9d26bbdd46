package com.teldatro.event.ai

/**
 * Data class pairing a task id with a count, compared by both values.
 */
data class AIImageResultEvent(val taskId:String,val analyzingCount:Int)
