/*
 * An event type with no members; its arrival alone is the signal, and it carries no data.
 */
package com.teldatro.lib_display_than.event

class DisplayRefreshEvent
