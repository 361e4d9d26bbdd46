/*
 * Holds one mutable flag, isRefresh, which starts false until something sets it.
 */
package com.teldatro.libworkgroup.event

class RefreshEvent {
    var isRefresh = false
}
