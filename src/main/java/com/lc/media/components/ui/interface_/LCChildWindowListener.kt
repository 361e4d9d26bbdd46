/*
 * Callbacks a child window raises for taps and page-sliding gestures.
 */
package com.lc.media.components.ui.interface_

interface LCChildWindowListener {
    fun onSingleTapUp()

    fun onDoubleTap()

    fun onSlideUpPage()

    fun onSlideDownPage()

    fun onSlideLastPage()

    fun onSlideNextPage()
}
