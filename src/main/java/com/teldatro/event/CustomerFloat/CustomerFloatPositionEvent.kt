package com.teldatro.event.CustomerFloat

/** Where the floating customer button was dropped: its left (x) and top (y) in pixels. */
class CustomerFloatPositionEvent(var x: Int, var y: Int)
