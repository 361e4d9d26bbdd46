/*
 * Carries no data; the event's type alone is the signal.
 */
package com.teldatro.lib_stockout_warn.event

class RefreshStockListEvent {
}
