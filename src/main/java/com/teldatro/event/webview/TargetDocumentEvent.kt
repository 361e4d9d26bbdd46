/*
 * Data class that holds one pageSize integer, compared by value.
 */
package com.teldatro.event.webview

data class TargetDocumentEvent(var pageSize: Int)
