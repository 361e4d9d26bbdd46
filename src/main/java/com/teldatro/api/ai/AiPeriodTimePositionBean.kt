package com.teldatro.api.ai

/**
 * One period of a queue-remind task: the picked start and end positions in the time picker and
 * the period text shown for them ("08:00-10:00").
 */
class AiPeriodTimePositionBean {
    var startPosition: Int = 0
    var endPosition: Int = 0
    var time: String? = null
}
