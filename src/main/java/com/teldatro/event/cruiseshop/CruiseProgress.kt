package com.teldatro.event.cruiseshop

/**
 * Data class holding a single nullable, mutable progress string.
 */
data class CruiseProgress(var progress: String?)
