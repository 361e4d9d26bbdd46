package com.teldatro.event.CustomerFloat

/**
 * Where the floating customer-service button was dragged to (x, y in window pixels); screens
 * remember y so the button comes back at the same height.
 */
class CustomerFloatPositionEvent(var x: Int, var y: Int)
