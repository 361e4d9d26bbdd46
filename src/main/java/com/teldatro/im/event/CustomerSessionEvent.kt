/*
 * Empty marker class with no fields, so instances differ only by reference.
 */
package com.teldatro.im.event

class CustomerSessionEvent
