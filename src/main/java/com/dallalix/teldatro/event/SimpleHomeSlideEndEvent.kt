package com.dallalix.teldatro.event

/**
 * Carries one mutable Float, distance; negative and zero values are accepted.
 */
class SimpleHomeSlideEndEvent(var distance: Float)
