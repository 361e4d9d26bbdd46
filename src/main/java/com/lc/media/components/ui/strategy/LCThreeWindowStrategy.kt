/*
 * Window strategy that takes no constructor arguments and stores no state.
 */
package com.lc.media.components.ui.strategy

class LCThreeWindowStrategy : IWindowStrategy {
    override fun refreshWindow() {
    }
}
