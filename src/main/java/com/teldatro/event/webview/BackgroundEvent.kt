/*
 * Data class that wraps one isBackground flag, so equality compares that flag.
 */
package com.teldatro.event.webview

data class BackgroundEvent(var isBackground: Boolean)
