package com.teldatro.event.CustomerFloat

/** The floating customer button settled on the left (isLeft) or right edge. */
class DirectionEvent(var isLeft: Boolean)
