/*
 * Window strategy that takes no constructor arguments and holds no state.
 */
package com.lc.media.components.ui.strategy

class LCTwoWindowStrategy : IWindowStrategy {
    override fun refreshWindow() {
    }
}
