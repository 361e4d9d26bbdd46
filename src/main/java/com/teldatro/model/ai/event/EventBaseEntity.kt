/*
 * Base type for the event classes, giving each a mutable hide flag that starts false.
 */
package com.teldatro.model.ai.event

/**
 * Because hide is declared here and not in the subclasses' primary constructors, their generated
 * equals, hashCode and copy ignore it.
 */
open class EventBaseEntity(var hide: Boolean = false)
