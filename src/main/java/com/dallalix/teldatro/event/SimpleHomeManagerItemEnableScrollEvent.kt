package com.dallalix.teldatro.event

/**
 * Wraps one mutable Boolean, enable, which can change after construction.
 */
class SimpleHomeManagerItemEnableScrollEvent(var enable: Boolean)
