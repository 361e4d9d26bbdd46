/*
 * Carries just the window id; equality, hashCode and copy come from the data class.
 */
package com.lc.media.components.base.event

data class PrepareSuccessEvent(val winId: Int)
