package com.teldatro.event.cruiseshop

/**
 * Data class holding nullable, mutable ids and name strings.
 */
data class ProblemTagEvent(var ids: String?, var name: String?)
