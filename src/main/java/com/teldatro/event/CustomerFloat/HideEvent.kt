/*
 * Wraps a single mutable Boolean, isHide, that can change after construction.
 */
package com.teldatro.event.CustomerFloat

class HideEvent(var isHide:Boolean)
