package com.teldatro.widget.textinput

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.PopupWindow

/**
 * A PopupWindow (the score input popups of the patrol check) that stays above the soft keyboard.
 * While it shows, it watches the layout of the host screen's observer view
 * (PopupSoftwareKeyboardListener.getObserverView, else the window's decor view): when the visible
 * frame shrinks by more than a quarter of the screen, the keyboard is taken as open and the popup
 * is moved up so its bottom sits on the keyboard's top; when the keyboard closes it returns to
 * where it was shown.
 */
class KeyboardAwarePopupWindow(
    context: Context,
    contentView: View,
    width: Int,
    height: Int,
    focusable: Boolean
) : PopupWindow(contentView, width, height, focusable) {

    private val activity: Activity? = findActivity(context)
    private var observerView: View? = null
    private var shownY = 0
    private var shownX = 0
    private var keyboardOpen = false

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val view = observerView ?: return@OnGlobalLayoutListener
        val frame = Rect()
        view.getWindowVisibleDisplayFrame(frame)
        val screenHeight = view.rootView.height
        val keyboardHeight = screenHeight - frame.bottom
        if (keyboardHeight > screenHeight / 4) {
            keyboardOpen = true
            val popupHeight = contentView.height
            val y = (frame.bottom - popupHeight).coerceAtLeast(frame.top)
            update(shownX, y, -1, -1)
        } else if (keyboardOpen) {
            keyboardOpen = false
            update(shownX, shownY, -1, -1)
        }
    }

    init {
        // Input in the popup pushes it rather than being covered.
        softInputMode = android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        inputMethodMode = INPUT_METHOD_NEEDED
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        shownX = x
        shownY = y
        super.showAtLocation(parent, gravity, x, y)
        startObserving(parent)
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        super.showAsDropDown(anchor, xoff, yoff, gravity)
        val params = contentView?.rootView?.layoutParams as? android.view.WindowManager.LayoutParams
        if (params != null) {
            shownX = params.x
            shownY = params.y
        }
        startObserving(anchor)
    }

    override fun dismiss() {
        observerView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        observerView = null
        keyboardOpen = false
        super.dismiss()
    }

    private fun startObserving(fallback: View?) {
        observerView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        observerView = (activity as? PopupSoftwareKeyboardListener)?.getObserverView()
            ?: activity?.window?.decorView ?: fallback?.rootView
        observerView?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    private companion object {
        fun findActivity(context: Context?): Activity? {
            var c = context
            while (c is ContextWrapper) {
                if (c is Activity) return c
                c = c.baseContext
            }
            return null
        }
    }
}
