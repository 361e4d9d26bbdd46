/*
 * Carries one mutable validity flag, and as a data class, events with the same flag are equal.
 */
package com.teldatro.event.guidance

data class InvalidateTokenEvent(var isValidate: Boolean)
