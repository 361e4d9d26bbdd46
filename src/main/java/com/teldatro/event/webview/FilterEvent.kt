/*
 * Data class that wraps one ids string, which drives its equality and hashing.
 */
package com.teldatro.event.webview

data class FilterEvent(var ids: String)
