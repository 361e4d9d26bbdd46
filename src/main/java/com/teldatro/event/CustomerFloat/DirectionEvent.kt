package com.teldatro.event.CustomerFloat

/**
 * Which edge the floating customer-service button settled on (isLeft), remembered by the screens.
 */
class DirectionEvent(var isLeft: Boolean)
