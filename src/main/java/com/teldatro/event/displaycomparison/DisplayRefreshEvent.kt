/*
 * Carries no data, so its type alone is the signal, and being a plain class its instances are
 * equal only to themselves.
 */
package com.teldatro.event.displaycomparison

class DisplayRefreshEvent
