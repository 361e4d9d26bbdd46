/*
 * Wraps one mutable Boolean, returnSimpleHome, which can change after construction.
 */
package com.dallalix.teldatro.event

class SimpleHomeEvent(var returnSimpleHome: Boolean)
