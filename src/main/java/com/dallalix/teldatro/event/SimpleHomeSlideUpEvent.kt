package com.dallalix.teldatro.event

/**
 * Field-less marker type; it carries no data beyond its type.
 */
class SimpleHomeSlideUpEvent
