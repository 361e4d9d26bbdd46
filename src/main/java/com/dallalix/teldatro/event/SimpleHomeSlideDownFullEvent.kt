package com.dallalix.teldatro.event

/**
 * Same shape as SimpleHomeSlideDownEvent: one mutable Float scrollDelta, different type.
 */
class SimpleHomeSlideDownFullEvent(var scrollDelta: Float)
