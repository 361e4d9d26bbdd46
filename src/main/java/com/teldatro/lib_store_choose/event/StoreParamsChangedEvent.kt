/*
 * Holds a single immutable flag telling receivers whether parameters changed.
 */
package com.teldatro.lib_store_choose.event

class StoreParamsChangedEvent(val isChange: Boolean) {

}
