package com.teldatro.model.calendar

/**
 * A saved quick reply of the task screens (content).
 */
data class QuickPhrase(
    var content: String? = null
)
