/*
 * Window strategy that keeps the LCPlayWindow given at construction as private state.
 */
package com.lc.media.components.ui.strategy

import com.lc.media.components.ui.LCPlayWindow

class LCSingleWindowStrategy(private val playWindow: LCPlayWindow) : IWindowStrategy {

    override fun refreshWindow() {

    }
}
