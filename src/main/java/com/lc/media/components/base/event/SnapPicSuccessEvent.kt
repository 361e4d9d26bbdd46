/*
 * Pairs a window id with a non-null file path string, compared by value.
 */
package com.lc.media.components.base.event

data class SnapPicSuccessEvent(val winId: Int, val filePath: String)
