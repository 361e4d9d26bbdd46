package com.dallalix.teldatro.event

/**
 * Carries one mutable Float, scrollDelta; no range is enforced here.
 */
class SimpleHomeSlideDownEvent(var scrollDelta: Float)
