package com.teldatro.widget.textinput

import android.view.View

/**
 * A screen that hosts KeyboardAwarePopupWindows: it names the view whose layout shrinks when the
 * soft keyboard opens, so the popup can keep its input above the keyboard.
 */
interface PopupSoftwareKeyboardListener {
    fun getObserverView(): View
}
