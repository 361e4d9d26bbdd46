/*
 * A data class holding a single problem shelf id, so two events are equal when their ids match.
 */
package com.teldatro.event.displaycomparison

data class DisplayRePhotoEvent(var problemShelfId: Int)
